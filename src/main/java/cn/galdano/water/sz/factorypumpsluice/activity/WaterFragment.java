/*
 * Shows the water plant list with a letter index bar and a name search. The presenter owns the
 * list: start() hands that list to the adapter and asks for a load, and showData() is the callback
 * that tags each entry with the upper-cased first letter of its name's pinyin, sorts by that
 * letter and redraws. The index bar uses the adapter to find the first row with a tapped letter
 * and scrolls there. Tapping a row opens DetailAndHistoryActivity with that entry's id and type
 * "water". start() uses the adapter that initView() creates, so it depends on initView() having
 * run first.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.content.Intent;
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
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.sz.factorypumpsluice.contract.WaterContract;
import cn.galdano.water.sz.factorypumpsluice.entity.WaterInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.WaterPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.widget.lettersview.LettersView;
import cn.galdano.water.widget.lettersview.Trans2PinYin;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 水厂
 */
public class WaterFragment extends BaseFragment<WaterPresenter> implements View.OnClickListener, WaterContract.View, LettersView.OnLettersListViewListener {

    /**
     * Log tag, used when the index bar triggers a scroll.
     */
    public static final String TAG = "WaterFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toast_tv)
    TextView tvToast;
    @BindView(R.id.letters)
    LettersView letters;
    @BindView(R.id.condition)
    TextView condition;

    /**
     * Created in initAdapter(); row positions from clicks and letter lookups index into the list
     * this adapter currently holds.
     */
    private WaterAdapter adapter;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * The presenter is attached to this fragment as its view, so its loads can reach showData().
     */
    @Override
    protected void initPresenter() {
        mPresenter = new WaterPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_water;
    }

    @Override
    protected void start() {
        // The adapter gets the presenter's list before the load starts, so it has a list to count
        // and show from the first layout pass.
        adapter.setDatas(mPresenter.getDatas());
        mPresenter.loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        search.setOnClickListener(this);
        letters.setmTextView(tvToast);
        letters.setOnLettersListViewListener(this);
        delete.setOnClickListener(this);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The delete button is shown only while the box holds text, so an empty box never
            // offers a clear action.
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

        // initAdapter() must come first: initRecyclerView() passes the adapter field to
        // setAdapter, which would be null in the other order.
        initAdapter();
        initRecyclerView();
    }

    /**
     * Works in place on the presenter's list; an empty list returns at once, so there is nothing
     * to tag or sort.
     */
    private void parsingData() {
        List<WaterInfo> datas = mPresenter.getDatas();
        if (datas.isEmpty()) {
            return;
        }

        for (int i = 0; i < datas.size(); i++) {
            WaterInfo info = datas.get(i);
            // substring(0, 1) needs the converted name to have at least one character. If the
            // pinyin begins with "s", the stored letter is "S".
            info.setLetter(Trans2PinYin.trans2PinYin(info.getName()).substring(0, 1).toUpperCase());
        }
        // Sorting looks only at the single letter, and Collections.sort is stable, so entries that
        // share a letter keep the order they were loaded in.
        Collections.sort(datas, new WaterLettersSorting());
    }

    /**
     * Compares letters as strings, so every entry needs its letter set first, as the loop in
     * parsingData() does.
     */
    class WaterLettersSorting implements Comparator<WaterInfo> {

        @Override
        public int compare(WaterInfo o1, WaterInfo o2) {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new WaterAdapter(getContext());
        adapter.setOnClickListener(new WaterAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                Intent intent = new Intent(getContext(), DetailAndHistoryActivity.class);
                // The position indexes the list the adapter shows, which after a search is the
                // search result.
                intent.putExtra("id", adapter.getDatas().get(position).getId());
                intent.putExtra("type", "water");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLettersListener(String str) {
        // Only the first character of the tapped index entry is looked up; -1 means no row has
        // that letter, and the list stays where it is.
        int position = adapter.getPositionForNmae(str.charAt(0));
        if (position != -1) {
            LogUtils.debug(TAG, "scrollTo:");
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                search();
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which hides the delete button; the list
                // itself is not reloaded here.
                search_et.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Appending "" turns the Editable into a String. With text, the presenter loads by name and
     * returns a list; parsingData() then tags and sorts the presenter's list, and the returned
     * list is what the adapter shows. With an empty box, the full load is requested again and the
     * adapter is not touched here.
     */
    private void search() {
        String name = search_et.getText() + "";
        if (!TextUtils.isEmpty(name)) {
            List<WaterInfo> datas = mPresenter.loadData(name);
            parsingData();
            adapter.setDatas(datas);
            adapter.notifyDataSetChanged();
        } else {
            mPresenter.loadData();
        }
    }

    /**
     * Called once a load has finished: tags and sorts the list, then rebinds the adapter to it and
     * redraws every row.
     */
    @Override
    public void showData() {
        parsingData();
        adapter.setDatas(mPresenter.getDatas());
        adapter.notifyDataSetChanged();
    }
}
