package cn.galdano.water.sz.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseActivity;

/**
 * 添加用户页面（用户管理的“添加”按钮打开），返回键关闭。
 */
public class UserAddActivity extends BaseActivity {

    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
