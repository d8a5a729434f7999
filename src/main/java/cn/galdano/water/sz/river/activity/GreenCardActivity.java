/*
 * Lists green-card records held by GreenCardPresenter, filters them by one chosen search field,
 * opens a detail screen when a row is tapped, and opens EditGreenCardDialog to add a record. The
 * adapter is built directly on the presenter's data list. The presenter fills that list, then
 * calls initDataCompleted, which redraws the rows. The search button sends the text box content as
 * exactly one of the six getAllGreenCard arguments, chosen by the label currently shown in
 * condition.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.river.contract.GreenCardContract;
import cn.galdano.water.sz.river.entity.GreenCardInfo;
import cn.galdano.water.sz.river.presenter.GreenCardPresenter;

import java.util.ArrayList;
import java.util.List;

public class GreenCardActivity extends BaseActivity<GreenCardPresenter> implements GreenCardContract.View,
        View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.search_et)
    EditText content_serach_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseRecyclerViewAdapter<GreenCardInfo> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new GreenCardPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        condition.setOnClickListener(this);
        search.setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        // Captures the presenter's list instance once. Updates become visible only if the
        // presenter changes this same list, not if it replaces it with a new one. mPresenter must
        // already exist here, so initPresenter has to run before initView.
        adapter = new BaseRecyclerViewAdapter<GreenCardInfo>(getContext(), mPresenter.getDatas(), R.layout.item_green_card) {

            @Override
            public void bindView(ViewHolder holder, GreenCardInfo data) {
                holder.setTextView(R.id.name, data.getGreename());
                holder.setTextView(R.id.time, data.getCreatetime());
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(GreenCardActivity.this,GreenCardDetailActivity.class);
                // The position indexes the presenter's list, and only the record's greenid is
                // passed to the detail screen, under the green_card key.
                intent.putExtra("green_card",mPresenter.getDatas().get(position).getGreenid());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Six empty strings mean no filter, so the first load fetches every record.
        mPresenter.getAllGreenCard("", "", "", "", "","");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.condition:
                chooseCondition();
                break;
            case R.id.search:
                // The label text picks which argument slot gets the search text. For example, with
                // 工单状态 shown, the text goes into the second slot and the other five stay empty. A
                // label that matches none of these cases sends no request, so the labels here must
                // stay identical to those in chooseCondition.
                switch (condition.getText() + "") {
                    case "全部":
                        mPresenter.getAllGreenCard("", "", "", "", "","");
                        break;
                    case "工单名称":
                        mPresenter.getAllGreenCard(content_serach_et.getText() + "", "", "", "", "","");
                        break;
                    case "工单状态":
                        mPresenter.getAllGreenCard("", content_serach_et.getText() + "", "", "", "","");
                        break;
                    case "绿化位置":
                        mPresenter.getAllGreenCard("", "", content_serach_et.getText() + "", "", "","");
                        break;
                    case "负责人名":
                        mPresenter.getAllGreenCard("", "", "", content_serach_et.getText() + "", "","");
                        break;
                    case "是否有破损(是/否)":
                        mPresenter.getAllGreenCard("", "", "", "", content_serach_et.getText() + "","");
                        break;
                    case "用户id":
                        mPresenter.getAllGreenCard("", "", "", "", "",content_serach_et.getText() + "");
                        break;

                }
                break;
            case R.id.add:
                // setData is called only after show(); the dialog receives this activity through
                // it.
                EditGreenCardDialog dialog=new EditGreenCardDialog(this);
                dialog.show();
                dialog.setData(1,this);
                break;

        }
    }

    /**
     * Picking an item only changes the label. The query runs when the search button is tapped. The
     * current label is passed so that the selector can mark it.
     */
    private void chooseCondition() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("工单名称");
        list.add("工单状态");
        list.add("绿化位置");
        list.add("负责人名");
        list.add("是否有破损(是/否)");
        list.add("用户id");
        new SelectorDialog(getContext(), list, condition.getText().toString()).setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String content) {
                condition.setText(content);
            }

        }).show();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_green_card;
    }

    /**
     * Called after the presenter has updated the shared list, so refreshing the adapter is enough
     * to show the new rows.
     */
    @Override
    public void initDataCompleted() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }
}
