/*
 * Shows a full-screen dialog listing devices, where each row has a name and a detail area that an
 * arrow expands or collapses. setStrings must supply the device list before initView builds the
 * adapter from it. Expanded rows are remembered in a set keyed by object identity, and every row
 * rebind reads that set, so the state survives view recycling. The close button dismisses the
 * dialog.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.base.mvp.BaseListAdapter2;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.util.ScreenUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 设备列表弹出框
 */
public class SelectorDialog4 extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "SelectorDialog4";
    private OnCloseClickListener listener;
    ListView listView;
    TextView close;

    private List<SurDeviceInfo.device> infos;
    private List<SurDeviceInfo.Surrounding> datas;
    private Context context;
    /**
     * Keyed by identity, so two devices that are equal by equals still expand separately, and new
     * device objects start collapsed.
     */
    private final Set<SurDeviceInfo.device> expandedDevices =
            Collections.newSetFromMap(new IdentityHashMap<SurDeviceInfo.device, Boolean>());

    public SelectorDialog4(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this for chaining. The lists are stored as given and read when initView builds the
     * adapter.
     */
    public SelectorDialog4 setStrings(List<SurDeviceInfo.device> infos, List<SurDeviceInfo.Surrounding> datas) {
        this.infos = infos;
        this.datas = datas;
        return this;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // requireNonNull throws if the dialog has no window. The dialog is sized to the screen
        // width and to the screen height minus the status bar.
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.width = ScreenUtils.getScreenWidth();//设置宽度
        lp.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();//设置高度
        window.setAttributes(lp);
        //点击外部时可以取消弹框
        this.setCanceledOnTouchOutside(true);
        listView = (ListView) findViewById(R.id.listview);
        // close is not looked up here, so it must already be assigned, as
        // SelectorDialog4_ViewBinding does.
        close.setOnClickListener(this);
        BaseListAdapter2<SurDeviceInfo.device> adapter = new BaseListAdapter2<SurDeviceInfo.device>(context, infos, R.layout.item_device_sur) {
            @Override
            public void convert(final ViewHolder holder, SurDeviceInfo.device device) {
                holder.setTextView(R.id.name,device.getName());
                // Rows are recycled, so the visibility and arrow are set from the set on every
                // bind; otherwise a reused row would show the previous device's state.
                boolean expanded = expandedDevices.contains(device);
                holder.setVisibility(R.id.hide_view, expanded ? View.VISIBLE : View.GONE);
                holder.setImageResource(R.id.arrow, expanded ? R.drawable.arrow_up_1 : R.drawable.arrow_down_1);
                // 点击箭头展开或收起详情
                holder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Toggles the device in the set and updates this row's views directly, so no
                    // adapter refresh is needed.
                    if (expandedDevices.contains(device)) {
                        expandedDevices.remove(device);
                        holder.setVisibility(R.id.hide_view, View.GONE);
                        holder.setImageResource(R.id.arrow, R.drawable.arrow_down_1);
                    } else {
                        expandedDevices.add(device);
                        holder.setVisibility(R.id.hide_view, View.VISIBLE);
                        holder.setImageResource(R.id.arrow, R.drawable.arrow_up_1);
                    }
                }});
                // Row taps get a listener with an empty body, so only the arrow reacts.
                holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    public SelectorDialog4 setOnclickListener(OnCloseClickListener listener) {
        // A null listener is ignored, and any listener set earlier is kept.
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.selector_dialog_sz4;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    public interface OnCloseClickListener {
        void itemClick(String str);
    }
}
