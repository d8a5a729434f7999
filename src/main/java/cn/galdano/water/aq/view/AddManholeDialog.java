/*
 * Collects a manhole cover's phone id, longitude, latitude and address, then posts them to the
 * wellcover/add endpoint. Type 1 sends them as a new record and type 2 sends them with the stored
 * id as an edit. A setType overload writes into the view fields, so it must run after those fields
 * are bound; the two-argument form also fills the fields and the id from a ManholeEntity. Confirm
 * calls addManhole, whose network callback only posts SUCCESS or FAIL to a Handler. On SUCCESS the
 * Handler broadcasts Refresh_Data, copies the field text back into the held manholeEntity, passes
 * it to updateEditContent and dismisses.
 */
package cn.galdano.water.aq.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.aq.manhole.entity.ManholeEntity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract so the host supplies updateEditContent, which receives the entity after a successful
 * save.
 */
public abstract class AddManholeDialog extends BaseDialog {
    private static final String TAG = "AddManholeDialog";
    TextView title_user_dialog;
    EditText phone_dam;
    EditText lng_dam;
    EditText lat_dam;
    EditText adress_dam;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    /**
     * Stays 0 until setType is called; only 1 and 2 let addManhole send a request, and any other
     * value falls through to the empty-id toast.
     */
    private int type=0;
    private Intent intent;
    /**
     * Message codes for the handler, compared only against msg.what.
     */
    private final static int SUCCESS=123;
    private final static int FAIL=-123;
    /**
     * Starts as an empty entity so the success path has something to fill in add mode;
     * setType(int, ManholeEntity) replaces it with the caller's instance, and the handler calls
     * setters on whichever instance is held, so the caller's object receives the new values.
     */
    private ManholeEntity manholeEntity = new ManholeEntity();
    //更新眼界面信息
    public abstract void updateEditContent(ManholeEntity mhe);

    /**
     * Empty unless setType with 2 was called; sent as the id parameter and checked for emptiness
     * before posting.
     */
    private String id = "";

    private AddManholeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AddManholeDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    /**
     * Only type 1 changes the title; other values just store the type.
     */
    public void setType(int type) {
        this.type=type;
        if (this.type==1){
            title_user_dialog.setText("添加井盖");
        }
    }
    /**
     * For any type other than 2 this only stores the type and entity, and the fields keep their
     * current text; numbers become text by concatenation with an empty string.
     */
    public void setType(int type,ManholeEntity manholeEntity) {
        this.type=type;
        this.manholeEntity=manholeEntity;
        if (this.type==2){
            title_user_dialog.setText("修改"+this.manholeEntity.getAddress()+"井盖");
            id=this.manholeEntity.getId()+"";
            phone_dam.setText(this.manholeEntity.getPhoneid()+"");
            lng_dam.setText(this.manholeEntity.getLng()+"");
            lat_dam.setText(this.manholeEntity.getLat()+"");
            adress_dam.setText(this.manholeEntity.getAddress()+"");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created once here and reused by the handler as the broadcast sent after a save.
        intent = new Intent("Refresh_Data");
        // Default title; a later setType(2, ...) overwrites it with the edit title.
        title_user_dialog.setText("添加井盖");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }


    @Override
    public void onClick(View view) {
        // Both buttons share this listener, and the view id selects between dismissing and
        // submitting.
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                addManhole(type);
                break;
        }
    }

    // type 1 adds a new cover, type 2 edits an existing one and needs its id
    private void addManhole(int type) {
        String token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        // Reads the text through BaseDialog by view id rather than through the bound fields.
        String phoneid = getEditTextContent(R.id.phone_dam);
        String lng = getEditTextContent(R.id.lng_dam);
        String lat = getEditTextContent(R.id.lat_dam);
        String address = getEditTextContent(R.id.adress_dam);
        Map<String, String> params = new HashMap<>();

        // Add and edit use the same endpoint, so the presence of id is the only difference in the
        // parameters.
        if (type==2){
            params.put("id",id);
        }


        params.put("phoneid", phoneid);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("address", address);



        String url = ConfigManager.getInstance().getAqServer() + "/wellcover/add?";


        // Worked cases: type 1 posts whatever the id; type 2 with id "15" posts; type 2 with an
        // empty id, or type 0, shows the toast and sends nothing.
        if (type==1 || (type==2 && !TextUtils.isEmpty(id))) {

            OkHttp.instance().post(new HttpCallbackOnUiThread() {
                @Override
                public void success(String response) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        // getInt throws JSONException when ret is missing or not numeric, and that
                        // is only printed; only ret equal to 1 counts as success.
                        int ret = mainObject.getInt("ret");
                        LogUtils.debug(TAG, "ret=" + ret);
                        if (ret == 1) {
                            // The result is routed through the handler, so the UI work happens in
                            // handleMessage.
                            handler.sendEmptyMessage(SUCCESS);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String response) {
                    // sendEmptyMessage leaves msg.obj null, so handleMessage takes its default
                    // failure-toast branch.
                    handler.sendEmptyMessage(FAIL);
                }


            }, url, token, params);
        } else {
            ToastUtils.showToast("ID不可为空");
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_add_manhole;
    }

    /**
     * Bound to the Looper of the thread that constructs the dialog; it handles the two codes
     * posted by addManhole.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    // Each field is copied back only when non-empty, so clearing a field keeps the
                    // entity's previous value.
                    if (!TextUtils.isEmpty(phone_dam.getText()+"")){
                        manholeEntity.setPhoneid(phone_dam.getText()+"");
                    }
                    if (!TextUtils.isEmpty(adress_dam.getText()+"")){
                        manholeEntity.setAddress(adress_dam.getText()+"");
                    }
                    try {
                        // Parse errors are caught per field: for example lng "abc" keeps the old
                        // longitude while a valid lat "30.5" is still applied.
                        if (!TextUtils.isEmpty(lng_dam.getText()+"")){
                            manholeEntity.setLng(Double.parseDouble(lng_dam.getText()+""));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (!TextUtils.isEmpty(lat_dam.getText()+"")){
                            manholeEntity.setLat(Double.parseDouble(lat_dam.getText()+""));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The subclass receives the updated entity before the dialog closes.
                    updateEditContent(manholeEntity);
                    dismiss();
                    break;
                case FAIL:
                    // Only null or String payloads produce a toast; within this class FAIL always
                    // arrives with a null obj.
                    Object message = msg.obj;
                    if (message == null) {
                        ToastUtils.showToast("修改失败");
                        break;
                    } else if (message instanceof String) {
                        ToastUtils.showToast((String) message);
                        break;
                    }

            }
        }
    };
}
