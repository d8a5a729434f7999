/*
 * Shows the live state of four mechanisms and one liquid level as text, driven by tag/value string
 * pairs. Data arrives two ways, and both end in showCurrentData. initPresenter asks
 * TempDataPresenter for a snapshot, and success replays each item. Meanwhile the fragment is
 * registered with the RunSubject singleton from attach to detach, and update forwards each pushed
 * command. The remote flags, the FWD/REV flags and the fault buffers persist between messages, so
 * the result depends on order. For example, Re_Pump1_Auto "1" shows 自动 only if Pump1_Re_Lo "1"
 * arrived earlier.
 */
package cn.galdano.water.runControl.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.fz.mvp.entity.RunControlInfo;
import cn.galdano.water.runControl.Observer.ObserverRun;
import cn.galdano.water.runControl.Observer.RunSubject;
import cn.galdano.water.runControl.contract.TempDataContract;
import cn.galdano.water.runControl.entity.TempData;
import cn.galdano.water.runControl.presenter.TempDataPresenter;
import cn.galdano.water.util.LogUtils;

public class GateControlFragment extends BaseFragment<TempDataPresenter> implements TempDataContract.View, View.OnClickListener, ObserverRun {
    private final String TAG = "GateControlFragment";

    // 机构1显示控件
    TextView run_1;
    /**
     * Shows 就地, 远程 or 自动. Whichever of Pump1_Re_Lo, Re_Pump1_Auto or Re_Pump1_Run_Stop last
     * changed it wins.
     */
    TextView local_remote_1;
    TextView Fault_type_1;
    TextView Continuous_running_time_1;
    TextView Cumulative_number_of_starts_1;
    TextView Cumulative_running_time_1;
    TextView electric_1;
    TextView Frequency_feedback_1;
    /**
     * Set by a Pump1_Re_Lo of "1" and cleared by a later "0".
     */
    private boolean isRemote1;
    /**
     * Collects the active fault names for mechanism 1. The contains() check keeps each name to one
     * entry, and an entry is removed when its alarm returns to "0".
     */
    private StringBuffer sbFalut_1 = new StringBuffer();

    // 机构2显示控件
    TextView run_2;
    /**
     * Mechanism 2 mirrors mechanism 1 tag for tag, with Pump2_ and Re_Pump2_ prefixes.
     */
    TextView local_remote_2;
    TextView Fault_type_2;
    TextView Continuous_running_time_2;
    TextView Cumulative_number_of_starts_2;
    TextView Cumulative_running_time_2;
    TextView electric_2;
    TextView Frequency_feedback_2;
    /**
     * Same rule as isRemote1, driven by Pump2_Re_Lo.
     */
    private boolean isRemote2;
    /**
     * Unlike mechanism 1, entries here are separated by one space. The append and the removal use
     * the same string, so they still match.
     */
    private StringBuffer sbFalut_2 = new StringBuffer();

    // 机构3显示控件
    TextView run_3;
    TextView local_remote_3;
    TextView Fault_type_3;
    TextView Continuous_running_time_3;
    TextView Cumulative_number_of_starts_3;
    TextView Cumulative_running_time_3;
    TextView electric_3;
    TextView Frequency_feedback_3;
    /**
     * Driven by Pump3_Re_Lo. It gates only Re_Pump3_Auto.
     */
    private boolean isRemote3;
    /**
     * This buffer uses one-space separators, like mechanism 2.
     */
    private StringBuffer sbFalut_3 = new StringBuffer();

    // 机构4显示控件
    TextView run_4;
    TextView local_remote_4;
    TextView fault_4;
    TextView Cumulative_running_time_4;
    TextView electricity_4;
    /**
     * Set by Screen_Re_Lo. It gates only Re_Screen_Auto.
     */
    private boolean isRemote4;
    /**
     * Together with isNoFWD, this makes run_4 show 关闭 only once both directions have reported "0".
     * Each flag is cleared when its direction reports "1".
     */
    private boolean isNoREV;
    /**
     * Both direction flags start false, so run_4 cannot show 关闭 until each direction has sent "0"
     * at least once.
     */
    private boolean isNoFWD;
    /**
     * Holds the two mechanism 4 faults, 超时故障 and 格栅故障, which share the single fault_4 view.
     */
    private StringBuffer sbFalut_4 = new StringBuffer();

    // 机构5显示控件
    TextView liquid_level_5;


    @Override
    public int getContentViewId() {
        // This layout is the one whose views are meant to fill the TextView fields above.
        return R.layout.fragment_gate_control;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initPresenter() {
        // The presenter is attached before the request so it has a view to call success on.
        mPresenter = new TempDataPresenter();
        mPresenter.attachView(this);
        // The snapshot request passes this key unchanged. Its results go through success, not
        // update.
        mPresenter.getTempData("MZZBZ");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // From here on, RunSubject can call update on this fragment.
        RunSubject.getInstance().add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering on detach stops pushed messages from reaching a fragment that is no longer
        // attached.
        RunSubject.getInstance().remove(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Tags that match no case are ignored. Only the exact strings "1" and "0" change flags or
     * faults, and any other value leaves them untouched. Numeric tags go through savaDecimal,
     * which can throw NumberFormatException for text that is not a number.
     */
    private void showCurrentData(String type, String value) {
        switch (type) {
            // 机构1 开关状态
            case "Pump1_Run":
                // Any value other than "1", including "0", shows 关闭.
                run_1.setText(value.equals("1") ? "启动" : "关闭");
                break;

            // 机构1 就地远程切换
            case "Pump1_Re_Lo":
                // A value other than "0" or "1" leaves both the flag and the text as they were.
                switch (value) {
                    case "0":
                        isRemote1 = false;
                        local_remote_1.setText("就地");
                        break;
                    case "1":
                        isRemote1 = true;
                        local_remote_1.setText("远程");
                        break;
                }
                break;

            // 机构1 自动控制，紧跟着上面写
            case "Re_Pump1_Auto":
                // The only case is "1", so falling out of it just reaches the outer break. A "0"
                // here does not bring back 远程.
                switch (value) {
                    case "1":
                        if (isRemote1) {
                            local_remote_1.setText("自动");
                        }
                }
                break;

            // 机构1 变频故障信号报警
            case "Pump1_Frequency_Alarm":
                switch (value) {
                    case "1":
                        // The contains check stops repeats. Three "1" messages in a row still
                        // leave one 变频故障 entry.
                        if (!sbFalut_1.toString().contains("变频故障")) {
                            // The name plus two spaces is the exact unit removeFault looks for, so
                            // the two strings must stay identical.
                            sbFalut_1.append("变频故障" + "  ");
                        }
                        // The view is refreshed even when nothing was added, which keeps it in
                        // step with the buffer.
                        Fault_type_1.setText(sbFalut_1.toString());
                        break;
                    case "0":
                        // The removal string must equal what was appended, or indexOf misses and
                        // the fault stays listed.
                        removeFault(sbFalut_1, Fault_type_1, "变频故障" + "  ");
                        break;
                }
                break;

            // 机构1 超温漏水故障信号报警
            case "Pump1_Tem_Lea_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_1.toString().contains("超温漏水故障")) {
                            sbFalut_1.append("超温漏水故障" + "  ");
                        }
                        Fault_type_1.setText(sbFalut_1.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_1, Fault_type_1, "超温漏水故障" + "  ");
                        break;
                }
                break;

            // 机构1 超时报警
            case "Pump1_Overtime_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_1.toString().contains("超时故障")) {
                            sbFalut_1.append("超时故障" + "  ");
                        }
                        Fault_type_1.setText(sbFalut_1.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_1, Fault_type_1, "超时故障" + "  ");
                        break;
                }
                break;

            // 机构1 远程允许状态显示
            case "Re_Pump1_Run_Stop":
                // This shows 远程 without checking or setting isRemote1, so it can overwrite 自动
                // while the flag stays unchanged.
                switch (value) {
                    case "1":
                        local_remote_1.setText("远程");
                        break;
                }
                break;

            // 机构1 连续运行时间显示 单位：分
            case "Pump1_Uptime":
                // For example, "12.5" becomes "12.50 分钟".
                Continuous_running_time_1.setText(savaDecimal(value) + " 分钟");
                break;

            // 机构1 累计启动次数
            case "Pump1_Number_Of_Run":
                // The start count is shown as received, without number formatting, so it cannot
                // throw here.
                Cumulative_number_of_starts_1.setText(value + " 次");
                break;

            // 机构1 累计运行时间 单位:时
            case "Pump1_TotalHours":
                Cumulative_running_time_1.setText(savaDecimal(value) + " H");
                break;

            // 机构1 实时电流
            case "Pump1_Rt_Current":
                electric_1.setText(savaDecimal(value) + " A");
                break;

            // 机构1 实时频率反馈
            case "Pump1_Rt_Frequency":
                Frequency_feedback_1.setText(savaDecimal(value) + " HZ");
                break;

            // 机构2 开关状态
            case "Pump2_Run":
                // The mechanism 2 cases follow the same rules as mechanism 1 above.
                run_2.setText(value.equals("1") ? "启动" : "关闭");
                break;

            // 机构2 就地远程切换
            case "Pump2_Re_Lo":
                switch (value) {
                    case "0":
                        isRemote2 = false;
                        local_remote_2.setText("就地");
                        break;
                    case "1":
                        local_remote_2.setText("远程");
                        isRemote2 = true;
                        break;
                }
                break;

            // 机构2 自动控制，紧跟着上面写
            case "Re_Pump2_Auto":
                switch (value) {
                    case "1":
                        if (isRemote2) {
                            local_remote_2.setText("自动");
                        }
                }
                break;

            // 机构2 变频故障信号报警
            case "Pump2_Frequency_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_2.toString().contains("变频故障")) {
                            sbFalut_2.append("变频故障" + " ");
                        }
                        Fault_type_2.setText(sbFalut_2.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_2, Fault_type_2, "变频故障" + " ");
                        break;
                }
                break;

            // 机构2 超温漏水故障信号报警
            case "Pump2_Tem_Lea_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_2.toString().contains("超温漏水故障")) {
                            sbFalut_2.append("超温漏水故障" + " ");
                        }
                        Fault_type_2.setText(sbFalut_2.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_2, Fault_type_2, "超温漏水故障" + " ");
                        break;
                }
                break;

            // 机构2 超时报警
            case "Pump2_Overtime_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_2.toString().contains("超时故障")) {
                            sbFalut_2.append("超时故障" + " ");
                        }
                        Fault_type_2.setText(sbFalut_2.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_2, Fault_type_2, "超时故障" + " ");
                        break;
                }
                break;

            // 机构2 远程允许状态显示
            case "Re_Pump2_Run_Stop":
                switch (value) {
                    case "1":
                        local_remote_2.setText("远程");
                        break;
                }
                break;

            // 机构2 连续运行时间显示 单位：分
            case "Pump2_Uptime":
                Continuous_running_time_2.setText(savaDecimal(value) + " 分钟");
                break;

            // 机构2 累计启动次数
            case "Pump2_Number_Of_Run":
                Cumulative_number_of_starts_2.setText(value + " 次");
                break;

            // 机构2 累计运行时间 单位:时
            case "Pump2_TotalHours":
                Cumulative_running_time_2.setText(savaDecimal(value) + " H");
                break;

            // 机构2 实时电流
            case "Pump2_Rt_Current":
                electric_2.setText(savaDecimal(value) + " A");
                break;

            // 机构2 实时频率反馈
            case "Pump2_Rt_Frequency":
                Frequency_feedback_2.setText(savaDecimal(value) + " HZ");
                break;

            // 机构3 开关状态
            case "Pump3_Run":
                // Mechanism 3 repeats the same pattern. Its Re_Pump3_Run_Stop case sits after the
                // numeric ones, which does not change how it behaves.
                run_3.setText(value.equals("1") ? "启动" : "关闭");
                break;

            // 机构3 就地远程切换
            case "Pump3_Re_Lo":
                switch (value) {
                    case "0":
                        isRemote3 = false;
                        local_remote_3.setText("就地");
                        break;
                    case "1":
                        local_remote_3.setText("远程");
                        isRemote3 = true;
                        break;
                }
                break;

            // 机构3 自动控制，紧跟着上面写
            case "Re_Pump3_Auto":
                switch (value) {
                    case "1":
                        if (isRemote3) {
                            local_remote_3.setText("自动");
                        }
                }
                break;

            // 机构3 变频故障信号报警
            case "Pump3_Frequency_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_3.toString().contains("变频故障")) {
                            sbFalut_3.append("变频故障" + " ");
                        }
                        Fault_type_3.setText(sbFalut_3.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_3, Fault_type_3, "变频故障" + " ");
                        break;
                }
                break;

            // 机构3 超温漏水故障信号报警
            case "Pump3_Tem_Lea_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_3.toString().contains("超温漏水故障")) {
                            sbFalut_3.append("超温漏水故障" + " ");
                        }
                        Fault_type_3.setText(sbFalut_3.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_3, Fault_type_3, "超温漏水故障" + " ");
                        break;
                }
                break;

            // 机构3 超时报警
            case "Pump3_Overtime_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_3.toString().contains("超时故障")) {
                            sbFalut_3.append("超时故障" + " ");
                        }
                        Fault_type_3.setText(sbFalut_3.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_3, Fault_type_3, "超时故障" + " ");
                        break;
                }
                break;

            // 机构3 连续运行时间显示 单位：分
            case "Pump3_Uptime":
                Continuous_running_time_3.setText(savaDecimal(value) + " 分钟");
                break;

            // 机构3 累计启动次数
            case "Pump3_Number_Of_Run":
                Cumulative_number_of_starts_3.setText(value + " 次");
                break;

            // 机构3 累计运行时间 单位:时
            case "Pump3_TotalHours":
                Cumulative_running_time_3.setText(savaDecimal(value) + " H");
                break;

            // 机构3 实时电流
            case "Pump3_Rt_Current":
                electric_3.setText(savaDecimal(value) + " A");
                break;

            // 机构3 实时频率反馈
            case "Pump3_Rt_Frequency":
                Frequency_feedback_3.setText(savaDecimal(value) + " HZ");
                break;

            // 机构3 远程允许状态显示
            case "Re_Pump3_Run_Stop":
                switch (value) {
                    case "1":
                        local_remote_3.setText("远程");
                        break;
                }
                break;

            // 机构4 正转
            case "Screen_Run_FWD":
                // Worked trace: FWD "1" shows 正转. FWD "0" sets isNoFWD, but isNoREV is still
                // false, so 正转 stays. Then REV "0" sets isNoREV, sees isNoFWD is true, and shows
                // 关闭.
                switch (value) {
                    case "0":
                        isNoFWD = true;
                        // 关闭 is shown only after REV has also reported "0" since it last reported
                        // "1". Until then, the last direction text stays.
                        if (isNoREV) {
                            run_4.setText("关闭");
                        }
                        break;
                    case "1":
                        // Clearing the flag means a later REV "0" alone cannot show 关闭 while this
                        // direction is running.
                        isNoFWD = false;
                        run_4.setText("正转");
                        break;
                }
                break;

            // 机构4 反转
            case "Screen_Run_REV":
                switch (value) {
                    case "0":
                        isNoREV = true;
                        // This mirrors the FWD check, so whichever direction reports "0" second
                        // triggers 关闭.
                        if (isNoFWD) {
                            run_4.setText("关闭");
                        }
                        break;
                    case "1":
                        isNoREV = false;
                        run_4.setText("反转");
                        break;
                }
                break;

            // 机构4 远程就地控制
            case "Screen_Re_Lo":
                switch (value) {
                    case "0":
                        isRemote4 = false;
                        local_remote_4.setText("就地");
                        break;
                    case "1":
                        local_remote_4.setText("远程");
                        isRemote4 = true;
                        break;
                }
                break;

            // 机构4 自动控制
            case "Re_Screen_Auto":
                // Unlike the pump cases, this inner case has its own break. The result is the
                // same.
                switch (value) {
                    case "1":
                        if (isRemote4) {
                            local_remote_4.setText("自动");
                        }
                        break;
                }
                break;

            // 机构4 超时故障报警
            case "Screen_Overtime_Alarm":
                switch (value) {
                    case "1":
                        // Mechanism 4 fault entries use one-space separators, which must match the
                        // removeFault call below.
                        if (!sbFalut_4.toString().contains("超时故障")) {
                            sbFalut_4.append("超时故障" + " ");
                        }
                        fault_4.setText(sbFalut_4.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_4, fault_4, "超时故障" + " ");
                        break;
                }
                break;

            // 机构4 格栅故障
            case "Screen_Alarm":
                switch (value) {
                    case "1":
                        if (!sbFalut_4.toString().contains("格栅故障")) {
                            sbFalut_4.append("格栅故障" + " ");
                        }
                        fault_4.setText(sbFalut_4.toString());
                        break;
                    case "0":
                        removeFault(sbFalut_4, fault_4, "格栅故障" + " ");
                        break;
                }
                break;

            // 机构4 累计运行时间 单位 时
            case "Screen_RunTime":
                Cumulative_running_time_4.setText(savaDecimal(value) + " H");
                break;

            // 机构4 实时电流 单位 A
            case "Screen_Rt_Current":
                electricity_4.setText(savaDecimal(value) + " A");
                break;
            // 机构5 实时液位 单位 m
            case "Rt_Level":
                // The only value for mechanism 5. It has no flags or faults.
                liquid_level_5.setText(savaDecimal(value) + " m");
                break;
        }
    }


    @Override
    public void update(RunControlInfo info) {
        // The views below are updated directly, so logging the calling thread shows which thread
        // delivers these messages.
        LogUtils.debug("QXL", "RunControlInfo:" + Thread.currentThread());

        // A message missing any level down to the tag is dropped silently. The value itself is not
        // checked here.
        if (info != null) {
            if (info.getOptvalue() != null) {
                if (info.getOptvalue().getCmds() != null) {
                    if (info.getOptvalue().getCmds().getTag() != null) {
                        try {
                            showCurrentData(info.getOptvalue().getCmds().getTag(), info.getOptvalue().getCmds().getVal());
                        } catch (NumberFormatException e) {
                            return;
                        }

                    }
                }
            }
        }
    }

    @Override
    public void success(TempData data) {
        // 遍历这一组数据
        if (data.getData().getData() != null && data.getData().getData().size() > 0) {
            for (int i = 0; i < data.getData().getData().size(); i++) {
                // Items are applied in list order. A later item with the same tag overrides an
                // earlier one, and flag-dependent tags see the state left by the items before
                // them.
                showCurrentData(data.getData().getData().get(i).getTnm(), data.getData().getData().get(i).getVal());
            }
        }
    }

    /**
     * Removes one fault name with its separator, if listed, and shows what remains.
     */
    private void removeFault(StringBuffer sbFalut, TextView view, String name) {
        // Example: in "变频故障  超时故障  ", removing "变频故障  " (six characters) gives start 0 and deletes
        // 0..6, which leaves "超时故障  ".
        int start = sbFalut.indexOf(name);
        // If the name is not listed, the buffer is unchanged, so repeated "0" messages are
        // harmless.
        if (start >= 0) {
            sbFalut.delete(start, start + name.length());
        }
        // The view is set even when nothing was removed, so it always matches the buffer.
        view.setText(sbFalut.toString());
    }

    /**
     * Parses the value as a double and formats it with two decimals, so "3" becomes "3.00".
     * String.format uses the default locale, so the decimal separator can differ by device. Text
     * that is not a number throws NumberFormatException.
     */
    private String savaDecimal(String value) {
        return String.format("%.2f", Double.valueOf(value));
    }
}
