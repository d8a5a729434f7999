/*
 * Fragment with a single next button that asks a registered listener to move to step 3.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.view.View;
import android.widget.Button;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;

public class RepairInfoFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Set by the view binding before initView attaches the click handler.
     */
    Button next_tv;

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        next_tv.setOnClickListener(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_repair_info;
    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_tv:
                // With no listener registered, the button does nothing.
                if (listener != null) {
                    listener.next(3);
                }
                break;
        }
    }

    /**
     * Set from outside through setListener; it stays null until then.
     */
    NextListener listener;

    public void setListener(NextListener listener) {
        this.listener = listener;
    }
}
