/*
 * Shows a pump list from the presenter, ordered by the pinyin initial of each name, with a letter
 * index for jumping and a search box. start() asks the presenter to load, and showData(), the
 * PumpContract view callback, then calls parsingData(). parsingData() tags each PumpInfo in the
 * presenter's list with an upper-cased initial and sorts that list in place, and the list is then
 * handed to the adapter. A tap on the letter index scrolls to the first row with that letter. A
 * tap on a row opens DetailAndHistoryActivity with the row's id and the type "pump".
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
import cn.galdano.water.sz.factorypumpsluice.contract.PumpContract;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.factorypumpsluice.presenter.PumpPresenter;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.lettersview.LettersView;
import cn.galdano.water.widget.lettersview.Trans2PinYin;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PumpFragment extends BaseFragment<PumpPresenter> implements View.OnClickListener, PumpContract.View, LettersView.OnLettersListViewListener {
    public static final String TAG = "PumpFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toast_tv)
    TextView tvToast;
    @BindView(R.id.letters)
    LettersView letters;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Created by initAdapter() during initView(). It holds whichever list is currently displayed:
     * the presenter's full list from showData(), or a search result from search().
     */
    private PumpAdapter adapter;

    public PumpFragment() {
    }


    @Override
    protected void initPresenter() {
        mPresenter = new PumpPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        search.setOnClickListener(this);
        // Hands the toast_tv view to the letter index, which is also told to report the chosen
        // letter back to onLettersListener().
        letters.setmTextView(tvToast);
        letters.setOnLettersListViewListener(this);

        delete.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text to clear, so clicking it on an
                // empty box is not possible.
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

        // initAdapter() must run before initRecyclerView(), otherwise setAdapter() would receive a
        // null adapter.
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new PumpAdapter(getContext());
        adapter.setOnClickListener(new PumpAdapter.OnClickListener() {
            @Override
            public void clickListener(int postion) {
                Intent intent = new Intent(getContext(), DetailAndHistoryActivity.class);
                // The tapped position is looked up in the list the adapter shows, which after a
                // search is the search result.
                intent.putExtra("id", adapter.getDatas().get(postion).getId());
                intent.putExtra("type", "pump");
                startActivity(intent);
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

    private void parsingData() {
        List<PumpInfo> datas = mPresenter.getDatas();
        // An empty list leaves the presenter's data untouched and skips the sort.
        if (datas.isEmpty()) return;
        for (int i = 0; i < datas.size(); i++) {
            PumpInfo contacts = datas.get(i);
            // trans2PinYin must return at least one character for every name, because substring(0,
            // 1) throws StringIndexOutOfBoundsException on an empty string.
            String namePinyin = Trans2PinYin.trans2PinYin(contacts.getName());

            String letter = namePinyin.substring(0, 1).toUpperCase();// 拿到每个Contacts的name对应的letter
            contacts.setLetter(letter);

        }
        // Sorting is done in place on the presenter's list and compares only the one-letter keys.
        // Collections.sort is stable, so names that share a letter keep the order the presenter
        // gave them.
        Collections.sort(datas, new PumpLettersSorting());  // 按字母升序排序所有的Contacts

    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_pump;
    }

    @Override
    public void onLettersListener(String s) {
        // A return of -1 means no row carries that letter, and the list is left where it is.
        int position = adapter.getPositionForNmae(s.charAt(0));
        if (position != -1) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                // An offset of 0 puts the first row of the letter group at the top edge of the
                // list, rather than just scrolling it into view.
                manager.scrollToPositionWithOffset(position, 0);
            } else {
                ToastUtils.showToast("manager == null");
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                search();
                break;
            case R.id.delete:
                search_et.setText("");
                break;

        }
    }

    private void search() {
        // Appending "" turns the Editable into a String.
        String info = search_et.getText() + "";
        // An empty query reloads the full list through the presenter, and the rows come back
        // through showData() rather than being set here.
        if (TextUtils.isEmpty(info)){
            mPresenter.loadData();
            return;
        }

        // The query overload returns its matches directly, and those matches are what the adapter
        // shows below.
        List<PumpInfo> searchDatas = mPresenter.loadData(info);
        parsingData();
        adapter.setDatas(searchDatas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Orders PumpInfo objects by their one-letter keys, so setLetter() must have run on every item
     * first, or getLetter() is null and compare throws.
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
        // The presenter's list is tagged and sorted before the adapter receives it, so the letter
        // headers and the index lookup see grouped rows.
        parsingData();
        adapter.setDatas(mPresenter.getDatas());
        adapter.notifyDataSetChanged();

    }
}
