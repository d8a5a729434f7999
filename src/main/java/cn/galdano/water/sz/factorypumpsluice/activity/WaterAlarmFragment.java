/*
 * Lists water alarm rows, showing name, cause and time from the presenter, and lets the user
 * filter them by plant name or by alarm cause. start() asks the presenter to load, and showData()
 * only refreshes the adapter, which was built on the list mPresenter.getDatas() returned in
 * initAdapter(). The condition label is picked from a SelectorDialog. It both selects which search
 * search() runs and switches the search box's focusability; with 全部 the box cannot take focus.
 * Tapping a row only shows a toast.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterAlarmContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterAlarmInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.WaterAlarmPresenter;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class WaterAlarmFragment extends BaseFragment<WaterAlarmPresenter> implements View.OnClickListener, WaterAlarmContract.View {
    public static final String TAG = "WaterAlarmFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * The adapter starts on the presenter's list and is switched to a search result list, or back,
     * by search().
     */
    private BaseRecyclerViewAdapter<WaterAlarmInfo> adapter;

    public WaterAlarmFragment() {
    }


    @Override
    protected void initPresenter() {
        mPresenter = new WaterAlarmPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        condition.setOnClickListener(this);
        search.setOnClickListener(this);
        delete.setOnClickListener(this);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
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

        // The adapter must exist before initRecyclerView() attaches it.
        initAdapter();
        initRecyclerView();

        // The box starts unfocusable, so typing only becomes possible after chooseCondition()
        // picks a condition other than 全部.
        search_et.setFocusable(false);
        search_et.setFocusableInTouchMode(false);

    }

    private void initAdapter() {
        // mPresenter must already be set by initPresenter() here. The adapter takes the list
        // getDatas() returns at this moment, and showData() later only calls
        // notifyDataSetChanged() without passing a new list.
        adapter = new BaseRecyclerViewAdapter<WaterAlarmInfo>(getContext(), mPresenter.getDatas(), R.layout.item_water_alarm) {
            @Override
            public void bindView(ViewHolder holder, WaterAlarmInfo data) {
                holder.setTextView(R.id.name, data.getName());
                holder.setTextView(R.id.cause, data.getCause());
                holder.setTextView(R.id.time, data.getTime());
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Every row tap shows the same toast regardless of the position.
                ToastUtils.showToast("功能开发中");
            }

            @Override
            public void onItemLongClick(int postion) {

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {

    }

    @Override
    protected void start() {
        mPresenter.loadData();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_water_alarm;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.condition:
                chooseCondition();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                // Clearing the text hides the clear button through the watcher but does not reload
                // the list; the rows from the last search stay until search() runs again.
                search_et.setText("");
                break;

        }
    }

    /**
     * The condition text decides which argument carries the query: name first, cause second, with
     * the other passed as "". Any other condition text, such as "全部", goes back to the
     * presenter's full list.
     */
    private void search() {
        // An empty box still runs the chosen filter, with "" as the query.
        String info = search_et.getText() + "";

        if ("水厂名称".equals(condition.getText().toString())) {
            List<WaterAlarmInfo> searchDatas = mPresenter.loadData(info,"");
            adapter.setDatas(searchDatas);
            adapter.notifyDataSetChanged();
        } else if ("报警原因".equals(condition.getText().toString())) {
            List<WaterAlarmInfo> searchDatas = mPresenter.loadData("",info);
            adapter.setDatas(searchDatas);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setDatas(mPresenter.getDatas());
            adapter.notifyDataSetChanged();
        }
    }


    private void chooseCondition() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("水厂名称");
        data.add("报警原因");

        // requireNonNull throws NullPointerException when the fragment has no context, for example
        // when it is detached. The current label is passed along with the three options.
        new SelectorDialog(Objects.requireNonNull(getContext()), data, condition.getText().toString())
                .setOnclickListener(new SelectorDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(String data) {
                        // Both flags are set in each branch because setFocusableInTouchMode(true)
                        // is what lets a touch give the box focus. requestFocus() then moves the
                        // cursor into the box at once.
                        if (data.equals("全部")) {
                            search_et.setFocusable(false);
                            search_et.setFocusableInTouchMode(false);
                        } else {
                            search_et.setFocusableInTouchMode(true);
                            search_et.setFocusable(true);
                            search_et.requestFocus();
                        }

                        // Picking a condition only stores the label; search() reads it later, and
                        // no search runs on selection.
                        condition.setText(data);
                    }
                }).show();
    }

    /**
     * Orders PumpInfo objects by their one-letter keys. Equal letters compare as 0, and a null
     * letter on o1 throws.
     */
    public class PumpLettersSorting implements Comparator<PumpInfo> {

        @Override
        public int compare(PumpInfo o1, PumpInfo o2) {
            return o1.getLetter().compareTo(o2.getLetter());
            /*
            表1.compareTo(表2)
          -1 : 表1sort在表2的前面
          0  : 表1等于表2
          1  : 表1sort在表2的后面
            */
        }
    }

    @Override
    public void showData() {
        // Refreshes whatever list the adapter currently holds, which after a search is the search
        // result rather than the presenter's list.
        adapter.notifyDataSetChanged();
    }
}
