/*
 * Full-screen dialog that shows one image from a URL and closes when the image is tapped. setUrl
 * stores the URL and then shows the dialog, initView loads whatever URL is held into photo_iv with
 * Picasso, and the click handler dismisses the dialog on a tap of photo_iv.
 */
package cn.galdano.water.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFullscreenDialog;

import com.squareup.picasso.Picasso;

public class ShowPhotoDialog extends BaseFullscreenDialog implements View.OnClickListener{
    ImageView photo_iv;
    private String url;
    public void setUrl(String url) {
        this.url = url;
        show();
    }

    ShowPhotoDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    public void onClick(View v) {
      switch (v.getId()){
          case R.id.photo_iv:
              dismiss();
              break;
      }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Picasso.with(getContext()).load(url).into(photo_iv);
        photo_iv.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_photo_show;
    }
}
