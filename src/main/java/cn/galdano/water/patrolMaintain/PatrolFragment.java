/*
 * Lists patrol or repair work orders filtered by status, and opens a tapped one in a detail
 * screen. Two radio groups set the shared type and status fields. Each change, and the first view
 * creation, calls loadData. loadData clears both lists, shows a loading dialog and sends a GET to
 * a URL chosen by type, with the status as its only parameter. The network callback parses the
 * reply with Gson and posts the rows, plus a SUCCESS or FAIL message, to handler. handler fills
 * the adapter, swaps the list and blank views and dismisses the dialog, and taps read the list
 * matching the current type.
 */
package cn.galdano.water.patrolMaintain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.LoadingDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatrolFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View view;
    private ListView listView;
    private PatrolAdapter adapter;
    /**
     * Values of type: patrol picks the per-user endpoint, repair the shared list endpoint.
     */
    private static final int patrol = 0;
    private static final int repair = 1;
    /**
     * Status code sent as the query's only parameter; the radio listener sets 2, 3 or 4, and a
     * type change keeps it.
     */
    private int status = 2;
    /**
     * Counts loadData calls; each request keeps its own number, and only the one equal to the
     * current count may fill a list.
     */
    private int requestCount = 0;
    private LoadingDialog dialog;
    private View blankView;
    /**
     * Selected list kind, patrol (0) or repair (1); handler and onItemClick read it when they run,
     * not at request time.
     */
    private int type = 0;
    private List<RepairInfo> repairInfoList = new ArrayList<>();
    private List<PatrolInfo> patrolInfoList = new ArrayList<>();
    /**
     * Message what codes that the network callback sends to handler.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    public static final String TAG = "PatrolFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.plan_layout, container, false);
        // initView runs first because loadData calls notifyDataSetChanged on the adapter that
        // initView creates.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // The first query asks for status "2", the not_received value, which the status field
        // also starts with.
        Map<String, String> map = new HashMap<>();
        map.put("status", "2");
        loadData(map);
    }

    private void initView() {
        listView = (ListView) view.findViewById(R.id.listView);
        initRadioGroup();
        adapter = new PatrolAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Shown in place of the list when the chosen list comes back empty.
        blankView = view.findViewById(R.id.blank);
    }

    private void initRadioGroup() {
        RadioGroup status = (RadioGroup) view.findViewById(R.id.status);
        RadioGroup type = (RadioGroup) view.findViewById(R.id.type);
        // One listener serves both groups; their button ids differ, so the switch tells a type
        // change from a status change by id alone.
        status.setOnCheckedChangeListener(new MyRadioButtonListener());
        type.setOnCheckedChangeListener(new MyRadioButtonListener());
    }

    private class MyRadioButtonListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Sets only the field that the checked button belongs to; an unlisted id leaves both
            // fields unchanged but still reloads.
            switch (checkedId) {
                case R.id.patrol:
                    type = patrol;
                    break;
                case R.id.repair:
                    type = repair;
                    break;
                case R.id.not_received:
                    status = 2;
                    break;
                case R.id.processing:
                    status = 3;
                    break;
                case R.id.completed:
                    status = 4;
                    break;
            }
            // For example, picking repair while processing is checked sends status=3 to the repair
            // list URL.
            Map<String, String> map = new HashMap<>();
            map.put("status", status + "");
            loadData(map);
        }
    }

    private void loadData(final Map<String, String> map) {
        // Both lists are emptied, and the adapter told so, before the request, so a failed query
        // leaves nothing stale to click.
        repairInfoList.clear();
        patrolInfoList.clear();
        adapter.notifyDataSetChanged();
        // A new dialog is made on each call; the field holds the latest one, which handler
        // dismisses.
        dialog = new LoadingDialog(getActivity());
        dialog.show();
        dialog.setText("查询中");
        // Snapshots the type and a fresh request number for the callback. For example, two quick
        // changes make requests 1 and 2; when request 1 answers, requestCount is 2, so its rows
        // are dropped.
        final int requestType = type;
        final int requestId = ++requestCount;
        String url = "";
        if (type == patrol) {
            // Patrol orders are fetched per user, with the stored user id in the path; repair
            // orders use one list path with no id.
            String userId = ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid");
            url = ConfigManager.getInstance().getDServer() + "/public/patrol/getbyuser/" + userId;
        } else if (type == repair) {
            url = ConfigManager.getInstance().getDServer() + "/repair/list2/";
        }
        // The stored token goes to the OkHttp wrapper together with the URL and the status map.
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException on a missing or non-numeric ret, which ends in
                    // the FAIL message below; any ret other than 1 also fails.
                    int ret = jsonObject.getInt("ret");
                    LogUtils.debug(TAG, "   ret:" + ret);
                    if (ret == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        Gson gson = new Gson();
                        // The branch uses type as it was when the request was sent. Rows from a
                        // request that a newer one has replaced are not added to the lists.
                        if (requestType == patrol) {
                            List<PatrolInfo> temp = gson.fromJson(jsonArray.toString(), new TypeToken<List<PatrolInfo>>() {
                            }.getType());
                            // Posted on handler before the SUCCESS message on the same queue, so
                            // the rows are added before handleMessage reads the list.
                            handler.post(() -> {
                                if (requestId == requestCount) patrolInfoList.addAll(temp);
                            });
                            LogUtils.debug(TAG, "   patrolInfoList:" + patrolInfoList.size() + "data:" + jsonArray.toString());
                        } else if (requestType == repair) {
                            List<RepairInfo> temp = gson.fromJson(jsonArray.toString(), new TypeToken<List<RepairInfo>>() {
                            }.getType());
                            handler.post(() -> {
                                if (requestId == requestCount) repairInfoList.addAll(temp);
                            });
                            LogUtils.debug(TAG, "   repairInfoList:" + repairInfoList.size());
                        }
                        // The callback posts the filling of the lists and a message. The lists and
                        // all view changes are only touched in handler.
                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        Message message = MessageUtils.create("ret=" + ret, FAIL);
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(String error) {
                // Transport errors reach handler as a FAIL message carrying the error text.
                Message message = MessageUtils.create(error, FAIL);
                handler.sendMessage(message);
            }
        }, url, token, map);
    }

    /**
     * A Handler built with no looper argument binds to the looper of the thread that creates the
     * fragment, so handleMessage and the posted adds run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    LogUtils.debug(TAG, "   type:" + type);
                    // Renders by the current type, so the list shown matches the radio button
                    // checked when the reply is handled.
                    if (type == patrol) {
                        adapter.setPatrolInfoData(patrolInfoList);
                        if (patrolInfoList.isEmpty()) {
                            blankView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            blankView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    } else if (type == repair) {
                        adapter.setRepairInfoData(repairInfoList);
                        if (repairInfoList.isEmpty()) {
                            blankView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            blankView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                    break;
                case FAIL:
                    // The lists were already cleared in loadData, so a failure leaves the list
                    // empty and the views' visibility as it was.
                    dialog.dismiss();
                    Object object = msg.obj;
                    // A null or text payload shows a toast.
                    if (object == null || object instanceof String) {
                        ToastUtils.showToast("查询工单失败");
                    }
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes the list for the current type, the same list handler last gave the
        // adapter.
        if (type == patrol) {
            intent.setClass(getActivity(), PatrolActivity.class);
            // The item is wrapped in a Bundle under the same key as the extra, so the detail
            // screen must read the bundle first, then the parcelable.
            Bundle bundle = new Bundle();
            bundle.putParcelable("patrol", patrolInfoList.get(position));
            intent.putExtra("patrol", bundle);
            startActivity(intent);
        } else if (type == repair) {
            intent.setClass(getActivity(), RepairActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("repair", repairInfoList.get(position));
            intent.putExtra("repair", bundle);
            startActivity(intent);
        }
    }
}
