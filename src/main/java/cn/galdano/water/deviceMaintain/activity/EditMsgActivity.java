/*
 * Lets the user edit a short problem description, shows how many of 28 characters remain, and
 * hands the text back to the activity that opened it. initView points both buttons at this
 * activity's onClick, fills in the remaining count and focuses the input. A TextWatcher keeps the
 * count current on every edit. Confirm returns the text as a result; cancel only closes.
 */
package cn.galdano.water.deviceMaintain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.util.StatusBarUtil;

/**
 * 修改问题描述
 */
public class EditMsgActivity extends BaseSimapleActivity {
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;//取消
    @BindView(R.id.submit_tv)
    TextView submit_tv;//确认
    @BindView(R.id.problem_et)
    EditText problem_et;
    @BindView(R.id.count_tv)
    TextView count_tv;//输入数量剩余

    @Override
    protected int setLayoutResource() {
        return R.layout.dialog_edit_file_fz;
    }
    @Override
    protected void initTitle() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        // The remaining count is 28 minus the current length, so 5 characters already present
        // shows 23. It is set here so the label is right before any typing happens.
        int i = 28 - problem_et.length();
        count_tv.setText(""+i);
        //获取焦点显示软键盘
        problem_et.setFocusable(true);
        problem_et.setFocusableInTouchMode(true);
        problem_et.requestFocus();
        problem_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the field's full length rather than the callback's
                // start/before/count, so pastes and deletions of several characters are counted
                // the same way as single keystrokes.
                int i = 28 - problem_et.length();
                count_tv.setText(""+i);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel branch finishes without calling setResult, so no text is handed back on
            // this path.
            case R.id.cancel_tv://取消
                finish();
                break;
            case R.id.submit_tv://确认
                Intent intent = new Intent();
                // Appending an empty string turns the Editable into a plain String before it goes
                // into the extra.
                intent.putExtra("data_liveing",problem_et.getText()+"");
                // The calling activity must match result code 2222 and read the "data_liveing"
                // extra to get the edited text.
                setResult(2222, intent);
                finish();
                break;
        }
    }
}
