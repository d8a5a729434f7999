/*
 * Shows a searchable list of monitor point types from MonitorTypePresenter, and lets the user add
 * a type through a dialog or open one in MonitorTypeDetailActivity. Each row can show a checkbox
 * whose state is copied into the item and mirrored into the presenter's selected list. Loads end
 * in loadDataCompleted, which shows either the list or a blank image. Adding a type, or returning
 * from the detail screen with result code 1, reloads with an empty keyword; search reloads with
 * the typed one.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.monitorpoint.contract.MonitorTypeContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorTypeInfo;
import cn.galdano.water.sz.monitorpoint.presenter.MonitorTypePresenter;
import cn.galdano.water.util.LogUtils;

import java.util.List;

/**
 * 监测点类型
 */
public class MonitorTypeActivity extends BaseActivity<MonitorTypePresenter> implements MonitorTypeContract.View,
        View.OnClickListener {
    public static final String TAG = "MonitorTypeActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.blank_img)
    ImageView blank_img;
    /**
     * Built in initAdapter over the presenter's list, and attached to the RecyclerView only
     * afterward in initRecyclerView.
     */
    private BaseRecyclerViewAdapter<MonitorTypeInfo> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new MonitorTypePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        search.setOnClickListener(this);
        delete.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box holds text; clearing it through the
                // delete click hides the button again.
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
        // The adapter must be created before initRecyclerView sets it, or the RecyclerView would
        // get null.
        initAdapter();
        initRecyclerView();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_monitor_type;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        // Starts on the presenter's data list, so mPresenter must already be assigned by
        // initPresenter.
        adapter = new BaseRecyclerViewAdapter<MonitorTypeInfo>(getContext(), mPresenter.getDatas(), R.layout.item_monitor_type) {
            @Override
            public void bindView(ViewHolder holder, final MonitorTypeInfo item) {
                // The presenter's isShow flag is read on every bind, so it decides per refresh
                // whether the selection checkboxes appear.
                if (mPresenter.isShow()) {
                    holder.setVisibility(R.id.choose, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.choose, View.GONE);
                }
                // RecyclerView reuses holders, so the same CheckBox may have served another item;
                // the listener below is replaced on every bind.
                CheckBox checkBox = (CheckBox) holder.getItemView(R.id.choose);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LogUtils.debug(TAG, isChecked + "");
                        // Copies the checked state into the item, then keeps the presenter's
                        // selected list in step: checking adds the item, unchecking removes it.
                        item.setChoose(isChecked);
                        List<MonitorTypeInfo> selectedDatas = mPresenter.getSelectedDatas();
                        if (item.isChoose()) {
                            // The contains check, which uses equals, stops duplicates when the
                            // listener fires again for an item already selected, for example from
                            // setChecked(true) on a rebind.
                            if (!selectedDatas.contains(item)) {
                                LogUtils.debug(TAG, "contains" + isChecked);
                                mPresenter.getSelectedDatas().add(item);
                            }
                        } else {
                            // remove(Object) drops the first equal entry and does nothing if the
                            // item was never selected.
                            mPresenter.getSelectedDatas().remove(item);
                        }
                    }
                });
                holder.setTextView(R.id.monitorTypeName_tv, item.getMonitorTypeName());
                holder.setTextView(R.id.monitorTypeCode_tv,
                        "监测点类型代码:" + item.getMonitorTypeCode());
                holder.setTextView(R.id.monitorArmValues_tv,
                        "监测指标名称:" + item.getMonitorArmValues());
                // Must run after the new listener is set. A recycled holder that last showed
                // checked item A, rebound to unchecked item B, fires B's listener with false: B is
                // removed (no effect) and A stays selected. If this line ran first, A's old
                // listener would fire and unselect A.
                checkBox.setChecked(item.isChoose());
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MonitorTypeActivity.this, MonitorTypeDetailActivity.class);
                // The cast only works if MonitorTypeInfo is Parcelable, and the extra key is
                // "monitor_type_data"; request code 1 is checked in onActivityResult.
                intent.putExtra("monitor_type_data", (Parcelable) mPresenter.getDatas().get(position));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    @Override
    protected void start() {
        // Reloads with an empty keyword, so any text still in the search box is ignored.
        mPresenter.loadData("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                AddMonitorTypeDialog dialog = new AddMonitorTypeDialog(this);
                dialog.setListener(new AddMonitorTypeDialog.OnAddSuccessListener() {
                    @Override
                    public void addSuccess() {
                        start();
                    }
                });
                dialog.show();
                break;
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
        }
    }

    @Override
    public void loadDataCompleted() {
        List<MonitorTypeInfo> datas = mPresenter.getDatas();
        // On an empty result the adapter keeps its previous rows; only the blank image is shown
        // and the list is hidden.
        if (datas.size() > 0) {
            blank_img.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        } else {
            blank_img.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the detail screen opened with request 1 returns result code 1; any
        // other result keeps the current list.
        if (requestCode == 1 && resultCode == 1) {
            start();
        }
    }

    @Override
    public void search() {
        // Appending "" turns the Editable into a String, so an empty box yields "" and loads the
        // unfiltered list.
        String keyword = search_et.getText() + "";
        mPresenter.loadData(keyword);
    }
}
