/*
 * Full-screen dialog that shows a single image loaded with Picasso and closes when the image is
 * tapped. setUrl stores the address and shows the dialog in one step, and initView loads the
 * stored address into the image view.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;

import com.squareup.picasso.Picasso;

public class ShowPhotoDialog extends BaseFullscreenDialog implements View.OnClickListener {
    ShowPhotoDialog(Context context) {
        super(context);
    }

    private String url;

    /**
     * The URL is stored before show() is called, so a load started during showing reads it.
     */
    public void setUrl(String url) {
        this.url = url;
        show();
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_photo_show;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the image closes the viewer.
            case R.id.photo_iv:
                this.dismiss();
                break;
        }
    }

    ImageView photo_iv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loads from the stored url; a null url would leave the image empty.
        Picasso.with(getContext()).load(url).into(photo_iv);
        photo_iv.setOnClickListener(this);
    }
}
