/*
 * Logs a user into the Aq server and stores the session settings in the Aq shared preferences.
 * onCreate registers the activity and runs initView, which restores the remember-me flag and, when
 * it is set, the saved username and password. The login button posts the trimmed credentials. When
 * ret is 1, the response's data becomes loginResult, MainActivity starts, a userid_change
 * broadcast is sent, and saveConfig stores user fields, then fetches the map server's layer list
 * and stores it as JSON. loginResult is shared state that saveConfig and saveUserConfig2SP read,
 * so they run only after it is set.
 */
package cn.galdano.water.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.aq.MainActivity;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LayerInfo;
import cn.galdano.water.login.entity.LoginResult;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ActivityUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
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

public class AqLoginUserActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AqLoginUserActivity";
    /**
     * These four views are assigned by AqLoginUserActivity_ViewBinding. checkBox is a Button whose
     * selected state serves as the remember-me flag.
     */
    Button checkBox;
    EditText username;
    EditText password;
    Button btn_login;

    /**
     * Set only inside the successful login callback, and null before that.
     */
    private LoginResult loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.getInstance().addActivity(this);
        setContentView(R.layout.activity_login_aq);
        // initView dereferences the bound view fields, so they must be assigned by this point.
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    private void initView() {
        btn_login.setOnClickListener(this);

        // The flag and the saved credentials live under the keys login_check, username and
        // password in the Aq preferences, and onClick and login write them.
        boolean isChecked = ConfigManager.getInstance().getAqSpUtils().getBooleanFromSP("login_check");
        checkBox.setSelected(isChecked);

        if (isChecked) {
            String username = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("username");
            this.username.setText(username);

            String password = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("password");
            this.password.setText(password);
        }

        checkBox.setOnClickListener(this);
    }

    /**
     * Reads the EditText by id rather than through the fields and trims its text, with null or
     * empty text giving "". For example, "  bob " yields "bob" and "   " yields "".
     */
    private String getEditTextContent(int id) {
        EditText editText = (EditText) findViewById(id);
        CharSequence charSequence = editText.getText();
        String result = "";
        if (!TextUtils.isEmpty(charSequence)) {
            result = charSequence.toString().trim();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_login:
                login();
                break;
            case R.id.checkbox_login:
                // The flag is toggled and persisted at once. Clearing it leaves the stored
                // username and password as they are.
                checkBox.setSelected(!checkBox.isSelected());
                ConfigManager.getInstance().getAqSpUtils().putBoolean2SP("login_check", checkBox.isSelected());
                break;
        }
    }

    private void login() {
        String username = getEditTextContent(R.id.username);
        String password = getEditTextContent(R.id.password);
        // Whitespace-only input trims to empty and is rejected here, before any request is made.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请填写用户名和密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        // The credentials are sent as the params map to this path on the Aq server.
        String url = ConfigManager.getInstance().getAqServer() + "/auth/login/";
        LogUtils.debug(TAG, "url=" + url);
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A body that is not a JSON object, or one without an integer ret, throws
                    // JSONException, which is only printed, so the user sees no message in that
                    // case.
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        Gson gson = new Gson();
                        // Only the data field is mapped onto LoginResult. It must be assigned
                        // before saveConfig below, which reads it.
                        loginResult = gson.fromJson(data, new TypeToken<LoginResult>() {
                        }.getType());
                        Intent intent = new Intent();
                        intent.setClass(AqLoginUserActivity.this, MainActivity.class);
                        startActivity(intent);
                        ToastUtils.showToast("登陆成功");
                        // The main screen is started and the broadcast is sent before saveConfig
                        // writes the user settings to preferences.
                        sendLoginBroadcast();
                        saveConfig();
                    } else {
                        ToastUtils.showToast("ret:" + ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        }, url, params);
        // This runs right after the request is queued, not in the success callback, so with
        // remember-me selected the typed credentials are stored whatever the server answers.
        if (checkBox.isSelected()) {
            ConfigManager.getInstance().getAqSpUtils().putString2SP("username", username);
            ConfigManager.getInstance().getAqSpUtils().putString2SP("password", password);
        }

    }

    private void saveConfig() {
        saveUserConfig2SP();
        // serverUrl is joined directly, so it needs its own trailing separator: "a/b/" gives
        // "a/b/FeatureServer?f=json".
        String url = loginResult.getConfig().getServerUrl() + "FeatureServer?f=json";
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray layers = object.getJSONArray("layers");
                    List<LayerInfo> list = new ArrayList<>();
                    // Each layer keeps only its id and name and starts visible. A layer missing
                    // either field throws out of the loop, and then nothing is saved.
                    for (int i = 0; i < layers.length(); i++) {
                        LayerInfo info = new LayerInfo();
                        JSONObject layer = layers.getJSONObject(i);
                        int id = layer.getInt("id");
                        info.setId(id);
                        String name = layer.getString("name");
                        info.setName(name);
                        info.setShow(true);
                        list.add(info);
                    }
                    saveLayerConfig2SP(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        }, url);
    }

    private void saveUserConfig2SP(){
        // Requires loginResult, its config and its company to be non-null, because each getter
        // chain is dereferenced directly.
        ConfigManager.getInstance().getAqSpUtils().putInt2SP("userid", loginResult.getUserid());
        ConfigManager.getInstance().getAqSpUtils().putString2SP("lat", loginResult.getConfig().getLat());
        ConfigManager.getInstance().getAqSpUtils().putString2SP("lng", loginResult.getConfig().getLng());
        ConfigManager.getInstance().getAqSpUtils().putString2SP("serverUrl", loginResult.getConfig().getServerUrl());
        ConfigManager.getInstance().getAqSpUtils().putString2SP("token", loginResult.getToken());
        ConfigManager.getInstance().getAqSpUtils().putInt2SP("company_id", loginResult.getCompany().getId());
    }

    private void saveLayerConfig2SP(List<LayerInfo> list){
        Gson gson = new Gson();
        // The whole list is stored as one JSON array string under the key layers.
        String sList = gson.toJson(list);
        ConfigManager.getInstance().getAqSpUtils().putString2SP("layers", sList);
    }

    private void sendLoginBroadcast() {
        Intent intent = new Intent();
        // The intent carries only the action userid_change and no extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("userid_change");
        sendBroadcast(intent);
    }


}
