/*
 * Shows the company's base configuration as an editable list and saves one changed field at a time
 * back to the server. initNet logs in again with the stored username and password. The reply's raw
 * config text goes into config and its parsed form into loginResult, and a SUCCESS message then
 * builds the rows in getData. Tapping a row's edit button opens an inline editor. Confirming
 * rewrites that key inside the raw config text through patternRex and posts the whole text; once
 * the server accepts it, a CLICK message refreshes the row and broadcasts Refresh_Data. The flag
 * field allows only one open editor at a time.
 */
package cn.galdano.water.aq.systemsetting;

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

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.systemsetting.activity.BaseDataAdapter;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.aq.systemsetting.choose.ChangeCtrol;
import cn.galdano.water.systemsetting.entity.BaseDataEntity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LoginResult;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseDataActivity extends BaseSimapleActivity {
    private static final String TAG = "BaseDataActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.base_data_rv)
    RecyclerView base_data_rv;

    private BaseDataAdapter adapter;
    /**
     * Rows shown by the adapter, rebuilt by getData on each SUCCESS. A confirmed edit writes its
     * new value here before the save request is sent.
     */
    private List<BaseDataEntity> datas=null;

    /**
     * Views of the open editor: the confirm and cancel buttons, and the row's value text, which is
     * set to the edited text only after a save succeeds.
     */
    private TextView compent_vs,cancel_vs,show_tv;
    private EditText edit_vs;
    // Row whose editor is open; a row view that the list reused keeps the listeners made for its first row.
    private int edit_index;

    /**
     * Built in init with action Refresh_Data and broadcast after each accepted save.
     */
    private Intent intent;
    /**
     * Message codes for handler: CLICK after a save with ret 1, SUCCESS after a login with ret 1,
     * FAIL for each failed login or save.
     */
    private static final int CLICK=-1111;
    private static final int SUCCESS=123;
    private static final int FAIL=-123;

    /**
     * 1 while an editor is open, 0 otherwise. An edit tap while it is 1 only shows 尚有修改未完成;
     * confirm and cancel set it back to 0.
     */
    private int flag=0;

    /**
     * Parsed login data. getData reads every row value from its config, so it must be set before
     * SUCCESS is handled.
     */
    private LoginResult loginResult;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * HTTP callbacks reach the views through these messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    // Rows are rebuilt from loginResult and bound with a fresh setAdapter call,
                    // which drops the old row views.
                    getData();
                    adapter.setData(BaseDataActivity.this,datas);
                    base_data_rv.setAdapter(adapter);
                    break;
                case FAIL:
                    // Save failures send an empty message, so obj is null and 修改失败 is shown; login
                    // failures pass a text, which is shown as it is.
                    if(msg.obj==null){
                        ToastUtils.showToast("修改失败");
                    }else if(msg.obj instanceof String){
                        ToastUtils.showToast((String)msg.obj);
                    }
                    break;
                case CLICK:
                    ToastUtils.showToast("修改成功");
                    sendBroadcast(intent);
                    // datas already holds the new value from the confirm handler, so rebinding
                    // shows it.
                    adapter.setData(BaseDataActivity.this,datas);
                    base_data_rv.setAdapter(adapter);

                    // show_tv stays null until an editor has been opened.
                    if (show_tv!=null){
                        show_tv.setText(""+edit_vs.getText());
                    }

                    break;
            }
        }
    };

    /**
     * Raw config JSON text from the last login or save. editBaseData rewrites this text directly,
     * so it must keep the server's exact formatting.
     */
    private String config="";
    /**
     * Raw previous value that patternRex found, quotes included for string values.
     */
    private String value="";

    /**
     * json is the config with one value replaced and becomes config only after the server accepts
     * it; thisJson is that text escaped, and ssJson is the request body wrapping it.
     */
    private String json="";
    private String thisJson="";
    private String ssJson="";

    /**
     * Save address and token, both set in init.
     */
    private String url="";
    private String token="";

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_base_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any request: it fills url, token and the broadcast intent.
        init();
        back.setOnClickListener(this);
        adapter=new BaseDataAdapter();
        adapter.setSingleClickListener(new BaseDataAdapter.SingleClickListener() {
            @Override
            public void singleClickListener(final View view, final TextView  value_bd, final ViewStub viewstub_edit, final ViewStub viewstub_value, final int index) {
                if (view.getId()== R.id.edit_bd){
                    if (flag==0){
                        flag=1;
                        LogUtils.debug(TAG,"index:"+index);
                        view.setVisibility(View.GONE);
                        value_bd.setVisibility(View.GONE);
                        // The row's value view and position are kept so the confirm handler and
                        // the CLICK message can reach them later.
                        show_tv=value_bd;
                        edit_index=index;
                        View inflate;
                        try {
                            // A ViewStub can be inflated only once; a second call throws
                            // IllegalStateException, which the catch below handles for a row whose
                            // editor was opened before.
                            inflate = viewstub_value.inflate();
                            edit_vs=(EditText)inflate.findViewById(R.id.edit_vs);
                            edit_vs.setText(value_bd.getText());
                            View compent = viewstub_edit.inflate();
                            compent_vs=(TextView)compent.findViewById(R.id.compent_vs);
                            cancel_vs=(TextView)compent.findViewById(R.id.cancel_vs);
                            // Listeners are attached only on the first inflate, so they capture
                            // this row's views and stubs.
                            compent_vs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    flag=0;
                                    // edit_vs may since point at another row's box; this row's is read
                                    edit_vs=(EditText)inflate.findViewById(R.id.edit_vs);
                                    viewstub_value.setVisibility(View.GONE);
                                    viewstub_edit.setVisibility(View.GONE);
                                    view.setVisibility(View.VISIBLE);
                                    value_bd.setVisibility(View.VISIBLE);

                                    // The number given is the row position, and ChangeCtrol's two
                                    // strings are used by editBaseData as the row's config key and
                                    // the key that follows it in the config text.
                                    ChangeCtrol changeCtrol=new ChangeCtrol();
                                    changeCtrol.setNumber(edit_index);
                                    changeCtrol.changeCtrol();
                                    // The local row value changes before the server answers.
                                    datas.get(edit_index).setValue(edit_vs.getText()+"");
                                    editBaseData(changeCtrol.getBeferStr()+"",changeCtrol.getAfterStr()+"");
                                }
                            });
                            // Cancel only restores the views; the box keeps its text, but the next
                            // open sets it again from the row's value.
                            cancel_vs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    flag=0;
                                    viewstub_value.setVisibility(View.GONE);
                                    viewstub_edit.setVisibility(View.GONE);
                                    view.setVisibility(View.VISIBLE);
                                    value_bd.setVisibility(View.VISIBLE);
                                }
                            });

                        }catch (Exception e){
                            // stubs were already inflated: show the existing views again, the box with this row's value
                            edit_vs=(EditText)((View)value_bd.getParent()).findViewById(R.id.edit_vs);
                            edit_vs.setText(value_bd.getText());
                            viewstub_value.setVisibility(View.VISIBLE);
                            viewstub_edit.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Shown while another row's editor is still open.
                        ToastUtils.showToast("尚有修改未完成");
                    }
                }
            }
        });

        // Vertical list with a divider between rows.
        base_data_rv.setLayoutManager(new LinearLayoutManager(this));
        base_data_rv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }

    private void init(){
        // Save address under the configured server.
        url= ConfigManager.getInstance().getAqServer()+"/auth/company/config/postsave/";
        token=ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        // Action Refresh_Data, sent from the CLICK message.
        intent=new Intent("Refresh_Data");
    }

    private void editBaseData(String beferStr, String afterStr) {
        StringBuffer stringBuffer=new StringBuffer();

        // Finds the current raw value, so the exact text "key":value can be replaced in config.
        value=patternRex(config,beferStr,afterStr);
        // lng is written without quotes so it stays a JSON number. Every other key is written as a
        // JSON string, quotes and backslashes escaped, whatever its previous type.
        if (beferStr.equals("lng")){
            json=config.replace("\""+beferStr+"\":"+value,"\""+beferStr+"\":"+edit_vs.getText());
        }else{
            json=config.replace("\""+beferStr+"\":"+value,"\""+beferStr+"\":"+JSONObject.quote(edit_vs.getText()+""));
        }

        // escape the backslashes, then the quotes, so the whole config is sent as one JSON string value
        thisJson=json.replace("\\","\\\\").replaceAll("\"","\\\\\"");
        // Example: the config text {"a":"x"} becomes {\"a\":\"x\"}, and the body sent is
        // {"config":"{\"a\":\"x\"}"}.
        ssJson=stringBuffer.append( "{\"config\":\"").append(thisJson).append("\"}").toString();

        LogUtils.debug(TAG,"   value:"+value+"        /edit_vs:"+edit_vs.getText()+"\"");

        // A reply counts as accepted only if it parses as JSON with ret equal to 1; anything else
        // sends FAIL and leaves config unchanged.
        OkHttp.instance().postJson(new HttpCallback() {
            @Override
            public void success(String json) {
                // a save the server refuses keeps the old config and shows 修改失败
                try {
                    if (new JSONObject(json).getInt("ret") != 1) {
                        handler.sendEmptyMessage(FAIL);
                        return;
                    }
                } catch (JSONException e) {
                    handler.sendEmptyMessage(FAIL);
                    return;
                }
                // The parameter json shadows the field, so the qualified name reads the edited
                // config built above.
                config=BaseDataActivity.this.json;
                handler.sendEmptyMessage(CLICK);
            }

            @Override
            public void fail(String msg) {
                LogUtils.debug(TAG,"   msg:"+msg);
                // The failure text is only logged; the empty FAIL message shows 修改失败.
                handler.sendEmptyMessage(FAIL);
            }
        },url,token,ssJson);
    }


    @Override
    protected void initNet() {
        login();
    }

    /**
     * Builds 23 rows in a fixed order: the first entity is filled in, then cloned for each further
     * row, and each clone gets a new name and value. A row's position becomes edit_index and the
     * number given to ChangeCtrol, so reordering rows changes which number each row sends. If
     * clone throws, the rows added so far stay and the list ends there.
     */
    private void getData() {
        datas=new ArrayList<>();

        BaseDataEntity baseDataEntity=new BaseDataEntity();
        baseDataEntity.setName("最大图层");
        baseDataEntity.setValue(loginResult.getConfig().getMaxZoom());
        datas.add(baseDataEntity);

        try {
            // clone can throw CloneNotSupportedException, which is why these steps sit in the try.
            BaseDataEntity baseDataEntity1 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity1.setName("最小图层");
            baseDataEntity1.setValue(loginResult.getConfig().getMinZoom());
            datas.add(baseDataEntity1);

            BaseDataEntity baseDataEntity2 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity2.setName("初始化经度");
            baseDataEntity2.setValue(loginResult.getConfig().getLng());
            datas.add(baseDataEntity2);

            BaseDataEntity baseDataEntity3 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity3.setName("初始化纬度");
            baseDataEntity3.setValue(loginResult.getConfig().getLat());
            datas.add(baseDataEntity3);


            BaseDataEntity baseDataEntity4 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity4.setName("服务器地址");
            baseDataEntity4.setValue(loginResult.getConfig().getServerUrl());
            datas.add(baseDataEntity4);

            BaseDataEntity baseDataEntity5 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity5.setName("token地址");
            baseDataEntity5.setValue(loginResult.getConfig().getHostUrl());
            datas.add(baseDataEntity5);

            BaseDataEntity baseDataEntity6 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity6.setName("连通性地址");
            baseDataEntity6.setValue(loginResult.getConfig().getArcgis_network_connection());
            datas.add(baseDataEntity6);

            BaseDataEntity baseDataEntity7 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity7.setName("路径地址");
            baseDataEntity7.setValue(loginResult.getConfig().getArcgis_network_routeresult());
            datas.add(baseDataEntity7);

            BaseDataEntity baseDataEntity8 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity8.setName("纵剖面地址");
            baseDataEntity8.setValue(loginResult.getConfig().getArcgis_network_verticalsection());
            datas.add(baseDataEntity8);

            BaseDataEntity baseDataEntity9 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity9.setName("上下游地址");
            baseDataEntity9.setValue(loginResult.getConfig().getArcgis_network_flowstream());
            datas.add(baseDataEntity9);

            BaseDataEntity baseDataEntity10 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity10.setName("查询容差");
            baseDataEntity10.setValue(loginResult.getConfig().getSelectTolerance());
            datas.add(baseDataEntity10);

            BaseDataEntity baseDataEntity11 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity11.setName("初始化的地图级别");
            baseDataEntity11.setValue(loginResult.getConfig().getInitialMap());
            datas.add(baseDataEntity11);

            BaseDataEntity baseDataEntity12 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity12.setName("历史视频的地址");
            baseDataEntity12.setValue(loginResult.getConfig().getHistoricalVideoAddress());
            datas.add(baseDataEntity12);

            BaseDataEntity baseDataEntity13 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity13.setName("实时监控的地址");
            baseDataEntity13.setValue(loginResult.getConfig().getRealtimeMonitoringAddress());
            datas.add(baseDataEntity13);

            BaseDataEntity baseDataEntity14 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity14.setName("ArcGIS服务用户名");
            baseDataEntity14.setValue(loginResult.getConfig().getArcGISUsername());
            datas.add(baseDataEntity14);

            BaseDataEntity baseDataEntity15 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity15.setName("ArcGIS服务密码");
            baseDataEntity15.setValue(loginResult.getConfig().getArcGISPassword());
            datas.add(baseDataEntity15);

            BaseDataEntity baseDataEntity16 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity16.setName("GeoServer服务地址");
            baseDataEntity16.setValue(loginResult.getConfig().getGoeServerAddress());
            datas.add(baseDataEntity16);

            BaseDataEntity baseDataEntity17 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity17.setName("雨量预警值");
            baseDataEntity17.setValue(loginResult.getConfig().getRainWarnValue());
            datas.add(baseDataEntity17);

            BaseDataEntity baseDataEntity18 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity18.setName("海康视频监控地址");
            baseDataEntity18.setValue(loginResult.getConfig().getVideoUrl());
            datas.add(baseDataEntity18);

            BaseDataEntity baseDataEntity19 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity19.setName("雨量报警通信地址");
            baseDataEntity19.setValue(loginResult.getConfig().getMonitorUrl());
            datas.add(baseDataEntity19);

            BaseDataEntity baseDataEntity20 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity20.setName("示例平台名称");
            baseDataEntity20.setValue(loginResult.getConfig().getName());
            datas.add(baseDataEntity20);

            BaseDataEntity baseDataEntity21 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity21.setName("示例平台标题");
            baseDataEntity21.setValue(loginResult.getConfig().getTitle());
            datas.add(baseDataEntity21);

            BaseDataEntity baseDataEntity22 = (BaseDataEntity) baseDataEntity.clone();
            baseDataEntity22.setName("平台logo");
            baseDataEntity22.setValue(loginResult.getConfig().getLogo());
            datas.add(baseDataEntity22);

        }catch (Exception e){
            // A failed clone is only printed; the shorter list is shown as it is.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current configuration by logging in again with the saved credentials and the
     * token field filled in init.
     */
    private void login() {
        Map<String, String> params =new HashMap<>();
        params.put("username",ConfigManager.getInstance().getAqSpUtils().getStringFromSP("username"));
        params.put("password",ConfigManager.getInstance().getAqSpUtils().getStringFromSP("password"));
        // A local url shadows the save address held in the field.
        String url=ConfigManager.getInstance().getAqServer()+"/auth/login/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try{
                    JSONObject jsonObject=new JSONObject(json);
                    int ret=jsonObject.getInt("ret");
                    if (ret==1){
                        String data=jsonObject.getString("data");
                        JSONObject daObj=new JSONObject(data);
                        // The raw config text is kept as a string so that editBaseData can rewrite
                        // it in place; the Gson form is used only to fill the rows.
                        config=daObj.getString("config");
                        Gson gson=new Gson();
                        // Gson parses the whole data object, config included, into LoginResult.
                        loginResult=gson.fromJson(data,new TypeToken<LoginResult>(){}.getType());
                        handler.sendEmptyMessage(SUCCESS);
                    }else{
                        // A ret other than 1 is shown as the text ret:<value>.
                        Message msg = MessageUtils.create("ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // A reply that is not valid JSON, or lacks ret, data or config, is shown as
                    // JSONException.
                    Message msg = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(msg);
                }
            }
            @Override
            public void failure(String msg) {
                // The transport's failure text is passed on and shown as it is.
                Message msg1 = MessageUtils.create(msg, FAIL);
                handler.sendMessage(msg1);
            }
        },url,token,params);
    }

    @Override
    protected void initTitle() {
        title.setText("基础数据管理");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if(v.getId()==R.id.back){
            finish();
        }
    }

    // returns the raw value stored between the key beferStr and the following key afterStr in the config text
    private String  patternRex(String config , String beferStr,String afterStr){
        // A lookbehind on "key": and a lookahead on ,"next": make the match exactly the raw value,
        // with quotes included. The lazy match stops at the first following key and crosses no
        // brace, so a key of the same name inside the layers is passed over. There is no match
        // when afterStr does not come right after beferStr.
        String regx="(?<=(\""+beferStr+"\":))[^{}]*?(?=,\""+afterStr+"\":)";
        // Example: with config {"lng":113.2,"lat":23.1}, the key lng and the next key lat, the
        // pattern matches 113.2; for a string value the match keeps its quotes.
        LogUtils.debug(TAG,"   regx:"+regx);
        Pattern compile=Pattern.compile(regx);
        Matcher matcher=compile.matcher(config);
        // Only the first match is used.
        if (matcher.find()){
            return matcher.group(0);
        }
        // Returns an empty string when nothing matches.
        return "";
    }

}
