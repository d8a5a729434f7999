/*
 * Lists monitor points alphabetically by the first pinyin letter of their names, with a letter
 * sidebar, a search box and an add dialog. start and search ask the presenter for a list. The
 * presenter calls back showData, which tags each item with its initial, sorts the presenter's list
 * in place and hands it to the adapter. Row clicks index into mPresenter.getDatas() by adapter
 * position, so both lists must stay in the same order; sorting before the adapter receives the
 * list keeps them aligned.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.content.Intent;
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

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterQualityContract;
import cn.galdano.water.sz.monitorpoint.entity.MonitorPoint;
import cn.galdano.water.sz.monitorpoint.presenter.MonitorPointPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.widget.lettersview.LettersView;
import cn.galdano.water.widget.lettersview.Trans2PinYin;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 监测点
 *
 * @description 监测点
 */
public class MonitorPointActivity extends BaseActivity<MonitorPointPresenter> implements WaterQualityContract.View,
        View.OnClickListener,
        LettersView.OnLettersListViewListener {
    private static final String TAG = "MonitorPointActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toast_tv)
    TextView tvToast;
    @BindView(R.id.letters)
    LettersView letters;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.add)
    TextView add;
    /**
     * Created in initAdapter; showData and onLettersListener use it, so initView must have run
     * before the presenter returns data or a letter is picked.
     */
    private MonitorPointAdapter adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_monitor_point;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MonitorPointPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        // Hands tvToast to the sidebar and registers this activity to receive letter picks in
        // onLettersListener.
        letters.setmTextView(tvToast);
        letters.setOnLettersListViewListener(this);
        delete.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text and hides again once the
                // box is emptied.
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
        add.setOnClickListener(this);


        initAdapter();
        initRecyclerView();
    }

    @Override
    protected void start() {
        // All five arguments are empty here; search differs only in passing the typed text as the
        // first one.
        mPresenter.getMonitoLists("", "", "", "", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.add:
                //添加监测点
                AddMonitorPointDialog dialog = new AddMonitorPointDialog(this);
                dialog.setListener(new AddMonitorPointDialog.OnAddSuccessListener() {
                    @Override
                    public void addSuccess() {
                        // Reloads through start after a successful add, which also drops any
                        // search key the user had applied.
                        start();
                    }
                });
                dialog.show();
                break;

        }

    }

    /**
     * 搜索
     */
    private void search() {

        // Concatenating with an empty string turns the Editable into a String.
        String searchKey = search_et.getText() + "";
        mPresenter.getMonitoLists(searchKey, "", "", "", "");

    }

    @Override
    public void showData() {
        // parsingData must run first, because the adapter reads each item's letter for its headers
        // and for sidebar lookups.
        parsingData();
        adapter.setDatas(getContext(), mPresenter.getDatas());
    }

    /**
     * 获取拼音首字母并排序
     */
    private void parsingData() {
        List<MonitorPoint> list = mPresenter.getDatas();

        for (int i = 0; i < list.size(); i++) {
            MonitorPoint model = list.get(i);
            // The initial is the first character of the pinyin, upper-cased: a pinyin of "abc"
            // gives "A". An empty pinyin would make substring throw.
            String pinyin = Trans2PinYin.trans2PinYin(model.getMonitorName());
            String letter = pinyin.substring(0, 1).toUpperCase();
            model.setLetter(letter);
        }
        // Collections.sort is stable, so items that share an initial keep the order the presenter
        // delivered.
        Collections.sort(list, new LettersSortingWaterQuality());
    }

    /**
     * 拼音排序
     */
    class LettersSortingWaterQuality implements Comparator<MonitorPoint> {

        @Override
        public int compare(MonitorPoint lhs, MonitorPoint rhs) {
            // Compares only the initials as strings, so digits or other symbols sort ahead of A
            // and names within one letter are not ordered further.
            return lhs.getLetter().compareTo(rhs.getLetter());
        }
    }

    private void initAdapter() {
        adapter = new MonitorPointAdapter();
        adapter.setOnClickListener(new MonitorPointAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {

                Intent intent = new Intent();
                intent.setClass(MonitorPointActivity.this, MonitorDetailAndHistoryActivity.class);
                // The position indexes the presenter's list, which relies on that list having the
                // same order as the adapter's list.
                intent.putExtra("monitorinfoId", mPresenter.getDatas().get(position).getMonitorId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // 设置 Divider 样式
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onLettersListener(String letter) {
        // Only the first character is used; if no item's initial matches, getPositionForNmae
        // returns -1 and nothing scrolls.
        char firstChar = letter.charAt(0);
        int position = adapter.getPositionForNmae(firstChar);
        if (position != -1) {
            LogUtils.debug(TAG, "scrollTo:");
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An offset of 0 puts the first matching row at the top, unlike scrollToPosition,
            // which only brings the row into view.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }


}
