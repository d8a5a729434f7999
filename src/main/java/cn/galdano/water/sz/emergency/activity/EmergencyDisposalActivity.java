/*
 * Hosts the emergency detail fragment and three report fragments, switching between them with
 * radio buttons. The event id arrives in the intent and is copied into one arguments bundle shared
 * by all four fragments. initFragment() creates the fragments and shows the detail one first.
 * showFragment() swaps the visible fragment by removing the current one from the content container
 * and adding the chosen one.
 */
package cn.galdano.water.sz.emergency.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;

public class EmergencyDisposalActivity extends BaseFragmentActivity implements View.OnClickListener {
    ImageView back;
    RadioButton detail;
    RadioButton first_report;
    RadioButton next_report;
    RadioButton final_report_rb;
    private String emergency_id;
    private EmergencyDetailFragment detailFragment;
    private FirstReportFragment firstReportFragment;
    private NextReportFragment nextReportFragment;
    private FinalReportFragment finalReportFragment;
    private FragmentManager fragmentManager;
    /**
     * Starts as an empty placeholder, so the first showFragment call always has a non-null
     * fragment to remove.
     */
    private Fragment currentFragment=new Fragment();

    @Override
    public void initData() {
        // May be null if the caller omitted the extra; it is passed on to the fragments unchanged.
        emergency_id=getIntent().getStringExtra("emergency_id");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        detail.setOnClickListener(this);
        first_report.setOnClickListener(this);
        next_report.setOnClickListener(this);
        final_report_rb.setOnClickListener(this);


        // Must run after the views are bound and emergency_id is read, because the fragments
        // receive that id in their arguments.
        initFragment();
    }

    private void initFragment(){
        fragmentManager=getSupportFragmentManager();
        // After a recreation a fragment may already sit in the container; making it current lets
        // the first showFragment call remove it instead of stacking a second fragment.
        Fragment restoredFragment=fragmentManager.findFragmentById(R.id.content);
        if(restoredFragment!=null){
            currentFragment=restoredFragment;
        }
        // The same bundle instance is given to all four fragments, so they all see the same
        // emergency_id.
        Bundle bundle=new Bundle();
        bundle.putString("emergency_id",emergency_id);
        detailFragment=new EmergencyDetailFragment();
        firstReportFragment=new FirstReportFragment();
        nextReportFragment=new NextReportFragment();
        finalReportFragment=new FinalReportFragment();
        detailFragment.setArguments(bundle);
        firstReportFragment.setArguments(bundle);
        nextReportFragment.setArguments(bundle);
        finalReportFragment.setArguments(bundle);
        showFragment(detailFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.detail:
                // The fragment is switched only when the button reports itself as checked.
                if(detail.isChecked()){
                    showFragment(detailFragment);
                }
                break;
            // The final report button's layout id is final_report, while its field is named
            // final_report_rb.
            case R.id.final_report:
                if(final_report_rb.isChecked()){
                    showFragment(finalReportFragment);
                }
                break;
            case R.id.first_report:
                if(first_report.isChecked()){
                    showFragment(firstReportFragment);
                }
                break;
            case R.id.next_report:
                if(next_report.isChecked()){
                    showFragment(nextReportFragment);
                }
                break;
        }
    }

    private void showFragment(Fragment fragment){
        // Choosing the fragment already shown does nothing, so no empty transaction is committed.
        if(currentFragment!=fragment) {
            FragmentTransaction beginTransaction=fragmentManager.beginTransaction();
            // The previous fragment is removed rather than hidden, so the next fragment is added
            // into R.id.content.
            beginTransaction.remove(currentFragment);
            currentFragment=fragment;
            if(!fragment.isAdded()){
                beginTransaction.add(R.id.content,fragment).show(fragment).commit();
            }else{
                beginTransaction.show(fragment).commit();
            }
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_disposal;
    }
}
