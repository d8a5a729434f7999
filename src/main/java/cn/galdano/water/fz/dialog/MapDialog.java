/*
 * Shows search-result devices in a two-column grid and, when one is tapped, hands its coordinates
 * to the registered listener and closes. initView creates the adapter, its click handler and the
 * layout manager. setData then fills the adapter and attaches it, so setData only works after
 * initView has run.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fz.adapter.MapAdapter;
import cn.galdano.water.fz.mvp.entity.SearchDeviceMapInfo;

import com.amap.api.maps.model.LatLng;

public class MapDialog extends BaseDialog{
    private MapAdapter adapter;
    private SearchDeviceMapInfo searchDeviceMapInfo;
    private Context context;
    private Intent intent=new Intent("Refresh_Data");
    @BindView(R.id.device_rv)
    RecyclerView deviceRv;
    public MapDialog(@NonNull Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private MapDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * Needs initView to have run, since adapter is null before then.
     */
    public void setData(Context context, SearchDeviceMapInfo searchDeviceMapInfo) {
        this.context=context;
        this.searchDeviceMapInfo = searchDeviceMapInfo;
        adapter.setDatas(context, searchDeviceMapInfo);
        deviceRv.setAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new MapAdapter();
        /**
         * 设备的item点击事件
         */
        adapter.setOnClickListener(new MapAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // X is read as longitude and Y as latitude, each parsed with Double.valueOf, which
                // throws on non-numeric text. For example, X "113.2" and Y "23.1" give
                // LatLng(23.1, 113.2), because latitude comes first.
                double longitude=Double.valueOf(searchDeviceMapInfo.getData().getData().get(position).getXCoor());
                double latitude=Double.valueOf(searchDeviceMapInfo.getData().getData().get(position).getYCoor());
                LatLng latLng=new LatLng(latitude,longitude,false);
                if(selectDeviceListener!=null){
                    selectDeviceListener.DeviceListener(latLng);
                }
                // Closes whether or not a listener is set.
                dismiss();
            }
        });
        // Two columns, so five devices fill three rows, the last holding one cell.
        deviceRv.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_map;
    }

    @Override
    public void onClick(View v) {
        // Every id falls to default, so clicks routed here have no effect.
        switch (v.getId()) {
            default:
                break;
        }
    }

    private SelectDeviceListener selectDeviceListener;

    public void setSelectDeviceListener(SelectDeviceListener selectDeviceListener){
        this.selectDeviceListener = selectDeviceListener;
    }

    public interface SelectDeviceListener{
        void DeviceListener(LatLng latLng);
    }
}
