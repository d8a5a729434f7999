/*
 * Shows a searchable list of abnormal monitoring records. AbnormalDataActivity_ViewBinding injects
 * the views. initPresenter attaches an AbnormalDataPresenter, and start asks it to load with an
 * empty keyword. The search button reloads with the typed keyword. When the presenter calls
 * showData through the contract view, the activity pushes the presenter's list into the adapter
 * and toggles an empty-state image. A text watcher shows the clear button only while the search
 * box has text.
 */
package cn.galdano.water.onlinemonitor.activity;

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
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.onlinemonitor.contract.AbnormalDataContract;
import cn.galdano.water.onlinemonitor.entity.AbnormalDataInfo;
import cn.galdano.water.onlinemonitor.presenter.AbnormalDataPresenter;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

public class AbnormalDataActivity extends BaseActivity<AbnormalDataPresenter> implements AbnormalDataContract.View, View.OnClickListener {
    /**
     * These fields are package-visible because the generated binding assigns them directly by view
     * id.
     */
    ImageView back, delete, blank_data;
    EditText search_et;
    TextView search;
    RecyclerView data_rv;

    private AbnormalDataAdapter adapter;
    /**
     * Holds the list last read from the presenter; it is used only for the empty-state check.
     */
    private List<AbnormalDataInfo> infos;



    @Override
    public int setLayoutResource() {
        return R.layout.activity_abnormal_data;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The presenter must be attached here, before start or search call loadData.
        mPresenter = new AbnormalDataPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The clear button is hidden whenever the field becomes empty, including when the
                // delete handler below clears it.
                if (TextUtils.isEmpty(text)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new AbnormalDataAdapter(getContext());
        adapter.setOnClickListener(new AbnormalDataAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
            }
        });


    }

    private void initRecyclerView() {
        data_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rv.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // An empty keyword is passed to loadData on first load.
        mPresenter.loadData("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
                
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showData() {
        // The adapter receives the presenter's list reference, not a copy. notifyDataSetChanged
        // then rebinds every row. A null list gives zero rows and shows the blank image.
        infos = mPresenter.getDatas();
        adapter.setDatas(mPresenter.getDatas());
        adapter.notifyDataSetChanged();

        if (infos == null || infos.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    private void search() {
        // Appending "" converts the Editable to a String; the keyword is passed on untrimmed.
        String key = search_et.getText() + "";
        mPresenter.loadData(key);
    }


}
