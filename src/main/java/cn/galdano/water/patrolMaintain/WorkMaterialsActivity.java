/*
 * Lists the materials used on a maintenance task and lets the user add one, by filling in the
 * hooks of WorkBaseActivity with the materials URLs, a three-field form, JSON parsing and a
 * three-line row. materialsList is the shared state, appended by praseData, emptied by clear,
 * sized by getDataSize and read by setItemView. addWork opens AddMaterialsDialog, whose callback
 * stores the choice in uploadMaterials and then calls uploadData.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkMaterialsActivity extends WorkBaseActivity {
    /**
     * Material chosen in the dialog; reset to null at the start of addWork so a cancelled dialog
     * leaves no earlier entry for setUploadParams.
     */
    private WorkMaterials uploadMaterials;
    private List<WorkMaterials> materialsList = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void addWork() {
        uploadMaterials = null;
        new AddMaterialsDialog(this).setOnclickListener(new AddMaterialsDialog.OnDialogClickListener() {
            @Override
            public void result(WorkMaterials materials) {
                // Must be set before uploadData, since setUploadParams builds its form from this
                // field.
                uploadMaterials = materials;
                uploadData();
            }
        }).show();
    }

    @Override
    protected String setUploadUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/materials";
    }

    @Override
    protected Map<String, String> setUploadParams() {
        // Name, quantity and type are sent as strings built by concatenation; returns null when
        // nothing was chosen.
        Map<String,String> map = null;
        if(uploadMaterials != null){
            map = new HashMap<>();
            map.put("name",""+uploadMaterials.getName());
            map.put("quantity",""+uploadMaterials.getQuantity());
            map.put("type",""+uploadMaterials.getType());
        }
        return map;
    }

    @Override
    void setTitle(TextView title) {
        title.setText("工作内容");
    }

    @Override
    String setQueryUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/materials/get";
    }

    @Override
    void refreshView() {
        // dataChange is skipped while the list is empty.
        if(materialsList.size() > 0){
            dataChange();
        }
    }

    @Override
    void clear() {
        materialsList.clear();
    }

    @Override
    int getDataSize() {
        return materialsList.size();
    }

    @Override
    protected void praseData(String data) {
        Gson gson = new Gson();
        // Expects a JSON array of WorkMaterials objects and appends them to the existing list.
        List<WorkMaterials> list = gson.fromJson(data,new TypeToken<List<WorkMaterials>>(){}.getType());
        materialsList.addAll(list);
    }

    @Override
    protected View setItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates upload_materials_item once per new row and keeps the three TextViews in a
        // holder on the view tag for recycled rows.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.upload_materials_item,parent,false);
            holder.name  = ((TextView)convertView.findViewById(R.id.name));
            holder.quantity = ((TextView)convertView.findViewById(R.id.quantity));
            holder.type = ((TextView)convertView.findViewById(R.id.type));
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        WorkMaterials workMaterials = materialsList.get(position);
        holder.name.setText("名称："+workMaterials.getName());
        // The quantity gets the unit 个 appended, so a quantity of 3 shows as "数量：3个".
        holder.quantity.setText("数量："+workMaterials.getQuantity()+"个");
        holder.type.setText("类型："+workMaterials.getType());
        return convertView;
    }

    class ViewHolder{
        private TextView name;
        private TextView quantity;
        private TextView type;
    }
}
