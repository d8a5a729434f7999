/*
 * Shows one image loaded by Picasso from a URL and closes when the image is tapped.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galdano.water.R;

import com.squareup.picasso.Picasso;

public class ImageDialog extends BaseDialog{

    ImageView image;
    private Context context;

    /**
     * Picasso loads into the bound image view asynchronously, so this must be called after
     * binding. The given Context is stored and passed to Picasso.with.
     */
    public void setData(Context context,String imageUrl){
        this.context = context;
        Picasso.with(context).load(imageUrl).into(image);
    }

    public ImageDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private ImageDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void initView(Bundle savedInstanceState) {

        image.setOnClickListener(this);
    }

    protected int setLayoutResouece() {
        return R.layout.dialog_image;
    }

    protected void doNet() {
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image:
                dismiss();
                break;
        }
    }
}
