/*
 * Lists pump alarms and filters them by station name or by alarm cause. start has the presenter
 * load its list, which the adapter shows from the beginning. Tapping the condition label opens a
 * SelectorDialog with three choices, which also decides whether the search field can be typed
 * into. The search button asks the presenter for a filtered list and swaps it into the adapter,
 * while "全部" puts back the presenter's full list. A clear icon is visible only while the search
 * field has text, and tapping it empties the field.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.factorypumpsluice.contract.PumpAlarmContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpAlarmInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.PumpAlarmPresenter;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PumpAlarmFragment extends BaseFragment<PumpAlarmPresenter> implements View.OnClickListener, PumpAlarmContract.View {

    public static final String TAG = "PumpFragment";
    RecyclerView recyclerView;
    TextView condition;
    ImageView delete;
    EditText search_et;
    ImageView search;
    /**
     * Typed adapter, so setDatas in search accepts the List<PumpAlarmInfo> returned by the
     * presenter.
     */
    private BaseRecyclerViewAdapter<PumpAlarmInfo> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new PumpAlarmPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        condition.setOnClickListener(this);
        search.setOnClickListener(this);
        delete.setOnClickListener(this);
        // Only onTextChanged does work, showing or hiding the delete icon. Clearing the field with
        // delete therefore hides the icon again.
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
        // The adapter is built before initRecyclerView so that setAdapter receives a non-null
        // adapter.
        initAdapter();
        initRecyclerView();
        // The field starts unfocusable and can be typed into only after chooseCondition picks an
        // option other than "全部".
        search_et.setFocusable(false);
        search_et.setFocusableInTouchMode(false);
    }

    private void initAdapter() {
        // Starts with mPresenter.getDatas(); showData only calls notifyDataSetChanged, so loaded
        // alarms appear only if they are in this list.
        adapter = new BaseRecyclerViewAdapter<PumpAlarmInfo>(getContext(), mPresenter.getDatas(), R.layout.item_pump_alarm) {
            @Override
            public void bindView(ViewHolder holder, PumpAlarmInfo info) {
                holder.setTextView(R.id.name, info.getName());
                holder.setTextView(R.id.cause, info.getCause());
                holder.setTextView(R.id.time, info.getTime());
            }
        };

        // A tap on a row only shows the "功能开发中" toast, and long presses are ignored.
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ToastUtils.showToast("功能开发中");
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Objects.requireNonNull throws when the fragment has no context, for example when it is
        // not attached.
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        mPresenter.loadData();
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
                // Clearing the text does not run search again, so the list stays filtered until
                // the search button is tapped.
                search_et.setText("");
                break;
            default:
                break;
        }
    }

    private void search() {
        // Appending "" turns the Editable into a String; an empty field gives "".
        String name = search_et.getText() + "";
        // The condition text decides which filter receives the input. With "全部" or any other text,
        // the adapter goes back to the presenter's full list.
        if ("泵站名称".equals(condition.getText().toString())) {
            // The name goes in the first argument with an empty second one; the cause branch below
            // swaps the two.
            List<PumpAlarmInfo> datas = mPresenter.loadData(name, "");
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        } else if ("报警原因".equals(condition.getText().toString())) {
            List<PumpAlarmInfo> datas = mPresenter.loadData("", name);
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setDatas(mPresenter.getDatas());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择报警条件
     */
    private void chooseCondition() {
        // Three options, and the current label text is passed to the dialog along with them.
        List<String> datas = new ArrayList<>();
        datas.add("全部");
        datas.add("泵站名称");
        datas.add("报警原因");
        new SelectorDialog(Objects.requireNonNull(getContext()), datas, condition.getText().toString()).setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String type) {
                // "全部" makes the field unfocusable, and the other options make it focusable and
                // give it focus. The text already typed is kept in both cases.
                if (type.equals("全部")) {
                    search_et.setFocusable(false);
                    search_et.setFocusableInTouchMode(false);
                } else {
                    search_et.setFocusableInTouchMode(true);
                    search_et.setFocusable(true);
                    search_et.requestFocus();
                }
                // search compares this label text to pick a filter, so these strings must stay
                // identical to the ones in search.
                condition.setText(type);
            }
        }).show();
    }

    @Override
    public void showData() {
        // Only refreshes the adapter, whatever list it holds at that moment.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int setLayoutResource() {
        // This layout must contain all five ids bound by PumpAlarmFragment_ViewBinding.
        return R.layout.fragment_pump_alarm;
    }
}
