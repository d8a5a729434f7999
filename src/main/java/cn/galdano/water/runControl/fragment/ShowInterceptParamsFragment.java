/*
 * Shows four intercept parameters, each as a number with two decimals. Values arrive two ways: the
 * TempDataPresenter request made in initPresenter answers through success with a list of rows, and
 * RunSubject pushes single tag/value pairs to update while the fragment is attached. Both paths
 * end in showCurrentData, which picks the text view by tag and formats the value with savaDecimal.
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

public class ShowInterceptParamsFragment extends BaseFragment<TempDataPresenter> implements TempDataContract.View, ObserverRun {


    @BindView(R.id.Water_crest_height)
    TextView Water_crest_height;
    @BindView(R.id.Flood_level_setting)
    TextView Flood_level_setting;
    @BindView(R.id.Setting_subsided_liquid_level)
    TextView Setting_subsided_liquid_level;
    @BindView(R.id.Rainy_season_time)
    TextView Rainy_season_time;



    @Override
    public int getContentViewId() {
        return R.layout.fragment_show_intercept_params;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TempDataPresenter();
        mPresenter.attachView(this);
        // The reply is handled in success. Both it and update set the same views, so whichever
        // runs later decides what is shown.
        mPresenter.getTempData("YQJL02");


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
        // Registering in onAttach and removing in onDetach keeps this fragment in RunSubject's
        // list only while it is attached.
        RunSubject.getInstance().add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RunSubject.getInstance().remove(this);
    }

    @Override
    public void update(RunControlInfo runControlInfo) {
        // Only the tag is null-checked; a value that is not a number is skipped.
        if (runControlInfo != null && runControlInfo.getOptvalue() != null && runControlInfo.getOptvalue().getCmds() != null && runControlInfo.getOptvalue().getCmds().getTag() != null)
            try {
                showCurrentData(runControlInfo.getOptvalue().getCmds().getTag(), runControlInfo.getOptvalue().getCmds().getVal());
            } catch (NumberFormatException e) {
                return;
            }
    }


    private void showCurrentData(String dataType, String dataValue) {


        // A tag that matches none of the cases leaves every view unchanged and its value is never
        // parsed.
        switch (dataType) {

            case "ParaSet_Flood_L"://防汛水位设定

                Flood_level_setting.setText(savaDecimal(dataValue) + " m");


                break;
            case "ParaSet_FloodRe_L"://防洪回复水位
                Setting_subsided_liquid_level.setText(savaDecimal(dataValue) + " m");
                break;


            case "ParaSet_In_Top_L": //堰顶高度
                Water_crest_height.setText(savaDecimal(dataValue) + " m");
                break;
            case "ParaSet_In_Rain": //汛期时间设定
                // Unlike the other three values, this one is shown with no unit.
                Rainy_season_time.setText(savaDecimal(dataValue) + "");
                break;


        }

    }


    @Override
    public void success(TempData tempData) {
        // A null or empty row list changes nothing; each row's tnm serves as the tag and its val
        // as the value.
        if (tempData.getData().getData() != null && tempData.getData().getData().size() > 0) {

            for (int i = 0; i < tempData.getData().getData().size(); i++) {

                showCurrentData(tempData.getData().getData().get(i).getTnm(), tempData.getData().getData().get(i).getVal());
            }

        }

    }


    private String savaDecimal(String value) {
        // For example "3.456" becomes "3.46" and "12" becomes "12.00"; text that is not a number
        // throws NumberFormatException, which update catches.
        double d = Double.valueOf(value);
        String number = String.format("%.2f", d);
        return number;
    }


}
