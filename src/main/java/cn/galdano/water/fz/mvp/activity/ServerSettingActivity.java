/*
 * Lets the user edit the main server host and port and the video server host and port. It
 * pre-fills them from the preferences helper, with built-in fallbacks. Confirm stores each
 * host/port pair only when both of its fields are non-empty after trimming, then closes the
 * screen; back closes it without saving.
 */
package cn.galdano.water.fz.mvp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

public class ServerSettingActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_setting);
        initView();
    }

    private void initView() {
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        TextView title = findViewById(R.id.title);
        EditText eportEditText = findViewById(R.id.port);
        EditText vportEditText = findViewById(R.id.video_port);
        EditText hostEditText = findViewById(R.id.ip);
        EditText vhostEditText = findViewById(R.id.video_ip);
        // The same four keys, "ip", "port", "video_ip" and "video_port", are written back in
        // onClick.
        String ip = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("ip");
        String port = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("port");
        String video_ip = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("video_ip");
        String video_port = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("video_port");
        // A fallback appears only in the field and is not stored. It reaches storage only if
        // confirm is tapped and the field is left unchanged.
        hostEditText.setText(TextUtils.isEmpty(ip)?"app-server.example":ip);
        eportEditText.setText(TextUtils.isEmpty(port)?"14240":port);
        vportEditText.setText(TextUtils.isEmpty(video_port)?"8086":video_port);
        vhostEditText.setText(TextUtils.isEmpty(video_ip)?"203.0.113.10":video_ip);
        title.setText("后台服务配置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                {
                    String port = getEditTextContent(R.id.port);
                    String ip = getEditTextContent(R.id.ip);
                    // The main pair is saved together or not at all. For example, port "14240"
                    // with a blank ip keeps both stored values unchanged. The video pair is
                    // handled the same way on its own.
                    if (!port.equals("") && !ip.equals("")) {
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("port",port);
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("ip",ip);
                    }
                }
                {
                    String v_port = getEditTextContent(R.id.video_port);
                    String v_ip = getEditTextContent(R.id.video_ip);
                    if (!v_port.equals("") && !v_ip.equals("")) {
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("video_port",v_port);
                        ConfigManager.getInstance().getFzSpUtils().putString2SP("video_ip",v_ip);
                    }
                    // finish runs after either pair is handled, so confirm always closes the
                    // screen, even when nothing was saved.
                    finish();
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据id获取在输入框的内容
     * @param id 输入框id
     */
    private String getEditTextContent(int id) {
        // Input is trimmed, so "  " becomes "" and counts as empty in the checks above.
        CharSequence content = ((EditText) findViewById(id)).getText();
        if (!(TextUtils.isEmpty(content))) {
            return content.toString().trim();
        }
        return "";
    }
}
