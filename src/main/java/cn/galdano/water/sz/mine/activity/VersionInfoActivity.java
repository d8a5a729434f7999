/*
 * Screen showing the app's installed version name, with a back icon that closes it. onCreate sets
 * the layout and then wires the views. setStatusBar makes the status bar transparent and switches
 * it to light mode.
 */
package cn.galdano.water.sz.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.VersionUtil;

public class VersionInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so the back and version views exist when initView
        // uses them.
        setContentView(R.layout.activity_version_info_sz);
        initView();
    }
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.back)
    ImageView back;
    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  finish();
            }
        });
        // VersionUtil reads the version name from the installed app, so the text follows the
        // build, not a fixed string.
        String newVersion = VersionUtil.getLocalVersionName(this);
        version.setText("版本号："+newVersion);
    }
    @Override
    protected void setStatusBar() {
        // Transparent first, then light mode, so the layout shows under the status bar and its
        // content is styled for a light background.
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

    }
}
