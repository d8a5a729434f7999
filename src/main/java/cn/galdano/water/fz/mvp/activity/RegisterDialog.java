/*
 * Registration dialog: it loads a captcha image on a background thread and hands the bitmap and
 * its id to the UI through a Handler. On confirm it checks the inputs in a fixed order and posts
 * the form to the server's register endpoint. The shared imageCodeId field links the two paths:
 * getwebinfo seeds it and the handler overwrites it, and register sends it. The password goes out
 * as an MD5 hex digest, computed by md5.
 */
package cn.galdano.water.fz.mvp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by the generated RegisterDialog_ViewBinding, which must run before initView
 * attaches listeners to them.
 */
public class RegisterDialog extends BaseDialog {
    @BindView(R.id.cancel_user_dialog)
    TextView cancel_user_dialog;  // 取消按钮
    @BindView(R.id.confirm_user_dialog)
    TextView confirm_user_dialog; // 确定按钮
    @BindView(R.id.user_name)
    EditText user_name;           // 用户名
    @BindView(R.id.user_pwd)
    EditText user_pwd;            // 密码
    @BindView(R.id.user_pwd_conform)
    EditText user_pwd_conform;    // 再次输入密码
    @BindView(R.id.user_name_cure)
    EditText user_name_cure;      // 姓名
    @BindView(R.id.user_phone)
    EditText user_phone;          // 手机号码
    @BindView(R.id.user_email)
    EditText user_email;          // 电子邮箱
    @BindView(R.id.check_code)
    EditText check_code;          // 验证码
    @BindView(R.id.image)
    ImageView image;              // 验证码图片

    /**
     * These hold the input text copied in onClick at the moment confirm is tapped; they are not
     * kept in sync while the user types.
     */
    private String username;
    private String password;
    private String user_pwdConform;
    private String phone;
    private String email;
    private String usernameCure;
    private String imageCode;
    /**
     * Id of the captcha image to send with register. getwebinfo sets it to its request id only
     * while it is still null, and handleMessage replaces it with the id of the image that actually
     * loaded.
     */
    private String imageCodeId;

    /**
     * Compiled in initPattern from initView; onClick dereferences them, so they must exist before
     * any click is handled.
     */
    private Pattern pPwd;
    private Pattern pUserName;
    private Pattern pPhone;
    private Pattern pEmail;

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_register_fz;
    }

    private Context context;

    /**
     * Private so that callers go through the one-argument constructor, which always supplies the
     * TakePhotoStyle theme.
     */
    private RegisterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public RegisterDialog(Context context) {
        this(context, R.style.TakePhotoStyle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Patterns are compiled before the listeners are attached, because the confirm handler
        // uses them.
        initPattern();

        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
        image.setOnClickListener(this);
        // The captcha request uses blocking HttpURLConnection, which Android does not allow on the
        // main thread, so it runs on a new thread and reports back through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getwebinfo();
            }
        }).start();
    }

    private void initPattern() {
        // matches() requires the whole input to match, so the missing leading ^ on the password
        // pattern does not allow extra text in front. Password: 6 to 18 letters or digits.
        // Username: 2 to 16 letters, digits, underscores or hyphens. Phone: 11 digits starting 13
        // to 19, e.g. "13812345678" passes and "12812345678" fails.
        pPwd =  Pattern.compile("[0-9A-Za-z]{6,18}$");
        pUserName =  Pattern.compile("^[a-zA-Z0-9_-]{2,16}$");
        pPhone = Pattern.compile("^(13|14|15|16|17|18|19)[0-9]{9}$");
        pEmail =  Pattern.compile("\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}");
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // 1 对数据进行合法性校验
                // 2 调用接口注册
                username = user_name.getText().toString();
                password = user_pwd.getText().toString();
                user_pwdConform = user_pwd_conform.getText().toString();
                phone = user_phone.getText().toString();
                email = user_email.getText().toString();
                usernameCure = user_name_cure.getText().toString();
                // The checks run in order and only the first failing one shows its toast. For
                // example, "ab" / "abc123" / "abc123" with a valid phone and email reaches the
                // captcha check. The name field is read but not validated.
                if (pUserName.matcher(username).matches() && !TextUtils.isEmpty(username)) {
                    if (pPwd.matcher(password).matches() && !TextUtils.isEmpty(password)) {
                        if (user_pwdConform.equals(password) && !TextUtils.isEmpty(user_pwdConform)) {
                            if (pPhone.matcher(phone).matches() && !TextUtils.isEmpty(phone)) {
                                if (pEmail.matcher(email).matches() && !TextUtils.isEmpty(email)) {
                                    // The captcha text is read only after every other field has
                                    // passed.
                                    imageCode = check_code.getText().toString();
                                    if (!TextUtils.isEmpty(imageCode)) {
                                        register(username, password, phone, email, usernameCure, imageCode, imageCodeId);
                                    } else {
                                        ToastUtils.showToast("验证码不为空");
                                    }
                                } else {
                                    ToastUtils.showToast("邮箱不合法");
                                }
                            } else {
                                ToastUtils.showToast("手机号码不合法");
                            }
                        } else {
                            ToastUtils.showToast("前后密码不一样");
                        }
                    } else {
                        ToastUtils.showToast("密码为数字字母，至少6位");
                    }
                } else {
                    ToastUtils.showToast("用户名为字母数字或下划线");
                }
                break;
            case R.id.image:
                // 此处主要是刷新图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getwebinfo();
                    }
                }).start();
                break;
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the dialog, so handleMessage
     * runs on that thread and not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1111 is the what value that getwebinfo sets; other messages are ignored.
            if (msg.what == 1111) {
                Bitmap bitmap = (Bitmap) msg.obj;
                image.setImageBitmap(bitmap);
                // The id comes from the same message as the bitmap, so register pairs the typed
                // code with the image the user actually sees.
                imageCodeId = msg.getData().getString("imageCodeId");
            }
        }
    };

    private void getwebinfo() {
        // 生成一个Bitmap对象，用于存储网络图片
        Bitmap bitmap = null;
        // 封装URL地址
        String codeId = System.currentTimeMillis() + "";
        // No image is shown yet on the first load, so register sends this id rather than null.
        if (imageCodeId == null) {
            imageCodeId = codeId;
        }
        Map<String, String> params = new HashMap<>();
        params.put("imageCodeId", codeId);

        try {
            String mUrl = ConfigManager.getInstance().getFzServer()+"/auth/image_code";
            // params always holds the single imageCodeId entry here, so this branch always runs.
            // It builds server + "/auth/image_code?imageCodeId=<millis>".
            if (!params.isEmpty()) {
                // 拼接查询参数
                Iterator iterator1=params.keySet().iterator();
                Iterator iterator2=params.values().iterator();
                StringBuilder mUrlBuffer=new StringBuilder(mUrl);
                mUrlBuffer.append("?");
                for(int x=0;x<params.size();x++){
                    String value = null;
                    try {
                        value = URLEncoder.encode((String) iterator2.next(), "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mUrlBuffer.append((String)iterator1.next()).append("=")
                            .append(value);
                    // A separator goes between pairs but not after the last; with one entry no "&"
                    // is added.
                    if(x!=params.size()-1)
                        mUrlBuffer.append("&");
                }
                mUrl=mUrlBuffer.toString();
                LogUtils.debug("XJL", "get url:" + mUrlBuffer);
            } else {
                LogUtils.debug("XJL", "get url:" + mUrl);
            }
            URL url = new URL(mUrl);

            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            InputStream is = null;
            // The finally block closes the stream and disconnects even when reading or decoding
            // throws.
            try {
                //连接
                is = http.getInputStream();
                //从流中获取Bitmap图片
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                if (is != null) {
                    is.close();
                }
                http.disconnect();
            }

            // The bitmap travels in obj and the request id in the bundle, so handleMessage gets
            // both together.
            Message message = new Message();
            message.what = 1111;
            message.obj = bitmap;
            Bundle data = new Bundle();
            data.putString("imageCodeId", codeId);
            message.setData(data);

            handler.sendMessage(message);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 注册逻辑
     * @param username 用户名
     * @param password 密码
     * @param phone    电话
     * @param email    邮箱
     * @param name     姓名
     * @param code     验证码
     * @param imageCodeId 验证码图片id
     */
    private void register(String username, String password, String phone, String email, String name, String code, String imageCodeId ) {
        // The stored token is passed to the POST along with the form map.
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String, String> map = new HashMap<>();
        map.put("username",username);
        // Only the MD5 hex digest of the password is sent.
        map.put("password", md5(password));
        map.put("phone", phone);
        map.put("email", email);
        map.put("name", name);
        map.put("imageCode", code);
        map.put("imageCodeId", imageCodeId);
        String url = ConfigManager.getInstance().getFzServer()+"/auth/register/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ret == 1 counts as success and closes the dialog. Any other value, or a
                    // missing or non-JSON reply, which throws JSONException, shows the failure
                    // toast and keeps the dialog open.
                    int ret = jsonObject.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("注册成功");
                        RegisterDialog.this.dismiss();
                    } else {
                        ToastUtils.showToast("注册失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("注册失败");
                }
            }

            @Override
            public void failure(String msg) {
                // The message from the HTTP layer is shown as is.
                ToastUtils.showToast(msg);
            }
        }, url, token, map);
    }

    /**
     * Hashes the UTF-8 bytes of data with MD5 and writes each of the 16 digest bytes as two
     * lowercase hex digits, giving 32 characters.
     */
    private String md5(String data) {
        StringBuilder md5StrBuff = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] byteDigest = digest.digest(data.getBytes("UTF-8"));

            md5StrBuff = new StringBuilder(byteDigest.length * 2);

            for(byte b : byteDigest) {
                // Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255, which gives
                // "ff".
                int i = b & 0xFF;
                // Values below 16 get a leading zero so every byte is two digits, e.g. 10 gives
                // "0a" instead of "a".
                if(i < 0x10) {
                    md5StrBuff.append('0').append(Integer.toHexString(i));
                } else {
                    md5StrBuff.append(Integer.toHexString(i));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (NoSuchAlgorithmException e) {
            // do nothing
        }
        return md5StrBuff.toString();
    }
}
