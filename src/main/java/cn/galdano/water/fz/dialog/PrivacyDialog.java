/*
 * A privacy-consent dialog whose wording and stored flag depend on the edition returned by
 * ConfigManager. initView builds the notice for that edition and colors the span that starts at
 * the bracketed policy title; tapping the text opens PaivacyActivity. The current button labels
 * act as the dialog's state. The first cancel swaps in a warning and relabels the buttons, and a
 * second cancel finishes all activities. Confirm either restores the notice or records consent for
 * the edition and closes the dialog.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.activity.PaivacyActivity;
import cn.galdano.water.util.ActivityUtils;

import java.util.ArrayList;

/**
 * 隐私政策确认弹窗
 */
public class PrivacyDialog extends BaseDialog {
    TextView clause_tv;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    /**
     * Kept so that the confirm branch can put the colored notice back after the warning text has
     * replaced it.
     */
    private SpannableStringBuilder style;

    /**
     * Read once in initView. onClick uses it again to choose which preferences store gets the
     * consent flag.
     */
    private String made_to_order = "";

    private Context context;

    private PrivacyDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public PrivacyDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_privacy_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        made_to_order = ConfigManager.getInstance().getCurrentEdition();
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
        clause_tv.setOnClickListener(this);
        String info = "";
        ArrayList<Integer> index = new ArrayList<>();
        switch (made_to_order) {
            case "galdano":
                info = String.format("感谢您信任并使用青禾智能供水的产品和服务。我们依据最新的法律法规、监督政策要求，制定了隐私政策 ,\n        特向您推送本提示。请您仔细阅读并充分理解相关条款。您可通过阅读完整版《青禾智能供水隐私政策》了解详尽的条款内容", 2, 18, "  ");
                String style_dl = "《青禾智能供水隐私政策》";
                // The position of the bracketed title within the notice becomes the start of the
                // colored span.
                index.add(info.indexOf(style_dl));
                break;
            case "suzhou":
                info = String.format("感谢您信任并使用河湾智能供水的产品和服务。我们依据最新的法律法规、监督政策要求，制定了隐私政策 ,\n        特向您推送本提示。请您仔细阅读并充分理解相关条款。您可通过阅读完整版《河湾智能供水隐私政策》了解详尽的条款内容", 2, 18, "  ");
                String style_sz = "《河湾智能供水隐私政策》";
                index.add(info.indexOf(style_sz));
                break;
            case "fuzhou":
                info = String.format("感谢您信任并使用江南澄川智能供水的产品和服务。我们依据最新的法律法规、监督政策要求，制定了隐私政策 ,\n        特向您推送本提示。请您仔细阅读并充分理解相关条款。您可通过阅读完整版《江南澄川智能供水隐私政策》了解详尽的条款内容", 2, 18, "  ");
                String style_fz = "《江南澄川智能供水隐私政策》";
                index.add(info.indexOf(style_fz));
                break;

        }
        style = new SpannableStringBuilder(info);
        // Only "galdano", "suzhou" and "fuzhou" fill index. Any other edition leaves it empty, and
        // index.get(0) then throws.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.skyblue)), index.get(0), index.get(0)+14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        clause_tv.setText(style);

    }

    @Override
    protected void doNet() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_user_dialog:
                // The label 我再想想 means the warning is showing. Confirming in that state restores
                // the original notice and labels instead of recording consent.
                if (confirm_user_dialog.getText().toString().equals("我再想想")) {
                    cancel_user_dialog.setText("不同意");
                    confirm_user_dialog.setText("同意");
                    clause_tv.setText(style);
                } else {//同意继续进入应用
                    // Each edition writes its own key to its own preferences store. An edition
                    // that matches no case records nothing, but the dialog still closes.
                    switch (made_to_order) {
                        case "galdano":
                            ConfigManager.getInstance().getDSpUtils().putBoolean2SP("agree_privacy_galdano", true);
                            break;
                        case "suzhou":
                            ConfigManager.getInstance().getSzSpUtils().putBoolean2SP("agree_privacy_sz", true);
                            break;
                        case "fuzhou":
                            ConfigManager.getInstance().getFzSpUtils().putBoolean2SP("agree_privacy_fz", true);
                            break;
                    }
                    dismiss();
                }
                break;
            case R.id.cancel_user_dialog:
                // The label 不同意并退出 is set only by the else branch below, so only a second cancel
                // press closes every activity.
                if (cancel_user_dialog.getText().toString().equals("不同意并退出")) {
                    //退出应用
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    clause_tv.setText("如果你不同意此协议，您可以点击“不同意”后退出应用");
                    cancel_user_dialog.setText("不同意并退出");
                    confirm_user_dialog.setText("我再想想");
                }
                break;
            case R.id.clause_tv:
                // Starts the policy screen through the stored context and leaves this dialog open
                // underneath it.
                context.startActivity(new Intent(getContext(), PaivacyActivity.class));
                break;
        }
    }
}
