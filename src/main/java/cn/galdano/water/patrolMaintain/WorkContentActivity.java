/*
 * Lists the work-content records of a maintenance task and lets the user add one, by filling in
 * the hooks of WorkBaseActivity: the query and upload URLs, a form parameter map, JSON parsing
 * into a list, and row rendering. contentList is the shared state: praseData appends parsed
 * records, clear empties it, getDataSize reports its size and setItemView reads one entry by
 * position. Adding runs addWork, then AddWorkDialog, then its result callback, which stores the
 * chosen record in uploadContent before calling uploadData.
 */
package cn.galdano.water.patrolMaintain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.config.Constant;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业内容
 */

public class WorkContentActivity extends WorkBaseActivity {
    /**
     * Record chosen in the add dialog. addWork resets it to null first, so a dismissed dialog
     * leaves no earlier record behind for setUploadParams.
     */
    private WorkContent uploadContent;
    private List<WorkContent> contentList = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here because setItemView runs for every visible row.
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void addWork() {
        uploadContent = null;
        new AddWorkDialog(this).setOnclickListener(new AddWorkDialog.OnDialogClickListener() {
            @Override
            public void result(WorkContent content) {
                // Stored before uploadData is called because setUploadParams builds its map from
                // this field.
                uploadContent = content;
                uploadData();
            }
        }).show();
    }

    @Override
    protected String setUploadUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/content";
    }

    @Override
    protected Map<String, String> setUploadParams() {
        // Each value becomes text by string concatenation: numbers give their decimal form, the
        // boolean is_plan gives "true" or "false", and a null object field gives the text "null".
        // With no chosen record the method returns null instead of a map.
        Map<String,String> map = null;
        if(uploadContent != null){
            map = new HashMap<>();
            map.put("subject",""+uploadContent.getSubject());
            map.put("people_number",""+uploadContent.getPeople_number());
            map.put("duration",""+uploadContent.getDuration());
            map.put("is_plan",""+uploadContent.isIs_plan());
            map.put("property",""+uploadContent.getProperty());
            map.put("work_amount",""+uploadContent.getWork_amount());
            map.put("mud_amount",""+uploadContent.getMud_amount());
            map.put("pipe_type",""+uploadContent.getPipe_type());
        }
        return map;
    }

    @Override
    void setTitle(TextView title) {
        title.setText("工作内容");
    }

    @Override
    String setQueryUrl() {
        return ConfigManager.getInstance().getDServer() + "/maintain/upload/content/get";
    }

    @Override
    void refreshView() {
        // dataChange is called only when at least one record is loaded; with an empty list nothing
        // is notified.
        if(contentList.size() > 0){
            dataChange();
        }
    }

    @Override
    void clear() {
        contentList.clear();
    }

    @Override
    int getDataSize() {
        return contentList.size();
    }

    @Override
    protected void praseData(String data) {
        Gson gson = new Gson();
        // Expects a JSON array of objects matching WorkContent fields; the TypeToken keeps the
        // List<WorkContent> generic type that a plain class literal would lose. Records are
        // appended, not replaced, so reloading without clear first would duplicate rows.
        List<WorkContent> list = gson.fromJson(data,new TypeToken<List<WorkContent>>(){}.getType());
        contentList.addAll(list);
    }

    @Override
    protected View setItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row recycling: a new row is inflated and its eight TextViews are looked up once, with
        // the holder kept as the view tag; a recycled row gets the holder back from the tag and
        // skips findViewById.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.upload_work_item,parent,false);
            holder.subject  = ((TextView)convertView.findViewById(R.id.subject));
            holder.duration = ((TextView)convertView.findViewById(R.id.duration));
            holder.is_plan  = ((TextView)convertView.findViewById(R.id.is_plan));
            holder.mud_amount = ((TextView)convertView.findViewById(R.id.mud_amount));
            holder.people_number = ((TextView)convertView.findViewById(R.id.people_number));
            holder.pipe_type = ((TextView)convertView.findViewById(R.id.pipe_type));
            holder.property = ((TextView)convertView.findViewById(R.id.property));
            holder.work_amount = ((TextView)convertView.findViewById(R.id.work_amount));
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        WorkContent content = contentList.get(position);
        // Subject, pipe type and property are stored as codes and shown through lookups in
        // Constant, while is_plan shows 内 for true and 外 for false.
        holder.subject.setText("科目："+Constant.subject.get(content.getSubject()));
        holder.duration.setText("耗时："+content.getDuration());
        holder.is_plan.setText("计划内/外："+(content.isIs_plan()?"内":"外"));
        holder.mud_amount.setText("出泥量："+content.getMud_amount());
        holder.people_number.setText("人数："+content.getPeople_number());
        holder.pipe_type.setText("管型："+Constant.pipeType.get(content.getPipe_type()));
        holder.property.setText("性质："+Constant.property.get(content.getProperty()));
        holder.work_amount.setText("工作量："+content.getWork_amount());
        return convertView;
    }

    class ViewHolder{
        private TextView subject;//科目
        private TextView duration;//耗时
        private TextView is_plan;//计划内/外
        private TextView mud_amount;//出泥量
        private TextView people_number;//人数
        private TextView pipe_type;//管型
        private TextView property;//性质
        private TextView work_amount;//工作量
    }
}
