/*
 * Screen showing device statistics for one area: two progress rings for the running and fault
 * shares, and a list of device types. The user picks an area in a DeviceStatisticsPopupWindow;
 * when it finishes initializing or its OK button is pressed, the presenter loads both the
 * statistics and the type list and records the area id. As the view of DeviceStatisticsContract,
 * the activity is filled through showStatistics and showData. Tapping a device type opens
 * ShowDeviceActivity with the stored area id, the type id and a title made of the area label and
 * the type name.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.DeviceStatisticsContract;
import cn.galdano.water.querystatistics.entity.DeviceStatistics;
import cn.galdano.water.querystatistics.presenter.DeviceStatisticsPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

public class DeviceStatisticsActivity extends BaseActivity<DeviceStatisticsPresenter> implements View.OnClickListener, DeviceStatisticsContract.View {
    public static final String TAG = "DeviceStatisticsActivity";
    /**
     * These view fields are assigned by DeviceStatisticsActivity_ViewBinding in the same package,
     * which is why they are not private.
     */
    ImageView select_tv;
    ImageView back;
    TextView area;
    RecyclerView device_rv;
    DeviceProgressView deviceProgressView1;
    DeviceProgressView deviceProgressView3;
    private DeviceStatisticsAdapter adapter;
    private DeviceStatisticsPopupWindow popupWindow;

    @Override
    protected void setStatusBar() {
        //初始化状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void start() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceStatisticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        // The adapter must exist before initRecyclerView, which hands it to the RecyclerView.
        initAdapter();
        initRecyclerView();
        initPopWindow();
    }

    private void initAdapter() {
        adapter = new DeviceStatisticsAdapter(getContext());
        adapter.setOnClickListener(new DeviceStatisticsAdapter.OnClickListener() {
            @Override
            public void clickListener(int id, String type) {
                Intent intent = new Intent(getContext(), ShowDeviceActivity.class);
                // The presenter gets this id in initCompleted and okClick.
                intent.putExtra("area_id",mPresenter.getAreaId());
                intent.putExtra("type_id",id);
                // The title joins the current area label text with the tapped type name.
                intent.putExtra("title",area.getText()+type);
                startActivity(intent);
            }
        });
    }

    private void initPopWindow() {
        popupWindow = new DeviceStatisticsPopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied in showPopupWindow, whichever way the popup
                // closes.
                ScreenUtils.backgroundAlpha(1f,DeviceStatisticsActivity.this);
            }
        });
        popupWindow.setListener(new DeviceStatisticsPopupWindow.CallBack() {
            @Override
            public void okClick(int areaId) {
                // The statistics request takes the area id as a string, and the device type
                // request takes it as an int.
                mPresenter.loadStatistics(areaId+"");
                mPresenter.loadData(areaId);
                mPresenter.setAreaId(areaId);
            }

            @Override
            public void initCompleted(int areaId) {
                // Repeats the loading done in okClick, for the area id the popup passes here.
                LogUtils.debug(TAG,"initCompleted");
                mPresenter.loadStatistics(areaId+"");
                mPresenter.loadData(areaId);
                mPresenter.setAreaId(areaId);
            }
        });
    }

    private void initRecyclerView() {
        device_rv.setLayoutManager(new GridLayoutManager(getContext(),1));
        device_rv.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_tv:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    private void showPopupWindow() {
        popupWindow.show(select_tv);
        ScreenUtils.backgroundAlpha(0.5f,this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_statistics_2;
    }

    @Override
    public void showData() {
        adapter.setDatas(mPresenter.getDatas());
        // DeviceStatisticsAdapter.setDatas does not refresh the list, so this refresh is required
        // for the new rows to appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStatistics(DeviceStatistics statistics) {
        // The shares are multiplied by 100 to fit the ring's 0 to 100 scale, so 0.5 draws as 50%.
        deviceProgressView1.setProgress((float) statistics.getUsing_persent()*100);
        deviceProgressView1.setText("运行正常");
        deviceProgressView3.setProgress((float) statistics.getError_persent()*100);
        deviceProgressView3.setText("故障");
        // The area label is the popup's current water name and area name, joined without a
        // separator.
        area.setText(String.format("%s%s",popupWindow.getCurrentWaterInfo().getName(),popupWindow.getCurrentAreaInfo().getName()));
    }
}
