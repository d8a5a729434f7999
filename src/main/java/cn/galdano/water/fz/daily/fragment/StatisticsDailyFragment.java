/*
 * Lets the user pick a start time, an end time and one or more task types, then requests
 * statistics for them and passes the internal and external counts to a StatisticsBar. Each time
 * field opens a date picker that writes the chosen time back into that field. Tapping the type
 * field first checks that both times are filled, then opens a full-width type dialog. On selection
 * it builds comma-separated id and name strings: the names go into the type field and later label
 * the bar, and the ids go to the presenter.
 */
package cn.galdano.water.fz.daily.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.daily.activity.ChooseTypeDialog;
import cn.galdano.water.fz.daily.activity.StatisticsBar;
import cn.galdano.water.fz.daily.contract.StatisticsContract;
import cn.galdano.water.fz.daily.entity.DailyAffairInfo;
import cn.galdano.water.fz.daily.entity.StatisticsInfo;
import cn.galdano.water.fz.daily.presenter.StatisticsPresenter;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.List;

public class StatisticsDailyFragment extends BaseFragment<StatisticsPresenter> implements StatisticsContract.View, View.OnClickListener {
    TextView time_start_tv;
    TextView time_end;
    StatisticsBar roundProgressBar;
    TextView type_things_tv;

    @Override
    protected void initPresenter() {
        mPresenter = new StatisticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        type_things_tv.setOnClickListener(this);
        setDatePicker(time_start_tv);
        setDatePicker(time_end);
        roundProgressBar.setRoundWidth(16.0F);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initNet() {

    }

    @Override
    public void success(StatisticsInfo statisticsInfo) {
        // The label is the type field's current text, which onClick set to the selected names just
        // before making the request.
        roundProgressBar.setData(statisticsInfo.getData().getInternal(), statisticsInfo.getData().getExternal(), type_things_tv.getText().toString());
    }

    /**
     * 选择类型
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.type_things_tv) {
            // Both times are required because they are read from these fields and sent with the
            // request once the user has picked types.
            if(TextUtils.isEmpty(time_start_tv.getText().toString()) || TextUtils.isEmpty(time_end.getText().toString())){
                ToastUtils.showToast("时间不可为空");
                return;
            }
            // Declared final so the listener below can append to them; new buffers are made on
            // each tap, so the selection from an earlier tap is not added again.
            final StringBuffer sbIds = new StringBuffer();
            final StringBuffer sbNames = new StringBuffer();
            ChooseTypeDialog chooseTypeDialog = new ChooseTypeDialog(getContext());
            chooseTypeDialog.setData(getActivity(), 1);
            chooseTypeDialog.show();
            setDialogSize(chooseTypeDialog);
            chooseTypeDialog.SetChoseTypeListener(new ChooseTypeDialog.ChoseTypeListener() {
                @Override
                public void choseListener(List<DailyAffairInfo.DataBeanX.DataBean> stringList) {
                    for (int i = 0; i < stringList.size(); i++) {
                        sbIds.append(stringList.get(i).getId());
                        sbNames.append(stringList.get(i).getName());
                        // The comma goes only between items: ids 3 and 7 give "3,7" with no
                        // trailing comma, and an empty selection leaves both strings empty.
                        if (i != stringList.size() - 1) {
                            sbIds.append(",");
                            sbNames.append(",");
                        }
                    }
                    type_things_tv.setText(sbNames.toString());
                    // The times are read at this point, so edits made while the dialog was open
                    // are the ones sent.
                    mPresenter.getStatisticsList( time_start_tv.getText().toString(), time_end.getText().toString(), sbIds.toString());
                }
            });
        }
    }

    /**
     * 设置时间选择
     */
    private void setDatePicker(final TextView time_start_tv) {
        // The parameter hides the field of the same name; the listener writes into whichever
        // TextView was passed in, so this one method serves both time fields.
        time_start_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDatePicker customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        time_start_tv.setText(time);
                    }
                }, "2000-01-01 0:0", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                customDatePicker.showSpecificTime(true);
                customDatePicker.setIsLoop(false);
                // The picker opens on the current time.
                customDatePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
            }
        });
    }

    /**
     * 设置dialog宽度
     */
    private void setDialogSize(Dialog dialog) {
        //获取屏幕宽、高用
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Only the width changes, to the full display width; the height stays at what the dialog's
        // window already had.
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
