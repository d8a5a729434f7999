/*
 * Shows the before- and after-repair photos of a work card and lets the user open, delete or add
 * them. The record comes from DetailDeviceRepairPresenter by the "new_case" ID. onSuccess stores
 * both URL lists and Table12 and fills two two-column grids, swapping each grid for a placeholder
 * image when its list is empty. Tapping a photo opens EditFileActivity, a long press opens
 * DeletePicDialog and fetches again after a confirmed delete, and the upload button opens
 * UploadWorkCardPhotoActivity. A Table12 of 1 blocks both delete and upload.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.adapter.TakePhotoHaveDataAdapter;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.fileManager.activity.EditFileActivity;
import cn.galdano.water.fileManager.entity.DownloadInfo;
import cn.galdano.water.fz.dialog.DeletePicDialog;
import cn.galdano.water.fz.mvp.activity.UploadWorkCardPhotoActivity;
import cn.galdano.water.fz.mvp.base.BaseFragment;
import cn.galdano.water.fz.mvp.entity.DeletePicInfo;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoFragment extends BaseFragment<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {


    @BindView(R.id.no_data_iv)
    ImageView no_data_iv;
    @BindView(R.id.after_no_data_iv)
    ImageView after_no_data_iv;
    @BindView(R.id.have_photo_rv)
    RecyclerView have_photo_rv;
    @BindView(R.id.have_after_photo_rv)
    RecyclerView have_after_photo_rv;
    @BindView(R.id.upload_tv)
    TextView upload_tv;
    /**
     * -1 until a record loads; 1 marks the card as submitted and blocks changes.
     */
    private int Table12 = -1;

    /**
     * Both lists are replaced on each fetch. Adapter positions index straight into them, so they
     * must match what the grids currently show.
     */
    private List<String> BeforeImgUrl;
    private List<String> AfterImgUrl;
    private String ID;
    private TakePhotoHaveDataAdapter beforeHaveDataAdapter, afterHaveDataAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);
        // Uses ID, which only initData assigns; initNet requests the same record.
        mPresenter.getDeviceRepair(ID);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_take_photo;
    }

    @Override
    protected void initView() {
        upload_tv.setOnClickListener(this);
        // A single Gson instance serves both long-press handlers.
        final Gson gson = new Gson();
        beforeHaveDataAdapter = new TakePhotoHaveDataAdapter();
        have_photo_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        beforeHaveDataAdapter.setOnClickListener(new TakePhotoHaveDataAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(getContext(), EditFileActivity.class);
                DownloadInfo image = new DownloadInfo();
                // The adapter position indexes BeforeImgUrl directly.
                image.setUrl(BeforeImgUrl.get(position));
                intent.putExtra("intent_pic", image);
                startActivity(intent);
            }
        });
        beforeHaveDataAdapter.setOnLongClickListener(new TakePhotoHaveDataAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                // The null check also blocks deletion before the first load, while Table12 is
                // still -1.
                if (BeforeImgUrl != null&&Table12 != 1) {
                    List<DeletePicInfo> deletePicInfoBeans = new ArrayList<>();
                    DeletePicInfo deletePicInfoBean = new DeletePicInfo();
                    deletePicInfoBean.setUrl(BeforeImgUrl.get(position));
                    deletePicInfoBeans.add(deletePicInfoBean);
                    // The payload is JSON nested in JSON: a one-element list holding the URL is
                    // serialized, that string becomes the url of a second DeletePicInfo, and that
                    // object is serialized again before it goes to the dialog.
                    String post_pic_info = gson.toJson(deletePicInfoBeans);
                    DeletePicInfo imgInfoBean = new DeletePicInfo();
                    imgInfoBean.setUrl(post_pic_info);
                    String data = gson.toJson(imgInfoBean);
                    DeletePicDialog mDeletePicDialog = new DeletePicDialog(getContext());
                    mDeletePicDialog.setSureDeleteListener(new DeletePicDialog.SureDeleteListener() {
                        @Override
                        public void sureDelete(boolean ret) {
                            if (ret) {
                                // After a confirmed delete the record is fetched again, and
                                // onSuccess redraws both grids from the new lists.
                                mPresenter.getDeviceRepair(ID);
                            }
                        }
                    });
                    mDeletePicDialog.show();
                    mDeletePicDialog.setData(getContext(), data);
                }
            }
        });
        afterHaveDataAdapter = new TakePhotoHaveDataAdapter();
        have_after_photo_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        afterHaveDataAdapter.setOnClickListener(new TakePhotoHaveDataAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                Intent intent = new Intent(getContext(), EditFileActivity.class);
                DownloadInfo image = new DownloadInfo();
                image.setUrl(AfterImgUrl.get(position));
                intent.putExtra("intent_pic", image);
                startActivity(intent);
            }
        });
        afterHaveDataAdapter.setOnLongClickListener(new TakePhotoHaveDataAdapter.OnLongClickListener() {
            @Override
            public void onLongClickListener(int position) {
                // Applies the same rules as the before grid, this time to AfterImgUrl.
                if (AfterImgUrl != null&&Table12 != 1) {
                    List<DeletePicInfo> deletePicInfoBeans = new ArrayList<>();
                    DeletePicInfo deletePicInfoBean = new DeletePicInfo();
                    deletePicInfoBean.setUrl(AfterImgUrl.get(position));
                    deletePicInfoBeans.add(deletePicInfoBean);
                    String post_pic_info = gson.toJson(deletePicInfoBeans);
                    DeletePicInfo imgInfoBean = new DeletePicInfo();
                    imgInfoBean.setUrl(post_pic_info);
                    String data = gson.toJson(imgInfoBean);
                    DeletePicDialog mDeletePicDialog = new DeletePicDialog(getContext());
                    mDeletePicDialog.setSureDeleteListener(new DeletePicDialog.SureDeleteListener() {
                        @Override
                        public void sureDelete(boolean ret) {
                            if (ret) {
                                mPresenter.getDeviceRepair(ID);
                            }
                        }
                    });
                    mDeletePicDialog.show();
                    mDeletePicDialog.setData(getContext(), data);
                }
            }
        });
    }

    @Override
    protected void initData() {
        ID = getActivity().getIntent().getStringExtra("new_case");
    }

    @Override
    protected void initNet() {
        // Requests the record; onSuccess then fills both grids and updates Table12.
        mPresenter.getDeviceRepair(ID);
        LogUtils.debug("XJL","INITnET");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_tv:
                if (Table12==1){
                    ToastUtils.showToast("已提交审核，不可修改");
                    return;
                }
                Intent intent = new Intent(getContext(), UploadWorkCardPhotoActivity.class);
                // "" + ID turns a null ID into the text "null" rather than a missing extra.
                intent.putExtra("id_workcard", "" + ID);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(WorkCardInfo mWorkCardInfo) {
        LogUtils.debug("XJL","请求数据");
        BeforeImgUrl = mWorkCardInfo.getBeforeImgUrl();
        Table12 = mWorkCardInfo.getTable12();
        // A null list leaves that grid and its placeholder as they were. An empty list shows the
        // placeholder and hides the grid; for example, zero after-photos hides
        // have_after_photo_rv.
        if (BeforeImgUrl != null) {
            if (BeforeImgUrl.size() > 0) {
                no_data_iv.setVisibility(View.GONE);
                have_photo_rv.setVisibility(View.VISIBLE);
                // The adapter gets its data before it is attached, and it is attached again on
                // every load.
                beforeHaveDataAdapter.setDatas(getContext(), BeforeImgUrl);
                have_photo_rv.setAdapter(beforeHaveDataAdapter);
            } else {
                no_data_iv.setVisibility(View.VISIBLE);
                have_photo_rv.setVisibility(View.GONE);
            }
        }
        AfterImgUrl = mWorkCardInfo.getAfterImgUrl();
        if (AfterImgUrl != null) {
            if (AfterImgUrl.size() > 0) {
                after_no_data_iv.setVisibility(View.GONE);
                have_after_photo_rv.setVisibility(View.VISIBLE);
                afterHaveDataAdapter.setDatas(getContext(), AfterImgUrl);
                have_after_photo_rv.setAdapter(afterHaveDataAdapter);
            } else {
                after_no_data_iv.setVisibility(View.VISIBLE);
                have_after_photo_rv.setVisibility(View.GONE);
            }
        }
    }
}
