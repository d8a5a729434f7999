/*
 * Shows a list of video devices fetched from the server and opens a detail screen for the tapped
 * one. onCreate builds the views and list adapter first, then loadData sends a GET to /devices
 * under the configured server. parseJson turns the response into VideoInfo objects, which are
 * appended to the list the adapter reads before the adapter is told to refresh. Tapping a row
 * packs that VideoInfo into a nested Bundle and starts VideoDetailActivity.
 */
package cn.galdano.water.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends Activity implements AdapterView.OnItemClickListener{

    private static final String TAG = "VideoActivity";

    private View blankView;

    private ListView listView;

    /**
     * This same instance is handed to BaseListAdapter, so appending here and then calling
     * notifyDataSetChanged is how rows appear, and onItemClick indexes into it by row position.
     */
    private List<VideoInfo> list = new ArrayList<VideoInfo>();

    private BaseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initView();
        loadData();

    }

    /**
     * 初始化视图
     */
    private void initView(){
        initTitle();
        blankView = findViewById(R.id.blank);
        listView = (ListView) findViewById(R.id.listView_video);
        // Each row shows only the device name and address; the other VideoInfo fields are used
        // only on the detail screen.
        adapter = new BaseListAdapter<VideoInfo>(this,list,R.layout.video_list_item) {
            @Override
            public void convert(ViewHolder holder, VideoInfo item) {
                holder.setTextView(R.id.name,item.getName());
                holder.setTextView(R.id.address,item.getAddress());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTitle(){
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("视频监控");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(){
        // Both the success and the failure callback dismiss this dialog, so any completed request
        // hides it.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();

        String url = ConfigManager.getInstance().getDServer()+"/devices";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                List<VideoInfo> infoList = parseJson(result);
                // When nothing was parsed, either from an empty array or a parse error, the blank
                // view is not hidden and the list is not shown.
                if(!infoList.isEmpty()) {
                    // addAll appends rather than replaces; loadData runs once from onCreate, so
                    // the list is empty at this point.
                    list.addAll(infoList);
                    blankView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String result) {
                LogUtils.debug(TAG,result);
                dialog.dismiss();
            }
        },url);

    }

    private List<VideoInfo> parseJson(String result){
        List<VideoInfo> list = new ArrayList<VideoInfo>();
        try {
            // Expects the devices two levels down, as {"data":{"data":[...]}}, and each element
            // must carry every key read below, with id as an int and online as a boolean.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONArray array = dataObj.getJSONArray("data");
            for(int i=0;i<array.length();i++){
                String obj = array.get(i).toString();
                JSONObject object = new JSONObject(obj);
                int id = object.getInt("id");
                String name = object.getString("name");
                String code = object.getString("code");
                String ip = object.getString("ip");
                String port = object.getString("port");
                String rtspPort = object.getString("rtspPort");
                String username = object.getString("username");
                String password = object.getString("password");
                String address = object.getString("address");
                String longitude = object.getString("longitude");
                // The latitude value is held in a variable named dimension and passed in that
                // position to VideoInfo.
                String dimension = object.getString("latitude");
                String coordinate = object.getString("coordinate");
                String mediaServer = object.getString("mediaServer");
                String pushUrl = object.getString("pushUrl");
                String watchUrl = object.getString("watchUrl");
                String pullUrl = object.getString("pullUrl");
                boolean online = object.getBoolean("online");
                VideoInfo info = new VideoInfo(id,name,code,ip,port,rtspPort,username,password,address,
                        longitude,dimension,coordinate,mediaServer,pushUrl,watchUrl,pullUrl,online);
                list.add(info);
            }
        } catch (JSONException e) {
            LogUtils.debug(TAG,"parse json Exception");
        }

        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoInfo info = list.get(position);
        // VideoDetailActivity reads this back with getBundleExtra("bundle") and then
        // getParcelable("video_info"), so both keys must match between the two screens.
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info",info);
        Intent intent = new Intent();
        intent.putExtra("bundle", bundle);
        intent.setClass(this,VideoDetailActivity.class);
        startActivity(intent);
    }
}
