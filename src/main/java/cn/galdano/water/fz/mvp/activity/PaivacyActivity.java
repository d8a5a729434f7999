/*
 * Shows a privacy policy page in a WebView and closes when the back image is tapped. setTitle
 * writes one title, and initView writes a title and loads a page chosen by the edition name from
 * ConfigManager, each edition using its own host on port 7026. An edition that matches none of the
 * three cases keeps whatever title is already set and loads no page.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;

/**
 * 隐私政策
 */

public class PaivacyActivity extends BaseActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    WebView webView_content;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_paivacy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setTitle() {
        title.setText("示例智慧水务隐私政策");
    }

    @Override
    public void initNet() {

    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Holds the edition name read in initView.
     */
    private String made_to_order = "";
    @Override
    public void initView() {

        StatusBarUtil.setTransparentForImageView(this,null);
        back.setOnClickListener(this);

        made_to_order= ConfigManager.getInstance().getCurrentEdition();
        // The switch needs a non-null edition, because switching on a null String throws.
        switch (made_to_order){
            case "galdano":

                title.setText("样板智慧水务隐私政策");
                // Plain http on port 7026 of the host configured for this edition.
                webView_content.loadUrl("http://" + ConfigManager.getInstance().getDIp() + ":7026/");
                break;
            case "fuzhou":

                title.setText("示例智慧水务隐私政策");
                webView_content.loadUrl("http://" + ConfigManager.getInstance().getFzIp() + ":7026/");
                break;

            case "suzhou":

                title.setText("宿州智慧水务隐私政策");
                webView_content.loadUrl("http://" + ConfigManager.getInstance().getSzIp() + ":7026/");
                break;

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // back is the only view given this listener.
            case R.id.back:
                finish();
                break;
        }
    }
}
