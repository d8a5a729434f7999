package cn.galdano.water.querystatistics.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;

import com.squareup.picasso.Picasso;

/**
 * Full-screen dialog that shows one image by URL; tapping the image dismisses it. setUrl stores
 * the URL before calling show(), and initView loads that URL with Picasso into photo_iv, which
 * ShowPhotoDialog_ViewBinding fills in.
 */
public class ShowPhotoDialog extends BaseFullscreenDialog implements View.OnClickListener {
    private String url;

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_photo_show;
    }

    ShowPhotoDialog(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;

        show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Picasso.with(getContext())
                .load(url)
                .into(photo_iv);

        photo_iv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.photo_iv) {
            dismiss();
        }
    }

    ImageView photo_iv;
}
