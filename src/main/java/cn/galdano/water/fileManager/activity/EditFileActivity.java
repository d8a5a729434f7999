/*
 * Shows one downloaded item's picture, name and remark, read from a DownloadInfo passed under
 * "intent_pic"; the back button closes the screen.
 */
package cn.galdano.water.fileManager.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fz.mvp.base.BaseActivity;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * 查看图片及备注
 */
public class EditFileActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic_iv)
    ImageView pic_iv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;

    private DownloadInfo info;

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        //接受数据
        info = (DownloadInfo) getIntent().getParcelableExtra("intent_pic");
    }

    @Override
    public void initNet() {

    }

    @Override
    public void initView() {
        //设置透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        //监听事件
        back.setOnClickListener(this);
        //设置数据
        if (info != null) {
            // An empty name leaves the title unchanged.
            if (!TextUtils.isEmpty(info.getName())) {
                title.setText(info.getName());
            }
            remark_tv.setText(info.getMark());
            LogUtils.debug("XJL", info.getUrl());
            // Skips Picasso's memory cache for both reading and storing, so each visit loads the
            // URL again instead of reusing a bitmap held in memory; ic_empty shows until the image
            // arrives.
            Picasso.with(this).
                    load(info.getUrl()).
                    memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                    placeholder(R.drawable.ic_empty).
                    into(pic_iv);
        }

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_edit_file;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * When the item has a name, whichever of setTitle and initView runs later decides the title.
     */
    @Override
    public void setTitle() {
        title.setText("查看图片");
    }
}
