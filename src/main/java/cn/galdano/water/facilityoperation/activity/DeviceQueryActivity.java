/*
 * Lists devices for search and filtering, fed by FacilityQueryPresenter through the
 * DeviceQueryContract.View callbacks. Start-up and pull-to-refresh load every device, the search
 * button loads by the typed keyword, and the filter popup loads the devices of one chosen facility
 * by its id and type. showData replaces the whole list while onLoadMoreCompleted appends a page,
 * which the scroll listener requests with the stored keyword. The keyword, the index of the one
 * expanded row and the last visible position are the state these callbacks share.
 */
package cn.galdano.water.facilityoperation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BRefreshRVAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.facilityoperation.contract.DeviceQueryContract;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.facilityoperation.presenter.FacilityQueryPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

public class DeviceQueryActivity extends BaseActivity<FacilityQueryPresenter> implements DeviceQueryContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "DeviceQueryActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.device_rv)
    RecyclerView device_rv;
    @BindView(R.id.select_tv)
    ImageView select_tv;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private BRefreshRVAdapter<DeviceInfo> adapter;
    private GridLayoutManager mLayoutManager;
    private FacilityFilterPW popupWindow;
    /**
     * Updated on every scroll from the layout manager and read when scrolling stops, to decide
     * whether the end of the list is in view.
     */
    private int lastVisibleItem = 0;
    private String status = "2";
    /** The keyword of the list shown, sent again with each next page. */
    private String keyword = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FacilityQueryPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_facility_query;
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        select_tv.setOnClickListener(this);

        // Shows the clear button only while the box holds text, so it hides again when the delete
        // button empties the box.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        //下拉刷新
        initRefreshLayout();
        // The adapter is built before the RecyclerView setup, which passes it to setAdapter; the
        // popup built last starts its own water-body request as soon as it is constructed.
        initAdapter();
        initRecyclerView();
        initPopWindow();
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Adapter position of the single expanded row, or -1 when none is open; bindView compares
     * every row with it.
     */
    private int opened = -1;

    private void initAdapter() {
        // Each row shows the device fields as labelled text, plus a hidden area that only the row
        // at opened shows, with the arrow icon flipped to match.
        adapter = new BRefreshRVAdapter<DeviceInfo>(getContext(), R.layout.item_facility_detail, true) {
            @Override
            public void bindView(final ViewHolder holder, DeviceInfo item, final int position) {
                holder.setTextView(R.id.name_tv, item.getName());
                holder.setTextView(R.id.material_tv, String.format("材质:%s", item.getMaterial()));
                holder.setTextView(R.id.unit_tv, String.format("单位:%s", item.getUnit()));
                holder.setTextView(R.id.type_tv, String.format("型号:%s", item.getModel()));
                holder.setTextView(R.id.number_tv, String.format("设备编号:%s", item.getCode()));
                holder.setTextView(R.id.manufacturer_tv, String.format("生产厂家:%s", item.getManufacturer()));
                holder.setTextView(R.id.facility_tv, String.format("设备品牌:%s", item.getBrand()));
                holder.setTextView(R.id.time_tv, item.getLogin_time());
                //设置展开区域是否隐藏
                if (position == opened) {
                    holder.setVisibility(R.id.layout_hideArea, View.VISIBLE);
                    holder.setImageResource(R.id.arrow, R.drawable.detail_up);
                } else {
                    holder.setVisibility(R.id.layout_hideArea, View.GONE);
                    holder.setImageResource(R.id.arrow, R.drawable.detail_down);
                }
                //展开按钮
                holder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断当前的item是否已经展开
                        if (opened == position) {//如果已经展开，则收缩
                            opened = -1;
                            notifyItemChanged(position);
                        } else {//否则展开
                            // Both the previously open row and the new one are rebound, so at most
                            // one stays expanded; e.g. with row 2 open, tapping row 5 sets opened
                            // to 5 and rebinds row 2 (collapsing it) and row 5 (expanding it).
                            int oldOpened = opened;
                            opened = position;
                            notifyItemChanged(oldOpened);
                            notifyItemChanged(opened);
                        }
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
    }

    private void initRecyclerView() {
        mLayoutManager = new GridLayoutManager(this, 1);
        device_rv.setLayoutManager(mLayoutManager);
        device_rv.setAdapter(adapter);
        device_rv.setItemAnimator(new DefaultItemAnimator());
        device_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is decided only once scrolling stops. onScrolled clears the fade flag, so
                // after a scroll the first test applies: with 11 items counted it fires when
                // lastVisibleItem is 10, the final one. The second test applies only while the
                // flag set by showData or onLoadMoreCompleted is still on, and then fires one row
                // earlier, at 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        LogUtils.debug(TAG, "loadMore");
                        //加载更多
                        mPresenter.loadMore(keyword);
                    }
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        // 最后一个item+2的意思是先把上拉刷新布局显示出来，然后才是加载更多
                        mPresenter.loadMore(keyword);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                adapter.setFadeTips(false);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                LogUtils.debug(TAG, "lastVisibleItem:" + lastVisibleItem);

            }
        });
    }

    @Override
    protected void start() {
        //加载全部设备
        mPresenter.loadAllDevice("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text also hides this button through the text watcher; it neither
                // reloads the list nor resets keyword.
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
            case R.id.select_tv:
                showPopWindow();
                break;
        }
    }


    private void search() {
        // Concatenating with an empty string turns the Editable into a String; the value is kept
        // so that loadMore pages stay filtered by the same search.
        keyword = search_et.getText() + "";
        mPresenter.loadAllDevice(keyword);
    }

    private void initPopWindow() {
        popupWindow = new FacilityFilterPW(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied in showPopWindow, however the popup is closed.
                ScreenUtils.backgroundAlpha(1f, DeviceQueryActivity.this);
            }
        });
        popupWindow.setListener(new FacilityFilterPW.OkClickListener() {
            @Override
            public void ok(FacilityInfo info) {
                // The popup is closed before the null check, so confirming with nothing loaded
                // still dismisses it.
                popupWindow.dismiss();
                // 设施列表尚未加载时没有可选设施
                if (info == null) {
                    return;
                }
                int type = info.getFacility_type_id();
                int pId = info.getId();
                // Facility id and type id are sent as strings; the stored keyword is left as it
                // is.
                mPresenter.loadDevice(pId + "", type + "");
            }
        });
    }

    public void showPopWindow() {
        popupWindow.show(select_tv);
        // Dims the window to half opacity behind the popup; the dismiss listener restores it to 1.
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    @Override
    public void showData() {
        // Raises the fade flag that the scroll listener reads, so until the next scroll the next
        // page is requested one row before the last.
        adapter.setFadeTips(true);
        List<DeviceInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        // Positions from the old list no longer point to the same rows, so opened is reset before
        // the full rebind and no row stays expanded.
        opened = -1;
        adapter.notifyDataSetChanged();
        // Stops the spinner started by pull-to-refresh; loads from search or start-up leave it
        // alone when it is not spinning.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The blank-data image appears for a null or empty result and is hidden otherwise.
        if (datas == null || datas.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<DeviceInfo> list) {
        // Raises the same fade flag as showData before the new page is added.
        adapter.setFadeTips(true);
        updateRecyclerView(list);
    }

    private void updateRecyclerView(List<DeviceInfo> data) {
        // A null or empty page reaches the adapter as (null, false), so the adapter never receives
        // an empty list; a page with rows goes with true.
        if (data == null || data.size() == 0) {
            adapter.updateList(null, false);
            return;
        }
        adapter.updateList(data, true);
    }

    /**
     * Pull-to-refresh clears the search text and reloads all devices, so later pages are not
     * filtered by it; showData stops the spinner.
     */
    @Override
    public void onRefresh() {
        //加载全部设备
        search_et.setText("");
        keyword = "";
        mPresenter.loadAllDevice("");
    }

}
