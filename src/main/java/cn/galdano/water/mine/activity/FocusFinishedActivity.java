/*
 * Read-only detail screen for a finished work order. initData passes the "id" Intent extra (0 if
 * absent) to FocusWorkDetailPresenter.loadData, and the presenter delivers the OrderInfo to
 * showData. showData fills the text views, shows or hides sections by situation type and progress,
 * and turns the stored picture lists into URLs. Problem pictures go through adapter into
 * picture_rv, and completion pictures go through photoAdapter into complete_pics_rv. Both adapters
 * are created in initView, which must run before showData.
 */
package cn.galdano.water.mine.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.mine.contract.FocusWorkDetailContract;
import cn.galdano.water.mine.entity.OrderInfo;
import cn.galdano.water.mine.presenter.FocusWorkDetailPresenter;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FocusFinishedActivity extends BaseActivity<FocusWorkDetailPresenter>
        implements View.OnClickListener,
        FocusWorkDetailContract.View {
    private static String TAG = "FocusFinishedActivity";
    ImageView back;
    TextView number_tv;
    TextView name_tv;
    TextView level_tv;
    TextView time_tv;
    TextView watername_tv;
    LinearLayout deviceInfo_ll;
    TextView devicename_tv;
    TextView facilityename_tv;
    TextView description_tv;
    EditText complete_remark;
    RecyclerView picture_rv;
    RecyclerView complete_pics_rv;
    LinearLayout value_ll;
    LinearLayout problemPic_ll;
    TextView target_tv;
    TextView value_tv;
    TextView range_tv;
    LinearLayout examine_ll;
    EditText examine_remark_et;
    TextView check_time_tv;



    /**
     * Problem-picture adapter fed from list; photoAdapter is the completion-picture one fed from
     * list2.
     */
    private ShowPhotoAdapter adapter;
    private ShowPhotoAdapter photoAdapter;
    /**
     * Filled by showData and then handed to the adapters.
     */
    private List<String> list = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private String str = "";

    @Override
    public int setLayoutResource() {
        return R.layout.activity_focus_finished;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new FocusWorkDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", 0);
        mPresenter.loadData(id);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        // Selected state is what lets a TextView with marquee ellipsizing scroll; these two hold
        // the order code and name.
        number_tv.setSelected(true);
        name_tv.setSelected(true);
        initPhotoAdapter();
        initPhotoRecyclerView();
    }

    //初始化问题图片和完成图片的RecyclerView
    private void initPhotoRecyclerView() {
        // Both picture lists use a two-column grid.
        picture_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        picture_rv.setAdapter(adapter);
        complete_pics_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        complete_pics_rv.setAdapter(photoAdapter);
    }

    //初始化PhotoAdapter
    private void initPhotoAdapter() {
        adapter = new ShowPhotoAdapter(getContext());
        // A tap on a picture asks the same adapter to show the picture at that position.
        adapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int i) {
                adapter.showPhoto(i);
            }
        });
        photoAdapter = new ShowPhotoAdapter(this);
        photoAdapter.setOnClickListener(new ShowPhotoAdapter.OnClickListener() {
            @Override
            public void clickListener(int i) {
                photoAdapter.showPhoto(i);
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void start() {

    }

    @Override
    public void showData(OrderInfo info) {
        number_tv.setText(info.getOrder_description().getCode());
        name_tv.setText(info.getOrder_description().getName());
        // Level 1 shows as ordinary; any other value shows as urgent.
        if (info.getOrder_description().getLevel() == 1) {
            level_tv.setText("一般");
        } else {
            level_tv.setText("加急");
        }
        time_tv.setText(info.getOrder_description().getCreatetime());
        // Progress 5 shows the check section, with the check remark and time in a field made
        // non-editable; any other progress hides it.
        if (info.getOrder_description().getProgress() == 5) {
            examine_ll.setVisibility(View.VISIBLE);
            examine_remark_et.setFocusableInTouchMode(false);
            examine_remark_et.setFocusable(false);
            examine_remark_et.setClickable(false);
            examine_remark_et.setText(info.getOrder_description().getCheck_remark());
            check_time_tv.setText(info.getOrder_description().getChecktime());
        } else {
            examine_ll.setVisibility(View.GONE);
        }
        watername_tv.setText(info.getOrder_detail().getWater_name());
        // Device and facility names appear only for situation type 3; other types hide that block.
        if (info.getOrder_description().getSituation_type_id() == 3) {
            devicename_tv.setText(info.getOrder_detail().getDevice_name());
            facilityename_tv.setText(info.getOrder_detail().getFacility_name());
        } else {
            deviceInfo_ll.setVisibility(View.GONE);
        }
        // The description source depends on type: 1 and 4 use the situation remark, 5 uses the
        // order description, and all others (including 2 and 3) use the explain text.
        if (info.getOrder_description().getSituation_type_id() == 1 || info.getOrder_description().getSituation_type_id() == 4) {
            description_tv.setText(info.getOrder_detail().getSituation_remark());
        } else if (info.getOrder_description().getSituation_type_id() == 5) {
            description_tv.setText(info.getOrder_description().getDescription());
        } else {
            description_tv.setText(info.getOrder_detail().getExplain());
        }
        // Focus and click are turned off so the completion remark is shown but cannot be edited.
        complete_remark.setFocusable(false);
        complete_remark.setFocusableInTouchMode(false);
        complete_remark.setClickable(false);
        complete_remark.setText(info.getOrder_description().getComplete_remark());
        // Type 2 is a monitoring case: it shows the indicator name, value and range instead of
        // problem pictures. The range joins the lower and upper limits with a dash, so limits 1
        // and 9 give "1-9".
        if (info.getOrder_description().getSituation_type_id() == 2) {
            problemPic_ll.setVisibility(View.GONE);
            target_tv.setText(info.getOrder_detail().getMonitor_index_name());
            value_tv.setText(String.format("%s", info.getOrder_detail().getWarning_indicator_value()));
            range_tv.setText(String.format("%s-%s", info.getOrder_detail().getMonitor_lower_limit(), info.getOrder_detail().getMonitor_upper_limit()));
        } else {
            // Every type other than 2 hides the value block and collects problem pictures: type 3
            // from pics, type 5 none (its picture block is hidden), and the rest from
            // situation_pics.
            value_ll.setVisibility(View.GONE);
            if (info.getOrder_description().getSituation_type_id() == 3) {
                if (info.getOrder_detail().getPics() != null) {
                    // The stored value is a bracketed list of quoted names: for ["a.jpg","b.jpg"]
                    // the outer brackets are cut, the rest is split on commas, and each piece
                    // loses its quotes. This gives the server address plus
                    // /tools/showpic?filename=a.jpg, and the same for b.jpg.
                    String[] retrunPic_before = info.getOrder_detail().getPics().substring(1, info.getOrder_detail().getPics().length() - 1).split(",");
                    for (String pic : retrunPic_before) {
                        // An empty list "[]" leaves a single empty piece after splitting, which
                        // this skips.
                        if (pic.isEmpty()) continue;
                        pic = ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1);
                        list.add(pic);
                    }
                }

            } else if (info.getOrder_description().getSituation_type_id() == 5) {
                problemPic_ll.setVisibility(View.GONE);
            } else {
                if (info.getOrder_detail().getSituation_pics() != null) {
                    String[] retrunPic_before = info.getOrder_detail().getSituation_pics().substring(1, info.getOrder_detail().getSituation_pics().length() - 1).split(",");
                    for (String pic : retrunPic_before) {
                        if (pic.isEmpty()) continue;
                        pic = ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic.substring(1, pic.length() - 1);
                        list.add(pic);
                    }
                }
            }
        }

        // Completion pictures are parsed the same way for every type. A null value or an empty
        // list "[]" leaves list2 empty.
        if (info.getOrder_description().getComplete_pics() != null && info.getOrder_description().getComplete_pics().length() > 2) {
            // Same trimming and URL building as the problem pictures; the length guard above
            // stands in for the empty-piece check.
            String[] returnPicAfter = info.getOrder_description().getComplete_pics().substring(1, info.getOrder_description().getComplete_pics().length() - 1).split(",");
            for (String pic2 : returnPicAfter) {
                pic2 = ConfigManager.getInstance().getSzServer() + "/tools/showpic?filename=" + pic2.substring(1, pic2.length() - 1);
                list2.add(pic2);
            }
        }
        // Both adapters receive their lists only after all parsing is done.
        adapter.setDatas(getContext(), list);
        photoAdapter.setDatas(this, list2);

    }

    @Override
    public void reportSuccess() {

    }

}
