/*
 * Shows a searchable, paged list of devices: the search button, pull-to-refresh, the start hook
 * and the filter popup each ask the presenter for a fresh list, and the presenter calls back into
 * showData, which reads the presenter's list and hands it to the adapter. Scrolling to the end
 * asks the presenter for the next page with the stored keyword, and onLoadMoreCompleted appends
 * that page. Both data callbacks set the adapter's fade-tips flag and any scroll clears it, which
 * shifts the position that triggers a load. At most one card is expanded at a time, tracked by its
 * position in opened.
 */
package cn.galdano.water.sz.facilityoperation.activity;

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
import cn.galdano.water.sz.facilityoperation.contract.DeviceQueryContract;
import cn.galdano.water.facilityoperation.entity.DeviceInfo;
import cn.galdano.water.facilityoperation.entity.FacilityInfo;
import cn.galdano.water.sz.facilityoperation.presenter.FacilityQueryPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

/**
 * Description : 设备查询
 */
public class DeviceQueryActivity extends BaseActivity<FacilityQueryPresenter> implements DeviceQueryContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tag for the debug log lines written while scrolling.
     */
    public static final String TAG = "DeviceQueryActivity";
    /**
     * These view fields are filled by DeviceQueryActivity_ViewBinding, which assigns them
     * directly, so they cannot be private.
     */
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
    private GridLayoutManager mLayoutManager;
    /**
     * Adapter position of the last visible row, refreshed on every scroll event and compared with
     * the item count once scrolling stops.
     */
    private int lastVisibleItem = 0;
    private BRefreshRVAdapter<DeviceInfo> adapter;
    /**
     * Filter popup, created once in initView and reused each time it is shown.
     */
    private FacilityFilterPW popupWindow;

    private String status = "2";
    /** The keyword of the list shown, sent again with each next page. */
    private String keyword = "";
    // 当前展开的项index
    private int opened = -1;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_facility_query;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The view is attached right after creation so presenter callbacks such as showData and
        // onLoadMoreCompleted reach this activity.
        mPresenter = new FacilityQueryPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        select_tv.setOnClickListener(this);

        // Keeps the clear button visible only while the field holds text; emptying the field from
        // the clear button or a refresh hides it again through this same watcher.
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
        // The adapter must exist before initRecyclerView attaches it, and the popup before
        // showPopWindow can show it.
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
        initPopWindow();
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Each row fills the detail card from one DeviceInfo, prefixing each field with its
        // Chinese label.
        adapter = new BRefreshRVAdapter<DeviceInfo>(getContext(), R.layout.item_facility_detail, true) {

            @Override
            public void bindView(ViewHolder holder, DeviceInfo obj, final int position) {
                holder.setTextView(R.id.name_tv, obj.getName());
                holder.setTextView(R.id.material_tv, String.format("材质:%s", obj.getMaterial()));
                holder.setTextView(R.id.unit_tv, String.format("单位:%s", obj.getUnit()));
                holder.setTextView(R.id.type_tv, String.format("型号:%s", obj.getModel()));
                holder.setTextView(R.id.number_tv, String.format("设备编号:%s", obj.getCode()));
                holder.setTextView(R.id.manufacturer_tv, String.format("生产厂家:%s", obj.getManufacturer()));
                holder.setTextView(R.id.facility_tv, String.format("设备品牌:%s", obj.getBrand()));
                holder.setTextView(R.id.time_tv, obj.getLogin_time());
                // Only the row whose position equals opened shows its hidden area and an up arrow;
                // every other row is collapsed, which also resets recycled views.
                if (position == opened) {
                    holder.setVisibility(R.id.layout_hideArea, View.VISIBLE);
                    holder.setImageResource(R.id.arrow, R.drawable.detail_up);
                } else {
                    holder.setVisibility(R.id.layout_hideArea, View.GONE);
                    holder.setImageResource(R.id.arrow, R.drawable.detail_down);
                }

                holder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the open card's arrow collapses it; tapping another card's arrow
                        // moves opened there and redraws the old and the new row, so only one card
                        // stays expanded. Example: with opened 2, tapping row 5 sets opened to 5
                        // and refreshes rows 2 and 5.
                        if (opened == position) {
                            opened = -1;
                            notifyItemChanged(position);
                        } else {
                            int oldOpened = opened;
                            opened = position;
                            notifyItemChanged(oldOpened);
                            notifyItemChanged(opened);
                        }
                    }
                });

            }
        };
        // Row taps are accepted but do nothing.
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
    }

    private void initRecyclerView() {
        //这里用线性显示
        mLayoutManager = new GridLayoutManager(this, 1);
        // A grid with one column lays the rows out as a vertical list.
        device_rv.setLayoutManager(mLayoutManager);
        device_rv.setAdapter(adapter);
        //这里可以设置各种动画效果
        device_rv.setItemAnimator(new DefaultItemAnimator());
        device_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is checked only once scrolling has stopped, against the last visible
                // position recorded by onScrolled; with the fade-tips flag clear, the last adapter
                // position must be on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //加载更多
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        LogUtils.debug(TAG, "loadMore");
                        // The keyword of the list shown is passed on with the page request.
                        mPresenter.loadMore(keyword);
                    }

                    // While the fade-tips flag is set, the trigger is one position earlier.
                    // Example: with 11 items, a load starts at last visible 10 when the flag is
                    // clear (10 + 1 == 11), or at 9 when it is set (9 + 2 == 11).
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword);
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll clears the flag that showData and onLoadMoreCompleted set, so after
                // the user moves the list the last position must be visible to load more.
                adapter.setFadeTips(false);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                LogUtils.debug(TAG, "lastVisibleItem:" + lastVisibleItem);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four views registered as click targets in initView.
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;

            case R.id.select_tv:
                showPopWindow();
                break;

            default:
                break;
        }
    }

    private void search() {

        // Concatenating with an empty string turns the Editable into a String; the value is kept
        // in keyword so later pages are requested with the same search text.
        keyword = search_et.getText() + "";
        mPresenter.loadAllDevice(keyword);
    }

    private void initPopWindow() {
        // 创建筛选弹窗
        popupWindow = new FacilityFilterPW(this);

        //关闭弹窗时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied by showPopWindow, however the popup is closed.
                ScreenUtils.backgroundAlpha(1.0f, DeviceQueryActivity.this);
            }
        });

        popupWindow.setListener(new FacilityFilterPW.OkClickListener() {

            @Override
            public void ok(FacilityInfo info) {
                // The chosen facility's id and type id are sent to the presenter as strings;
                // keyword is left as it was.
                popupWindow.dismiss();
                int type_id = info.getFacility_type_id();
                int facility_id = info.getId();
                mPresenter.loadDevice(facility_id + "", type_id + "");
            }
        });
    }

    public void showPopWindow() {
        //设置弹出的位置
        popupWindow.show(select_tv);
        // Dims the activity to half opacity while the popup is open.
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    @Override
    public void showData() {
        // Sets the fade-tips flag so the next load-more test uses the earlier position until the
        // user scrolls.
        adapter.setFadeTips(true);
        List<DeviceInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        // The whole list is replaced, so the old expanded position no longer applies.
        opened = -1;
        adapter.notifyDataSetChanged();

        // Stops the pull-to-refresh spinner once the new list has arrived.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The blank image shows when the presenter's list is null or empty and hides otherwise.
        if (datas == null || datas.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<DeviceInfo> list) {
        // Like showData, sets the fade-tips flag before the page is appended.
        adapter.setFadeTips(true);
        updateRecyclerView(list);
    }

    /**
     * 追加加载更多的数据，无数据时标记没有更多
     *
     * @param list 数据
     */
    private void updateRecyclerView(List<DeviceInfo> list) {
        // A null page and an empty page take the same path; only a page with items is passed on
        // with true.
        if (list == null || list.size() == 0) {
            adapter.updateList(null, false);
        } else {
            adapter.updateList(list, true);
        }

    }

    /**
     * The first load and every pull-to-refresh request all devices with an empty keyword; a
     * pull-to-refresh clears the search field, so later pages are not filtered by it.
     */
    @Override
    protected void start() {
        mPresenter.loadAllDevice("");
    }

    @Override
    public void onRefresh() {
        // Clearing the field also hides the clear button through the text watcher, before the
        // unfiltered list is reloaded.
        search_et.setText("");
        keyword = "";
        mPresenter.loadAllDevice("");
    }

}
