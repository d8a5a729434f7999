/*
 * Dialog that shows a history trend chart, a title and a back button. initView registers click
 * listeners on the back button and the chart and sets the title text. setData hands the chart
 * seven axis labels and a list of pump records. Only the back button reacts to clicks, by
 * dismissing the dialog.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.List;

public class HistoryTableDialog extends BaseDialog implements View.OnClickListener {

    HistoryChartView trend_cv;
    TextView title_user_dialog;
    ImageView back;
    private Context context;
    private CustomDatePicker mDatePicker;

    /**
     * The one-argument form applies R.style.loadingDialogStyle and keeps the context; the
     * two-argument form does not store it.
     */
    public HistoryTableDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
        this.context = context;
    }

    public HistoryTableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        trend_cv.setOnClickListener(this);
        title_user_dialog.setText("历史数据趋势图");

    }

    /**
     * Replaces the stored context with the activity and gives the chart seven labels: an empty
     * first label, then 3 to 18 in steps of 3. trend_cv must already be bound when this is called.
     */
    public void setData(Activity activity, List<PumpInfo> list) {
        context = activity;
        trend_cv.SetInfo(new String[]{"", "3", "6", "9", "12", "15", "18"}, list);
    }

    @Override
    public void onClick(View view) {
        // The chart is registered as a listener too, but it has no case here, so its clicks fall
        // through to default and do nothing.
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_pump_dialog;
    }
}
