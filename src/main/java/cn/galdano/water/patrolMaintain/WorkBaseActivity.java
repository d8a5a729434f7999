/*
 * Lists and adds records tied to one upload_id. Subclasses supply the URLs, the parsing, the row
 * views and the data store, while this class runs the network calls and owns the ListView.
 * onCreate reads upload_id, wires the title bar and list, and then calls loadData. loadData calls
 * clear, fetches with the stored token, and passes the reply's data string to praseData before
 * posting QUERY_SUCCESS so that refreshView runs on the handler's thread. The popup's add item
 * calls addWork; a subclass then calls uploadData, and a successful upload posts ADD_SUCCESS,
 * which reloads the list.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.view.CustomPopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WorkBaseActivity extends Activity implements View.OnClickListener {
    /**
     * Handler codes. FAIL may carry a String in obj, which is shown as a toast; the two success
     * codes carry no payload.
     */
    private static final int QUERY_SUCCESS = 123;
    private static final int ADD_SUCCESS = 124;
    private static final int FAIL = -123;

    private ListView listView;
    private MyAdapter myAdapter;
    private ImageView menu;

    /**
     * Record id from the launching intent, 0 when the extra is absent. loadData and uploadData
     * both send it as a string, so id 42 goes out as "42".
     */
    private int upload_id;

    /**
     * Built during field initialisation with no Looper argument, so it binds to the thread that
     * constructs the activity. The network callbacks post here rather than touching views
     * themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAIL:
                    Object obj = msg.obj;
                    // A null obj shows a generic toast, and an obj that is not a String shows
                    // nothing.
                    if (obj == null) {
                        ToastUtils.showToast("失败");
                    } else if (obj instanceof String) {
                        ToastUtils.showToast((String) obj);
                    }
                    break;
                case QUERY_SUCCESS:
                    refreshView();
                    break;
                // loadData clears the subclass store before fetching, so this reload replaces the
                // rows rather than appending to them.
                case ADD_SUCCESS:
                    //添加成功，刷新页面数据
                    loadData();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_content_activity);
        upload_id = getIntent().getIntExtra("upload_id", 0);
        // initView also starts the first query, so the request is already in flight when a
        // subclass's onCreate continues past super.onCreate.
        initView();
    }

    private void initView() {
        initTitle();

        listView = (ListView) findViewById(R.id.listView);
        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);

        loadData();
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(this);
        // The subclass writes the title text into the shared layout's title view.
        setTitle((TextView) findViewById(R.id.title));
        menu = (ImageView) findViewById(R.id.menu);
        // The menu icon is hidden by default in the layout, presumably, and shown here because it
        // is the only way to open the add popup.
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(this);
    }

    abstract void setTitle(TextView title);

    private void loadData() {
        // The adapter is not notified here; rows on screen change only when a subclass calls
        // dataChange.
        clear();
        String url = setQueryUrl();
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("upload_id", "" + upload_id);

        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int ret = object.getInt("ret");
                    // praseData runs inside the callback before the message is posted, so the
                    // store is already filled when refreshView runs.
                    if (ret == 1) {//获取数据成功
                        String data = object.getString("data");
                        praseData(data);
                        handler.sendEmptyMessage(QUERY_SUCCESS);
                    } else {
                        // Any ret other than 1, for example 0, toasts the text "ret:0".
                        Message msg = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached on malformed JSON, or when "ret" or "data" is missing, because
                    // getInt and getString throw in those cases.
                    Message msg = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(String reason) {
                Message msg = MessageUtils.create(reason, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, params);
    }

    abstract String setQueryUrl();

    abstract void refreshView();

    abstract void clear();

    /**
     * Backs MyAdapter.getCount, so it must never exceed the number of positions setItemView can
     * index.
     */
    abstract int getDataSize();

    /**
     * Receives the data field of a ret == 1 reply and must add its items to the store that
     * getDataSize and setItemView read.
     */
    protected abstract void praseData(String data);

    //生成列表项视图
    protected abstract View setItemView(int position, View convertView, ViewGroup parent);

    /**
     * Delegates the count and the row views to the subclass. getItem returns null and getItemId
     * returns 0 for every row.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getDataSize();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return setItemView(position, convertView, parent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.menu:
                showPopupWindow();
                break;
        }
    }

    private void showPopupWindow() {
        // The popup is 150dp wide, converted to pixels, and its height wraps its content.
        CustomPopupWindow pw = new MyPopupWindow(this, R.layout.add_work_popup_window, ConvertUtils.dp2px(150.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomPopupWindow.LayoutGravity layoutGravity = new CustomPopupWindow.LayoutGravity(CustomPopupWindow.LayoutGravity.TO_BOTTOM | CustomPopupWindow.LayoutGravity.ALIGN_LEFT);
        layoutGravity.setVertGravity(CustomPopupWindow.LayoutGravity.TO_BOTTOM);
        layoutGravity.setHoriGravity(CustomPopupWindow.LayoutGravity.TO_LEFT);
        pw.showBashOfAnchor(menu, layoutGravity, 48, 0);
    }

    /**
     * Only the add item is handled: it asks the subclass to start adding a record, then closes the
     * popup that owns this listener.
     */
    class MenuOnClickListener implements View.OnClickListener {
        private CustomPopupWindow popupWindow;

        MenuOnClickListener(CustomPopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            PopupWindow pw = popupWindow.getPopupWindow();
            switch (v.getId()) {
                case R.id.add:
                    addWork();
                    pw.dismiss();
                    break;
            }
        }
    }


    class MyPopupWindow extends CustomPopupWindow {

        MyPopupWindow(Context context, int layoutResId, int width, int height) {
            super(context, layoutResId, width, height);
        }

        @Override
        protected void initView() {
            View view = getContentView();
            // Each popup gets its own listener, which holds that popup so it can dismiss it.
            View.OnClickListener listener = new MenuOnClickListener(this);
            TextView add = (TextView) view.findViewById(R.id.add);
            add.setOnClickListener(listener);
        }

        @Override
        protected void initEvent() {

        }
    }

    protected abstract void addWork();

    /**
     * The only call that notifies the adapter; subclasses must call it after changing their store.
     */
    protected void dataChange() {
        myAdapter.notifyDataSetChanged();
    }

    protected abstract Map<String, String> setUploadParams();

    protected abstract String setUploadUrl();

    /**
     * Subclasses call this once their upload state is set. setUploadParams must return a mutable
     * map, because upload_id is added to it here.
     */
    protected void uploadData() {
        String url = setUploadUrl();
        Map<String, String> params = setUploadParams();
        params.put("upload_id", "" + upload_id);
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int ret = object.getInt("ret");
                    if (ret == 1) {//添加成功
                        // ADD_SUCCESS triggers loadData, so a saved record appears only after a
                        // fresh query.
                        handler.sendEmptyMessage(ADD_SUCCESS);
                    } else {
                        Message msg = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(String reason) {
                Message msg = MessageUtils.create(reason, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, params);
    }
}
