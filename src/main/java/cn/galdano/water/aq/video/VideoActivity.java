/*
 * Lists video devices fetched from the server and opens a detail screen for the tapped one.
 * onCreate first wires the ListView to an adapter over the field list; loadData then issues a GET
 * to the aq server's /devices path behind a loading dialog. On success the body is parsed into
 * VideoInfo objects and appended to that same list. The blank placeholder is then swapped for the
 * list view and the adapter is told to refresh, and the dialog closes on both outcomes. A tap
 * passes the VideoInfo at that position to VideoDetailActivity as a Parcelable inside a nested
 * Bundle.
 */
package cn.galdano.water.aq.video;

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
import cn.galdano.water.video.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final String TAG = "VideoActivity";
    /**
     * Backs both the adapter and onItemClick, which reads it by the tapped position, so rows must
     * be added to this same instance and followed by notifyDataSetChanged.
     */
    private List<VideoInfo> list = new ArrayList<>();

    private View blankView;
    private BaseListAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initView();
        loadData();
    }

    private void initView() {
        initTitle();
        blankView = findViewById(R.id.blank);
        listView = findViewById(R.id.listView_video);
        adapter = new BaseListAdapter<VideoInfo>(this, list, R.layout.video_list_item) {
            @Override
            public void convert(ViewHolder holder, VideoInfo s) {
                holder.setTextView(R.id.name,s.getName());
                holder.setTextView(R.id.address,s.getAddress());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.title)).setText("视频监控");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        // Declared final so both callbacks below can dismiss it.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = ConfigManager.getInstance().getAqServer() + "/devices";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                List<VideoInfo> list1 = parseJson(result);
                // An empty result, including one cut short by a parse error at the first element,
                // leaves the blank view showing and the list hidden.
                if (!list1.isEmpty()) {
                    list.addAll(list1);
                    blankView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void failure(String result) {
                // Failure only logs, so the blank view stays visible and the dialog is still
                // closed.
                LogUtils.debug(TAG, result);
                loadingDialog.dismiss();
            }
        }, url);
    }

    private List<VideoInfo> parseJson(String result) {
        List<VideoInfo> list = new ArrayList<>();
        // Expects an object whose data member holds another data member with the device array;
        // each element is re-parsed from its string form.
        try {
            JSONObject object = new JSONObject(result);
            JSONObject object1 = object.getJSONObject("data");
            JSONArray array = object1.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                String s = array.get(i).toString();
                JSONObject object2 = new JSONObject(s);
                int id = object2.getInt("id");
                String name = object2.getString("name");
                String code = object2.getString("code");
                String ip = object2.getString("ip");
                String port = object2.getString("port");
                String rtspPort = object2.getString("rtspPort");
                String username = object2.getString("username");
                String password = object2.getString("password");
                String address = object2.getString("address");
                String longitude = object2.getString("longitude");
                String latitude = object2.getString("latitude");
                String coordinate = object2.getString("coordinate");
                String mediaServer = object2.getString("mediaServer");
                String pushUrl = object2.getString("pushUrl");
                String watchUrl = object2.getString("watchUrl");
                String pullUrl = object2.getString("pullUrl");
                // Every key is required: a missing key or a wrong type throws JSONException and
                // ends the loop, but devices parsed before it are kept. For example, if the third
                // element lacks watchUrl, the first two are returned.
                boolean online = object2.getBoolean("online");
                list.add(new VideoInfo(id, name, code, ip, port, rtspPort, username, password, address, longitude, latitude, coordinate, mediaServer, pushUrl, watchUrl, pullUrl, online));
            }
        } catch (JSONException e) {
            LogUtils.debug(TAG, "parse json Exception");
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoInfo info = list.get(position);
        // The outer key bundle and the inner key video_info must match what VideoDetailActivity
        // reads in onCreate.
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", info);
        Intent intent = new Intent();
        intent.putExtra("bundle", bundle);
        intent.setClass(this, VideoDetailActivity.class);
        startActivity(intent);
    }
}
