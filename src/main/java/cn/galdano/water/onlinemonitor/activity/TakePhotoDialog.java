/*
 * A two-choice photo dialog. A tap on get_photo_tv reports 2 and a tap on rl reports 1 to the
 * DealPhoto callback if one is set; without a callback it broadcasts the Get_PHOTO or TAKE_PHOTO
 * action instead. The dialog dismisses itself after either choice. The view fields stay null until
 * TakePhotoDialog_ViewBinding fills them, so setData needs the views bound first.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {

    TextView take_photo_tv;
    TextView get_photo_tv;
    TextView photo_tv;
    RelativeLayout rl;

    /**
     * Broadcast actions used only when no DealPhoto callback is set.
     */
    private Intent intent = new Intent("TAKE_PHOTO");
    private Intent intentGetPhoto = new Intent("Get_PHOTO");
    private Context context;

    private TakePhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TakePhotoDialog(Context context) {
        // Every public instance uses the loadingDialogStyle theme.
        this(context, R.style.loadingDialogStyle);
    }

    public void setData(String take_photo, String get_photo_tv, String photo_tv) {
        this.take_photo_tv.setText(take_photo);
        this.get_photo_tv.setText(get_photo_tv);
        this.photo_tv.setText(photo_tv);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only these two views get click handling; the other labels just show text.
        get_photo_tv.setOnClickListener(this);
        rl.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_take_photo_sz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_photo_tv:
                if (dealPhoto != null) {
                    dealPhoto.dealPhoto(2);
                } else {
                    context.sendBroadcast(intentGetPhoto);
                }
                // Dismissal follows both the callback and the broadcast path.
                this.dismiss();
                break;
            case R.id.rl:
                if (dealPhoto != null) {
                    dealPhoto.dealPhoto(1);
                } else {
                    context.sendBroadcast(intent);
                }
                this.dismiss();
                break;
        }
    }

    private DealPhoto dealPhoto;

    public void setDealPhoto(DealPhoto dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public interface DealPhoto {
        void dealPhoto(int i);
    }
}
