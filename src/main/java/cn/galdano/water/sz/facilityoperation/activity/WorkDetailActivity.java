/*
 * Shows one work order as four tabs, each a fragment swapped inside R.id.content, with four text
 * views acting as the tab strip and a back image that closes the screen. The order arrives as a
 * parcelable intent extra in initData and is handed only to the base-info fragment, as its "info"
 * argument. Every tab change, whether from a tab click or from a fragment calling next, goes
 * through selectTab. selectTab hides all known fragments and then adds or shows the chosen one in
 * a single transaction. Fragments are created on first selection and kept in fields, so later
 * switches only toggle visibility.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragmentActivity;
import cn.galdano.water.facilityoperation.entity.WorkOrderInfo2;
import cn.galdano.water.util.StatusBarUtil;

public class WorkDetailActivity extends BaseFragmentActivity implements View.OnClickListener,NextListener {
    @BindView(R.id.base_tv)
    TextView base_tv;
    @BindView(R.id.onsite_tv)
    TextView onsite_tv;
    @BindView(R.id.repair_tv)
    TextView repair_tv;
    @BindView(R.id.pic_tv)
    TextView pic_tv;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Null when the intent lacks the "infos_data" extra; the base tab then gets no arguments at
     * all.
     */
    private WorkOrderInfo2 info;

    /**
     * Each fragment field stays null until its tab is first selected, or until selectTab finds a
     * fragment the FragmentManager restored under that tab's tag.
     */
    private BaseInfoFragment mBaseFragment;
    private OnsiteFragment mOnsiteFragment;
    private RepairInfoFragment mRepairFragment;
    private PictureFragment mPicFragment;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_todo_list_detail;
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }
    @Override
    public void initData() {
        info = getIntent().getParcelableExtra("infos_data");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        base_tv.setOnClickListener(this);
        onsite_tv.setOnClickListener(this);
        repair_tv.setOnClickListener(this);
        pic_tv.setOnClickListener(this);

        base_tv.setSelected(true);
        onsite_tv.setSelected(false);
        repair_tv.setSelected(false);
        pic_tv.setSelected(false);
        selectTab(0);
    }


    @Override
    public void onClick(View v) {
        // Each tab view maps to a fixed index from 0 to 3, matching the cases in selectTab.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.base_tv:
                selectTab(0);
                break;
            case R.id.onsite_tv:
                selectTab(1);
                break;
            case R.id.repair_tv:
                selectTab(2);
                break;
            case R.id.pic_tv:
                selectTab(3);
                break;
            default:
                break;
        }
    }
    /**
     * Valid indexes are 0 to 3; any other value hides every fragment, changes no tab selection and
     * commits, leaving the content area empty.
     */
    private void selectTab(int i) {
        FragmentManager manager = getSupportFragmentManager();
        // Looking the fragments up by tag matters after the activity is recreated: the fields are
        // null but the manager still holds the old fragments, and without this step they would
        // stay visible and a second copy would be added under the same tag.
        if (mBaseFragment == null) mBaseFragment = (BaseInfoFragment) manager.findFragmentByTag("tab_base");
        if (mOnsiteFragment == null) mOnsiteFragment = (OnsiteFragment) manager.findFragmentByTag("tab_onsite");
        if (mRepairFragment == null) mRepairFragment = (RepairInfoFragment) manager.findFragmentByTag("tab_repair");
        if (mPicFragment == null) mPicFragment = (PictureFragment) manager.findFragmentByTag("tab_pic");
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding everything and then showing or adding one fragment in the same transaction leaves
        // only the chosen tab visible.
        hideFragments(transaction);
        switch(i){
            case 0:
                base_tv.setSelected(true);
                onsite_tv.setSelected(false);
                repair_tv.setSelected(false);
                pic_tv.setSelected(false);
                if(mBaseFragment == null){
                    mBaseFragment = new BaseInfoFragment();
                    Bundle bundle = new Bundle();
                    if (info != null) {
                        bundle.putParcelable("info",info);
                        mBaseFragment.setArguments(bundle);
                    }
                    mBaseFragment.setListener(this);
                    transaction.add(R.id.content, mBaseFragment, "tab_base");
                }else{
                    // A tab restored after a rotation comes back without its listener.
                    mBaseFragment.setListener(this);
                    transaction.show(mBaseFragment);
                }
                break;
            case 1:
                base_tv.setSelected(false);
                onsite_tv.setSelected(true);
                repair_tv.setSelected(false);
                pic_tv.setSelected(false);
                if(mOnsiteFragment == null){
                    mOnsiteFragment = new OnsiteFragment();
                    mOnsiteFragment.setListener(this);
                    transaction.add(R.id.content, mOnsiteFragment, "tab_onsite");
                }else{
                    mOnsiteFragment.setListener(this);
                    transaction.show(mOnsiteFragment);
                }
                break;

            case 2:
                base_tv.setSelected(false);
                onsite_tv.setSelected(false);
                repair_tv.setSelected(true);
                pic_tv.setSelected(false);
                if(mRepairFragment == null){
                    mRepairFragment = new RepairInfoFragment();
                    mRepairFragment.setListener(this);
                    transaction.add(R.id.content, mRepairFragment, "tab_repair");
                }else{
                    mRepairFragment.setListener(this);
                    transaction.show(mRepairFragment);
                }
                break;

            case 3:
                base_tv.setSelected(false);
                onsite_tv.setSelected(false);
                repair_tv.setSelected(false);
                pic_tv.setSelected(true);
                if(mPicFragment == null){
                    mPicFragment = new PictureFragment();
                    transaction.add(R.id.content, mPicFragment, "tab_pic");
                }else{
                    transaction.show(mPicFragment);
                }
                break;
            default:
                break;

        }
        // commit schedules the transaction, so the fragment change is applied on a later
        // main-thread pass rather than before selectTab returns.
        transaction.commit();
    }
    /**
     * Hides only fragments that already exist; null fields are skipped, so before any tab is
     * created this adds nothing to the transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if(mBaseFragment != null){
            transaction.hide(mBaseFragment);
        }
        if(mOnsiteFragment != null){
            transaction.hide(mOnsiteFragment);
        }
        if(mRepairFragment != null){
            transaction.hide(mRepairFragment);
        }
        if(mPicFragment != null){
            transaction.hide(mPicFragment);
        }
    }

    @Override
    public void next(int i) {
        selectTab(i);
    }
}
