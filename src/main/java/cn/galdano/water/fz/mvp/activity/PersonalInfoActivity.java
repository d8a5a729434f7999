/*
 * Shows a read-only personal info screen under a fixed title, filling the account and email text
 * views from the values stored under "username" and "email" in the preferences helper from
 * ConfigManager. Tapping the back image finishes the activity. initView runs after setContentView
 * because each findViewById in it needs the inflated layout.
 */
package cn.galdano.water.fz.mvp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;

public class PersonalInfoActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
    }

    private void initView() {
        ((TextView)findViewById(R.id.title)).setText("个人信息");
        ((ImageView)findViewById(R.id.back)).setOnClickListener(this);
        // Values are read once, in onCreate, so a stored value that changes later appears only
        // when the screen is opened again.
        String userName = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("username");
        ((TextView)findViewById(R.id.account)).setText(userName);
        String email = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("email");
        ((TextView)findViewById(R.id.email)).setText(email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
