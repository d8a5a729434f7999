/*
 * Shows gate, water-level, weather, warning and mode status as text. Tag/value pairs arrive by two
 * paths. One is the TempDataPresenter request for "YQJL02" started in initPresenter, whose answer
 * reaches success as a list. The other is RunControlInfo pushes from RunSubject, which this
 * fragment is registered with between onAttach and onDetach. Both paths feed showCurrentData,
 * which maps each tag to one text view. Some tags only set state that later tags read:
 * weirDirection is read by Moto_Run and isSysHanle by Remote_State, so the order in which tags
 * arrive changes what is shown.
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

import java.util.Locale;

public class InterceptControlFragment extends BaseFragment<TempDataPresenter> implements TempDataContract.View, View.OnClickListener, ObserverRun {
    TextView rotating_brake;
    TextView electric_brake;
    TextView Former_level;
    TextView After_level;
    TextView weather;
    TextView system_state;
    TextView control_state;
    TextView type_warn;
    /**
     * Collects weather alarm labels, each added at most once and followed by a space. Nothing
     * removes them, so a label stays for the life of this instance.
     */
    private StringBuffer sbWeather=new StringBuffer();
    /**
     * Accumulates equipment and system fault labels for type_warn in the same way as sbWeather.
     */
    private StringBuffer sbWarn=new StringBuffer();
    /**
     * Becomes true on Sys_S_Manu "1" and is not reset here. Until then, Remote_State values are
     * ignored.
     */
    private boolean isSysHanle;
    /**
     * Stays "0" until a Re_Weir_Open or Re_Weir_Close tag with "1" sets it to "1" or "2". Moto_Run
     * reads it.
     */
    private String weirDirection="0";
    @Override
    protected void initPresenter() {
        mPresenter = new TempDataPresenter();
        mPresenter.attachView(this);
        // Requests a snapshot as soon as the presenter is attached, so the views fill without
        // waiting for a push.
        mPresenter.getTempData("YQJL02");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNet() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_intercept_control;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and removing in onDetach means RunSubject reaches update only while the
        // fragment is attached.
        RunSubject.getInstance().add(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        RunSubject.getInstance().remove(this);
    }

    @Override
    public void update(RunControlInfo info) {
        // Walks the nested optvalue and cmds objects and stops quietly at the first null. Only a
        // non-null tag reaches showCurrentData.
        if (info != null) {
            if (info.getOptvalue() != null) {
                if (info.getOptvalue().getCmds() != null) {
                    if (info.getOptvalue().getCmds().getTag() != null) {
                        try {
                            showCurrentData(info.getOptvalue().getCmds().getTag(), info.getOptvalue().getCmds().getVal());
                        } catch (NumberFormatException e) {
                            // Only the two level tags parse numbers, so an unparseable level value
                            // ends the call without changing any view.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Most cases compare data exactly with "1" and leave the views unchanged for "0" or any other
     * text. Remote_State also acts on "0", and the level tags use the number itself.
     */
    private void showCurrentData(String tag, String data) {

        switch (tag) {
            case "Re_Vam_Open":
                // These command tags and the Vam_Opened, Vam_Closed and Vam_Remote states all
                // write electric_brake, so the last one to arrive is what is shown.
                if(data.equals("1")){
                    electric_brake.setText("打开");
                }
                break;
            case "Re_Vam_Close":
                if(data.equals("1")){
                    electric_brake.setText("关闭");
                }
                break;
            case "Re_Weir_Open":
                if(data.equals("1")){
                    // Only the direction is recorded here; rotating_brake changes when Moto_Run
                    // "1" comes.
                    weirDirection="1";
                }
                break;
            case "Re_Weir_Close":
                if(data.equals("1")){
                    weirDirection="2";
                }
                break;
            case "Rt_Front_Level":
                // The value is rounded to two places and then multiplied by ten: "0.5" becomes
                // "0.50", then 5.0, then the text "5.0 mm".
                Former_level.setText(Double.parseDouble(savaDecimal(data))*10+" mm");
                break;
            case "Rt_Back_Level":
                After_level.setText(Double.parseDouble(savaDecimal(data))*10+" mm");
                break;
            case "Oiltem_Ok":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        // The contains check keeps repeated "1" values from adding the same label
                        // twice, and the whole buffer is then shown again.
                        if(!sbWarn.toString().contains("油温异常")){
                            sbWarn.append("油温异常 ");
                        }
                        type_warn.setText(sbWarn.toString());
                        break;
                }
                break;
            case "OilLev_Ok":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWarn.toString().contains("油位异常")){
                            sbWarn.append("油位异常 ");
                        }
                        type_warn.setText(sbWarn.toString());
                        break;
                }
                break;
            case "Oilpre_Ok":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWarn.toString().contains("油压异常")){
                            sbWarn.append("油压异常 ");
                        }
                        type_warn.setText(sbWarn.toString());
                        break;
                }
                break;
            case "Sys_S_Dry_S":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        // Weather labels use a separate buffer and view, so they never mix with
                        // the fault labels in type_warn.
                        if(!sbWeather.toString().contains("干旱报警")){
                            sbWeather.append("干旱报警 ");
                        }
                        weather.setText(sbWeather.toString());
                        break;
                }
                break;
            case "Sys_S_Rain_S":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWeather.toString().contains("雨季报警")){
                            sbWeather.append("雨季报警 ");
                        }
                        weather.setText(sbWeather.toString());
                        break;
                }
                break;
            case "Sys_S_Flood_S":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWeather.toString().contains("洪水警报")){
                            sbWeather.append("洪水警报 ");
                        }
                        weather.setText(sbWeather.toString());
                        break;
                }
                break;
            case "Vam_Opened":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        electric_brake.setText("全开");
                        break;
                }
                break;
            case "Vam_Closed":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        electric_brake.setText("全关");
                        break;
                }
                break;
            case "Vam_Remote":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        electric_brake.setText("远程控制");
                        break;
                }
                break;
            case "Alarm_Vam_Fault":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWarn.toString().contains("电动闸门故障")){
                            sbWarn.append("电动闸门故障 ");
                        }
                        type_warn.setText(sbWarn.toString());
                        break;
                }
                break;
            case "Weir_Opened":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        // Weir_Opened and Weir_Closed overwrite any in-progress text set under
                        // Moto_Run.
                        rotating_brake.setText("全开");
                        break;
                }
                break;
            case "Weir_Closed":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        rotating_brake.setText("全关");
                        break;
                }
                break;
            case "Moto_Run":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        // Shows a direction only if a Re_Weir tag came earlier; with weirDirection "0"
                        // the text stays unchanged.
                        switch (weirDirection) {
                            case "0":
                                break;
                            case "1":
                                rotating_brake.setText("正在打开");
                                break;
                            case "2":
                                rotating_brake.setText("正在关闭");
                                break;
                        }
                        break;
                }
                break;
            case "Alarm_Weir_Fault":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWarn.toString().contains("旋转闸门故障")){
                            sbWarn.append("旋转闸门故障 ");
                        }
                        type_warn.setText(sbWarn.toString());
                        break;
                }
                break;
            case "Sys_S_Auto":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        system_state.setText("自动");
                        break;
                }
                break;
            case "Sys_S_Manu":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        system_state.setText("手动");
                        // Only this case sets isSysHanle. Sys_S_Auto "1" changes the text back but
                        // leaves the flag true.
                        isSysHanle=true;
                        break;
                }
                break;
            case "Alarm_Sys_S_SysFault":
                switch (data) {
                    case "0":
                        break;
                    case "1":
                        if(!sbWarn.toString().contains("系统故障")){
                            sbWarn.append("系统故障 ");
                        }
                        type_warn.setText(sbWarn.toString());
                        break;
                }
                break;
            case "Remote_State":
                // Ignored until Sys_S_Manu "1" has been seen. After that, "0" shows local control
                // and "1" shows cloud control.
                if(isSysHanle){
                    switch (data) {
                        case "0":
                            control_state.setText("就地控制");
                            break;
                        case "1":
                            control_state.setText("云端控制");
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rounds to two decimals, for example "1.236" becomes "1.24". The format uses Locale.US, so the
     * point that Double.parseDouble reads back is kept under any default locale.
     */
    private String savaDecimal(String data) {
        return String.format(Locale.US,"%.2f",Double.parseDouble(data));
    }

    @Override
    public void success(TempData info) {
        // Items are processed in list order, so a Re_Weir tag earlier in the list than Moto_Run
        // affects it and a later one does not. A null or empty list changes nothing.
        if (info.getData().getData() != null && info.getData().getData().size() > 0) {
            for (int i = 0; i < info.getData().getData().size(); i++) {
                showCurrentData(info.getData().getData().get(i).getTnm(), info.getData().getData().get(i).getVal());
            }
        }
    }

}
