/*
 * Shows a bottom-style dialog with photo and video choices and reports the user's pick. A click on
 * one of the three listened views either calls a registered DealPhoto with a code (1, 2 or 3) or,
 * with no DealPhoto, sends a matching broadcast intent through the context. The dialog then
 * dismisses itself. setData relabels the options and reveals the optional fourth entry when given
 * text.
 */
package cn.galdano.water.fileManager.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class TakePhotoDialog extends BaseDialog {


    /**
     * These fields are assigned by TakePhotoDialog_ViewBinding.
     */
    TextView take_photo_tv,
            get_photo_tv,
            photo_tv,
            take_photo_sys_tv;
    RelativeLayout rl;
    View view;

    /**
     * These three intents are the broadcast fallbacks for codes 1, 2 and 3, used only while
     * dealPhoto is null.
     */
    private Intent intent = new Intent("TAKE_PHOTO");
    private Intent intentGetPhoto = new Intent("Get_PHOTO");
    private Intent intentGetVideo = new Intent("Sys_Video");
    private DealPhoto dealPhoto;
    private Context context;

    private TakePhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Every public instance uses the loadingDialogStyle theme; the themed constructor is private.
     */
    public TakePhotoDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }


    /**
     * The views must be bound before this is called. An empty or null sys leaves the extra option
     * and its divider view at their layout visibility, so only non-empty text shows them.
     */
    public void setData(String s1, String s2, String s3, String sys) {
        take_photo_tv.setText(s1);
        get_photo_tv.setText(s2);
        photo_tv.setText(s3);
        if (!TextUtils.isEmpty(sys)) {
            take_photo_sys_tv.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            take_photo_sys_tv.setText(sys);
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_take_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only these three views get this as click listener; take_photo_tv and photo_tv are not
        // clickable here, and the first option's click target is rl.
        get_photo_tv.setOnClickListener(this);
        rl.setOnClickListener(this);
        take_photo_sys_tv.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each branch either hands its code to the callback or sends the broadcast, never
            // both, and then closes the dialog.
            case R.id.rl:
                if (dealPhoto != null)
                    dealPhoto.dealPhoto(1);
                else
                    context.sendBroadcast(intent);
                dismiss();
                break;
            case R.id.get_photo_tv:
                if (dealPhoto != null)
                    dealPhoto.dealPhoto(2);
                else
                    context.sendBroadcast(intentGetPhoto);
                dismiss();
                break;
            case R.id.take_photo_sys_tv:
                if (dealPhoto != null)
                    dealPhoto.dealPhoto(3);
                else
                    context.sendBroadcast(intentGetVideo);
                dismiss();
                break;
        }

    }

    public void setDealPhoto(DealPhoto dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public interface DealPhoto {
        public void dealPhoto(int i);
    }
}
