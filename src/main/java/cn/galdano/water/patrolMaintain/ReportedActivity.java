/*
 * Lists the current user's reports and opens the detail screen for the tapped row. onCreate binds
 * listView and blank through ButterKnife. initView then sets up the title, adapter and click
 * handler, and starts the request via initData and loadData. The adapter shares the reportInfos
 * list, so the HTTP callback fills that list, switches between the list and the empty-state view,
 * and tells the adapter to redraw.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportedActivity extends Activity {

    private static final String TAG = "ReportedActivity";
    ListView listView;
    LinearLayout blank;
    /**
     * Shared by reference with MyAdapter, so rows appear only after this list changes and the
     * adapter is notified.
     */
    private List<ReportInfo> reportInfos = new ArrayList<>();
    private MyAdapter adapter;

    private void loadData(Map map) {
        // Cleared before the request so a successful reply replaces the rows instead of appending
        // to them.
        reportInfos.clear();
        String url = ConfigManager.getInstance().getDServer() + "/report/list2/";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
                List<ReportInfo> data;
                try {
                    // The reply must be a JSON object with an int "ret". A missing or non-numeric
                    // "ret", or a missing "data" array when ret is 1, raises JSONException and
                    // lands in the catch below.
                    JSONObject object = new JSONObject(result);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        // A TypeToken is needed because the element type of a generic List is
                        // erased at runtime; a plain List class would make Gson build maps instead
                        // of ReportInfo objects.
                        data = gson.fromJson(object.getJSONArray("data").toString(), new TypeToken<List<ReportInfo>>() {
                        }.getType());
                        reportInfos.addAll(data);
                        if (reportInfos.isEmpty()){
                            // Views are touched directly here, so this callback has to run on the
                            // main thread. An empty list hides the ListView and shows blank;
                            // otherwise blank is INVISIBLE, which keeps its space in the layout.
                            listView.setVisibility(View.GONE);
                            blank.setVisibility(View.VISIBLE);
                        }else {
                            listView.setVisibility(View.VISIBLE);
                            blank.setVisibility(View.INVISIBLE);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.showToast("return ret:" + ret);
                        LogUtils.debug(TAG, "return ret:" + ret);
                    }
                } catch (JSONException e) {
                    ToastUtils.showToast("parse json Exception");
                    ToastUtils.showToast("parse json Exception");
                }
            }

            @Override
            public void failure(String result) {
                ToastUtils.showToast(result);
                LogUtils.debug(TAG, result);
            }
        }, url, token, map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_reported);
        // Assigns listView and blank through ReportedActivity_ViewBinding; it has to run before
        // initView, which uses both.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitle();
        adapter = new MyAdapter(reportInfos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getApplication(),ReportDetialsActivity.class);
                // Rows are looked up in the adapter's list because getItem always returns null.
                ReportInfo reportInfo = adapter.getList().get(position);
                intent.putExtra("reportinfo",reportInfo);
                startActivity(intent);
            }
        });
        initData();
    }

    private void initTitle() {
        View back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("上报列表");
    }

    private void initData() {
        // The user id is read from shared preferences and sent as a string; unlike
        // ReportedFragment, no order id is added.
        int userId = ConfigManager.getInstance().getDSpUtils().getIntFromSP("userid");
        Map map = new HashMap();
        map.put("userid", userId + "");
        loadData(map);
    }


    class MyAdapter extends BaseAdapter {
        /**
         * Inflates rows with the application context rather than the activity.
         */
        LayoutInflater inflater = LayoutInflater.from(getApplication());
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
            // A recycled row already carries its ViewHolder as tag, so findViewById runs only when
            // a new row is inflated.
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
            // Uses the same type codes as ReportDetialsActivity, with a 类型 prefix. An unknown code
            // clears the text so a recycled row does not keep the previous row's type.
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
