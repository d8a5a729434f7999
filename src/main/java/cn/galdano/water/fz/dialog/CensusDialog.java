/*
 * A statistics dialog with three tabs. Each tab shows one of three bar-chart views built from
 * fixed sample data. Clicks on the radio buttons post a message code to the dialog's Handler. The
 * Handler shows the matching chart, hides the other two, rebuilds that tab's lists from scratch
 * and passes them to the chart with axis labels. The views are assigned by
 * CensusDialog_ViewBinding, so they must be bound before initView runs.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.entity.WaterLevelInfo;
import cn.galdano.water.fz.view.MyColumar;
import cn.galdano.water.fz.view.MyColumarDouble;

import java.util.ArrayList;
import java.util.List;

public class CensusDialog extends BaseDialog {
    TextView title;
    ImageView back;
    RadioButton card_rb;
    RadioButton maintain_rb;
    RadioButton time_run_rb;
    MyColumarDouble card_mycolumar_ml;
    MyColumarDouble maintain_mycolumar_ml;
    MyColumar timeruntime_mycolumar_ml;
    /**
     * The three codes only select a case in the Handler's switch. A message with any other what
     * value falls through the switch and changes nothing.
     */
    private final int Card = 1111;
    private final int Maintain = 2222;
    private final int TimeRun = 3333;
    private Context context;
    /**
     * Each list is replaced by a new ArrayList in its init method on every tab switch, so entries
     * never pile up across repeated clicks.
     */
    private List<WaterLevelInfo> cardList;
    private List<WaterLevelInfo> nocardList;
    private List<WaterLevelInfo> maintainList;
    private List<WaterLevelInfo> nomaintainList;
    private List<WaterLevelInfo> timerunList;
    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that builds the
     * dialog. All chart updates therefore run on that thread, one message at a time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Card:
                    // Each case makes exactly one chart VISIBLE and sets the other two to GONE, so
                    // they never overlap in the layout.
                    card_mycolumar_ml.setVisibility(View.VISIBLE);
                    maintain_mycolumar_ml.setVisibility(View.GONE);
                    timeruntime_mycolumar_ml.setVisibility(View.GONE);
                    initCardData();
                    initnoCardData();
                    // The axis labels start with an empty entry and rise in steps of 10 to 60. The
                    // largest card value is 40 and the largest no-card value is 33, so both stay
                    // under the top label.
                    card_mycolumar_ml.SetInfo(new String[]{"", "10", "20", "30", "40", "50", "60"}, cardList, nocardList, "设备", "正常/", "不正常");
                    break;
                case Maintain:
                    card_mycolumar_ml.setVisibility(View.GONE);
                    maintain_mycolumar_ml.setVisibility(View.VISIBLE);
                    timeruntime_mycolumar_ml.setVisibility(View.GONE);
                    initMaintainData();
                    initnoMaintainData();
                    // The same 10-to-60 scale is used here. It covers the maintain values, whose
                    // highest is 53 in nomaintainList.
                    maintain_mycolumar_ml.SetInfo(new String[]{"", "10", "20", "30", "40", "50", "60"}, maintainList, nomaintainList, "设备", "处理/", "未处理");
                    break;
                case TimeRun:
                    card_mycolumar_ml.setVisibility(View.GONE);
                    maintain_mycolumar_ml.setVisibility(View.GONE);
                    timeruntime_mycolumar_ml.setVisibility(View.VISIBLE);
                    initRuntimeData();
                    // The run-time chart takes a single list, and its labels step by 100 up to
                    // 600. That scale covers the largest sample value of 500.
                    timeruntime_mycolumar_ml.SetInfo(new String[]{"", "100", "200", "300", "400", "500", "600"}, timerunList, "设备", "运行时间/天");
                    break;
            }
        }
    };

    /**
     * The constructor is private, so the theme is fixed by the public one-argument form. The
     * context is kept in a field.
     */
    private CensusDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CensusDialog(Context context) {
        // The public constructor fixes the theme to loadingDialogStyle.
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_census;
    }

    /**
     * Nothing is fetched here, because every chart value is built locally in the init methods.
     */
    @Override
    protected void doNet() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("数据统计");
        back.setOnClickListener(this);
        card_rb.setOnClickListener(this);
        maintain_rb.setOnClickListener(this);
        time_run_rb.setOnClickListener(this);
        // Checking card_rb and then sending Card keeps the selected radio button and the visible
        // chart in step when the dialog opens.
        card_rb.setChecked(true);
        // The lists are created before the first message is handled, although each Handler case
        // replaces them again before use.
        cardList = new ArrayList<>();
        maintainList = new ArrayList<>();
        timerunList = new ArrayList<>();
        nocardList = new ArrayList<>();
        nomaintainList = new ArrayList<>();
        // The message is posted rather than called directly. The first chart is therefore drawn on
        // a later pass of the message loop, after initView returns.
        handler.sendEmptyMessage(Card);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
            // Each tab button only posts its code. Clicking the tab that is already shown still
            // rebuilds its data and resets the chart.
            case R.id.card_rb:
                handler.sendEmptyMessage(Card);
                break;
            case R.id.maintain_rb:
                handler.sendEmptyMessage(Maintain);
                break;
            case R.id.time_run_rb:
                handler.sendEmptyMessage(TimeRun);
                break;
        }
    }


    /**
     * This fills cardList with four entries. Each entry's level is the bar value and setTime holds
     * the category label; the loop index picks both in the switch.
     */
    private void initCardData() {
        cardList = new ArrayList<>();
        //数据
        for (int i = 0; i < 4; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(40);
                    info.setTime("泵站");
                    break;
                case 1:
                    info.setLevel(30);
                    info.setTime("调蓄池");
                    break;
                case 2:
                    info.setLevel(8);
                    info.setTime("泵闸");
                    break;
                case 3:
                    info.setLevel(13);
                    info.setTime("截流井");
                    break;
            }
            cardList.add(info);
        }
    }

    private void initnoCardData() {
        // The categories come in the same order as in cardList, so the two lists passed to the
        // double chart line up index by index.
        nocardList = new ArrayList<>();
        //数据
        for (int i = 0; i < 4; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(10);
                    info.setTime("泵站");
                    break;
                case 1:
                    info.setLevel(20);
                    info.setTime("调蓄池");
                    break;
                case 2:
                    info.setLevel(18);
                    info.setTime("泵闸");
                    break;
                case 3:
                    info.setLevel(33);
                    info.setTime("截流井");
                    break;
            }
            nocardList.add(info);
        }
    }

    private void initMaintainData() {
        // The values repeat those of initCardData, entry for entry.
        maintainList = new ArrayList<>();
        //数据
        for (int i = 0; i < 4; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(40);
                    info.setTime("泵站");
                    break;
                case 1:
                    info.setLevel(30);
                    info.setTime("调蓄池");
                    break;
                case 2:
                    info.setLevel(8);
                    info.setTime("泵闸");
                    break;
                case 3:
                    info.setLevel(13);
                    info.setTime("截流井");
                    break;
            }
            maintainList.add(info);
        }
    }

    private void initnoMaintainData() {
        // This uses the same four category labels in the same order as maintainList, so the lists
        // pair up by position.
        nomaintainList = new ArrayList<>();
        //数据
        for (int i = 0; i < 4; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(43);
                    info.setTime("泵站");
                    break;
                case 1:
                    info.setLevel(10);
                    info.setTime("调蓄池");
                    break;
                case 2:
                    info.setLevel(38);
                    info.setTime("泵闸");
                    break;
                case 3:
                    info.setLevel(53);
                    info.setTime("截流井");
                    break;
            }
            nomaintainList.add(info);
        }
    }

    private void initRuntimeData() {
        // The run-time values are on a larger scale, up to 500, which is why the Handler gives
        // this chart labels in hundreds.
        timerunList = new ArrayList<>();
        //数据
        for (int i = 0; i < 4; i++) {
            WaterLevelInfo info = new WaterLevelInfo();
            switch (i) {
                case 0:
                    info.setLevel(400);
                    info.setTime("泵站");
                    break;
                case 1:
                    info.setLevel(330);
                    info.setTime("调蓄池");
                    break;
                case 2:
                    info.setLevel(118);
                    info.setTime("泵闸");
                    break;
                case 3:
                    info.setLevel(500);
                    info.setTime("截流井");
                    break;
            }
            timerunList.add(info);
        }
    }
}
