/*
 * Presents a dispatch-application form, submits it to the server and reports the outcome with
 * toasts. initView wires the back and commit buttons and fills two spinners whose listener stores
 * the chosen labels in fields. Commit runs dispatchApply, which combines those labels with trimmed
 * text fields and the current time into a DispatchApply and posts it with the stored token. The
 * HTTP callback never touches views; it turns the reply into SUCCESS or FAIL messages for the
 * handler, which shows the toast.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchApplyActivity extends Activity implements View.OnClickListener {
    public static final String TAG="DispatchApplyActivity";
    /**
     * Message codes for the handler; FAIL may carry a String reason in obj.
     */
    public static final int SUCCESS=123;
    public static final int FAIL=-123;

    private ArrayAdapter reasonAdapter;
    private ArrayAdapter dispatchAdapter;

    /**
     * Written by SpinnerSelectedListener with the displayed label; null until the first selection
     * is reported.
     */
    private String reason_type;
    private String dispatch_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_apply);

        initView();

    }

    private void initView() {
        Button commit = (Button) findViewById(R.id.commit);
        commit.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("调度申请");

        // Both spinners share the same layouts and listener class, which tells them apart by view
        // id.
        Spinner mReasonType = (Spinner) findViewById(R.id.reason_type);
        reasonAdapter = ArrayAdapter.createFromResource(this, R.array.reason_type, R.layout.spinner_item);
        reasonAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        mReasonType.setAdapter(reasonAdapter);
        mReasonType.setOnItemSelectedListener(new SpinnerSelectedListener());

        Spinner mDispatchType = (Spinner) findViewById(R.id.dispatch_type);
        dispatchAdapter = ArrayAdapter.createFromResource(this, R.array.dispatch_type, R.layout.spinner_item);
        dispatchAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        mDispatchType.setAdapter(dispatchAdapter);
        mDispatchType.setOnItemSelectedListener(new SpinnerSelectedListener());


    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()){

                case R.id.reason_type:
                    // Stores the label itself, not its position, so it reaches the server as text.
                    reason_type = (String) reasonAdapter.getItem(position);
                    break;

                case R.id.dispatch_type:
                    dispatch_type = (String) dispatchAdapter.getItem(position);
                    break;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.commit:

                // Each press sends a new request; the form is neither cleared nor disabled
                // afterwards.
                dispatchApply();
                break;
        }
    }

    private void dispatchApply() {
        // The endpoint is the configured server base plus a fixed path, read again at each
        // submission.
        String url= ConfigManager.getInstance().getDServer()+ "/maintain/apply/dispatch";
        DispatchApply apply=new DispatchApply();
        apply.setReason_type(reason_type);
        apply.setDispatch_type(dispatch_type);
        apply.setDepartment(getEditTextContent(R.id.department));
        apply.setDispatch_handler(getEditTextContent(R.id.dispatch_handler));
        apply.setOriginal_number(getEditTextContent(R.id.original_number));
        apply.setTarget_number(getEditTextContent(R.id.target_number));
        apply.setDispatch_reason(getEditTextContent(R.id.dispatch_reason));
        // The timestamp is taken on the device at submit time, not when the form opened.
        apply.setDispatch_time(TimeUtils.getCurrentTime("yyyy/MM/dd HH:mm:ss"));

        // The token is read through getStringFromSP under the key "token" and sent with the
        // request as it is.
        String token= ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");

        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String response) {

                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // A reply without code or msg throws JSONException, handled below; code -1
                    // sends msg to the FAIL toast, 0 sends SUCCESS, and any other code sends
                    // nothing, so no toast appears.
                    int code = jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if (code == -1){
                        Message message=MessageUtils.create(msg, FAIL);
                        handler.sendMessage(message);
                    } else if(code == 0){
                        handler.sendEmptyMessage(SUCCESS);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The literal "JSONException" becomes the toast text.
                    Message message=MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(String response) {
                // Sends FAIL with no obj, which the handler shows as the generic upload-failed
                // toast; the response text is dropped.
                handler.sendEmptyMessage(FAIL);
            }
        }, url, token, apply);
    }

    /**
     * Returns the trimmed text of the given field, or "" when it is empty.
     */
    private String getEditTextContent(int id) {
        Editable text = ((EditText) (this.findViewById(id))).getText();
        if (!TextUtils.isEmpty(text)){
            return text.toString().trim();
        }
        return "";
    }

    /**
     * The field is initialised while the activity is constructed on the main thread, so the
     * no-argument Handler binds to that thread's looper and every toast runs on the UI thread,
     * whatever thread delivers the HTTP callback.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case FAIL:
                    Object obj=msg.obj;
                    // A null obj comes from the fail callback; a String carries the server msg or
                    // the JSON error text; any other type shows nothing.
                    if (obj == null){
                        ToastUtils.showToast("申请信息上传失败");
                    } else if (obj instanceof String){
                        ToastUtils.showToast((String) obj);
                    }

                    break;

                case SUCCESS:
                    ToastUtils.showToast("申请信息上传成功");
                    break;

            }
        }
    };
}
