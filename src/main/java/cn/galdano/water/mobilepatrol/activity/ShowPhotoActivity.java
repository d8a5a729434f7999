/*
 * Shows a single photo from a local file whose path comes in the "path_pic" intent extra, and
 * closes when back is pressed. initView reads the path that initData stored, so initData has to
 * run first.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;

import java.io.File;

public class ShowPhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pic_iv)
    ImageView pic_iv;
    String path;

    @Override
    public void initData() {
        path = getIntent().getStringExtra("path_pic");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        // If the file is missing, the image view keeps whatever its layout gives it. If the file
        // exists, it is decoded at full resolution with no sampling options.
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and that clears the
        // image.
        if (new File(path).exists()) {
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            pic_iv.setImageBitmap(bitmap);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    public int setLayoutResource() {
        return R.layout.activity_photo_show;
    }

    @Override
    public void start() {

    }
}
