/*
 * Shows the details of one citizen report. initData reads the report id from the launching intent,
 * and initPresenter attaches the presenter and asks it to query that id. The presenter returns the
 * result through success, which fills the title, phone, description and reply views from the first
 * record of the nested data list. success also hands up to four picture URLs to a ShowPicAdapter
 * shown in a three-column grid. The back button finishes the activity.
 */
package cn.galdano.water.fz.citizen.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.fz.citizen.adapter.ShowPicAdapter;
import cn.galdano.water.fz.citizen.contract.QueryDetailReoprtContract;
import cn.galdano.water.fz.citizen.entity.DetailReportInfo;
import cn.galdano.water.fz.citizen.presenter.QueryDetailReportPresenter;
import cn.galdano.water.fz.mvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailReportActivity extends BaseActivity<QueryDetailReportPresenter> implements QueryDetailReoprtContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.problemDescription_tv)
    TextView problemDescription_tv;
    @BindView(R.id.photo_upload_rv)
    RecyclerView photo_upload_rv;
    @BindView(R.id.repose_tv)
    TextView repose_tv;

    /**
     * Picture URLs for the grid; cleared and refilled on each success call that finds a record.
     */
    private List<String> urlList;
    private ShowPicAdapter adapter;
    /**
     * Holds the reply lines shown in repose_tv; created once in initView, and every success call
     * appends to it.
     */
    private StringBuffer sb;
    /**
     * Report id taken from the intent extra "id_citizen_report"; it is null when the extra is
     * absent.
     */
    private String id;

    @Override
    protected void initPresenter() {
        mPresenter = new QueryDetailReportPresenter();
        mPresenter.attachView(DetailReportActivity.this);
        // The query reads the id field, so initData must already have run when this is called, or
        // a null id is sent.
        mPresenter.queryCitizenDetail(id);
    }

    @Override
    public void initData() {

        id = getIntent().getStringExtra("id_citizen_report");
    }

    @Override
    public void setTitle() {
        title.setText("举报详情");

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        urlList = new ArrayList<>();
        adapter = new ShowPicAdapter();
        sb = new StringBuffer();
        // Three cells per row, so the four possible pictures fill two rows: three on the first and
        // one on the second.
        photo_upload_rv.setLayoutManager(new GridLayoutManager(DetailReportActivity.this, 3));
    }

    @Override
    public void initNet() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_detail_report;
    }

    @Override
    public void onClick(View v) {
        // This local id is the clicked view's resource id, and it hides the report id field inside
        // this method.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }

    }

    @Override
    public void success(DetailReportInfo data) {
        // Only the first element of the inner list is used; an empty list leaves every view as it
        // was.
        if (data != null && data.getData().getData().size() > 0) {
            urlList.clear();
            // Each text view is set only when its value is non-empty, so a blank value keeps
            // whatever the view showed before.
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getTitle())) {
                title_tv.setText(data.getData().getData().get(0).getTitle() + "");
            }
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getUser().getMobile())) {
                phone_tv.setText(data.getData().getData().get(0).getUser().getMobile() + "");
            }
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getDescription())) {
                problemDescription_tv.setText(data.getData().getData().get(0).getDescription() + "");
            }
            // Each reply becomes one line of the form nick, colon, reply, then a newline, appended
            // after whatever sb already holds. For example, nick A with reply B adds "A: B\n".
            for (int i = 0; i < data.getData().getData().get(0).getComment().size(); i++) {
                sb.append(data.getData().getData().get(0).getComment().get(i).getNick_name() + ": " + data.getData().getData().get(0).getComment().get(i).getReply()).append("\n");

            }

            repose_tv.setText(sb);
            // Picture slots 1 to 4 are checked in order and empty slots are skipped. The list
            // therefore holds 0 to 4 URLs in slot order; with only slots 1 and 3 set, it holds two
            // URLs.
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getPicUrl1())) {
                urlList.add(data.getData().getData().get(0).getPicUrl1());
            }
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getPicUrl2())) {
                urlList.add(data.getData().getData().get(0).getPicUrl2());
            }
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getPicUrl3())) {
                urlList.add(data.getData().getData().get(0).getPicUrl3());
            }
            if (!TextUtils.isEmpty(data.getData().getData().get(0).getPicUrl4())) {
                urlList.add(data.getData().getData().get(0).getPicUrl4());
            }
            // The adapter gets the list and is set on the grid again on each successful result.
            adapter.setDatas(DetailReportActivity.this, urlList);
            photo_upload_rv.setAdapter(adapter);
        }
    }
}
