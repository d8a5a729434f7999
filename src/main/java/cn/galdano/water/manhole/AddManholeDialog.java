/*
 * An abstract dialog in which the user enters a manhole cover's phone id, longitude, latitude and
 * address. It posts them to the server as a new record (type 1) or as an edit of an existing one
 * (type 2, which also sends the record's id). The setType overloads pick the mode and write into
 * the bound views, so those views must already be bound. A reply with ret 1 reaches the handler as
 * SUCCESS, which broadcasts "Refresh_Data", copies the inputs into the held entity and passes it
 * to updateEditContent; a network failure arrives as FAIL and only shows a toast.
 */
package cn.galdano.water.manhole;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.manhole.entity.ManholeEntity;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AddManholeDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "AddManholeDialog";

    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    /**
     * Mode flag: 1 adds and 2 edits. It stays 0 until setType runs, and with 0 confirm sends
     * nothing and only shows the empty-id toast.
     */
    private int type = 0;
    TextView title_user_dialog;
    EditText phone_dam;
    EditText lng_dam;
    EditText lat_dam;
    EditText adress_dam;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    /**
     * setType(int, ManholeEntity) replaces this with the caller's object, and the success handler
     * changes whichever object is held here in place.
     */
    private ManholeEntity manholeEntity = new ManholeEntity();
    private String id = "";

    private Intent intent;

    private AddManholeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AddManholeDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_manhole;
    }

    public void setType(int type) {
        this.type = type;
        if (this.type == 1) {
            title_user_dialog.setText("添加井盖");
        }
    }

    /**
     * The entity is kept whatever the type. Only type 2 retitles the dialog and pre-fills the four
     * inputs, turning each value into text by appending "".
     */
    public void setType(int type,ManholeEntity manholeEntity) {
        this.type = type;
        this.manholeEntity = manholeEntity;
        if (this.type == 2) {
            title_user_dialog.setText("修改"+this.manholeEntity.getAddress()+"井盖");
            id = this.manholeEntity.getId()+"";
            phone_dam.setText(this.manholeEntity.getPhoneid()+"");
            lng_dam.setText(this.manholeEntity.getLng()+"");
            lat_dam.setText(this.manholeEntity.getLat()+"");
            adress_dam.setText(this.manholeEntity.getAddress()+"");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built once and broadcast after every successful save to any receiver registered for the
        // "Refresh_Data" action.
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("添加井盖");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    /**
     * 获取控件中的内容
     */
    protected String getEditTextContent(int resId) {
        // Looks the input up by id on each call instead of using the bound fields. Null or empty
        // text gives "", and other text is trimmed, so "  12.5 " becomes "12.5".
        Editable et = ((EditText) findViewById(resId)).getText();
        if (!TextUtils.isEmpty(et)) {
            return et.toString().trim();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // This only sends the request. The entity is updated and handed on once the
                // server has stored it.
                addManhole(type);
                break;
        }
    }

    /**
     * Called from the handler after a successful save, with the held entity already updated from
     * the inputs.
     */
    public abstract void updateEditContent(ManholeEntity manholeEntity);

    private void addManhole(int type) {//1.增加 2.修改
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        String phoneid = getEditTextContent(R.id.phone_dam);
        String lng = getEditTextContent(R.id.lng_dam);
        String lat = getEditTextContent(R.id.lat_dam);
        String address = getEditTextContent(R.id.adress_dam);

        Map<String, String> map = new HashMap<>();
        // The id key is the only request difference between the two modes; both post to the same
        // URL.
        if (type == 2) {
            map.put("id", id);
        }
        map.put("phoneid", phoneid);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("address", address);

        String httpUrl = ConfigManager.getInstance().getDServer() +
                "/wellcover/add?";

        // Type 1 always sends. Type 2 sends only with a non-empty id, and any other type,
        // including the default 0, falls through to the toast.
        if (type == 1 || (type == 2 && !TextUtils.isEmpty(id))) {
            OkHttp.instance().post(new HttpCallback() {
                @Override
                public void success(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int ret = object.getInt("ret");
                        LogUtils.debug(TAG, "ret=" + ret);
                        if (ret == 1) {
                            handler.sendEmptyMessage(SUCCESS);
                            dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(String response) {
                    // An empty message leaves obj null, so the handler shows the generic failure
                    // toast.
                    handler.sendEmptyMessage(FAIL);
                }
            }, httpUrl, token, map);
        } else {
            ToastUtils.showToast("ID不可为空");
        }

    }

    /**
     * Moves HTTP results onto the looper of the thread that created the dialog, and that is where
     * the views and the entity are read and changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    // Phone and address are copied only when the input is non-empty, so a cleared
                    // field leaves the entity's previous value.
                    if (!TextUtils.isEmpty(phone_dam.getText()+"")){
                        manholeEntity.setPhoneid(phone_dam.getText()+"");
                    }
                    if (!TextUtils.isEmpty(adress_dam.getText()+"")){
                        manholeEntity.setAddress(adress_dam.getText()+"");
                    }
                    // Both parses share one try, so a bad longitude stops the code before latitude
                    // is parsed. With lng "abc" and lat "30.5", neither value changes, yet
                    // updateEditContent still runs.
                    try {
                        if (!TextUtils.isEmpty(lng_dam.getText()+"")){
                            manholeEntity.setLng(Double.parseDouble(lng_dam.getText()+""));
                        }
                        if (!TextUtils.isEmpty(lat_dam.getText()+"")){
                            manholeEntity.setLat(Double.parseDouble(lat_dam.getText()+""));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    updateEditContent(manholeEntity);
                    break;
                case FAIL:
                    Object object = msg.obj;
                    if (object == null) {
                        ToastUtils.showToast("修改失败");
                    } else {
                        if (object instanceof String)
                            ToastUtils.showToast((String) object);
                    }
                    break;
            }
        }
    };
}
