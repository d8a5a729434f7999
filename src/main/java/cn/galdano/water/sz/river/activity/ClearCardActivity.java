/*
 * Lists cleaning cards from ClearCardPresenter in a RecyclerView and opens ClearCardDetailActivity
 * for a tapped row. The adapter and the click handler both read mPresenter.getDatas(), so row
 * positions line up with list indices. start loads every card. A search fills one of the four
 * filter slots of getAllClearCard, chosen by the condition text picked in a selector dialog, and
 * initDataCompleted redraws the list.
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
import cn.galdano.water.sz.river.contract.ClearCardContract;
import cn.galdano.water.sz.river.contract.ClearCardPresenter;
import cn.galdano.water.sz.river.entity.ClearCardInfo;

import java.util.ArrayList;
import java.util.List;

public class ClearCardActivity extends BaseActivity<ClearCardPresenter>
    implements ClearCardContract.View, View.OnClickListener {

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
  @BindView(R.id.add)
  TextView add;

  private BaseRecyclerViewAdapter<ClearCardInfo> adapter;

  @Override
  protected void initPresenter() {
    mPresenter = new ClearCardPresenter();
    mPresenter.attachView(this);
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    back.setOnClickListener(this);
    condition.setOnClickListener(this);
    search.setOnClickListener(this);
    add.setOnClickListener(this);
    initAdapter();
    initRecyclerView();
  }

  private void initAdapter() {
    // The adapter is given the presenter's list, so mPresenter must already be set when initView
    // runs. Each row shows the charge name and the creation time.
    adapter = new BaseRecyclerViewAdapter<ClearCardInfo>(getContext(), mPresenter.getDatas(),
        R.layout.item_clear_card) {
      @Override
      public void bindView(ViewHolder holder, ClearCardInfo data) {
        holder.setTextView(R.id.name, data.getChargename());
        holder.setTextView(R.id.time, data.getCreatetime());
      }
    };
    adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int i) {
        Intent intent = new Intent(ClearCardActivity.this, ClearCardDetailActivity.class);
        // The card's id goes under the key "clear_card", which ClearCardDetailActivity reads back
        // with getStringExtra.
        intent.putExtra("clear_card", mPresenter.getDatas().get(i).getId());
        startActivity(intent);
      }

      @Override
      public void onItemLongClick(int i) {

      }
    });
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void start() {
    // Four empty filters request the full list.
    mPresenter.getAllClearCard("", "", "", "");
  }

  @Override
  public int setLayoutResource() {
    return R.layout.activity_clear_card;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.condition:
        chooseCondition();
        break;
      case R.id.search:
        // The condition label picks which of the four filter slots gets the search text, and the
        // others stay empty. For example, 保洁位置 with text X calls getAllClearCard("", "", X, ""). A
        // label without a case, such as the last two selector entries, makes no call.
        switch (condition.getText() + "") {
          case "工单名称":
            mPresenter.getAllClearCard(content_serach_et.getText() + "", "", "", "");
            break;
          case "工单状态":
            mPresenter.getAllClearCard("", content_serach_et.getText() + "", "", "");
            break;
          case "保洁位置":
            mPresenter.getAllClearCard("", "", content_serach_et.getText() + "", "");
            break;
          case "负责人名":
            mPresenter.getAllClearCard("", "", "", content_serach_et.getText() + "");
            break;
          case "全部":
            mPresenter.getAllClearCard("", "", "", "");
            break;

        }
        break;

    }
  }

  /**
   * The selector opens with the current condition text passed in. It writes the chosen item back
   * into condition, where the search switch reads it.
   */
  private void chooseCondition(){
    List<String> list = new ArrayList<>();
    list.add("全部");
    list.add("工单名称");
    list.add("工单状态");
    list.add("保洁位置");
    list.add("负责人名");
    list.add("是否有破损(是/否)");
    list.add("用户id");
    SelectorDialog dialog = new SelectorDialog(getContext(),list,condition.getText().toString());
    dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
      @Override
      public void itemClick(String item) {
        condition.setText(item);
      }
    });
    dialog.show();
  }

  @Override
  public void initDataCompleted() {
    adapter.notifyDataSetChanged();
  }
}
