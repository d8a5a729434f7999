/*
 * Edits a group's name and saves it with a POST carrying a parameter map and the saved token.
 * setName preloads the id and current name. The confirm click sends whatever the text box holds at
 * that moment, and the reply is turned into SUCCESS or FAIL messages for a Handler. On success the
 * handler broadcasts the Refresh_Data intent created in initView and shows a toast; on failure it
 * shows an error toast.
 */
package cn.galdano.water.sz.dialog;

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
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNameDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG ="GroupNameDialog";
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;

    TextView title_user_dialog;
    EditText name_group;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private Intent intent;

    /**
     * An empty id means no id is sent, so the request carries only the name.
     */
    private String id="";
    private String name="";
    private int thisCorlor;

    /**
     * 使用默认样式
     *
     * @param context
     */
    public GroupNameDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private GroupNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = new Intent("Refresh_Data");
        title_user_dialog.setText("编辑用户名");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    private void modifyUserGroup(String id,String name){
        String URL = ConfigManager.getInstance().getSzServer()+"/auth/group/postsave/";
        int mycolor = getContext().getResources().getColor(R.color.lightskyblue);
        confirm_user_dialog.setTextColor(mycolor);
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        // E.g. id "7" and name "A" send name=A and id=7; with the default "" or a null id, only
        // name=A is sent.
        if (!TextUtils.isEmpty(id)){
            map.put("id",id);
        }
        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    // If ret is anything other than 1, or the JSON cannot be parsed, the failure
                    // toast shows and there is no refresh broadcast.
                    if (ret==1){
                        handler.sendEmptyMessage(SUCCESS);
                        dismiss();
                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }
            }

            @Override
            public void fail(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG,"msg="+msg);
            }
        },URL,token,map);
    }

    /**
     * Stores the id used by the next save and shows the name; the stored name is not what gets
     * sent, since the confirm click reads the text box instead.
     */
    public void setName(String id,String name){
        this.id = id;
        this.name = name;
        name_group.setText(""+name);
    }

    /**
     * initView also writes this title view, so whichever of the two runs last decides the text
     * shown.
     */
    public void setTitle(String title){
        title_user_dialog.setText(""+title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_user_dialog:
                thisCorlor = getContext().getResources().getColor(R.color.lightskyblue);
                cancel_user_dialog.setTextColor(thisCorlor);
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                thisCorlor = getContext().getResources().getColor(R.color.lightskyblue);
                confirm_user_dialog.setTextColor(thisCorlor);
                // The edited text is read here, at click time, so changes the user typed after
                // setName are what gets saved.
                modifyUserGroup(id,name_group.getText().toString());
                // Closes the dialog straight after issuing the request; the reply is still handled
                // by the handler field.
                dismiss();
                break;
        }

    }

    /**
     * Bound to the looper of the thread that constructs the dialog, so the broadcast and toasts
     * run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    getContext().sendBroadcast(intent);
                    ToastUtils.showToast("修改成功");
                    break;
                // Messages from sendEmptyMessage carry no obj, so every FAIL from modifyUserGroup
                // lands in the null branch.
                case FAIL:
                    //根据返回的object判断错误类型
                    if (msg.obj == null) {
                        ToastUtils.showToast("修改失败");
                        break;
                    }
                    if (msg.obj instanceof String){
                        ToastUtils.showToast((String) msg.obj);
                    }
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_group_name;
    }
}
