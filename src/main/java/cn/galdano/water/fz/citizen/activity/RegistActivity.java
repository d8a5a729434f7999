/*
 * Citizen sign-up form. Clicking the register image copies the five text fields into a RegisteInfo
 * and passes it to the presenter. success closes the page when the returned code is "1".
 */
package cn.galdano.water.fz.citizen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.fz.citizen.contract.RegisteContract;
import cn.galdano.water.fz.citizen.entity.RegisteInfo;
import cn.galdano.water.fz.citizen.presenter.RegistPresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.ToastUtils;

/**
 * 功能：用户注册页面
 */
public class RegistActivity extends BaseActivity<RegistPresenter> implements RegisteContract.View,View.OnClickListener {

    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.real_name_et)
    EditText real_name_et;
    @BindView(R.id.sex_et)
    EditText sex_et;
    @BindView(R.id.registe_orinary_iv)
    ImageView registe_orinary_iv;

    @Override
    protected void initPresenter() {
        mPresenter=new RegistPresenter();
        mPresenter.attachView(RegistActivity.this);
    }

    @Override
    public void setTitle() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        registe_orinary_iv.setOnClickListener(this);
    }

    @Override
    public void initNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_registe_orinary;
    }

    @Override
    public void success(String code) {
        // Any other code leaves the form open and shows no message.
        if (code.equals("1")){
            ToastUtils.showToast("注册成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.registe_orinary_iv:
                // No field is validated here; an empty field goes into the request as an empty
                // string.
                RegisteInfo info=new RegisteInfo();
                info.setName(name_et.getText()+"");
                info.setMobile(phone_et.getText()+"");
                info.setPassword(pwd_et.getText()+"");
                // real_name_et supplies the nick name. sex_et's raw text is sent as the sex value,
                // whereas ForgetPwdActivity sends 1 or 0.
                info.setNick_name(real_name_et.getText()+"");
                info.setSex(sex_et.getText()+"");
                mPresenter.regist(info);
                break;
                default:
                    break;
        }
    }
}
