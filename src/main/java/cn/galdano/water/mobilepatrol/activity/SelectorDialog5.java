/*
 * Shows a near full-screen dialog that lists devices, one row per entry of the list given to
 * setStrings. Each row shows the device name and an arrow that opens or closes a hidden panel. The
 * expanded rows are kept in an identity set that convert reads each time it draws a row, so the
 * open or closed state follows the device object rather than the recycled row view. initView
 * builds the adapter from infos when it runs, so setStrings has to be called before that. The
 * close button dismisses the dialog.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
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

public class SelectorDialog5 extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "SelectorDialog4";
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.close)
    TextView close;
    private OnCloseClickListener listener;
    private List<SurDeviceInfo.device> infos;
    private List<SurDeviceInfo.Surrounding> datas;
    private Context context;
    /**
     * Backed by an IdentityHashMap, so a device counts as expanded only if that exact object was
     * toggled; two equal but distinct device objects are tracked apart, whatever equals the device
     * class defines.
     */
    private final Set<SurDeviceInfo.device> expandedDevices =
            Collections.newSetFromMap(new IdentityHashMap<SurDeviceInfo.device, Boolean>());


    public SelectorDialog5(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Keeps both list references as given, without copying; the adapter reads infos directly, so
     * later changes to that list appear on the next adapter refresh. Returns this so calls can be
     * chained.
     */
    public SelectorDialog5 setStrings(List<SurDeviceInfo.device> infos, List<SurDeviceInfo.Surrounding> datas) {
        this.infos = infos;
        this.datas = datas;
        return this;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException if the dialog has no window yet. The height
        // leaves out the status bar, so the dialog fills the screen area below it.
        Window window = getWindow();
        WindowManager.LayoutParams wlp = Objects.requireNonNull(window).getAttributes();
        wlp.width = ScreenUtils.getScreenWidth();
        wlp.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();
        window.setAttributes(wlp);

        setCanceledOnTouchOutside(true);
        listView = (ListView) findViewById(R.id.listview);
        close.setOnClickListener(this);
        BaseListAdapter2<SurDeviceInfo.device> adapter = new BaseListAdapter2<SurDeviceInfo.device>(context, infos, R.layout.item_device_sur) {
            @Override
            public void convert(ViewHolder holder, SurDeviceInfo.device data) {
                holder.setTextView(R.id.name, data.getName());
                // The expansion state is set again on every bind because ListView reuses row
                // views; without this, a recycled row would keep the panel and arrow of the device
                // it showed before.
                boolean expanded = expandedDevices.contains(data);
                holder.setVisibility(R.id.hide_view, expanded ? View.VISIBLE : View.GONE);
                holder.setImageResource(R.id.arrow, expanded ? R.drawable.arrow_up_1 : R.drawable.arrow_down_1);
                // The toggle updates the set first and then the current row's views directly, so
                // no adapter refresh is needed for the change to show.
                holder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (expandedDevices.contains(data)) {
                            expandedDevices.remove(data);
                            holder.setVisibility(R.id.hide_view, View.GONE);
                            holder.setImageResource(R.id.arrow, R.drawable.arrow_down_1);
                        } else {
                            expandedDevices.add(data);
                            holder.setVisibility(R.id.hide_view, View.VISIBLE);
                            holder.setImageResource(R.id.arrow, R.drawable.arrow_up_1);
                        }
                    }
                });
                holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * A null argument is ignored and keeps any listener set earlier. Returns this for chaining.
     */
    public SelectorDialog5 setOnclickListener(OnCloseClickListener listener) {
        if (listener != null) {
            this.listener = listener;
        }

        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the close view is wired to this listener, and a click on it just dismisses the
        // dialog.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }

    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.selector_dialog_sz4;
    }

    public interface OnCloseClickListener {
        void itemClick(String s);
    }
}
