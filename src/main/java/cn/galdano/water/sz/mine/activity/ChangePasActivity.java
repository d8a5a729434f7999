/*
 * Lets a user change their password and sends the request through a presenter. The old, new and
 * confirmation fields each show a clear icon only while they hold text, and the icon empties its
 * field. On submit, the input is checked for empty values, length, old equal to new, and a
 * matching confirmation, in that order. A confirm dialog then calls the presenter, and a success
 * callback opens the login screen.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.login.activity.SzLoginUserActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mine.contract.ChangePasContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mine.presenter.ChangePasPresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

/**
 * Its view fields are assigned from the layout by ChangePasActivity_ViewBinding rather than looked
 * up here.
 */
public class ChangePasActivity extends BaseActivity<ChangePasPresenter> implements ChangePasContract.View, View.OnClickListener {
    ImageView back;
    ImageView newDelete;
    ImageView oldDelete;
    EditText oldPas_et;
    EditText newPas_et;
    EditText new_password_sure;
    ImageView new_password_sure_delete;
    Button submit_tv;
    /**
     * The default instance is replaced in initData by the parcelable extra named "user"; its
     * username is what the request is sent for.
     */
    User user = new User();
    /**
     * These three are filled when submit is pressed and read later by submit(), so the dialog
     * sends the values captured at that click.
     */
    String username = "";
    String oldPas = "";
    String newPas = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChangePasPresenter();
        // The presenter is given this activity as its view so it can call ChangePasSuccess back.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        user = getIntent().getParcelableExtra("user");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        newDelete.setOnClickListener(this);
        oldDelete.setOnClickListener(this);
        new_password_sure_delete.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        oldPas_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the current text on every edit, including when the clear icon
                // sets it to "", which hides the icon again.
                if (TextUtils.isEmpty(s))
                    oldDelete.setVisibility(View.GONE);
                else oldDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newPas_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                    newDelete.setVisibility(View.GONE);
                else newDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new_password_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                    new_password_sure_delete.setVisibility(View.GONE);
                else new_password_sure_delete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.newDelete:
                newPas_et.setText("");
                break;
            case R.id.new_password_sure_delete:
                new_password_sure.setText("");
                break;
            case R.id.oldDelete:
                oldPas_et.setText("");
                break;
            case R.id.submit_tv:
                //验证用户输入密码是否符合条件
                username = user.getUsername();
                // Appending "" turns the Editable into a String, so the later equals and length
                // checks compare plain text.
                oldPas = oldPas_et.getText() + "";
                newPas = newPas_et.getText() + "";
                String new_password_sure_str = new_password_sure.getText() + "";
                // Only the old and new passwords are checked for emptiness here; an empty
                // confirmation is caught by the length check below.
                if ("".equals(oldPas) || "".equals(newPas)) {
                    ToastUtils.showToast("密码不能为空");
                    break;
                }
                // All three fields must hold 6 to 18 characters inclusive; for example a
                // 5-character new password is rejected and an 18-character one passes.
                if (oldPas.length() < 6 || oldPas.length() > 18 || newPas.length() < 6 || newPas.length() > 18 || new_password_sure_str.length() < 6 || new_password_sure_str.length() > 18) {
                    ToastUtils.showToast("密码长度不符合规范");
                    break;
                }
                if (oldPas.equals(newPas)) {
                    ToastUtils.showToast("旧密码不能和新密码相同");
                    break;
                }
                // The request is not sent here; it runs only if the user presses OK in the dialog,
                // and a mismatched confirmation just shows a toast.
                if (new_password_sure_str.equals(newPas))
                    new ConfirmDialog(getContext()).setTitle("确定修改密码吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            submit();
                        }
                    }).show();
                else ToastUtils.showToast("两次密码输入不同");
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Uses the username and passwords stored at validation time, not the current field
        // contents.
        mPresenter.ChangePas(username, oldPas, newPas);
    }

    @Override
    protected void start() {

    }

    @Override
    public void ChangePasSuccess() {
        // The login screen is started on top of this one; this activity is not finished here.
        startActivity(new Intent(this, SzLoginUserActivity.class));
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_change_pas;
    }
}
