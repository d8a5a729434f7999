/*
 * Lists acceptance records and lets the user search by one chosen field. The adapter is built on
 * the list the presenter returns from getDatas. showData therefore only switches visibility and
 * calls notifyDataSetChanged, relying on the presenter to keep updating that same list. A search
 * puts the text box contents into one of the first four of loadData's six arguments, picked by the
 * condition label, and leaves the rest empty. Tapping a row opens AcceptanceDetailActivity with
 * that record's check id.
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
import cn.galdano.water.sz.device.contract.AcceptanceContract;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;
import cn.galdano.water.sz.device.presenter.AcceptancePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AcceptanceFragment extends BaseFragment<AcceptancePresenter>
        implements AcceptanceContract.View, View.OnClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
     * Built once in initAdapter; it must exist before showData runs, since showData notifies it.
     */
    private BaseRecyclerViewAdapter<AcceptanceInfo> adapter;


    @Override
    protected void initPresenter() {
        mPresenter = new AcceptancePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        condition.setOnClickListener(this);
        search.setOnClickListener(this);

        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        // The list is taken from getDatas only once, so the presenter must refill that object
        // rather than replace it for the rows to update.
        adapter = new BaseRecyclerViewAdapter<AcceptanceInfo>(getContext(),mPresenter.getDatas(),
                R.layout.item_purchase) {
            @Override
            public void bindView(ViewHolder holder, AcceptanceInfo item) {
                // A null getter result shows as "null" because of string concatenation.
                holder.setTextView(R.id.first_tv,"设备名称:" + item.getDeviceName());
                holder.setTextView(R.id.second_tv,"设备验收ID: " + item.getDeviceID());
                holder.setTextView(R.id.thrid_tv,"安装人: " + item.getInstallMan());
                holder.setTextView(R.id.forth_tv,"验收人: " + item.getAccepter());

            }
        };

        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent =  new Intent(getActivity(), AcceptanceDetailActivity.class);
                // The position indexes the presenter's list directly; it matches the tapped row
                // because the adapter shows that same list.
                intent.putExtra("check_id",mPresenter.getDatas().get(position).getCheckId());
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
    protected void initData() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.fragment_device;
    }


    @Override
    protected void start() {
        // Six empty strings load every record; the search handler below fills only one of the
        // first four positions, and the last two stay empty in every call here.
        mPresenter.loadData("","","","","","");
    }

    @Override
    public void showData() {
        // An empty result hides the list and shows the blank image; the search bar stays visible.
        if(mPresenter.getDatas().size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            search_ll.setVisibility(View.VISIBLE);
            blank_img.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so an empty result also clears any rows shown before.
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.condition:
                chooseCondition();
                break;
            case R.id.search:
                // Adding "" turns the CharSequence into a String so the switch can match labels;
                // for example the label "验收人" with text "abc" calls
                // loadData("","","abc","","",""). A label that matches none of the five cases
                // sends no request.
                switch (""+condition.getText()){
                    case "设备编号":
                        mPresenter.loadData(""+search_et.getText(),"","","","","");
                        break;
                    case "设备名称":
                        mPresenter.loadData("",""+search_et.getText(),"","","","");
                        break;
                    case "验收人":
                        mPresenter.loadData("","",""+search_et.getText(),"","","");
                        break;
                    case "安装人":
                        mPresenter.loadData("","","",""+search_et.getText(),"","");
                        break;
                    // "全部" ignores the text box and reloads everything with six empty strings.
                    case "全部":
                        mPresenter.loadData("","","","","","");
                        break;
                }
                break;
        }
    }


    private void chooseCondition() {
        List<String> mArray = new ArrayList<>();
        mArray.add("全部");
        mArray.add("设备编号");
        mArray.add("设备名称");
        mArray.add("验收人");
        mArray.add("安装人");

        // Passes the current label to the dialog; requireNonNull throws if the fragment has no
        // context, such as when it is detached.
        new SelectorDialog(Objects.requireNonNull(getContext()), mArray, condition.getText().toString())
                .setOnclickListener(new SelectorDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(String select) {
                        // Choosing "全部" makes the search box unfocusable since its text is
                        // ignored; any other choice sets both focus flags so the box can take
                        // focus from touch again.
                        if(select.equals("全部")){
                            search_et.setFocusable(false);
                        }else{
                            search_et.setFocusable(true);
                            search_et.setFocusableInTouchMode(true);
                        }
                        // 显示选择的项
                        condition.setText(select);

                    }
                }).show();
    }

}
