/*
 * Offers a choice between taking a photo and picking one from the gallery. The choice goes to a
 * DealPhoto handler if one is set, or else is broadcast as an Intent, and the dialog then
 * dismisses itself. Its view fields are filled in by TakePhotoDialog_ViewBinding.
 */
package cn.galdano.water.mobilepatrol.activity;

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
    /**
     * Fallback broadcasts sent through the context when no DealPhoto handler has been set.
     */
    private Intent intent = new Intent("TAKE_PHOTO");
    private Intent intentGetPhoto = new Intent("Get_PHOTO");

    public interface DealPhoto {
        void dealPhoto(int type);
    }

    public TakePhotoDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The four view fields must already be bound, or these calls fail on null.
     */
    public void setData(String takephoto, String getphoto, String getphotodes) {
        take_photo_tv.setText(takephoto);
        get_photo_tv.setText(getphoto);
        photo_tv.setText(getphotodes);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the gallery text and the rl container get clicks; a tap on rl counts as "take
        // photo".
        get_photo_tv.setOnClickListener(this);
        rl.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_take_photo_sz;
    }

    /**
     * A gallery tap sends type 2 and a tap on rl sends type 1; the dialog closes after either one.
     */
    @Override
    public void onClick(View v) {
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
        }
    }

    public void setDealPhoto(DealPhoto dealPhoto) {
        this.dealPhoto = dealPhoto;
    }
}
