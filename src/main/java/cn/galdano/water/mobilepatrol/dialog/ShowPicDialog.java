/*
 * Shows one picture in a dialog. setData stores the image address. initView sets the heading,
 * wires the back button and asks Picasso to load the address into the image view. onClick closes
 * the dialog when back is pressed.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ShowPicDialog extends BaseDialog {
    private Context context;
    private String url;
    ImageView back;
    TextView title;
    ImageView pic_iv;


    public ShowPicDialog(Context context) {
        this(context, R.style.loadingDialogStyle);// dialog自定义样式
    }

    /**
     * Only stores values, and url is read nowhere but initView, so this must be called before
     * initView runs to have any effect.
     */
    public void setData(String facility_pics,Context context) {
        this.context = context;
        this.url = facility_pics;
    }

    private ShowPicDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_show_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("图片展示");
        back.setOnClickListener(this);

        // With no url the image view is left untouched; otherwise Picasso skips its memory cache
        // for both reading and storing, shows ic_empty until the image arrives and scales it to
        // the view's size.
        if (url != null) {
            Picasso.with(context).load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.ic_empty).fit().into(pic_iv);
        }

    }

    @Override
    protected void doNet() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;

        }
    }

}
