/*
 * Dialog offering two photo actions: tapping rl or get_photo_tv dismisses it and either reports a
 * key to a DealPhoto callback or, when none is set, sends a broadcast. setData fills the three
 * labels. Only get_photo_tv and rl get click listeners in initView, so take_photo_tv and photo_tv
 * only show text.
 */
package cn.galdano.water.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {
    TextView take_photo_tv,get_photo_tv,photo_tv;
    RelativeLayout rl;
    /**
     * Broadcast actions used only when no DealPhoto callback is set: this one for a tap on rl,
     * intentGetPhoto for a tap on get_photo_tv.
     */
    private Intent intent=new Intent("TAKE_PHOTO");
    private Intent intentGetPhoto=new Intent("Get_PHOTO");
    private Context context;
    private TakePhotoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }
    public TakePhotoDialog(@NonNull Context context) {
        this(context, R.style.loadingDialogStyle);
    }
    /**
     * Writes straight into the bound TextViews, so it can only run after view binding has filled
     * them; an earlier call dereferences null fields.
     */
    public void setData(String takePhotoStr,String getPhotoStr,String photoStr){
        take_photo_tv.setText(takePhotoStr);
        get_photo_tv.setText(getPhotoStr);
        photo_tv.setText(photoStr);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        get_photo_tv.setOnClickListener(this);
        rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.rl:
               // Key 1 stands for the rl action and key 2 for get_photo_tv. A set callback
               // replaces the broadcast, so the two never happen for the same tap.
               if (dealPhoto!=null){
                   dealPhoto.dealPhoto(1);
               }else {
                   context.sendBroadcast(intent);
               }
               dismiss();
               break;
           case R.id.get_photo_tv:
               if (dealPhoto!=null){
                   dealPhoto.dealPhoto(2);
               }else {
                   context.sendBroadcast(intentGetPhoto);
               }
              dismiss();
               break;
       }
    }
    public interface DealPhoto{
        public void dealPhoto(int key);
    }
    private DealPhoto dealPhoto;

    public void setDealPhoto(DealPhoto dealPhoto) {
        this.dealPhoto = dealPhoto;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_take_photo_sz;
    }
}
