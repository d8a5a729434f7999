/*
 * Lists emergency material points that the presenter fetches, optionally filtered by a keyword
 * typed in the search box. start loads with an empty keyword, and the search button reloads with
 * the typed text. The presenter then calls showData, which switches between the list and the empty
 * image and refreshes the adapter. Tapping a row opens the detail screen with request code 1. A
 * result of 1 from that screen, or a successful add dialog, calls start again and reloads with an
 * empty keyword. Because the adapter is built from mPresenter.getDatas(), initPresenter has to run
 * before initView.
 */
package cn.galdano.water.sz.emergency.activity;

import android.content.Intent;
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
import cn.galdano.water.sz.emergency.contract.EmergencyMaterialsContract;
import cn.galdano.water.sz.emergency.entity.EmergencyMaterials;
import cn.galdano.water.sz.emergency.presenter.EmergencyMaterialsPresenter;

/**
 * 应急物资的点
 *
 *
 */

public class EmergencyMaterialsActivity extends BaseActivity<EmergencyMaterialsPresenter> implements EmergencyMaterialsContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.materials_rv)
    RecyclerView materials_rv;
    @BindView(R.id.blank_img)
    ImageView blank_img;
    @BindView(R.id.add)
    TextView add;


    /**
     * Built on the list returned by mPresenter.getDatas(), so rows show whatever the presenter has
     * placed in that list when notifyDataSetChanged runs.
     */
    private BaseRecyclerViewAdapter<EmergencyMaterials> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new EmergencyMaterialsPresenter();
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
        // The watcher only shows or hides the clear button. The clear button is visible while the
        // box has text, and typing never starts a search.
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

        // initAdapter must come first: initRecyclerView attaches the adapter field, which would
        // still be null in the other order.
        initAdapter();
        initRecyclerView();

        search_et.setFocusable(true);
        search_et.setFocusableInTouchMode(true);
    }

    private void initRecyclerView() {
        materials_rv.setLayoutManager(new LinearLayoutManager(this));
        materials_rv.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerViewAdapter<EmergencyMaterials>(getContext(), mPresenter.getDatas(), R.layout.item_emergency_materials) {
            @Override
            public void bindView(ViewHolder holder, EmergencyMaterials info) {
                // Rows are labelled concatenations; a tel of "123" shows as "联系人电话:123", and a
                // null value shows as the text "null".
                holder.setTextView(R.id.first_tv, info.getPointname());
                holder.setTextView(R.id.second_tv, "联系人电话:" + info.getTel());
                holder.setTextView(R.id.thrid_tv, "创建时间:" + info.getCreatetime());
                holder.setTextView(R.id.forth_tv, "地址:" + info.getAddress());

            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes both the point id and the whole object. The detail screen uses the id for
                // loading and deleting, and the object for the text it displays.
                Intent intent = new Intent(EmergencyMaterialsActivity.this, EmergencyMaterialsDetailActivity.class);
                intent.putExtra("pointid", mPresenter.getDatas().get(position).getPointid());
                intent.putExtra("emergency_material_data", mPresenter.getDatas().get(position));
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }

    @Override
    protected void start() {
        // Loads with an empty keyword, the same value search() sends when the box is empty.
        mPresenter.loadData("");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_emergency_materials;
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
                // Clearing the box hides the clear button through the watcher but does not reload
                // the list; the last search result stays on screen.
                search_et.setText("");
                break;
            case R.id.add:
                AddMaterialsDialog dialog = new AddMaterialsDialog(this);
                dialog.setListener(new AddMaterialsDialog.OnAddSuccessLinstener() {
                    @Override
                    public void addSuccess() {
                        // Reloads through start(), so the list comes back with an empty keyword
                        // even if the search box still holds text.
                        start();
                    }
                });
                dialog.show();
                break;
        }
    }

    private void search() {
        // The typed text is passed as is, without trimming, so " pump" and "pump" are different
        // keywords.
        String keyname = search_et.getText().toString() + "";
        mPresenter.loadData(keyname);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 together with result code 1, as set by the detail screen after an
        // edit or delete, triggers a reload. Leaving by back without changes keeps the current
        // list.
        if (requestCode == 1 && resultCode == 1) {
            start();
        }
    }

    /**
     * Called by the presenter once a load has filled its list.
     */
    @Override
    public void showData() {
        // The list is hidden whenever the result is empty, but the search bar stays visible so
        // the keyword can still be changed or cleared.
        if (mPresenter.getDatas().size() > 0) {
            blank_img.setVisibility(View.GONE);
            materials_rv.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
        } else {
            blank_img.setVisibility(View.VISIBLE);
            materials_rv.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
