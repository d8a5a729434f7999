/*
 * Shows a searchable list of emergency knowledge entries and reloads it when the list may have
 * changed. The presenter holds the KnowledgeInfo list, the adapter is built over what getDatas()
 * returns, and showData() switches between the list and a blank image before refreshing the
 * adapter. start() loads with an empty string for the whole list, and search() loads with the
 * typed text. A row tap opens EmergencyKnowledgeDetailActivity with request code 1, and a result
 * code of 1 from it, or a successful add in AddKnowledgeDialog, calls start() again.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.galdano.water.sz.emergency.contract.EmergencyKnowledgeContract;
import cn.galdano.water.sz.emergency.entity.KnowledgeInfo;
import cn.galdano.water.sz.emergency.presenter.EmergencyKnowledgePresenter;

/**
 * 应急知识库
 */
public class EmergencyKnowledgeActivity extends BaseActivity<EmergencyKnowledgePresenter> implements View.OnClickListener, EmergencyKnowledgeContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.blank_img)
    ImageView blank_img;

    /**
     * Stays null until initAdapter runs, which is why initRecyclerView comes after it.
     */
    private BaseRecyclerViewAdapter<KnowledgeInfo> adapter;


    /**
     * initAdapter calls mPresenter.getDatas(), so the presenter must exist and be attached before
     * initView.
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = new EmergencyKnowledgePresenter();
        this.mPresenter.attachView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        search.setOnClickListener(this);
        add.setOnClickListener(this);
        delete.setOnClickListener(this);

        // Only the clear button's visibility follows the text: shown when the box holds text, gone
        // when it is empty. Searching waits for the search button.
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

        // The adapter must exist before initRecyclerView passes it to setAdapter.
        initAdapter();
        initRecyclerView();

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        // Each row shows the title, author, description and creation time, the last three prefixed
        // with Chinese labels.
        adapter = new BaseRecyclerViewAdapter<KnowledgeInfo>(getContext(), mPresenter.getDatas(), R.layout.item_emergency_knowledge) {
            @Override
            public void bindView(ViewHolder holder, KnowledgeInfo item) {
                holder.setTextView(R.id.first_tv, item.getTitle());
                holder.setTextView(R.id.second_tv, "作者:" + item.getRealname());
                holder.setTextView(R.id.thrid_tv, "描述:" + item.getDescription());
                holder.setTextView(R.id.forth_tv, "创建时间:" + item.getCreatetime());
            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                // The tapped KnowledgeInfo travels under the key "knowledge_data". Request code 1
                // is the one onActivityResult checks.
                Intent detailIntent = new Intent(EmergencyKnowledgeActivity.this, EmergencyKnowledgeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("knowledge_data", mPresenter.getDatas().get(position));
                detailIntent.putExtras(bundle);
                startActivityForResult(detailIntent, 1);

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 for request 1 triggers a full reload; any other result keeps the
        // current list.
        if (requestCode == 1 && resultCode == 1) {
            start();
        }
    }

    @Override
    public void showData() {
        // An empty list hides the list and shows the blank image; the search bar stays.
        if (mPresenter.getDatas().size() > 0) {
            blank_img.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
        } else {
            blank_img.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
        }
        // The adapter is notified in both branches, so an empty result also clears the old rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void start() {
        // An empty string reloads the unfiltered list and discards any active filter.
        mPresenter.loadData("");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_knowledge;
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
            case R.id.add:
                // On addSuccess the dialog triggers a full reload through start().
                AddKnowledgeDialog dialog = new AddKnowledgeDialog(this);
                dialog.setListener(new AddMaterialsDialog.OnAddSuccessLinstener() {
                    @Override
                    public void addSuccess() {
                        start();
                    }
                });
                dialog.show();
                break;
            case R.id.delete:
                // Clearing the box hides the clear button through the watcher, but the list is not
                // reloaded.
                search_et.setText("");
                break;
        }
    }

    public void search() {
        // An empty box produces "", which loads the same unfiltered list as start().
        String et = "" + search_et.getText().toString();
        mPresenter.loadData(et);
    }
}
