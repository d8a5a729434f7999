/*
 * Shows the app's installed version name under a label, and finishes when back is tapped.
 */
package cn.galdano.water.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.VersionUtil;

public class VersionInfoActivity extends BaseActivity {

    ImageView back;
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info);
        // initView uses back and version right after the layout is set, so both must be bound by
        // this point.
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }


    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The version name is read from VersionUtil each time the screen opens and shown after the
        // "版本号：" label.
        String versionName = VersionUtil.getLocalVersionName(this);
        version.setText(String.format("版本号：%s", versionName));
    }
}
