/*
 * Lets the user edit a problem description passed in through the "data" extra, showing how many
 * characters remain out of 28. Submit returns the edited text under the same "data" key with
 * result code 1, and cancel closes the screen without setting a result.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.util.StatusBarUtil;

public class ProblemDetailActivity extends BaseActivity implements View.OnClickListener {


    TextView cancel_tv;
    TextView submit_tv;
    EditText problem_et;
    TextView count_tv;

    /**
     * Filled from the launching intent in initData and copied into the text box in initView.
     */
    private String problem = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_problem_detail;

    }

    @Override
    protected void start() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        this.problem = intent.getStringExtra("data");
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        problem_et.setText(this.problem);
        // Remaining characters out of 28: with a 10-character text the counter shows 18.
        int count=28-problem_et.length();
        count_tv.setText(""+count);
        problem_et.setFocusable(true);
        problem_et.setFocusableInTouchMode(true);
        // Takes focus straight away so the user can start typing without tapping the field.
        problem_et.requestFocus();

        problem_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every change from the field's current length, not from the change
                // arguments.
                int number=28-problem_et.length();
                count_tv.setText(""+number);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                // Leaves without calling setResult, so the caller gets the default cancelled
                // result and no text.
                finish();
                break;
            case R.id.submit_tv:
                Intent intent1 = new Intent();
                intent1.putExtra("data", problem_et.getText() + "");
                // Result code 1 rather than RESULT_OK (-1), so the caller has to check for 1 to
                // receive the text.
                setResult(1, intent1);
                finish();
                break;
        }
    }
}
