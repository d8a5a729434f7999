/*
 * Full-screen dialog that shows one image loaded from a URL and closes when the image is tapped.
 * setUrl stores the address and then calls show(), so the url is already in place when initView
 * loads it into photo_iv.
 */
package cn.galdano.water.facilityoperation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;

import com.squareup.picasso.Picasso;

public class ShowPhotoDialog extends BaseFullscreenDialog implements View.OnClickListener {
    ImageView photo_iv;


    private String url;

    /**
     * Also shows the dialog, so callers need no separate show() call.
     */
    public void setUrl(String url) {
        this.url = url;
        show();
    }

    ShowPhotoDialog(Context context) {
        super(context);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_iv:
                dismiss();
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_photo_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The image view is also the close control: tapping it reaches onClick, which dismisses
        // the dialog.
        Picasso.with(getContext()).load(url).into(photo_iv);
        photo_iv.setOnClickListener(this);
    }

}
