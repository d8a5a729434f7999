/*
 * Lists the reports that belong to one patrol order and opens the detail screen for the tapped
 * row. onCreateView reads the PatrolInfo argument, binds listView and blank, and initView sets up
 * the adapter and sends the request. The HTTP callback does not touch views; it posts SUCCESS with
 * a ReportInfo array, or FAIL, to the handler. The handler refills the shared datas list, toggles
 * the empty state and shows errors. onDestroy unbinds the views, and after that the handler skips
 * SUCCESS.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巡查巡检-已上报
 */

public class ReportedFragment extends Fragment {

    private static final String TAG = "ReportedFragment";
    ListView listView;
    LinearLayout blank;
    private Unbinder unbinder;
    /**
     * Shared by reference with MyAdapter; only the handler replaces its contents.
     */
    private List<ReportInfo> datas = new ArrayList<>();
    private MyAdapter adapter;
    private PatrolInfo patrolInfo;

    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private View view;
    /**
     * The no-argument Handler attaches to the looper of the thread that creates the fragment, so
     * messages from the HTTP callback are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // Both fields are null after onDestroy's unbind, so a reply that arrives later
                    // is dropped instead of crashing.
                    if (listView == null || blank == null) {
                        break;
                    }
                    // Rows are replaced only when obj is a ReportInfo array; a bare SUCCESS with
                    // no obj keeps the current rows and just reruns the empty-state check.
                    if (msg.obj instanceof ReportInfo[]) {
                        datas.clear();
                        datas.addAll(Arrays.asList((ReportInfo[]) msg.obj));
                    }
                    if (datas.isEmpty()){
                        listView.setVisibility(View.GONE);
                        blank.setVisibility(View.VISIBLE);
                    }else {
                        listView.setVisibility(View.VISIBLE);
                        blank.setVisibility(View.INVISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case FAIL:
                    Object errorInfo = msg.obj;
                    // With no obj the toast shows a generic query-failure text. A String obj is
                    // shown as is, and any other type shows nothing.
                    if (errorInfo == null) {
                        ToastUtils.showToast("查询失败");
                    } else {
                        if (msg.obj instanceof String) {
                            ToastUtils.showToast((String) msg.obj);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The caller must pass a PatrolInfo under "patrol"; initData reads its order id.
        patrolInfo = getArguments().getParcelable("patrol");
        view = inflater.inflate(R.layout.fragment_reported, container, false);
        // Binds listView and blank before initView uses them; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        adapter = new MyAdapter(datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(),ReportDetialsActivity.class);
                ReportInfo reportInfo = adapter.getList().get(position);
                intent.putExtra("reportinfo",reportInfo);
                getActivity().startActivity(intent);
            }
        });
        initData();
    }

    private void initData() {
        String url = ConfigManager.getInstance().getDServer() + "/report/list2/";
        int userId = ConfigManager.getInstance().getDSpUtils().getIntFromSP("userid");
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map map = new HashMap();
        map.put("userid", userId + "");
        // Unlike ReportedActivity, the request is narrowed to this patrol's order as well as the
        // user id.
        map.put("orderid", patrolInfo.getPatrolOrder().getId() + "");
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                ReportInfo[] data = null;
                try {
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // Deserialising into an array class avoids the TypeToken that a generic
                        // List would need; the array reaches the handler as msg.obj.
                        data = gson.fromJson(object.getJSONArray("data").toString(), ReportInfo[].class);
                        Message msg = new Message();
                        msg.what = SUCCESS;
                        msg.obj = data;
                        handler.sendMessage(msg);
                    } else {
                        // A ret other than 1 counts as a failure and is reported with its code.
                        Message msg = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    // A malformed body keeps the current rows, reruns the empty-state check and
                    // shows a generic failure toast.
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                    handler.sendEmptyMessage(SUCCESS);
                }
            }

            @Override
            public void fail(String result) {
                Message msg = MessageUtils.create(result, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets listView and blank to null; a second call would throw.
        unbinder.unbind();
    }

    class MyAdapter extends BaseAdapter {
        /**
         * getActivity() is read once, when the adapter is built in onCreateView while the fragment
         * is attached.
         */
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        List<ReportInfo> list;

        public MyAdapter(List<ReportInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public List<ReportInfo> getList() {
            return this.list;
        }

        @Override
        public Object getItem(int position) {
            // Returns null; the click handler reads rows through getList instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = null;
            // Uses the same holder reuse and type-code mapping as the adapter in ReportedActivity;
            // the default case clears the text of a recycled row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.list_item_report, parent, false);
                viewHolder.type = (TextView) view.findViewById(R.id.report_type);
                viewHolder.time = (TextView) view.findViewById(R.id.item_time);
                viewHolder.name = (TextView) view.findViewById(R.id.report_name);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.time.setText("时间:" + list.get(position).getCreate_time());
            viewHolder.name.setText("名称:" + list.get(position).getName());
            String ty = list.get(position).getType()+"";
            switch (ty) {
                case "1":
                    viewHolder.type.setText("类型:违章上报");
                    break;
                case "2":
                    viewHolder.type.setText("类型:隐患上报");
                    break;
                case "3":
                    viewHolder.type.setText("类型:积水上报");
                    break;
                case "4":
                    viewHolder.type.setText("类型:巡查上报");
                    break;
                case "5":
                    viewHolder.type.setText("类型:管道清疏上报");
                    break;
                case "6":
                    viewHolder.type.setText("类型:维修上报");
                    break;
                default:
                    viewHolder.type.setText("");
                    break;
            }
            return view;
        }


        class ViewHolder {
            public TextView type;
            public TextView time;
            public TextView name;
        }
    }
}
