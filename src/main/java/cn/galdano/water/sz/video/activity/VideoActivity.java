/*
 * Shows the list of video devices fetched from the server and opens a detail screen for the one
 * tapped. onCreate builds the title bar, list view and adapter first, then loadData sends a GET to
 * the configured server's "/devices" path behind a loading dialog. On success, parseJson turns the
 * response into VideoInfo objects, which are appended to the list the adapter displays, and the
 * blank placeholder is swapped for the list. An item click reads that same list by position and
 * passes the chosen VideoInfo as a Parcelable inside a Bundle extra to VideoDetailActivity.
 */
package cn.galdano.water.sz.video.activity;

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
import cn.galdano.water.video.VideoInfo;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends Activity implements AdapterView.OnItemClickListener {

    private static final String TAG = "VideoActivity";
    private View blankView;
    private ListView listView;
    private BaseListAdapter<VideoInfo> adapter;
    /**
     * The adapter is built around this exact list instance, so data is added to it in place rather
     * than by assigning a new list, and notifyDataSetChanged then redraws the rows.
     */
    private List<VideoInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initView();
        // initView must run before loadData, because the request callback uses adapter, blankView
        // and listView.
        loadData();
    }

    private void initView() {
        initTitle();
        blankView = findViewById(R.id.blank);
        listView = (ListView) findViewById(R.id.listView_video);
        // Each row of item_video_list shows only the device name and address; the other VideoInfo
        // fields are carried along for the detail screen.
        adapter = new BaseListAdapter<VideoInfo>(this, list, R.layout.item_video_list) {
            @Override
            public void convert(ViewHolder holder, final VideoInfo videoInfo) {
                holder.setTextView(R.id.name, videoInfo.getName());
                holder.setTextView(R.id.address, videoInfo.getAddress());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initTitle() {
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

    private void loadData() {
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                List<VideoInfo> data = parseJson(result);
                // An empty result leaves the blank view showing and the list hidden. This happens
                // when the array is empty or when parsing fails on its first element. The dialog
                // is dismissed in both branches.
                if (!data.isEmpty()) {
                    list.addAll(data);
                    blankView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }

            @Override
            public void failure(String result) {
                // On failure the response text is only logged, so the user still sees the blank
                // view with no message.
                LogUtils.debug(TAG, result);
                dialog.dismiss();
            }
        }, ConfigManager.getInstance().getSzServer() + "/devices");
    }

    /**
     * Expects a top-level object whose "data" object holds a "data" array of device objects. A
     * missing key or an unconvertible value throws JSONException, which ends the loop. Devices
     * parsed before the bad element are kept and the rest are dropped: if the third of five
     * elements lacks "pullUrl", two devices are returned.
     */
    private List<VideoInfo> parseJson(String json) {
        List<VideoInfo> result = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into text and parsed again as an object, so an
                // element that is not a JSON object throws here.
                String str = array.get(i).toString();
                JSONObject obj = new JSONObject(str);
                int id = obj.getInt("id");
                String name = obj.getString("name");
                String code = obj.getString("code");
                String ip = obj.getString("ip");
                String port = obj.getString("port");
                String rtspPort = obj.getString("rtspPort");
                String username = obj.getString("username");
                String password = obj.getString("password");
                String address = obj.getString("address");
                String longitude = obj.getString("longitude");
                String latitude = obj.getString("latitude");
                String coordinate = obj.getString("coordinate");
                String mediaServer = obj.getString("mediaServer");
                String pushUrl = obj.getString("pushUrl");
                String watchUrl = obj.getString("watchUrl");
                String pullUrl = obj.getString("pullUrl");
                boolean isOnline = obj.getBoolean("online");

                VideoInfo videoInfo = new VideoInfo(id, name, code, ip, port, rtspPort, username,
                        password, address, longitude, latitude, coordinate, mediaServer, pushUrl, watchUrl, pullUrl, isOnline);
                result.add(videoInfo);
            }
        } catch (JSONException e) {
            LogUtils.debug(TAG, "parse json Exception");
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into list, which matches the rows because the adapter displays
        // this same list.
        VideoInfo info = list.get(position);
        Bundle bundle = new Bundle();
        // The keys "video_info" and "bundle" must match the ones VideoDetailActivity reads in its
        // onCreate.
        bundle.putParcelable("video_info", info);
        Intent intent = new Intent();
        intent.putExtra("bundle", bundle);
        intent.setClass(this, VideoDetailActivity.class);
        startActivity(intent);
    }
}
