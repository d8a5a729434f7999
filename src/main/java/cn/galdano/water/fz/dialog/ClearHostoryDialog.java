/*
 * A confirm dialog that clears the stored search history. On confirm it deletes every row of the
 * Search table and closes itself. It then hides the history container that the caller handed in
 * through setData. Cancel only closes the dialog.
 */
package cn.galdano.water.fz.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dbflow.Search;

import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.List;

public class ClearHostoryDialog extends BaseDialog {
    TextView title_user_dialog;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Activity activity;
    /**
     * datas and hostory_ll come from setData. Both are used on confirm, so setData must be called
     * before the confirm button can be clicked.
     */
    private List<String> datas;
    private LinearLayout hostory_ll;
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public ClearHostoryDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * The public constructor fixes the theme to loadingDialogStyle.
     */
    public ClearHostoryDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }
    @Override
    protected int setLayoutResouece() {
        // This dialog reuses the generic two-button layout, whose title, cancel and confirm views
        // are bound by ClearHostoryDialog_ViewBinding.
        return R.layout.dialog_pump_alarm_dialog;
    }
    @Override
    protected void doNet() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text is set here because the layout is shared with other dialogs.
        title_user_dialog.setText("确定清空输入记录？");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // The table is cleared before the dialog is dismissed and the caller's history row
                // is hidden. The rows and the on-screen list therefore disappear together in one
                // click.
                clearDb();
                dismiss();
                hostory_ll.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * The caller passes the current history strings and the LinearLayout that shows them, so that
     * confirming can hide that layout directly.
     */
    public void setData(Activity activity, List<String> date, LinearLayout hostory_ll) {
        this.activity = activity;
        this.datas = date;
        this.hostory_ll = hostory_ll;
    }
    private void clearDb() {
        String[] s = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            s[i] = datas.get(i);
        }
        // Delete.table removes every row of the Search table, regardless of what datas holds.
        Delete.table(Search.class);
    }
    private void startRequestPermission() {
        ActivityCompat.requestPermissions(activity, permissions, 321);
    }
}
