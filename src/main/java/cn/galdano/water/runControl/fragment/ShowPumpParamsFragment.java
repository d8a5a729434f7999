/*
 * Shows eleven pump parameters: three start levels, three stop levels, an emergency-stop level,
 * three given frequencies and a reverse current setting. Starting values come from the
 * TempDataPresenter request for "MZZBZ", whose rows reach success. Later, single values are pushed
 * by RunSubject to update while the fragment is attached. Both paths feed showCurrentData, which
 * picks the TextView by tag and appends a unit after the two-decimal number from savaDecimal.
 */
package cn.galdano.water.runControl.fragment;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.fz.mvp.entity.RunControlInfo;
import cn.galdano.water.runControl.Observer.ObserverRun;
import cn.galdano.water.runControl.Observer.RunSubject;
import cn.galdano.water.runControl.contract.TempDataContract;
import cn.galdano.water.runControl.entity.TempData;
import cn.galdano.water.runControl.presenter.TempDataPresenter;
import cn.galdano.water.util.LogUtils;

public class ShowPumpParamsFragment extends BaseFragment<TempDataPresenter> implements TempDataContract.View, ObserverRun {


    @BindView(R.id.start_1)
    TextView start_1;
    @BindView(R.id.stop_1)
    TextView stop_1;
    @BindView(R.id.start_2)
    TextView start_2;
    @BindView(R.id.stop_2)
    TextView stop_2;
    @BindView(R.id.start_3)
    TextView start_3;
    @BindView(R.id.stop_3)
    TextView stop_3;
    @BindView(R.id.scram_stop)
    TextView scram_stop;
    @BindView(R.id.frequency_of_given_1)
    TextView frequency_of_given_1;
    @BindView(R.id.frequency_of_given_2)
    TextView frequency_of_given_2;
    @BindView(R.id.frequency_of_given_3)
    TextView frequency_of_given_3;
    @BindView(R.id.grid_reverses_current)
    TextView grid_reverses_current;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_show_pump_params;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TempDataPresenter();
        mPresenter.attachView(this);
        // The reply is handled in success. It and update write the same views, so whichever runs
        // later decides what is shown.
        mPresenter.getTempData("MZZBZ");

    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the removal in onDetach, so RunSubject reaches this fragment only while it
        // is attached.
        RunSubject.getInstance().add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RunSubject.getInstance().remove(this);
    }


    @Override
    public void update(RunControlInfo runControlInfo) {
        // Only the tag is null-checked; a value that does not parse as a double is skipped.
        if (runControlInfo != null && runControlInfo.getOptvalue() != null && runControlInfo.getOptvalue().getCmds() != null && runControlInfo.getOptvalue().getCmds().getTag() != null) {
            try {
                showCurrentData(runControlInfo.getOptvalue().getCmds().getTag(), runControlInfo.getOptvalue().getCmds().getVal());
            } catch (NumberFormatException e) {
                return;
            }
            // Reached only when no NumberFormatException was thrown; a value with an unknown tag
            // is logged too, since it is never parsed.
            LogUtils.debug("QXL", runControlInfo.getOptvalue().getCmds().getVal());
        }
    }


    private void showCurrentData(String dataType, String dataValue) {


        // Levels get " M", frequencies " HZ" and the current " A"; the default case ignores any
        // other tag without parsing its value.
        switch (dataType) {

            case "Re_Two_Pump_Run_LV_ST"://二号水泵启动液位
                start_2.setText(savaDecimal(dataValue) + " M");

                break;
            case "Re_Two_Pump_Stop_LV_ST": // 二号水泵停止液位
                stop_2.setText(savaDecimal(dataValue) + " M");
                break;


            case "Re_Pump1_Fre_Input": //1号水泵给定频率
                frequency_of_given_1.setText(savaDecimal(dataValue) + " HZ");
                break;
            case "Re_Pump2_Fre_Input"://2号水泵给定频率
                frequency_of_given_2.setText(savaDecimal(dataValue) + " HZ");
                break;
            case "Re_Pump3_Fre_Input"://3号水泵给定频率
                frequency_of_given_3.setText(savaDecimal(dataValue) + " HZ");
                break;
            case "Re_One_Pump_Run_LV_ST"://1号水泵启动液位
                start_1.setText(savaDecimal(dataValue) + " M");

                break;
            case "Re_Three_Pump_Run_LV_ST": // 3号水泵启动液位
                start_3.setText(savaDecimal(dataValue) + " M");
                break;
            case "Re_One_Pump_Stop_LV_ST": // 1号水泵停止液位
                stop_1.setText(savaDecimal(dataValue) + " M");
                break;
            case "Re_Three_Pump_Stop_LV_ST": // 3号水泵停止液位
                stop_3.setText(savaDecimal(dataValue) + " M");
                break;
            case "Re_E_Stop_LV_ST": // 急停液位
                scram_stop.setText(savaDecimal(dataValue) + " M");
                break;
            case "Re_Screen_REV_Current_Set": // 格栅反转电流设定
                grid_reverses_current.setText(savaDecimal(dataValue) + " A");
                break;


            default:
                break;

        }

    }


    @Override
    public void success(TempData tempData) {
        // A null or empty row list changes nothing. Each row's tnm is the tag and its val the
        // value, applied in list order, so a later row with the same tag overwrites an earlier
        // one.
        if (tempData.getData().getData() != null && tempData.getData().getData().size() > 0) {

            for (int i = 0; i < tempData.getData().getData().size(); i++) {

                showCurrentData(tempData.getData().getData().get(i).getTnm(), tempData.getData().getData().get(i).getVal());
            }

        }

    }


    private String savaDecimal(String value) {
        // Example: "1.5" becomes "1.50" and "49.999" rounds to "50.00"; a non-numeric string
        // throws NumberFormatException.
        double d = Double.valueOf(value);
        String number = String.format("%.2f", d);
        return number;
    }


}
