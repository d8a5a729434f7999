/*
 * Dialog that lists enabled order content entries from the server and lets the user tick any
 * number of them. initView attaches the adapter and starts loadData, which requests the first page
 * of up to 50 entries. On success, the parsed entries replace orderContents and the list is
 * refreshed. The adapter reads orderContents for rows and keeps the shared selected list in step
 * with checkbox changes, and OK hands that list to the listener and closes the dialog.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.sz.river.entity.OrderContent;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectOrderContentDialog extends BaseDialog implements View.OnClickListener{

    interface OnOkClickListener{
        /**
         * Receives the dialog's own selected list itself, not a copy.
         */
        void okClick(List<Integer> ids);
    }

    ListView listview;
    TextView ok;
    ImageView back;
    private MyAdapter adapter;
    private OnOkClickListener listener;
    /**
     * Rows shown by the adapter. It is replaced wholesale on each successful load.
     */
    private List<OrderContent> orderContents = new ArrayList<>();
    /**
     * Ids of ticked entries, in the order they were ticked. Keeping them here rather than in row
     * views keeps the checks when rows are recycled.
     */
    private List<Integer> selected = new ArrayList<>();

    public SelectOrderContentDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_select_order_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        back.setOnClickListener(this);
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        // The load starts only after the adapter is attached, because the success path notifies
        // it.
        loadData();
    }




    private void loadData(){
        String base_url = ConfigManager.getInstance().getSzServer() + "/patorl/get_all_order_content";
        Map<String,String> params = new HashMap<>();
        params.put("order_content_status", "启用");
        // Only page 1 with a limit of 50 is requested, so at most the first 50 entries can be
        // listed.
        params.put("limit", "50");
        params.put("page", "1");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The response must carry ret == 1, and its data field must be a JSON string
                    // whose own data field holds the entry list. Any other ret leaves the list
                    // unchanged with no message.
                    if(object.getInt("ret")==1){
                        String data_json = object.getString("data");
                        JSONObject object2 = new JSONObject(data_json);
                        String list_json = object2.getString("data");
                        Gson gson = new Gson();
                        List<OrderContent> list = gson.fromJson(list_json, new TypeToken<List<OrderContent>>() {}.getType());
                        // Clearing before addAll makes a reload replace the rows instead of
                        // appending to them.
                        orderContents.clear();
                        orderContents.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the list keeps its previous contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }
        },base_url, params);

    }

    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return orderContents.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A fresh row gets its holder and checkbox listener once. A recycled row reuses the
            // holder stored in its tag.
            if (view == null){
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_order_content_dialog,viewGroup, false);
                viewHolder.content_id = view.findViewById(R.id.order_content_id);
                viewHolder.content_type = view.findViewById(R.id.order_content_type);
                viewHolder.checkbox = view.findViewById(R.id.checkbox);
                viewHolder.content_createtime = view.findViewById(R.id.order_content_createtime);
                viewHolder.content_updatetime = view.findViewById(R.id.order_content_updatetime);
                viewHolder.content_name = view.findViewById(R.id.order_content_name);

                // The listener reads the entry id from the checkbox tag at change time, so it
                // follows whichever entry the recycled row currently shows.
                viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        Object tag = compoundButton.getTag();
                        if(tag == null){
                            return;
                        }
                        int id = (Integer) tag;
                        if(b){
                            selected.add(id);
                        }else{
                            // remove the id value, not the element at that index
                            selected.remove(Integer.valueOf(id));
                        }
                    }
                });
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }
            OrderContent orderContent = orderContents.get(position);
            viewHolder.content_id.setText(String.format("id:%s", orderContent.getOrder_content_id()+""));
            viewHolder.content_name.setText(orderContent.getOrder_content_name());
            viewHolder.content_type.setText(orderContent.getOrder_content_type());
            viewHolder.content_createtime.setText(orderContent.getOrder_content_createtime());
            viewHolder.content_updatetime.setText(orderContent.getOrder_content_updatetime());
            // Clearing the tag first makes the listener return early during setChecked. Otherwise,
            // reusing a row from checked id 3 for unchecked id 7 would call setChecked(false) and
            // remove 3 from selected.
            viewHolder.checkbox.setTag(null);
            viewHolder.checkbox.setChecked(selected.contains(orderContent.getOrder_content_id()));
            viewHolder.checkbox.setTag(orderContent.getOrder_content_id());

            return view;
        }


        class ViewHolder{
            TextView content_id;
            TextView content_name;
            TextView content_type;
            TextView content_createtime;
            TextView content_updatetime;
            CheckBox checkbox;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ok:
                if(listener!=null){
                    // When no listener is set, the selection is discarded and the dialog still
                    // closes.
                    listener.okClick(selected);
                }
                dismiss();
                break;
            case R.id.back:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setListener(OnOkClickListener listener) {
        this.listener = listener;
    }

}
