/*
 * Shows a vertical list of ten sample camera entries, and tapping any entry shows a toast that no
 * video is available. initData builds the list and initView hands that same list to a
 * VideoControlAdapter, so initData has to run first or the adapter receives null. The RecyclerView
 * field is filled by VideoControlFragment_ViewBinding and must be bound before initView runs.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoControlFragment extends BaseFragment {
    /**
     * Package-private rather than private, so the binding class in the same package can assign it.
     */
    RecyclerView video_control_rv;
    private VideoControlAdapter adapter;
    private List<VideoControlInfo> datas;

    @Override
    protected void start() {

    }

    @Override
    protected void initView() {
        adapter = new VideoControlAdapter();
        adapter.setDatas(getContext(),datas);
        adapter.setOnClickListener(new VideoControlAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                ToastUtils.showToast("暂无视频");
            }
        });
        video_control_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        video_control_rv.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            VideoControlInfo info = new VideoControlInfo();
            info.setAddress("福州市");
            info.setName("摄像头"+i);
            datas.add(info);
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_video_control;
    }
}
