/*
 * Activity screen for the details of one recent order, built on the BaseActivity MVP pattern with
 * RecentlyOrderPresenter as its presenter and itself as the RecentlyOrderContract.View.
 * initPresenter creates the presenter and hands it this activity, and setLayoutResource names the
 * layout. RecentlyOrderDetailActivity_ViewBinding assigns the view fields from that layout.
 */
package cn.galdano.water.sz.home.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.facilityoperation.activity.ListTakePhotoAdapter;
import cn.galdano.water.sz.facilityoperation.activity.ShowPhotoAdapter;
import cn.galdano.water.home.contract.RecentlyOrderContract;
import cn.galdano.water.home.presenter.RecentlyOrderPresenter;
import cn.galdano.water.mine.entity.OrderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentlyOrderDetailActivity extends BaseActivity<RecentlyOrderPresenter> implements RecentlyOrderContract.View, View.OnClickListener {
    private ShowPhotoAdapter adapter;
    private List<String> list = new ArrayList<>();
    /**
     * These fields are package-private so RecentlyOrderDetailActivity_ViewBinding can assign them.
     * They are null before binding and again after unbind.
     */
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

    TextView target_tv;
    TextView value_tv;
    TextView range_tv;

    EditText complete_remark_et;
    RecyclerView picture_rv;
    RecyclerView complete_pics_rv;
    LinearLayout value_ll;
    LinearLayout problemPic_ll;
    Button submit;

    @Override
    protected void initPresenter() {
        mPresenter = new RecentlyOrderPresenter();
        // Runs through the BaseActivity hook; attachView(this) gives the new presenter this
        // activity as its view.
        mPresenter.attachView(this);
    }

    private static String TAG = "RecentlyOrderDetailActivity";


    @Override
    protected void start() {

    }

    @Override
    public int setLayoutResource() {
        // Every id that the binding class looks up must exist in this layout, or binding fails.
        return R.layout.activity_recently_order_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void initData() {
        // Reads the "id" extra, which is 0 when the starting intent does not carry one.
        int id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void showData(OrderInfo data) {

    }

    @Override
    public void reportSuccess() {

    }

    private final int TAKE_PHOTO = 111;
    private final int CHOOSE_PHOTO = 222;

    private String photoPath;
    private List<File> files = new ArrayList<>();
    private OrderInfo info;



    private List<Bitmap> bitmapList;
    private ListTakePhotoAdapter photoAdapter;

}
