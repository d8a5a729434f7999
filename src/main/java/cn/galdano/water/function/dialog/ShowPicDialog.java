/*
 * Shows one image from a URL in a dialog with a title and a back button that closes it. setData
 * supplies the URL and the Context used for loading. initView then starts a Picasso load into
 * pic_iv, and skips the load when no URL was set.
 */
package cn.galdano.water.function.dialog;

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




    @Override
    protected void doNet() {

    }


    public void setData(String url, Context context) {
        // Replaces the constructor's Context; Picasso loads with this one.
        this.context = context;
        this.url = url;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("图片展示");
        back.setOnClickListener(this);
        // With no URL, pic_iv keeps whatever the layout gives it.
        if(url!=null){
            // NO_CACHE skips reading the memory cache and NO_STORE keeps the result out of it, so
            // each opening loads the image afresh. fit() scales it to pic_iv's measured size,
            // which delays the request until layout.
            Picasso.with(context)
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.ic_empty)//加载时的占位图
                    .fit()
                    .into(pic_iv);


        }



    }


    public ShowPicDialog(Context context) {
        // Builds the dialog with the loadingDialogStyle theme.
        this(context, R.style.loadingDialogStyle);
    }


    private ShowPicDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_show_pic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;


            default:
                break;
        }
    }





}
