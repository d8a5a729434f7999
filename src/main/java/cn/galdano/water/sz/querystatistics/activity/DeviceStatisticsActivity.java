/*
 * Shows device statistics for a chosen area: two rings give the normal-running and fault
 * percentages, and a list shows device types. A popup picks the area. When it first finishes
 * loading it fetches both the statistics and the type list, while later picks reload only the
 * statistics. The presenter remembers the area id. Tapping a type opens ShowDeviceActivity with
 * that area id, the type id and a title.
 */
package cn.galdano.water.sz.querystatistics.activity;

import cn.galdano.water.querystatistics.activity.ShowDeviceActivity;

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
import cn.galdano.water.sz.querystatistics.presenter.DeviceStatisticsPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

public class DeviceStatisticsActivity extends BaseActivity<DeviceStatisticsPresenter> implements View.OnClickListener, DeviceStatisticsContract.View {
    public static final String TAG = "DeviceStatisticsActivity";
    ImageView back;
    ImageView select_tv;
    TextView area;
    RecyclerView device_rv;
    DeviceProgressView deviceProgressView1;
    DeviceProgressView deviceProgressView3;

    private DeviceStatisticsPopupWindow popupWindow;
    private DeviceStatisticsAdapter adapter;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The presenter is attached to this view before any load calls are made through it.
        mPresenter=new DeviceStatisticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_statistics;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        // The adapter must exist before the RecyclerView is set up, because initRecyclerView
        // passes it to setAdapter.
        initAdapter();
        initRecyclerView();
        initPopWindow();
    }

    private void initAdapter() {
        adapter=new DeviceStatisticsAdapter(getContext());
        adapter.setOnClickListener(new DeviceStatisticsAdapter.OnClickListener() {
            @Override
            public void clickListener(final int typeId,final String typeName) {
                Intent intent = new Intent(getContext(), ShowDeviceActivity.class);
                intent.putExtra("area_id",mPresenter.getAreaId());
                LogUtils.debug(TAG,"area_id:"+mPresenter.getAreaId());
                intent.putExtra("type_id",typeId);
                // The title joins the area label's current text with the type name, without a
                // separator.
                intent.putExtra("title",area.getText()+typeName);
                startActivity(intent);
            }
        });
    }

    private void initPopWindow() {
        popupWindow=new DeviceStatisticsPopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(new  PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                // Restores full opacity after the dimming applied in showPopupWindow.
                ScreenUtils.backgroundAlpha(1.0f, DeviceStatisticsActivity.this);
            }
        });
        popupWindow.setListener(new DeviceStatisticsPopupWindow.CallBack() {
            @Override
            public void okClick(int id) {
                // A later area pick refreshes only the statistics; the type list from the first
                // load stays as it is.
                mPresenter.loadStatistics(id+"");
                mPresenter.setAreaId(id);

            }

            @Override
            public void initCompleted(int id) {
                // The popup's first load fetches both the statistics and the type list for its
                // starting area.
                mPresenter.loadStatistics(id+"");
                mPresenter.loadData(id);
                mPresenter.setAreaId(id);
            }
        });
    }

    private void initRecyclerView() {
        // A grid with one column lays rows out like a vertical list.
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
        }
    }

    private void showPopupWindow() {
        popupWindow.show(select_tv);
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    @Override
    public void showData() {
        // DeviceStatisticsAdapter.setDatas does not redraw by itself, so the change is announced
        // here.
        adapter.setDatas(mPresenter.getDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStatistics(DeviceStatistics data) {
        // The values are fractions, so 0.875 becomes 87.5 and the ring shows 87.5%.
        deviceProgressView1.setProgress((float)data.getUsing_persent()*100);
        deviceProgressView1.setText("运行正常");
        deviceProgressView3.setProgress((float) data.getError_persent()*100);
        deviceProgressView3.setText("故障");
        // The area label joins the popup's current water name and area name.
        area.setText(String.format("%s%s", popupWindow.getCurrentWaterInfo().getName(), popupWindow.getCurrentAreaInfo().getName()));

    }
}
