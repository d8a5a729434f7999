/*
 * Screen for changing a user's password, with three text fields (old, new, repeated new), a clear
 * icon paired with each field, and a submit button. initData takes the User from the "user" Intent
 * extra. The submit click checks the input and, after a confirmation dialog, hands the username
 * and both passwords to ChangePasPresenter. The presenter reports back through ChangePasSuccess,
 * which opens LoginUserActivity. The username and passwords are copied into fields at click time
 * because submit() runs later, from the dialog's OK callback.
 */
package cn.galdano.water.mine.activity;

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
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.login.activity.LoginUserActivity;
import cn.galdano.water.mine.contract.ChangePasContract;
import cn.galdano.water.mine.entity.User;
import cn.galdano.water.mine.presenter.ChangePasPresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

public class ChangePasActivity extends BaseActivity<ChangePasPresenter> implements ChangePasContract.View, View.OnClickListener {


    ImageView back;
    EditText newPas_et;
    ImageView newDelete;

    ImageView oldDelete;
    EditText oldPas_et;

    ImageView new_password_sure_delete;

    EditText new_password_sure;

    Button submit_tv;

    /**
     * Replaced by the "user" extra in initData; submit reads its username from here.
     */
    User user=new User();
    /**
     * Set on each submit click and read by submit() after the user confirms the dialog.
     */
    String username = "";
    String oldPas = "";
    String newPas = "";

    @Override
    public int setLayoutResource() {
        return R.layout.activity_change_pas;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * The presenter must be attached before any click can reach submit(), which calls it.
     */
    @Override
    protected void initPresenter() {
        mPresenter=new ChangePasPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        user=intent.getParcelableExtra("user");

    }

    @Override
    public void initView() {
        // Each clear icon is visible only while its field has text; the watchers below toggle it
        // as the text changes.
        back.setOnClickListener(this);
        newDelete.setOnClickListener(this);
        oldDelete.setOnClickListener(this);
        new_password_sure_delete.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        oldPas_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field from the icon fires this watcher too, so the icon hides
                // itself after being tapped.
                if (TextUtils.isEmpty(charSequence)) {
                    oldDelete.setVisibility(View.GONE);
                } else {
                    oldDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        newPas_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    newDelete.setVisibility(View.GONE);
                } else {
                    newDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        new_password_sure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    new_password_sure_delete.setVisibility(View.GONE);
                } else {
                    new_password_sure_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.oldDelete:
                oldPas_et.setText("");
                break;
            case R.id.newDelete:
                newPas_et.setText("");
                break;
            case R.id.new_password_sure_delete:
                new_password_sure.setText("");
                break;
            // Checks run in this order: both passwords non-empty, all three lengths within 6 to
            // 18, new differs from old, repeat equals new; the first failed check shows its toast
            // and stops. Example: old "abc123", new "abc1234", repeat "abc1234" pass every check
            // and open the confirmation dialog, while a five-character new password gets the
            // length message instead.
            case R.id.submit_tv:
                username = user.getUsername();
                oldPas = oldPas_et.getText() + "";
                newPas = newPas_et.getText() + "";
                String sureNewPas = new_password_sure.getText() + "";
                // The repeat field is not part of this emptiness check; if it alone is empty it
                // fails the length check and gets the length message.
                if (!"".equals(oldPas) && !"".equals(newPas)) {
                    //密码长度限制为6-18
                    if (oldPas.length() >= 6 && oldPas.length() <= 18 && newPas.length() >= 6 && newPas.length() <= 18
                            && sureNewPas.length() >= 6 && sureNewPas.length() <= 18) {
                        if (oldPas.equals(newPas)) {
                            ToastUtils.showToast("旧密码不能和新密码相同");
                        } else {
                            if (!sureNewPas.equals(newPas)) {
                                ToastUtils.showToast("两次密码输入不同");
                            } else {
                                // Nothing is sent until the user presses OK in the dialog.
                                new ConfirmDialog(getContext())
                                        .setTitle("确定修改密码吗?")
                                        .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                            @Override
                                            public void OnOkClick() {
                                                submit();
                                            }
                                        })
                                        .show();
                            }
                        }
                    } else {
                        ToastUtils.showToast("密码长度不符合规范");
                    }
                } else {
                    ToastUtils.showToast("密码不能为空");
                }
                break;
        }
    }

    /**
     * Uses the values captured at the last submit click, not the current field contents.
     */
    private void submit() {
       mPresenter.ChangePas(username,oldPas,newPas);
    }

    @Override
    protected void start() {

    }
    @Override
    public void ChangePasSuccess() {
        Intent intent=new Intent(this, LoginUserActivity.class);
        startActivity(intent);

    }
}
