/*
 * Shows a vertical list of ten sample camera entries and answers a tap on any row with a fixed
 * toast. initData builds the list, and initView then hands it to the adapter, so the adapter gets
 * the list only if initData has already run. The list widget is not assigned in this class;
 * VideoControlFragment_ViewBinding sets it from the inflated layout.
 */
package cn.galdano.water.fz.runControl.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.runControl.adapter.VideoControlAdapter;
import cn.galdano.water.runControl.entity.VideoControlInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoControlFragment extends BaseFragment{

    /**
     * Package-private, which lets VideoControlFragment_ViewBinding in the same package assign it.
     */
    RecyclerView video_control_rv;
    private VideoControlAdapter adapter;
    private List<VideoControlInfo> datas;

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        // Every entry gets the same address, and its name ends in the loop index, so the names run
        // from suffix 0 to suffix 9.
        for (int i=0;i<10;i++){
            VideoControlInfo videoControlInfo = new VideoControlInfo();
            videoControlInfo.setAddress("福州市");
            videoControlInfo.setName("摄像头"+i);
            datas.add(videoControlInfo);
        }
    }

    @Override
    protected void initView() {
        adapter = new VideoControlAdapter();
        // datas is the list initData built; if initView ran first, the adapter would receive null.
        adapter.setDatas(getContext(),datas);
        adapter.setOnClickListener(new VideoControlAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                ToastUtils.showToast("暂无视频");
            }
        });
        // A LinearLayoutManager with only a context lays rows out vertically.
        video_control_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        video_control_rv.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_video_control;
    }
}
