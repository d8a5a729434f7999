/*
 * A choice dialog whose two tap targets report which photo action was picked: get_photo_tv reports
 * 2 and the rl layout reports 1. Each report goes to the DealPhoto callback if one is set.
 * Otherwise it is sent as the "Get_PHOTO" or "TAKE_PHOTO" broadcast, and the dialog then dismisses
 * itself. setData relabels the three text views, so the views must already be bound into their
 * fields when it is called.
 */
package cn.galdano.water.facilityoperation.activity;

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

    private Context context;
    private DealPhoto dealPhoto;
    private Intent intent = new Intent("TAKE_PHOTO");
    private Intent intentGetPhoto = new Intent("Get_PHOTO");

    private TakePhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TakePhotoDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    public void setData(String take_photo, String get_photo, String cancel) {
        take_photo_tv.setText(take_photo);
        get_photo_tv.setText(get_photo);
        photo_tv.setText(cancel);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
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
                // The callback takes priority over the broadcast, so each tap produces exactly one
                // of the two.
                if (dealPhoto != null) {
                    dealPhoto.dealPhoto(2);
                } else {
                    context.sendBroadcast(intentGetPhoto);
                }
                dismiss();
                break;
            case R.id.rl:
                if (dealPhoto != null) {
                    dealPhoto.dealPhoto(1);
                } else {
                    context.sendBroadcast(intent);
                }
                dismiss();
                break;
        }
    }

    /**
     * Set this before the dialog is tapped; while it is null, taps fall back to broadcasts.
     */
    public void setDealPhoto(DealPhoto dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    public static interface DealPhoto {
        void dealPhoto(int type);
    }
}
