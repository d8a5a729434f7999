/*
 * Offers two ways of getting a photo and reports the choice either through a DealPhoto callback
 * or, when none is set, through a broadcast. Tapping get_photo_tv gives code 2 or the Get_PHOTO
 * broadcast. Tapping the rl container gives code 1 or the TAKE_PHOTO broadcast. In either case the
 * dialog then dismisses itself, and its view fields are filled by TakePhotoDialog_ViewBinding.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

/**
 * 选择照相
 */

public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Broadcast sent for the rl choice when no DealPhoto is registered.
     */
    private Intent intent = new Intent("TAKE_PHOTO");

    private Intent intentGetPhoto = new Intent("Get_PHOTO");
    private Context context;

    TextView get_photo_tv;

    TextView take_photo_tv;

    TextView photo_tv;

    RelativeLayout rl;

    private DealPhoto dealPhoto;

    private TakePhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public TakePhotoDialog(Context context) {
        this(context, R.style.loadingDialogStyle);

    }

    /**
     * Writes into the bound text views, so it works only after binding has filled them.
     */
    public void setData(String take, String get, String photo) {
        take_photo_tv.setText(take);
        get_photo_tv.setText(get);
        photo_tv.setText(photo);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_take_photo_sz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        get_photo_tv.setOnClickListener(this);
        // Only these two views are wired here; take_photo_tv and photo_tv get no listener.
        rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A registered callback replaces the broadcast rather than being added to it.
        switch (v.getId()) {
            case R.id.get_photo_tv:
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

            default:
                break;
        }
    }

    public interface DealPhoto {
        void dealPhoto(int code);
    }

    public void setDealPhoto(DealPhoto dealPhoto) {
        this.dealPhoto = dealPhoto;
    }
}
