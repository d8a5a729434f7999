/*
 * Report screen for one maintenance plan, keyed by the "id" string extra. It first asks the server
 * whether a report header already exists. If one is returned, the entry form is hidden and the
 * saved fields are shown. Otherwise the form stays: the user picks start and end times and fills
 * the text fields, which saveUploadHead posts before querying again. The header's id is passed as
 * upload_id to the car, content, device and materials screens, and completeCommit sends status 7
 * for the plan. Network replies become handler messages, so toasts and view changes run on the
 * handler's thread.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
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
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkCompletionActivity extends Activity implements View.OnClickListener {
    /**
     * Null if the launching intent has no "id" string extra. It is sent with the header query, the
     * header save and the completion request.
     */
    private String plan_id;
    private View add_upload_head;
    /**
     * Two panels in one layout: the form, and the read-only display. Exactly one is visible after
     * each header query.
     */
    private View upload_display;
    /**
     * Null until a query returns a non-empty header, and reset at the start of each query. onClick
     * reads its id for the four detail screens.
     */
    private UploadHead uploadHead;

    private TextView startDate;
    private TextView endDate;

    /**
     * Handler codes. FAIL may carry a String in obj, which is shown as a toast; the others carry
     * no payload.
     */
    private final int COMPLETE_COMMIT_SUCCESS = 125;
    private final int UPLOAD_HEAD_SUCCESS = 123;
    private final int QUERY_UPLOAD_HEAD_SUCCESS = 124;
    private final int FAIL = -123;

    /**
     * Bound to the thread that constructs the activity, because it is created without a Looper
     * during field initialisation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAIL:
                    Object obj = msg.obj;
                    if (obj == null) {
                        ToastUtils.showToast("上报失败");
                    } else if (obj instanceof String) {
                        ToastUtils.showToast((String) obj);
                    }
                    break;
                case UPLOAD_HEAD_SUCCESS:
                    ToastUtils.showToast("上传成功");
                    // Fetches the header again after a save; the screen switches to the display
                    // panel only when the server returns the header.
                    queryUploadHead();
                    break;
                case QUERY_UPLOAD_HEAD_SUCCESS:
                    // The query callback assigns uploadHead before posting this message, so the
                    // value reflects the latest reply.
                    if (uploadHead != null) {
                        add_upload_head.setVisibility(View.GONE);
                        upload_display.setVisibility(View.VISIBLE);
                        TextView title = (TextView) findViewById(R.id.title);
                        title.setText("上报详情");
                        setUploadHeadContent();
                    } else {
                        add_upload_head.setVisibility(View.VISIBLE);
                        upload_display.setVisibility(View.GONE);
                    }
                    break;
                case COMPLETE_COMMIT_SUCCESS:
                    // Opens the plan list (MaintainManageActivity) but does not finish this screen.
                    Intent intent = new Intent();
                    intent.setClass(WorkCompletionActivity.this, MaintainManageActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_report);
        plan_id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        initTitle();

        add_upload_head = findViewById(R.id.add_upload_head);
        upload_display = findViewById(R.id.upload_display);

        findViewById(R.id.add_work_info_btn).setOnClickListener(this);
        findViewById(R.id.select_start_time).setOnClickListener(this);
        findViewById(R.id.select_end_time).setOnClickListener(this);
        findViewById(R.id.upload_work_content).setOnClickListener(this);
        findViewById(R.id.upload_work_car).setOnClickListener(this);
        findViewById(R.id.upload_work_device).setOnClickListener(this);
        findViewById(R.id.upload_work_materials).setOnClickListener(this);
        findViewById(R.id.complete_commit).setOnClickListener(this);

        startDate = (TextView) findViewById(R.id.startTime);
        endDate = (TextView) findViewById(R.id.endTime);

        // This first query decides which panel is shown.
        queryUploadHead();
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("填写上报信息");
    }

    private void queryUploadHead() {
        // Reset before the request so an earlier header is not kept when the reply has none.
        uploadHead = null;
        String query_head_url = ConfigManager.getInstance().getDServer() + "/maintain/upload/head/get";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("plan_id", plan_id);

        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int ret = object.getInt("ret");
                    if (ret == 1) {//获取数据成功
                        String data = object.getString("data");
                        // A data string of exactly "{}" is treated as no header: uploadHead stays
                        // null and the form panel is shown. Any other text, including "{ }", is
                        // handed to Gson.
                        if (!data.equals("{}")) {
                            Gson gson = new Gson();
                            uploadHead = gson.fromJson(data, UploadHead.class);
                        }
                        handler.sendEmptyMessage(QUERY_UPLOAD_HEAD_SUCCESS);
                    } else {
                        Message msg = MessageUtils.create("query upload head,ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("query upload head,JSONException", FAIL);
                    handler.sendMessage(msg);
                }
            }

            // Transport failures post no message here, so the panels keep their current
            // visibility.
            @Override
            public void fail(String reason) {

            }
        }, query_head_url, token, params);
    }

    private void setUploadHeadContent() {
        setTextViewContent(R.id.start_time, uploadHead.getStart_time());
        setTextViewContent(R.id.complete_time, uploadHead.getComplete_time());
        setTextViewContent(R.id.leader, uploadHead.getLeader());
        // Numeric fields become text through "" +, so a work_people value of 3 shows as "3".
        setTextViewContent(R.id.work_people, "" + uploadHead.getWork_people());
        setTextViewContent(R.id.work_time, "" + uploadHead.getWork_time());
        setTextViewContent(R.id.small_watershed, uploadHead.getSmall_watershed());
        setTextViewContent(R.id.pipe_diameter, "" + uploadHead.getPipe_diameter());
        setTextViewContent(R.id.remark, uploadHead.getRemark());
    }

    @Override
    public void onClick(View v) {
        // One Intent serves every click; only the four navigation cases use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_work_info_btn:
                saveUploadHead();
                break;
            case R.id.upload_work_car:
                // WorkBaseActivity reads this extra with getIntExtra and falls back to 0 when it
                // is not an int extra.
                intent.putExtra("upload_id", uploadHead.getId());
                intent.setClass(this, WorkCarActivity.class);
                startActivity(intent);
                break;
            case R.id.upload_work_content:
                intent.putExtra("upload_id", uploadHead.getId());
                intent.setClass(this, WorkContentActivity.class);
                startActivity(intent);
                break;
            case R.id.upload_work_device:
                intent.putExtra("upload_id", uploadHead.getId());
                intent.setClass(this, WorkDeviceActivity.class);
                startActivity(intent);
                break;
            case R.id.upload_work_materials:
                intent.putExtra("upload_id", uploadHead.getId());
                intent.setClass(this, WorkMaterialsActivity.class);
                startActivity(intent);
                break;
            case R.id.select_start_time:
                // The picker's range runs from the fixed start to the current time, both in
                // yyyy-MM-dd HH:mm. The picked string is written to startDate and later sent as
                // start_time.
                CustomDatePicker timeSelector1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        startDate.setText(time);
                    }
                }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
                timeSelector1.showSpecificTime(true); // 显示时和分
                timeSelector1.setIsLoop(true); // 允许循环滚动
                timeSelector1.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                break;
            case R.id.select_end_time:
                // Same as the start picker, but the result goes to endDate and is sent as
                // complete_time.
                CustomDatePicker timeSelector2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        endDate.setText(time);
                    }
                }, "2010-01-01 00:00", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm")); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
                timeSelector2.showSpecificTime(true); // 显示时和分
                timeSelector2.setIsLoop(true); // 允许循环滚动
                timeSelector2.show(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm"));
                break;
            case R.id.complete_commit:
                completeCommit();
                break;
        }
    }

    private void completeCommit() {
        String url = ConfigManager.getInstance().getDServer() + "/maintain/upload/complete";
        Map<String, String> params = new HashMap<>();
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        params.put("plan_id", plan_id);
        // The status is always sent as the fixed string "7".
        params.put("status", "7");

        // Sent as a GET, unlike the header save, which is a POST.
        OkHttp.instance().get(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int ret = object.getInt("ret");
                    // Only ret == 1 counts as success. Any other ret posts a failure message.
                    if (ret == 1) {//提交成功
                        handler.sendEmptyMessage(COMPLETE_COMMIT_SUCCESS);
                    } else {
                        Message msg = MessageUtils.create("complete commit,ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(String reason) {
                Message msg = MessageUtils.create(reason, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, params);
    }

    private void saveUploadHead() {
        String url = ConfigManager.getInstance().getDServer() + "/maintain/upload/head";
        String token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        Map<String, String> params = new HashMap<>();
        params.put("plan_id", plan_id);
        // The times come from the TextViews' text, which is whatever the layout holds when no time
        // was picked.
        params.put("start_time", startDate.getText().toString().trim());
        params.put("complete_time", endDate.getText().toString().trim());
        // Edit fields go through getEditTextContent, so empty ones are sent as "" and the rest are
        // trimmed, for example "  12 " becomes "12".
        params.put("leader", getEditTextContent(R.id.leader_edit));
        params.put("work_people", getEditTextContent(R.id.work_people_edit));
        params.put("work_time", getEditTextContent(R.id.work_time_edit));
        params.put("small_watershed", getEditTextContent(R.id.small_watershed_edit));
        params.put("remark", getEditTextContent(R.id.remark_edit));
        params.put("pipe_diameter", getEditTextContent(R.id.pipe_diameter_edit));
        params.put("initial_point", getEditTextContent(R.id.initial_point_edit));
        params.put("end_point", getEditTextContent(R.id.end_point_edit));

        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int ret = object.getInt("ret");
                    if (ret == 1) {//保存成功
                        handler.sendEmptyMessage(UPLOAD_HEAD_SUCCESS);
                    } else {
                        Message msg = MessageUtils.create("save upload head,ret:" + ret, FAIL);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("save upload head,JSONException", FAIL);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(String reason) {
                Message msg = MessageUtils.create(reason, FAIL);
                handler.sendMessage(msg);
            }
        }, url, token, params);
    }

    /**
     * Throws a ClassCastException if the id belongs to a view that is not a TextView.
     */
    public void setTextViewContent(int id, String content) {
        TextView textView = (TextView) findViewById(id);
        textView.setText(content);
    }

    private String getEditTextContent(int id) {
        EditText editText = (EditText) findViewById(id);
        Editable content = editText.getText();
        // TextUtils.isEmpty is true only for null or zero length, so a field of spaces passes and
        // trims to "".
        if (!TextUtils.isEmpty(content)) {
            return content.toString().trim();
        }
        return "";
    }
}
