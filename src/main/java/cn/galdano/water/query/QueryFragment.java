/*
 * Lists the features of one FeatureServer layer, chosen by the "index" argument, ten per page.
 * LoadData queries the layer over HTTP, parses each feature's attributes, geometry and the layer's
 * geometry type in the callback, and sends the resulting list to the handler, which replaces
 * featureList, rebuilds the PageHelper and shows the first page or a blank view. Previous and next
 * buttons step through pages, search re-queries by object ids, and tapping a row opens
 * LocationActivity with that feature.
 */
package cn.galdano.water.query;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.paging.PageHelper;
import cn.galdano.water.query.entity.Feature;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryFragment extends Fragment implements View.OnClickListener {
    public static final String TAG="QueryFragment";
    public static final int SUCCESS=123;
    public static final int FAIL=-123;

    private List<Feature> featureList = new ArrayList<>();
    /**
     * Incremented by each LoadData call; SUCCESS messages carry their request number in arg1 and
     * are dropped unless it is still the latest. Example: the initial load is 1 and a search is 2,
     * so a late reply for 1 is ignored.
     */
    private int requestSeq;
    private int index;
    private QueryAdapter adapter;
    private EditText search_bar;
    /**
     * Rebuilt with a page size of 10 for every accepted non-empty result.
     */
    private PageHelper<Feature> pageHelper;
    private View blankView;
    private View view;
    private LinearLayout list_view_layout;

    /**
     * Created in a field initializer, so messages run on the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SUCCESS:
                    if(msg.arg1!=requestSeq){
                        break;
                    }
                    // msg.obj is the new list built in LoadData, so the earlier list is replaced,
                    // not modified.
                    featureList=(List<Feature>) msg.obj;
                    if(featureList.isEmpty()){
                        blankView.setVisibility(View.VISIBLE);
                        list_view_layout.setVisibility(View.GONE);
                    }else{
                        blankView.setVisibility(View.GONE);
                        list_view_layout.setVisibility(View.VISIBLE);
                        pageHelper = new PageHelper<>(featureList, 10);
                        List<Feature> resultList = pageHelper.currentList();
                        changeList(resultList);
                    }
                    break;
                // Failures carry no request number and are shown whichever request produced them.
                case FAIL:
                    ToastUtils.showToast((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * A null page skips the adapter update but still refreshes the labels. The total counts every
     * loaded feature, while the page number comes from pageHelper.
     */
    private void changeList(List<Feature> result){
        if(result!=null){
            adapter.setFeatures(result);
            adapter.notifyDataSetChanged();
        }

        TextView total=(TextView)view.findViewById(R.id.total);
        total.setText(String.format("设备总数：%d",featureList.size()));
        TextView current_page=(TextView)view.findViewById(R.id.current_page);
        current_page.setText(String.format("当前页：%d",pageHelper.getCurrentPage()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without arguments index stays 0, so the query targets layer 0.
        if(getArguments() != null){
            index=getArguments().getInt("index");
        }else{
            LogUtils.debug(TAG, "index is null");
        }
        LogUtils.debug(TAG, "show layer index:"+index);
        view=inflater.inflate(R.layout.fragment_device, container,false);
        initView(view);
        // Runs after initView because the handler writes to the blank and list views; onCreateView
        // runs each time the view is rebuilt, which reloads the data.
        initData();
        return view;
    }

    private void initView(View view){
        ListView listView =(ListView)view.findViewById(R.id.listView);
        list_view_layout=(LinearLayout)view.findViewById(R.id.list_view_layout);
        blankView=view.findViewById(R.id.blank);
        adapter = new QueryAdapter(getActivity());
        listView.setAdapter(adapter);
        search_bar=(EditText)view.findViewById(R.id.search_bar);
        View condition = view.findViewById(R.id.condition);
        ImageView search=(ImageView)view.findViewById(R.id.search);
        search.setOnClickListener(this);
        condition.setOnClickListener(this);
        View btn_pre=view.findViewById(R.id.previous);
        View btn_next=view.findViewById(R.id.next);
        btn_pre.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(Objects.requireNonNull(getActivity()), LocationActivity.class);
                // The row position indexes the current page, matching what the adapter displays;
                // LocationActivity reads this back with getParcelableExtra.
                intent.putExtra("feature", (Parcelable) pageHelper.currentList().get(position));
                startActivity(intent);
            }
        });
    }

    private void initData(){
        Map<String, String> params = new HashMap<>();
        // "1=1" matches every feature; "*" returns all attributes, and returnGeometry includes the
        // geometry LocationActivity draws.
        params.put("where", "1=1");
        params.put("outFields", "*");
        params.put("f", "json");
        params.put("returnGeometry", "true");
        LoadData(params);
    }

    private void LoadData(Map<String, String> params){
        // Each request gets a new number, and only the newest one's result is shown. The features
        // are parsed into a new list, which replaces featureList on the main thread.
        final int seq = ++requestSeq;
        String server_url=ConfigManager.getInstance().getAqSpUtils().getStringFromSP("serverUrl");
        // The layer id is appended directly, e.g. index 3 gives "FeatureServer/3/query", so the
        // stored serverUrl must end with a slash.
        String url=server_url+"FeatureServer/"+index+"/query";
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String response) {
                try {
                    LogUtils.debug(TAG,"OkHttp loginSuccess");
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("features");
                    List<Feature> loaded = new ArrayList<>();
                    // One geometry type covers the whole layer and is copied onto every Feature;
                    // LocationActivity uses it to choose how to draw.
                    String type=jsonObject.getString("geometryType");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject featureObject = jsonArray.getJSONObject(i);
                        JSONObject attributes = featureObject.getJSONObject("attributes");
                        // getJSONObject throws if any feature lacks attributes or geometry, which
                        // fails the whole response with the parse error message.
                        JSONObject geometry = featureObject.getJSONObject("geometry");
                        Feature feature= new Feature();
                        feature.setAttr(attributes.toString());
                        feature.setType(type);
                        feature.setGeometry(geometry.toString());
                        loaded.add(feature);
                    }
                    // arg1 carries this request's number for the staleness check in the handler.
                    handler.sendMessage(handler.obtainMessage(SUCCESS, seq, 0, loaded));
                } catch (JSONException e) {
                    LogUtils.debug(TAG, "json解析异常："+e.getMessage());
                    handler.sendMessage(MessageUtils.create("数据解析失败", FAIL));
                }
            }
            @Override
            public void fail(String errorMessage) {
                Message msg= MessageUtils.create(errorMessage,FAIL);
                handler.sendMessage(msg);
            }
        },url,params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search:
                search();
                break;
            case R.id.previous:
                // Paging only changes which slice is shown; no new request is made.
                if(pageHelper.hasPrePage()){
                    pageHelper.perPage();
                    List<Feature> pre_result = pageHelper.currentList();
                    changeList(pre_result);
                }else {
                    ToastUtils.showToast("没有上一页了");
                }
                break;
            case R.id.next:
                if(pageHelper.hasNextPage()){
                    pageHelper.nextPage();
                    List<Feature> next_result=pageHelper.currentList();
                    changeList(next_result);
                }else {
                    ToastUtils.showToast("已经是最后一页了");
                }
                break;
        }
    }

    /**
     * The text is sent as the objectIds parameter, so only features whose object id is listed
     * (comma-separated, as the query endpoint accepts) are returned, with no where clause.
     */
    private void search(){
        String keywords=search_bar.getText().toString();
        if(TextUtils.isEmpty(keywords)){
            ToastUtils.showToast("请输入查询条件");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("objectIds",keywords);
        params.put("outFields", "*");
        params.put("f", "json");
        params.put("returnGeometry", "true");
        LoadData(params);
    }

    private void showDialog(){

    }
}
