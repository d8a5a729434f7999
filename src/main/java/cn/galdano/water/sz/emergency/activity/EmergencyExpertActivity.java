/*
 * Shows a searchable list of expert users and reloads it whenever the list may have changed. The
 * presenter owns the data, the adapter is built over the list returned by getDatas(), and
 * showData() toggles the blank image and refreshes the adapter after each load. Both start() and
 * search() go through loadData: an empty string asks for the whole list, and the search box text
 * asks for a filtered one. Tapping a row opens the detail screen for a result, and either a result
 * code of 1 from that screen or a successful add in the dialog calls start() again.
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
import cn.galdano.water.sz.emergency.contract.EmergencyExpertContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.emergency.presenter.EmergencyExpertPresenter;
import cn.galdano.water.util.LogUtils;

/**
 * 专家
 */
public class EmergencyExpertActivity extends BaseActivity<EmergencyExpertPresenter> implements
        EmergencyExpertContract.View, View.OnClickListener {

    /**
     * Tag for the LogUtils.debug calls made by the search box watcher.
     */
    private static final String TAG = "EmergencyExpertActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.blank_img)
    ImageView blank_img;

    /**
     * Created in initAdapter and still null before that, so initRecyclerView must not run first.
     */
    private BaseRecyclerViewAdapter<User> adapter;

    /**
     * initAdapter reads mPresenter.getDatas(), so the presenter has to be created and attached
     * before initView runs.
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = new EmergencyExpertPresenter();
        this.mPresenter.attachView(this);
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

        // Typing only toggles the clear button, which is visible while the box holds text and gone
        // once it is empty. No search runs until the search button is pressed.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.debug(TAG, "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.debug(TAG, "onTextChanged");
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

        // Keep this order, because initRecyclerView hands the adapter to setAdapter and would pass
        // null if it ran first.
        initAdapter();
        initRecyclerView();

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerViewAdapter<User>(getContext(), mPresenter.getDatas(), R.layout
                .item_emergency_expert) {
            @Override
            public void bindView(ViewHolder holder, User item) {
                holder.setTextView(R.id.first_tv, item.getUsername());
                holder.setTextView(R.id.second_tv, "真实姓名:" + item.getRealname());
                holder.setTextView(R.id.thrid_tv, "联系方式:" + item.getPhone());
                holder.setTextView(R.id.forth_tv, "所属用户组:" + item.getGroups());
            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped User goes under the key "erpert_bundle", the same key
                // EmergencyExpertDetailActivity reads in initData. Request code 1 is the one
                // onActivityResult checks.
                Intent detailIntent = new Intent(EmergencyExpertActivity.this,
                        EmergencyExpertDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("erpert_bundle", mPresenter.getDatas().get(position));
                detailIntent.putExtras(bundle);
                startActivityForResult(detailIntent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    @Override
    public void showData() {
        // An empty result hides the list and shows the blank image; the search bar stays.
        if (mPresenter.getDatas().size() > 0) {
            blank_img.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
        } else {
            blank_img.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
        }
        // This runs in both branches, so the adapter also drops its old rows when the new list is
        // empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EmergencyExpertDetailActivity sets result 1 after a delete or an accepted edit. Any
        // other outcome, such as pressing back, leaves the current list untouched.
        if (requestCode == 1 && resultCode == 1) {
            start();
        }
    }

    @Override
    protected void start() {
        // Passing an empty string reloads the unfiltered list and drops any filter typed earlier.
        mPresenter.loadData("");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_expert;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // On addSuccess the dialog reloads the full list through start().
                AddExpertDialog dialog = new AddExpertDialog(this);
                dialog.setListener(new AddExpertDialog.OnAddSuccessLinstener() {
                    @Override
                    public void addSuccess() {
                        start();
                    }
                });
                dialog.show();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                // Clearing the box fires onTextChanged, which hides this button, but the list is
                // not reloaded.
                search_et.setText("");
                break;
        }
    }

    public void search() {
        // The text is read at click time. An empty box yields "", which gives the same unfiltered
        // load as start().
        String et = "" + search_et.getText().toString();
        mPresenter.loadData(et);
    }
}
