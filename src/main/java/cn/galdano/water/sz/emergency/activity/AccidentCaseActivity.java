/*
 * Lists accident cases held by the presenter, filters them by a typed keyword, and opens a detail
 * screen or an add dialog. Both start and search call loadData with a keyword, and the presenter
 * answers through showData. showData switches between the list and a blank image, then notifies
 * the adapter. The adapter is built over the list object that getDatas returns. A reload follows a
 * successful add, or a return from the detail screen with result 1.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.emergency.contract.AccidentCaseContract;
import cn.galdano.water.sz.emergency.entity.AccidentCaseInfo;
import cn.galdano.water.sz.emergency.presenter.AccidentCasePresenter;

public class AccidentCaseActivity extends BaseActivity<AccidentCasePresenter>
        implements AccidentCaseContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.blank_img)
    ImageView blank_img;
    /**
     * Built in initAdapter before the RecyclerView is set up. It binds rows from the presenter's
     * list object taken at construction.
     */
    private BaseRecyclerViewAdapter<AccidentCaseInfo> adapter;

    @Override
    protected void initPresenter() {
        // attachView lets the presenter call back into showData once its data arrives.
        mPresenter = new AccidentCasePresenter();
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
        // Only onTextChanged is used, to tie the clear icon's visibility to whether the box holds
        // any text.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty treats null and a zero-length sequence alike, so deleting the
                // last character hides the clear icon.
                if(TextUtils.isEmpty(s)){
                    delete.setVisibility(View.GONE);
                }else{
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Order matters here. The adapter must exist before initRecyclerView assigns it, or the
        // list would receive a null adapter. initAdapter also reads mPresenter, so the presenter
        // must already exist.
        initAdapter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        // Each row shows the case name in the first field, then five values that each carry a
        // Chinese label prefix, such as "事故来源:" before the source.
        adapter = new BaseRecyclerViewAdapter<AccidentCaseInfo>(getContext(), mPresenter.getDatas(), R.layout.item_accident_case) {
            @Override
            public void bindView(ViewHolder holder, AccidentCaseInfo accidentCaseInfo) {
                holder.setTextView(R.id.one, accidentCaseInfo.getCasename());
                holder.setTextView(R.id.two, "事故来源:" + accidentCaseInfo.getSource());
                holder.setTextView(R.id.three, "事故时间:" + accidentCaseInfo.getCasetime());
                holder.setTextView(R.id.four, "主要污染物:" + accidentCaseInfo.getMajor());
                holder.setTextView(R.id.five, "所属区域:" + accidentCaseInfo.getArea());
                holder.setTextView(R.id.six, "事故地点:" + accidentCaseInfo.getSpot());
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AccidentCaseActivity.this, AccidentCaseDetailActivity.class);
                // The row object is cast to Parcelable for the extra, so AccidentCaseInfo must
                // implement it or this throws ClassCastException. The key must match the one the
                // detail screen reads.
                intent.putExtra("accident_case_data", (Parcelable) mPresenter.getDatas().get(position));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for request code 1 with result code 1. The detail screen sets result 1 as
        // soon as it shows a non-null case, so returning from any opened case triggers a reload.
        if(requestCode == 1 && resultCode == 1){
            start();
        }
    }

    @Override
    protected void start() {
        // Loads with an empty keyword, the same value search sends when the box is empty.
        mPresenter.loadData("");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_accident_case;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                // Clearing the text hides the clear icon through the watcher, but it does not
                // reload the list. The old results stay until search or start runs.
                search_et.setText("");
                break;
            case R.id.add:
                AddAccidentCaseDialog dialog = new AddAccidentCaseDialog(AccidentCaseActivity.this);
                // The listener type comes from AddMaterialsDialog. Its only effect here is a full
                // reload through start after a successful add.
                dialog.setListener(new AddMaterialsDialog.OnAddSuccessLinstener() {
                    @Override
                    public void addSuccess() {
                        start();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void search() {
        String s=search_et.getText().toString()+"";
        // Passes the raw box text with no trimming, so a keyword of only spaces is sent as is.
        mPresenter.loadData(s);
    }

    @Override
    public void showData() {
        // With no results, the list is hidden and the blank image shown; the search bar stays so the
        // keyword can be cleared or changed.
        if(mPresenter.getDatas().size()>0)
        {
            // The search bar is set visible in both branches, so only the list and the blank image
            // swap.
            blank_img.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
        }else {
            blank_img.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility switch and in both branches, so an empty result also clears
        // any rows still on screen.
        adapter.notifyDataSetChanged();
    }

}
