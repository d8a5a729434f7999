/*
 * Shows a fixed list of 35 text labels in a three-column grid and opens a LayerDialog for the
 * tapped label, sized to 80% of the screen width. onCreate runs initData, then initView, then
 * initNet. initData must come first, because initView posts the adapter only when the list is
 * non-empty. The adapter is attached through the handler, so it is set on a later turn of the
 * message loop rather than inside onCreate.
 */
package cn.galdano.water.systemsetting.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.view.LayerDialog;

import java.util.ArrayList;
import java.util.List;

public class LayerConfigurationActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LayerConfigurationActivity";
    /**
     * LayerConfigurationActivity_ViewBinding assigns these view fields. initView and initTitle
     * call methods on back, title and layer_fig_rv, so the binding must run before them or those
     * calls throw NullPointerException.
     */
    ImageView back;
    TextView title;
    ImageView menu;
    RecyclerView layer_fig_rv;
    private List<String> layerList = new ArrayList<>();
    private LayerAdapter adapter;

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. On message
     * 5555 it hands layerList to the adapter and attaches it, which relies on initView having
     * created the adapter before sending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5555) {
                adapter.setData(LayerConfigurationActivity.this, layerList);
                layer_fig_rv.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layer_fig);
        initData();
        initView();
        initNet();
    }

    protected void initData() {
        layerList.add("FOG图层");
        layerList.add("雨量计");
        layerList.add("信息点");
        layerList.add("单独用户");
        layerList.add("2D组件");
        layerList.add("道路出水口");
        layerList.add("道路边界");
        layerList.add("模型边界");
        layerList.add("特殊构筑物");
        layerList.add("排水口");
        layerList.add("调蓄检查井");
        layerList.add("限流出水");
        layerList.add("水位控制器");
        layerList.add("流量控制器");
        layerList.add("水泵");
        layerList.add("阀");
        layerList.add("堰");
        layerList.add("分配线");
        layerList.add("管网");
        layerList.add("检查井");
        layerList.add("连接点");
        layerList.add("管道");
        layerList.add("集水区面积");
        layerList.add("外部集水区");
        layerList.add("集水区");
        layerList.add("单位面积");
        layerList.add("新建区域面积");
        layerList.add("建筑面积");
        layerList.add("道路面积");
        layerList.add("水体面积");
        layerList.add("绿地面积");
        layerList.add("2D面积");
        layerList.add("2D建筑");
        layerList.add("2D地表等级区域");
        layerList.add("措施");
    }

    protected void initView() {
        initTitle();
        back.setOnClickListener(this);
        adapter = new LayerAdapter();
        adapter.setSingleClickListener(new LayerAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(TextView tv, int pos) {
                // A new dialog is built for every tap. pos is the adapter position and indexes
                // layerList directly, so it has to stay within the list's 35 entries.
                LayerDialog layerDialog = new LayerDialog(LayerConfigurationActivity.this);
                layerDialog.show();
                // The width is set after show() returns. getPotion then gets the tapped index
                // together with its label.
                setDialogSize(layerDialog);
                layerDialog.getPotion(pos, layerList.get(pos));
            }
        });
        layer_fig_rv.setLayoutManager(new GridLayoutManager(this, 3));
        // With an empty list no message is sent and the grid never gets an adapter.
        if (layerList.size() > 0) {
            Message message = new Message();
            message.what = 5555;
            handler.sendMessage(message);
        }
    }


    /**
     * Keeps the dialog's current height and other attributes and replaces only the width. For
     * example, a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864. dialog.getWindow() must
     * not be null here.
     */
    public void setDialogSize(Dialog dialog) {

        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8

        dialog.getWindow().setAttributes(p);     //设置生效
    }

    protected void initNet() {

    }


    protected void initTitle() {
        title.setText("图层配置");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the activity. Clicks from any other view
        // that uses this listener do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
