/*
 * Shows a trend chart of a monitor point's history and lets the user pick which of twelve
 * water-quality factors it draws. setData hands the axis labels and the list to the chart view,
 * then posts message 1111, and every factor checkbox click posts the same message. The handler
 * copies all twelve checkbox states into the boolean fields, passes them to the chart's setDraw
 * and invalidates it so it repaints. Both initView and the handler dereference the bound view
 * fields, so these fields must be bound before either runs and must stay bound while a message is
 * pending.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.config.Constant;

import java.util.List;

/**
 * @description 监测点历史表格
 */
public class MonitorHistoryTableDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Receives the data from setData and the draw flags from the handler; it is the only view
     * redrawn when a factor is toggled.
     */
    @BindView(R.id.trend_cv)
    MonitorHistoryChartView trend_cv;
    private Context context;
    private List<MonitorPoint> datas;
    @BindView(R.id.title_user_dialog)
    TextView title_user_dialog;

    @BindView(R.id.tem_cb)
    CheckBox tem_cb;
    @BindView(R.id.ph_cb)
    CheckBox ph_cb;
    @BindView(R.id.oxy_cb)
    CheckBox oxy_cb;
    @BindView(R.id.con_cb)
    CheckBox con_cb;
    @BindView(R.id.tur_cb)
    CheckBox tur_cb;
    @BindView(R.id.itr_cb)
    CheckBox itr_cb;
    @BindView(R.id.tp_cb)
    CheckBox tp_cb;
    @BindView(R.id.tn_cb)
    CheckBox tn_cb;
    @BindView(R.id.cod_cb)
    CheckBox cod_cb;
    @BindView(R.id.ece_cb)
    CheckBox ece_cb;
    @BindView(R.id.wq_cb)
    CheckBox wq_cb;
    @BindView(R.id.fw_cb)
    CheckBox fw_cb;
    @BindView(R.id.back)
    ImageView back;


    /*水质各因子标识符*/
    private boolean is_tem_cb = false;
    /**
     * Each of these flags, with is_tem_cb above, is overwritten from its checkbox on every 1111
     * message, so between messages they hold the selection of the last redraw.
     */
    private boolean is_ph_cb = false;
    private boolean is_oxy_cb = false;
    private boolean is_con_cb = false;
    private boolean is_tur_cb = false;
    private boolean is_itr_cb = false;
    private boolean is_tp_cb = false;
    private boolean is_tn_cb = false;
    private boolean is_cod_cb = false;
    private boolean is_ece_cb = false;
    private boolean is_wq_cb = false;
    private boolean is_fw_cb = false;

    private MonitorHistoryTableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Applies the loadingDialogStyle theme through the private constructor and needs an Activity
     * because the display size comes from its window manager.
     */
    MonitorHistoryTableDialog(Activity context) {
        this(context, R.style.loadingDialogStyle);
        this.context = context;
        // getSize fills the shared static Constant.point with the display size in pixels, so each
        // new dialog overwrites the value that every other reader of Constant.point sees.
        context.getWindowManager().getDefaultDisplay().getSize(Constant.point);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        back.setOnClickListener(this);

        trend_cv.setOnClickListener(this);
        title_user_dialog.setText("历史数据趋势图");


        // All twelve factor boxes share this dialog as listener and onClick treats them alike: any
        // toggle triggers a full re-read of every box rather than an update of one flag.
        tem_cb.setOnClickListener(this);
        ph_cb.setOnClickListener(this);
        oxy_cb.setOnClickListener(this);
        con_cb.setOnClickListener(this);
        tur_cb.setOnClickListener(this);
        itr_cb.setOnClickListener(this);
        tp_cb.setOnClickListener(this);
        tn_cb.setOnClickListener(this);
        cod_cb.setOnClickListener(this);
        ece_cb.setOnClickListener(this);
        wq_cb.setOnClickListener(this);
        fw_cb.setOnClickListener(this);
    }


    /**
     * 绑定数据
     *
     * @param context 上下文
     * @param data    历史数据
     */
    public void setData(Activity context, List<MonitorPoint> data) {
        this.context = context;
        this.datas = data;

        // Seven axis labels whose first entry is empty, so the first tick shows no text and the
        // rest read 3 to 18 in steps of 3.
        String[] label = {"", "3", "6", "9", "12", "15", "18"};
        trend_cv.SetInfo(label, data);
        // Posting the message instead of redrawing here means the chart picks up the current
        // checkbox states when the handler processes it, after setData returns.
        handler.sendEmptyMessage(1111);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;

            case R.id.tem_cb:
            case R.id.ph_cb:
            case R.id.oxy_cb:
            case R.id.con_cb:
            case R.id.tur_cb:
            case R.id.itr_cb:
            case R.id.tp_cb:
            case R.id.tn_cb:
            case R.id.cod_cb:
            case R.id.ece_cb:
            case R.id.wq_cb:
            case R.id.fw_cb:
                // A CheckBox toggles its checked state before it calls its click listener, so the
                // handler reads the state the user just chose.
                handler.sendEmptyMessage(1111);
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_water_quality;
    }

    /* 使用handler处理CheckBox的点击事件，刷新趋势图
     * 1111为用户点击CheckBox时的消息标识
     * */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1111 is acted on; any other what value changes nothing here.
            if (msg.what == 1111) {
                // Each if/else pair sets its flag to exactly that box's isChecked value, e.g. a
                // checked ph_cb gives is_ph_cb true.
                if (tem_cb.isChecked()) {
                    is_tem_cb = true;
                } else {
                    is_tem_cb = false;
                }
                if (ph_cb.isChecked()) {
                    is_ph_cb = true;
                } else {
                    is_ph_cb = false;
                }
                if (oxy_cb.isChecked()) {
                    is_oxy_cb = true;
                } else {
                    is_oxy_cb = false;
                }
                if (con_cb.isChecked()) {
                    is_con_cb = true;
                } else {
                    is_con_cb = false;
                }
                if (tur_cb.isChecked()) {
                    is_tur_cb = true;
                } else {
                    is_tur_cb = false;
                }
                if (itr_cb.isChecked()) {
                    is_itr_cb = true;
                } else {
                    is_itr_cb = false;
                }
                if (tp_cb.isChecked()) {
                    is_tp_cb = true;
                } else {
                    is_tp_cb = false;
                }
                if (tn_cb.isChecked()) {
                    is_tn_cb = true;
                } else {
                    is_tn_cb = false;
                }
                if (cod_cb.isChecked()) {
                    is_cod_cb = true;
                } else {
                    is_cod_cb = false;
                }
                if (ece_cb.isChecked()) {
                    is_ece_cb = true;
                } else {
                    is_ece_cb = false;
                }
                if (wq_cb.isChecked()) {
                    is_wq_cb = true;
                } else {
                    is_wq_cb = false;
                }
                if (fw_cb.isChecked()) {
                    is_fw_cb = true;
                } else {
                    is_fw_cb = false;
                }

                // setDraw takes the flags by position in the order the checkboxes are declared, so
                // reordering these arguments would pair a box with a different parameter.
                trend_cv.setDraw(is_tem_cb, is_ph_cb, is_oxy_cb, is_con_cb, is_tur_cb, is_itr_cb,
                        is_tp_cb, is_tn_cb, is_cod_cb, is_ece_cb, is_wq_cb, is_fw_cb);
                // invalidate asks the view system to redraw the chart so that the new flags show
                // on screen.
                trend_cv.invalidate();
            }

        }
    };
}
