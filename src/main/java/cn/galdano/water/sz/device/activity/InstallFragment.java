/*
 * Lists installation records and offers a search by one chosen condition. The presenter created in
 * initPresenter holds the record list. The adapter displays that list, and item clicks index into
 * it. start asks for every record with all six filters empty. The presenter then calls showData,
 * which switches between the list and a blank image and refreshes the adapter. The label picked in
 * the selector dialog decides which getInstall argument receives the typed text.
 */
package cn.galdano.water.sz.device.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseFragment;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.device.contract.InstallContract;
import cn.galdano.water.sz.device.presenter.InstallPresenter;
import cn.galdano.water.sz.river.entity.InstallInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InstallFragment extends BaseFragment<InstallPresenter>
        implements InstallContract.View, View.OnClickListener {
    //用于展示安装列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //查询条件的选择
    @BindView(R.id.condition)
    TextView condition;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.search)
    ImageView search;

    @BindView(R.id.blank_img)
    ImageView blank_img;

    @BindView(R.id.search_ll)
    LinearLayout search_ll;

    /**
     * Built over the list that mPresenter.getDatas() returns at construction time, so mPresenter
     * must already exist when initView runs.
     */
    private BaseRecyclerViewAdapter<InstallInfo> adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InstallPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        condition.setOnClickListener(this);
        search.setOnClickListener(this);
        // The adapter must exist before initRecyclerView, which hands the field to the
        // RecyclerView; the reverse order would set a null adapter.
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerViewAdapter<InstallInfo>(
                getContext(),
                mPresenter.getDatas(),
                R.layout.item_purchase) {
            @Override
            public void bindView(ViewHolder holder, InstallInfo obj) {
                holder.setTextView(R.id.first_tv, "设备名称:" + obj.getDeviceName());
                holder.setTextView(R.id.second_tv, "设备编号: " + obj.getDeviceID());
                holder.setTextView(R.id.thrid_tv, "安装人: " + obj.getInstallMan());
                holder.setTextView(R.id.forth_tv, "安装人电话: " + obj.getInstallTel());
            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final Intent intent = new Intent(getActivity(), InstallDetailActivity.class);
                // The position indexes the presenter's current list, and the id travels under the
                // extra key "install_Id", which the detail screen has to read with that exact
                // spelling.
                intent.putExtra("install_Id", mPresenter.getDatas().get(position).getInstallId());
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // All six filters are empty, the same request the "全部" search sends.
        mPresenter.getInstall("","","","","","");

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showData() {
        // An empty result hides the list and shows the blank image instead; the search row
        // stays visible.
        if(mPresenter.getDatas().size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.GONE);
        }else {
            //无安装记录
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.condition:
                chooseCondition();
                break;

            case R.id.search:
                // Adding "" turns the CharSequence into a String for the switch. Only the first
                // four getInstall arguments ever receive text; the last two always stay empty. For
                // example, label "设备ID" with typed text "A7" sends getInstall("", "", "A7", "",
                // "", ""). A label outside these five sends no request.
                switch (condition.getText()+"") {
                    case "安装人":
                        mPresenter.getInstall(search_et.getText()+"", "", "", "", "", "");
                        break;

                    case "负责人":
                        mPresenter.getInstall("", search_et.getText()+"", "", "", "", "");
                        break;

                    case "设备ID":
                        mPresenter.getInstall("", "", search_et.getText()+"", "", "", "");
                        break;

                    case "设备名称":
                        mPresenter.getInstall("", "", "", search_et.getText()+"", "", "");
                        break;

                    case "全部":
                        mPresenter.getInstall("", "", "", "", "", "");
                        break;
                }

                break;
        }


    }

    private void chooseCondition() {
        final List<String> conditionlist = new ArrayList<>();
        conditionlist.add("全部");
        conditionlist.add("安装人");
        conditionlist.add("负责人");
        conditionlist.add("设备ID");
        conditionlist.add("设备名称");

        // requireNonNull throws if the fragment is not attached to a context. The current label is
        // passed to the dialog along with the five choices.
        SelectorDialog dialog = new SelectorDialog(Objects.requireNonNull(getContext()), conditionlist, condition.getText().toString());
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {

            @Override
            public void itemClick(String result) {

                // "全部" makes the search field unfocusable, and its search ignores the typed text.
                // Any other choice restores both focus flags so the user can type again.
                if (result.equals("全部")) {
                   search_et.setFocusable(false);
                } else {
                   search_et.setFocusable(true);
                   search_et.setFocusableInTouchMode(true);

                }
                condition.setText(result);

            }
        });
        dialog.show();

    }
}
