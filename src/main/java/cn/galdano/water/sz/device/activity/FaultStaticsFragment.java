/*
 * Lists fault statistics records in a RecyclerView, with a search filtered by a chosen condition
 * and a keyword. start loads every record with three empty filters. The presenter fills the list
 * that getDatas returns, which the adapter reads directly, and then calls showData to switch
 * between the list and the blank image. The condition decides which of loadData's three parameters
 * gets the keyword: device name, supplier or person in charge. Tapping a row opens
 * FaultStaticsDetailActivity with that row's question id.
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

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.device.contract.FaultStaticsContract;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;
import cn.galdano.water.sz.device.presenter.FaultStaticsPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FaultStaticsFragment extends BaseFragment<FaultStaticsPresenter> implements FaultStaticsContract.View, View.OnClickListener {

    RecyclerView recyclerView;

    TextView condition;

    EditText search_et;

    ImageView search;

    ImageView blank_img;

    LinearLayout search_ll;

    /**
     * Backed by the same list object that mPresenter.getDatas() returns, so the presenter's
     * changes appear once notifyDataSetChanged runs.
     */
    private BaseRecyclerViewAdapter<FaultStaticsInfo> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new FaultStaticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        condition.setOnClickListener(this);
        search.setOnClickListener(this);

        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        // mPresenter must exist before initView runs, because the adapter takes its list from the
        // presenter here.
        adapter = new BaseRecyclerViewAdapter<FaultStaticsInfo>(getContext(), mPresenter.getDatas(), R.layout.item_purchase) {
            @Override
            public void bindView(ViewHolder holder, FaultStaticsInfo data) {
                // Each row shows four fields, each with a label prefix.
                holder.setTextView(R.id.first_tv, "设备名称:" + data.getDeviceName());
                holder.setTextView(R.id.second_tv, "问题编号ID:" + data.getQuestionId());
                holder.setTextView(R.id.thrid_tv, "负责人:" + data.getCharge());
                holder.setTextView(R.id.forth_tv, "供货商:" + data.getSupplyCorp());

            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(getActivity(), FaultStaticsDetailActivity.class);
                // pos indexes the presenter's list, which is the list the adapter shows, so the id
                // belongs to the row that was tapped.
                intent.putExtra("fault_id", mPresenter.getDatas().get(pos).getQuestionId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int i) {

            }
        });


    }

    private void initRecyclerView() {
        // A vertical list, one record per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Three empty strings mean no filter, the same request the "全部" condition sends.
        mPresenter.loadData("", "", "");
    }

    @Override
    public void showData() {
        // On an empty result the list is hidden and the blank image shown; the search bar stays
        // visible.
        if (mPresenter.getDatas().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);

            blank_img.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.VISIBLE);
        }
        // The notify runs in both branches, so rows from an earlier search are removed when a new
        // result is empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.condition:
                chooseCondition();
                break;
            case R.id.search:
                // Matches the text currently shown in condition, so these labels must equal the
                // ones chooseCondition offers; any other text makes the search do nothing.
                switch ("" + condition.getText()) {
                    case "全部":
                        mPresenter.loadData("", "", "");
                        break;
                    case "设备名称":
                        // For example, with "供货商" selected and keyword "abc", loadData("", "abc",
                        // "") is called.
                        mPresenter.loadData(search_et.getText() + "", "", "");
                        break;
                    case "供货商":
                        mPresenter.loadData("", search_et.getText() + "", "");
                        break;
                    case "负责人":
                        mPresenter.loadData("", "", search_et.getText() + "");
                        break;


                }
                break;


        }

    }

    private void chooseCondition() {
        List<String> conditions = new ArrayList<>();
        // The order of this list is the order the dialog shows, with "全部" first.
        conditions.add("全部");
        conditions.add("设备名称");
        conditions.add("供货商");
        conditions.add("负责人");

        // The current condition is passed to the dialog as the selected item; requireNonNull
        // throws if the fragment has no context.
        new SelectorDialog(Objects.requireNonNull(getContext()), conditions, condition.getText().toString()).setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String item) {
                if (item.equals("全部")) {
                    // With "全部" the keyword is ignored, so the box is made unfocusable; any text
                    // already in it stays but is not sent.
                    search_et.setFocusable(false);

                } else {
                    search_et.setFocusable(true);
                    // setFocusable(false) also turns off focus in touch mode, so both flags are
                    // set again here.
                    search_et.setFocusableInTouchMode(true);

                }
                condition.setText(item);

            }
        }).show();
    }
}
