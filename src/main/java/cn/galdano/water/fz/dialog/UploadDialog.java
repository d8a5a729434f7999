/*
 * Chooser dialog for the upload type. Each of its three options stores a code under upload_type in
 * the Fz shared preferences, opens a TakePhotoDialog, sizes it to 90% of the screen width and
 * dismisses this dialog. The picture option keeps TakePhotoDialog's own labels, while the video
 * and file options pass new labels through setData after show. cancel_iv only dismisses.
 */
package cn.galdano.water.fz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fileManager.dialog.TakePhotoDialog;

public class UploadDialog extends BaseDialog {

    private Context context;

    ImageView cancel_iv;
    TextView photo_iv;
    TextView video_iv;
    TextView word_iv;

    private UploadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UploadDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_upload;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        cancel_iv.setOnClickListener(this);
        photo_iv.setOnClickListener(this);
        video_iv.setOnClickListener(this);
        word_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_iv:
                dismiss();
                break;
            case R.id.photo_iv:
                // The stored code is 1 for picture, 2 for video and 3 for file, and it is written
                // before the TakePhotoDialog is created.
                ConfigManager.getInstance().getFzSpUtils().putString2SP("upload_type", "1"); //1图片  2视频
                TakePhotoDialog takePhotoDialog = new TakePhotoDialog(context);
                takePhotoDialog.show();
                setDialogSize2(takePhotoDialog);
                // This dialog is dismissed after the new one is shown, so only the TakePhotoDialog
                // stays on screen.
                dismiss();
                break;
            case R.id.video_iv:
                ConfigManager.getInstance().getFzSpUtils().putString2SP("upload_type", "2"); //1图片  2视频
                TakePhotoDialog takePhotoDialog1 = new TakePhotoDialog(context);
                takePhotoDialog1.show();
                takePhotoDialog1.setData("录像", "从文件夹中选择", "视频", "系统录像");
                setDialogSize2(takePhotoDialog1);
                dismiss();
                break;
            case R.id.word_iv:
                ConfigManager.getInstance().getFzSpUtils().putString2SP("upload_type", "3"); //1图片  2视频
                TakePhotoDialog takePhotoDialog2 = new TakePhotoDialog(context);
                takePhotoDialog2.show();
                // The file option passes empty strings for the first and last labels.
                takePhotoDialog2.setData("", "从文件夹中选择", "文件", "");
                setDialogSize2(takePhotoDialog2);
                dismiss();
                break;
        }
    }

    /**
     * The width comes from this dialog's display. On a display 1080 pixels wide, params.width
     * becomes (int)(1080 * 0.9) = 972. The height stays as the attributes already had it.
     */
    public void setDialogSize2(Dialog dialog) {
        WindowManager wm = this.getWindow().getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.9);
        dialog.getWindow().setAttributes(params);
    }
}
