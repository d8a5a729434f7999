/*
 * Presents one sewerage user feature from the map. Its name and type are read from the feature's
 * attributes, the licence and level rows are fixed text, and tapping the contact line opens the
 * dialer. The caller passes the feature through setData, initView formats it into the bound text
 * views, and onClick handles the only registered tap.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.map.entity.SewerageUserFeature;

public class MapSewerageUserDialog extends BaseDialog implements View.OnClickListener{
    TextView name_sewerageuser_tv;
    TextView type_tv;
    TextView license;
    TextView numberLevel_tv;
    TextView pollutLevel_tv;
    TextView name_checker_tv;
    TextView phone_checker_tv;
    public Context context;
    public MapSewerageUserDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private MapSewerageUserDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    /**
     * Null until setData runs. initView reads its attributes directly, so calling initView before
     * setData throws a NullPointerException.
     */
    private SewerageUserFeature dataBean;

    public void setData(Context context, SewerageUserFeature dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the contact number view gets this dialog as its listener, so the switch in onClick
        // sees no other id.
        phone_checker_tv.setOnClickListener(this);

        name_sewerageuser_tv.setText("排水户名称: " + dataBean.getAttributes().getName());
        type_tv.setText("排水户类型: " + dataBean.getAttributes().getType());
        license.setText("许可证号: SL-281");
        numberLevel_tv.setText("排污量等级: 2级");
        pollutLevel_tv.setText("污染源等级: 1级");
        name_checker_tv.setText("王五");
        phone_checker_tv.setText("13800000002");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_checker_tv:
                // The number is read back from the view text, not from the feature. The text 12345
                // becomes the URI tel:12345.
                String str = phone_checker_tv.getText() + "";
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
                // Required because getContext() may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.sewerageuser_map_dialog;
    }
}
