/*
 * Shows a list in pump_video_rv through a PumpVideoAdapter. On a tap, it builds a VideoInfo from
 * the tapped WaterInfo's name and getVodie() value and opens VideoDetailActivity with it.
 * initView() runs initData() first, then sets up the layout manager, vertical dividers and the
 * click handler. start(), initData() and loadDataCompleted() have empty bodies here.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.factorypumpsluice.contract.VideoContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.VideoPresenter;
import cn.galdano.water.sz.video.activity.VideoDetailActivity;
import cn.galdano.water.video.VideoInfo;
import cn.galdano.water.util.LogUtils;

import java.util.List;

public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View {

    @BindView(R.id.pump_video_rv)
    RecyclerView pump_video_rv;

    private PumpVideoAdapter adapter;
    /**
     * The click handler indexes this list with the adapter's row position, so it has to line up
     * row for row with what the adapter shows.
     */
    private List<WaterInfo> datas;

    @Override
    protected void initPresenter() {
        mPresenter = new VideoPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        initData();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is created without a context; its own setDatas(context, list) is what
        // supplies one.
        adapter = new PumpVideoAdapter();
        pump_video_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        pump_video_rv.setAdapter(adapter);
        pump_video_rv.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        adapter.setOnClickListener(new PumpVideoAdapter.OnClickListener() {
            @Override
            public void clickListener(int postion) {
                LogUtils.debug("XJL","postion:"+datas.get(postion).getName());
                // Only the position, the name and getVodie() carry data here. The other string
                // arguments are empty and the final flag is false.
                VideoInfo videoInfo = new VideoInfo(postion,datas.get(postion).getName(),"","","","","","","","","","","","",datas.get(postion).getVodie(),"",false);
                Bundle b = new Bundle();
                // The VideoInfo is wrapped twice: a Bundle under "video_info", sent as the intent
                // extra "bundle". The receiving activity therefore reads the bundle first, then
                // the parcelable from it.
                b.putParcelable("video_info", videoInfo);
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("bundle",b);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_pump_video;
    }

    @Override
    public void loadDataCompleted() {

    }
}
