/*
 * Shows the organization's user list and lets users be searched, added and opened. The presenter
 * loads users by name, and showData switches between the list and a blank image before refreshing
 * the adapter. The adapter reads its rows from mPresenter.getDatas(), so mPresenter must already
 * be set when initView runs. start() reloads the list after the add dialog succeeds and when the
 * detail screen returns result code 1. search() loads using the text typed in the search box.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.galdano.water.sz.emergency.contract.OrganizationContract;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.emergency.presenter.OrganizationPresenter;
import cn.galdano.water.util.LogUtils;

/**
 * 组织架构
 **/
public class OrganizationActivity extends BaseActivity<OrganizationPresenter> implements OrganizationContract.View, View.OnClickListener{

    private static final String TAG = "OrganizationActivity";


    /**
     * Bound views are package-private because OrganizationActivity_ViewBinding assigns them
     * directly, and each id must exist in the layout the activity inflates or binding fails.
     */
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.search)
    ImageView search;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.blank_img)
    ImageView blank_img;


    /**
     * Built in initAdapter and null until initView runs; showData dereferences it, so calling
     * showData before initView would throw.
     */
    private BaseRecyclerViewAdapter<User> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new OrganizationPresenter();
        mPresenter.attachView(this);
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
        // The watcher only toggles the clear button: visible while the box has text, gone when it
        // is empty. Typing never loads data; loading waits for the search icon.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.debug(TAG,"beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.debug(TAG,"onTextChanged");
                if (TextUtils.isEmpty(s)){
                    delete.setVisibility(View.GONE);
                }else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.debug(TAG,"afterTextChanged");
            }
        });
        // initAdapter must run first so that initRecyclerView attaches a non-null adapter.
        initAdapter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        // Each User fills four text views, three of them behind a Chinese label; the labelled
        // values are joined by string concatenation, so a null field prints as "null".
        adapter = new BaseRecyclerViewAdapter<User>(getContext(),mPresenter.getDatas(),R.layout.item_organization) {
            @Override
            public void bindView(ViewHolder holder, User data) {
                holder.setTextView(R.id.first_tv,data.getUsername());
                holder.setTextView(R.id.second_tv,"真实姓名:"+data.getRealname());
                holder.setTextView(R.id.thrid_tv,"联系方式:"+data.getPhone());
                holder.setTextView(R.id.forth_tv,"所属用户组:"+data.getGroups());
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(OrganizationActivity.this,OrganizationDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row's User is cast to Parcelable, so User must implement it or this throws
                // ClassCastException. position indexes the presenter's list, which must still
                // match the shown rows. Request code 1 pairs with the check in onActivityResult.
                bundle.putParcelable("organization_bundle",(Parcelable) mPresenter.getDatas().get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //来自详情的回调--删除，修改都要刷新列表
         if ( requestCode ==1 && resultCode == 1 ) {
             // Both codes must be 1. The detail screen sets result 1 after an edit or a delete, so
             // leaving it without either keeps the default canceled result and skips the reload.
             start();
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_organization;
    }

    @Override
    protected void start() {
        // Passes an empty name rather than the search box text, so reloads after an add or a
        // detail change ignore whatever is typed in the box.
        mPresenter.loadData("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.add:
                AddOrganizationDialog dialog = new AddOrganizationDialog(OrganizationActivity.this);
                dialog.setListener(new AddOrganizationDialog.OnAddSuccessLinstener() {
                    @Override
                    public void addSuccess() {
                        // A successful add reloads the list through start().
                        start();
                    }
                });
                dialog.show();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                // Clearing the box fires the TextWatcher, which hides this button; the list is not
                // reloaded until the next search.
                search_et.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 点击查询
     */
    public void search() {
        String name = ""+search_et.getText().toString();
        mPresenter.loadData(name);
    }

    @Override
    public void showData() {
        // With no rows the list is hidden and the blank image shown; the search bar stays.
        if (mPresenter.getDatas().size()>0){
            blank_img.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
        }else {
            blank_img.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, and showData never hands the adapter a new list, so it redraws
        // from the list it was built with, even when that list is empty.
        adapter.notifyDataSetChanged();
    }
}
