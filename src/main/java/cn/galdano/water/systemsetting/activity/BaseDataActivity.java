/*
 * Shows the company configuration as an editable list and saves single-value edits back to the
 * server. onCreate wires the list and then logs in again with the stored credentials. The login
 * reply supplies both a parsed LoginResult for the rows and the raw config JSON text, and a
 * SUCCESS message builds the rows. Tapping a row's edit button opens an inline editor. Confirming
 * rewrites that key's value inside the raw text and posts the whole config, and only an accepted
 * save replaces the kept text and refreshes the list. Network callbacks report back through the
 * handler, while the flag, editor and row index fields carry one edit from opening to saving.
 */
package cn.galdano.water.systemsetting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LoginResult;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.systemsetting.choose.ChangeCtrol;
import cn.galdano.water.systemsetting.entity.BaseDataEntity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base data (company configuration) management screen.
 */
public class BaseDataActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "BaseDataActivity";

    ImageView back;
    TextView title;
    ImageView menu;
    RecyclerView base_data_rv;

    private BaseDataAdapter adapter;
    private List<BaseDataEntity> datas = null;

    private LoginResult loginResult;
    private Intent intent;

    /**
     * These are the handler's message codes: FAIL for a failed login or save, CLICK for an
     * accepted save, SUCCESS for a completed login.
     */
    private static final int FAIL = -123;
    private static final int CLICK = -1111;
    private static final int SUCCESS = 123;
    /**
     * The flag is 0 while no editor is open and 1 while one is; opening a second editor is refused
     * until confirm or cancel resets it.
     */
    private int flag = 0;
    private EditText edit_vs;
    // Row whose editor is open; a row view that the list reused keeps the listeners made for its first row.
    private int edit_index;

    private TextView compent_vs;
    private TextView cancel_vs;
    private TextView show_tv;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    // Rows are rebuilt from loginResult on each call, and setting the adapter
                    // again makes the list bind them anew. The adapter is first attached here, so
                    // the list stays empty until a login succeeds.
                    getData();
                    adapter.setData(BaseDataActivity.this,datas);
                    base_data_rv.setAdapter(adapter);
                    break;
                case FAIL:
                    Object obj = msg.obj;
                    // Save failures are sent without obj and show the default text. Login failures
                    // carry text built by MessageUtils.create. An obj of any other type shows
                    // nothing.
                    if (obj == null)
                        ToastUtils.showToast("修改失败");
                    else if (obj instanceof String)
                        ToastUtils.showToast((String) obj);
                    break;
                case CLICK:
                    ToastUtils.showToast("修改成功");
                    sendBroadcast(intent);
                    // datas already holds the new value from the confirm click, so reattaching the
                    // adapter redraws the rows with it.
                    adapter.setData(BaseDataActivity.this,datas);
                    base_data_rv.setAdapter(adapter);
                    if ( show_tv !=null)
                    show_tv.setText(edit_vs.getText()+"");
                    break;
            }
        }
    };

    /**
     * Holds the raw config JSON text from the login reply. Edits are applied to this text, and it
     * is replaced only after the server accepts a save, so each later edit starts from the last
     * saved version.
     */
    private String config = "";
    private String value = "";
    /**
     * json, thisJson and ssJson hold editBaseData's steps in order: the edited config, the config
     * escaped as a string, and the request body.
     */
    private String json = "";
    private String thisJson = "";
    private String ssJson = "";
    private String url = "";
    private String token = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_data);
        // initView runs init, which sets the token, before initNet posts the login that sends it,
        // so these two calls must stay in this order.
        initView();
        initNet();
    }

    @SuppressLint("RtlHardcoded")
    protected void initView() {
        initTitle();
        init();
        back.setOnClickListener(this);
        // The listener reacts only to a row's edit button. Its index is the row position and
        // serves both as the index into datas and as ChangeCtrol's number.
        adapter = new BaseDataAdapter();
        adapter.setSingleClickListener(new BaseDataAdapter.SingleClickListener() {
            @Override
            public void singleClickListener(View v,
                                            TextView value_bd,
                                            ViewStub viewstub_edit,
                                            ViewStub viewstub_value,
                                            int index) {

                if (v.getId() == R.id.edit_bd){
                    // On open, the edit button and the value text are hidden and the inflated
                    // editor takes their place.
                    if (flag == 0){
                        flag = 1;
                        LogUtils.debug(TAG,"index:"+index);
                        v.setVisibility(View.GONE);
                        value_bd.setVisibility(View.GONE);
                        show_tv = value_bd;
                        edit_index = index;
                        try {
                            // On the first open of a row view, each stub inflates once. Inflating
                            // a stub a second time throws, which sends later opens of the same row
                            // view to the catch block.
                            View value_vs = viewstub_value.inflate();
                            edit_vs = value_vs.findViewById(R.id.edit_vs);
                            edit_vs.setText(value_bd.getText());
                            View edit_bar = viewstub_edit.inflate();
                            compent_vs = edit_bar.findViewById(R.id.compent_vs);
                            cancel_vs = edit_bar.findViewById(R.id.cancel_vs);

                            // These listeners capture this row's button, text and stubs, so they
                            // restore the row they were made for.
                            compent_vs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View button) {
                                    flag = 0;
                                    // edit_vs may since point at another row's box; this row's is read
                                    edit_vs = value_vs.findViewById(R.id.edit_vs);
                                    viewstub_value.setVisibility(View.GONE);
                                    viewstub_edit.setVisibility(View.GONE);
                                    v.setVisibility(View.VISIBLE);
                                    value_bd.setVisibility(View.VISIBLE);
                                    //修改数据
                                    ChangeCtrol changeCtrol = new ChangeCtrol();
                                    // ChangeCtrol is given only the row index before its two
                                    // strings are read. editBaseData takes the first string as the
                                    // edited key and the second as the key that follows it in the
                                    // config text.
                                    changeCtrol.setNumber(edit_index);
                                    changeCtrol.changeCtrol();
                                    // datas is updated before the request so that CLICK's redraw
                                    // shows the new value.
                                    datas.get(edit_index).setValue(edit_vs.getText()+"");
                                    editBaseData(changeCtrol.getBeferStr()+"",changeCtrol.getAfterStr()+"");
                                }
                            });

                            cancel_vs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View button) {
                                    // Cancel only closes the editor: the value, datas and config
                                    // stay as they were, and no request is sent.
                                    flag = 0;
                                    viewstub_value.setVisibility(View.GONE);
                                    viewstub_edit.setVisibility(View.GONE);
                                    v.setVisibility(View.VISIBLE);
                                    value_bd.setVisibility(View.VISIBLE);
                                }
                            });
                        }catch (Exception e){
                            // Stubs were already inflated: show them again, the box with this row's value
                            edit_vs = ((View) value_bd.getParent()).findViewById(R.id.edit_vs);
                            edit_vs.setText(value_bd.getText());
                            // Calling setVisibility on an already inflated ViewStub applies to the
                            // layout it inflated, so this shows the earlier editor again, with the
                            // listeners it got on the first open.
                            viewstub_value.setVisibility(View.VISIBLE);
                            viewstub_edit.setVisibility(View.VISIBLE);
                        }

                    }else
                        ToastUtils.showToast("尚有修改未完成");
                }

            }
        });
        base_data_rv.setLayoutManager(new LinearLayoutManager(this));
        base_data_rv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));


    }

    private void init() {
        url = ConfigManager.getInstance().getDServer() +
                "/auth/company/config/postsave/";
        token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        intent = new Intent("Refresh_Data");
    }

    /**
     * Replaces the value of key {@code a} in the config JSON with the edited text, escaped as a
     * JSON string (lng as it is typed), and posts the updated config.
     */
    private void editBaseData(String a,String b) {

        StringBuffer stringBuffer = new StringBuffer();
        // value is the key's current raw text between "a": and ,"b":, with the quotes included for
        // string values. For example, config {"k":"old","n":1} with a="k" and b="n" gives "old" in
        // quotes, and typing new turns the pair into "k":"new".
        value = patternRex(config,a,b);
        // lng is written as typed, with no quotes, so typing 116.5 stores the number 116.5 rather
        // than the string "116.5".
        if (a.equals("lng")){
            json = config.replace
                    ("\""+a+"\":"+value,"\""+a+"\":"+edit_vs.getText());
        }else {
            json = config.replace
                    ("\""+a+"\":"+value,"\""+a+"\":"+JSONObject.quote(edit_vs.getText()+""));
        }
        // Backslashes are doubled first and quotes escaped second; the reverse order would double
        // the backslashes just added before each quote. For example, {"k":"v"} becomes
        // {\"k\":\"v\"}.
        thisJson = json.replace("\\","\\\\").replaceAll("\"","\\\\\"");
        // The escaped config becomes a string value, giving a body such as
        // {"config":"{\"k\":\"v\"}"}.
        ssJson = stringBuffer
                .append("{\"config\":\"")
                .append(thisJson)
                .append("\"}").toString();

        LogUtils.debug(TAG,"   value:"+value+"        /edit_vs:"+edit_vs.getText()+"\"");


        OkHttp.instance().postJson(new HttpCallback() {
            @Override
            public void success(String msg) {
                // a save the server refuses keeps the old config and shows 修改失败
                try {
                    if (new JSONObject(msg).getInt("ret") != 1) {
                        handler.sendEmptyMessage(FAIL);
                        return;
                    }
                } catch (JSONException e) {
                    handler.sendEmptyMessage(FAIL);
                    return;
                }
                // The edited text becomes the base for the next edit only at this point, after the
                // server returns ret 1.
                config = json;
                handler.sendEmptyMessage(CLICK);
            }

            @Override
            public void fail(String msg) {
                LogUtils.debug(TAG,"   msg:"+msg);
                handler.sendEmptyMessage(FAIL);
            }
        },url,token,ssJson);


    }

    protected void initNet() {
        // The screen's data is loaded by the login request, whose reply carries the config.
        login();
    }

    private void getData() {
        BaseDataEntity baseDataEntity = null;
        // A new list is built on each call, so repeated SUCCESS messages never append duplicate
        // rows.
        datas = new ArrayList<>();
        // Row order fixes what each index means for datas and for ChangeCtrol, so inserting or
        // moving a row changes which entry an index refers to.
        BaseDataEntity baseDataEntity1 = new BaseDataEntity();
        baseDataEntity1.setName("最大图层");
        baseDataEntity1.setValue(loginResult.getConfig().getMaxZoom());
        datas.add(baseDataEntity1);
        try {
            // An exception from any clone or getter here stops the remaining rows, while the rows
            // added before it stay in the list.
            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("最小图层");
            baseDataEntity.setValue(loginResult.getConfig().getMinZoom());
            datas.add(baseDataEntity);

            BaseDataEntity baseDataEntity3 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity3.setName("初始化经度");
            baseDataEntity3.setValue(loginResult.getConfig().getLng());
            datas.add(baseDataEntity3);

            BaseDataEntity baseDataEntity4 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity4.setName("初始化纬度");
            baseDataEntity4.setValue(loginResult.getConfig().getLat());
            datas.add(baseDataEntity4);

            BaseDataEntity baseDataEntity5 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity5.setName("服务器地址");
            baseDataEntity5.setValue(loginResult.getConfig().getServerUrl());
            datas.add(baseDataEntity5);

            BaseDataEntity baseDataEntity7 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity7.setName("token地址");
            baseDataEntity7.setValue(loginResult.getConfig().getHostUrl());
            datas.add(baseDataEntity7);

            BaseDataEntity baseDataEntity8 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity8.setName("连通性地址");
            baseDataEntity8.setValue(loginResult.getConfig().getArcgis_network_connection());
            datas.add(baseDataEntity8);

            BaseDataEntity baseDataEntity9 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity9.setName("路径地址");
            baseDataEntity9.setValue(loginResult.getConfig().getArcgis_network_routeresult());
            datas.add(baseDataEntity9);

            BaseDataEntity baseDataEntity10 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity10.setName("纵剖面地址");
            baseDataEntity10.setValue(loginResult.getConfig().getArcgis_network_verticalsection());
            datas.add(baseDataEntity10);

            BaseDataEntity baseDataEntity11 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity11.setName("上下游地址");
            baseDataEntity11.setValue(loginResult.getConfig().getArcgis_network_flowstream());
            datas.add(baseDataEntity11);

            BaseDataEntity baseDataEntity12 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity12.setName("查询容差");
            baseDataEntity12.setValue(loginResult.getConfig().getSelectTolerance());
            datas.add(baseDataEntity12);

            BaseDataEntity baseDataEntity13 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity13.setName("初始化的地图级别");
            baseDataEntity13.setValue(loginResult.getConfig().getInitialMap());
            datas.add(baseDataEntity13);

            BaseDataEntity baseDataEntity2 = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity2.setName("历史视频的地址");
            baseDataEntity2.setValue(loginResult.getConfig().getHistoricalVideoAddress());
            datas.add(baseDataEntity2);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("实时监控的地址");
            baseDataEntity.setValue(loginResult.getConfig().getRealtimeMonitoringAddress());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("ArcGIS服务用户名");
            baseDataEntity.setValue(loginResult.getConfig().getArcGISUsername());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("ArcGIS服务密码");
            baseDataEntity.setValue(loginResult.getConfig().getArcGISPassword());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("GeoServer服务地址");
            baseDataEntity.setValue(loginResult.getConfig().getGoeServerAddress());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("雨量预警值");
            baseDataEntity.setValue(loginResult.getConfig().getRainWarnValue());
            datas.add(baseDataEntity);


            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("海康视频监控地址");
            baseDataEntity.setValue(loginResult.getConfig().getVideoUrl());
            datas.add(baseDataEntity);


            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("雨量报警通信地址");
            baseDataEntity.setValue(loginResult.getConfig().getMonitorUrl());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("北排智慧云平台");
            baseDataEntity.setValue(loginResult.getConfig().getName());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("北排智慧水务");
            baseDataEntity.setValue(loginResult.getConfig().getTitle());
            datas.add(baseDataEntity);

            baseDataEntity = (BaseDataEntity) baseDataEntity1.clone();
            baseDataEntity.setName("平台logo");
            baseDataEntity.setValue(loginResult.getConfig().getLogo());
            datas.add(baseDataEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login() {
            Map<String,String> map = new HashMap<>();
            // The stored username and password are reused, so this screen asks for no input before
            // loading.
            map.put("username",ConfigManager.getInstance().getDSpUtils().getStringFromSP("username"));
            map.put("password",ConfigManager.getInstance().getDSpUtils().getStringFromSP("password"));
            String url = ConfigManager.getInstance().getDServer() + "/auth/login/";
            OkHttp.instance().post(new HttpCallback() {
                @Override
                public void success(String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int ret = jsonObject.getInt("ret");
                        if (ret == 1){
                            String data = jsonObject.getString("data");
                            JSONObject data_list = new JSONObject(data);
                            // config is kept as raw text for editBaseData's text edits, while Gson
                            // parses the whole data object into loginResult for display.
                            config = data_list.getString("config");
                            Gson gson = new Gson();
                            loginResult = gson.fromJson(data,new TypeToken<LoginResult>(){}.getType());
                            handler.sendEmptyMessage(SUCCESS);
                        }else

                        {
                            // A ret other than 1 is shown with its number, for example "ret:0".
                            Message message = MessageUtils.create("ret:" + ret, FAIL);
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message message = MessageUtils.create("JSONException", FAIL);
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void fail(String msg) {
                    Message message = MessageUtils.create(msg, FAIL);
                    handler.sendMessage(message);
                }
            },url,token,map);
    }

    protected void initTitle() {
        title.setText("基础数据管理");
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled, and it closes the screen.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Returns the raw value of key {@code a} in {@code input}, up to the following key {@code b}.
     * The match crosses no brace, so a key of the same name inside the layers is passed over.
     */
    private String patternRex(String input, String a, String b) {
        // The lookbehind and lookahead keep both keys out of the match, and the lazy quantifier
        // stops at the first ,"b": after "a":. For example, {"a1":5,"b1":"x"} with a1 and b1 gives
        // 5.
        String regx = "(?<=(\""+a+"\":))[^{}]*?(?=,\""+b+"\":)";
        LogUtils.debug(TAG,"   regx:"+regx);
        Pattern p = Pattern.compile(regx);
        Matcher match = p.matcher(input);
        // Only the first match is returned; no match gives an empty string.
        while (match.find()) {
            return match.group(0);
        }
        return "";
    }

}
