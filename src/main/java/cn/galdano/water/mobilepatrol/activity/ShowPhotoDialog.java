/*
 * Shows one photo full screen, either a bitmap already in memory or a server filename loaded with
 * Picasso. Each setter stores its source, sets isLocal, and calls show(). initView, which builds
 * the dialog's content, then uses isLocal to pick the source. Tapping the photo dismisses the
 * dialog.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;
import cn.galdano.water.config.ConfigManager;

import com.squareup.picasso.Picasso;

public class ShowPhotoDialog extends BaseFullscreenDialog implements View.OnClickListener {
    @BindView(R.id.photo_iv)
    ImageView photo_iv;
    private Bitmap bitmap;
    private String url;
    private boolean isLocal;



    ShowPhotoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Marks the photo as local, so initView shows this bitmap and ignores url.
     */
    void setBitmmap(Bitmap bitmap){
        this.bitmap = bitmap;
        isLocal = true;
        show();
    }

    /**
     * Marks the photo as remote, so initView loads it from the server by filename.
     */
    public void setUrl(String url){
        this.url = url;
        isLocal = false;
        show();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The branch reads isLocal as the last setter left it, so the source must be set before
        // the dialog's view is built.
        if(isLocal){
            photo_iv.setImageBitmap(bitmap);
        }else {
            Picasso.with(getContext())
                    .load(ConfigManager.getInstance().getSzServer()+"/tools/showpic?filename="+url)
                    .placeholder(R.drawable.pic_place)
                    .into(photo_iv);
        }
        photo_iv.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_photo_show;
    }
}
