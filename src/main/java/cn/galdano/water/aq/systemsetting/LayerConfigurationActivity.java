/*
 * Shows a fixed list of 35 layer names in a three-column grid, and opens a LayerDialog for the
 * tapped name. initData fills layerList, and initView posts a message that binds the list to the
 * adapter once it has entries. No network request is made.
 */
package cn.galdano.water.aq.systemsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.activity.LayerAdapter;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.aq.view.LayerDialog;

import java.util.ArrayList;
import java.util.List;

public class LayerConfigurationActivity extends BaseSimapleActivity{
    private static final String TAG="LayerConfigurationActivity";


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;

    @BindView(R.id.layer_fig_rv)
    RecyclerView layer_fig_rv;

    private LayerAdapter adapter;
    /**
     * Layer names in display order; the position of a name is the id passed to the dialog.
     */
    private List<String> layerList=new ArrayList<String>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Sent from initView once layerList has entries; the adapter is attached here.
                case 5555:
                    adapter.setData(LayerConfigurationActivity.this,layerList);
                    layer_fig_rv.setAdapter(adapter);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_layer_fig;
    }

    @Override
    protected void initData() {
        // The order here sets the grid order and the id each name is given.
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setOnClickListener(this);
        adapter=new LayerAdapter();
        adapter.setSingleClickListener(new LayerAdapter.SingleClickListener() {
            @Override
            public void SingleClickListener(TextView tv, int id) {
                LayerDialog layerDialog=new LayerDialog(LayerConfigurationActivity.this);
                // The dialog is shown before setDialogSize and getPotion are called on it.
                layerDialog.show();

                setDialogSize(layerDialog);
                layerDialog.getPotion(id,layerList.get(id));
            }
        });
        // Three names per grid row.
        layer_fig_rv.setLayoutManager(new GridLayoutManager(this,3));

        // The message is sent only if the list is already filled; with an empty list no adapter is
        // attached.
        if (layerList.size()>0){
            Message message =new Message();
            message.what=5555;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initTitle() {
        title.setText("图层配置");
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.back){
            finish();
        }
    }

}
