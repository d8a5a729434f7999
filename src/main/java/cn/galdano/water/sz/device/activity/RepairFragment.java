/*
 * Lists repair records in a RecyclerView and lets the user filter them by one chosen field. The
 * adapter and the row clicks both read the presenter's list through getDatas. RepairPresenter
 * fills that list and calls showData, which switches between the list and the empty image and
 * refreshes the adapter. A search sends the typed text in the argument position that matches the
 * condition picked in a SelectorDialog. Tapping a row opens RepairDetailActivity with that
 * record's fix id. initPresenter must run before initView, because the adapter is built from
 * mPresenter.
 */
package cn.galdano.water.sz.device.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.device.contract.RepairContract;
import cn.galdano.water.sz.device.entity.RepairInfo;
import cn.galdano.water.sz.device.presenter.RepairPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RepairFragment extends BaseFragment<RepairPresenter> implements RepairContract.View, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.condition)
    TextView condition;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.blank_img)
    ImageView blank_img;

    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    /**
     * Built over the list returned by mPresenter.getDatas(), so it shows whatever that list holds
     * when it is notified.
     */
    private BaseRecyclerViewAdapter<RepairInfo> adapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new RepairPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        condition.setOnClickListener(this);
        search.setOnClickListener(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        // Reuses the item_purchase row layout. Each row shows the labelled device name, device
        // number, repairer and repair phone.
        adapter = new BaseRecyclerViewAdapter<RepairInfo>(getContext(), mPresenter.getDatas(), R.layout.item_purchase) {
            @Override
            public void bindView(ViewHolder viewHolder, RepairInfo repairInfo) {

                viewHolder.setTextView(R.id.first_tv, "设备名称:" + repairInfo.getDeviceName());
                viewHolder.setTextView(R.id.second_tv, "设备编号:" + repairInfo.getDeviceID());
                viewHolder.setTextView(R.id.thrid_tv, "维修人:" + repairInfo.getFixMan());
                viewHolder.setTextView(R.id.forth_tv, "维修电话:" + repairInfo.getFixTel());
            }


        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent=new Intent(getActivity(), RepairDetailActivity.class);
                // Position i indexes the same presenter list the adapter draws from, so the extra
                // names the record in the tapped row; RepairDetailActivity reads this key.
                intent.putExtra("maintain_id" ,mPresenter.getDatas().get(i).getFixId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int i) {

            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // The first load passes all six filters empty, which is the same call the 全部 condition
        // makes.
        mPresenter.getMaintain("", "", "", "", "", "");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_device;
    }

    @Override
    public void showData() {
        // An empty result hides the list and shows the blank image instead; the search bar
        // stays visible.
        if (mPresenter.getDatas().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.VISIBLE);
        }
        // Tells the adapter to redraw its rows from the list it was given.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessGetMaintainById(RepairInfo repairInfo) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.condition:
                chooseCondition();
                break;
            case R.id.search:
                // the selected condition decides which query argument receives the search text
                switch ("" + condition.getText()) {
                    // For example, condition 维修人 with the text abc sends getMaintain("", "",
                    // "abc", "", "", ""). The last two arguments stay empty in every case, and
                    // condition text that matches no case sends no request at all.
                    case "全部":
                        // 全部 ignores whatever is typed in search_et.
                        mPresenter.getMaintain("", "", "", "", "", "");
                        break;
                    case "设备编号":
                        mPresenter.getMaintain(search_et.getText() + "", "", "", "", "", "");
                        break;
                    case "设备名称":
                        mPresenter.getMaintain("", search_et.getText() + "", "", "", "", "");
                        break;
                    case "维修人":
                        mPresenter.getMaintain("", "", search_et.getText() + "", "", "", "");
                        break;
                    case "负责人":
                        mPresenter.getMaintain("", "", "", search_et.getText() + "", "", "");
                        break;
                }
                break;
        }
    }

    private void chooseCondition() {
        // These five options must match the case labels in onClick exactly; otherwise choosing one
        // would send no request.
        List<String> datas = new ArrayList<>();
        datas.add("全部");
        datas.add("设备编号");
        datas.add("设备名称");
        datas.add("维修人");
        datas.add("负责人");
        // The current condition text is passed in as the preselected entry; requireNonNull throws
        // if the fragment has no context.
        SelectorDialog selectorDialog = new SelectorDialog(Objects.requireNonNull(getContext()), datas, condition.getText().toString());
        selectorDialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String select) {
                // Choosing 全部 makes the search field unfocusable. Any other choice restores both
                // focus flags, since typing by touch also needs setFocusableInTouchMode.
                if (select.equals("全部"))
                    search_et.setFocusable(false);
                else {
                    search_et.setFocusable(true);
                    search_et.setFocusableInTouchMode(true);
                }
                // This text is what onClick reads on the next search.
                condition.setText(select);
            }
        }).show();
    }
}
