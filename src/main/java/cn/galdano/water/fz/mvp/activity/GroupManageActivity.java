/*
 * MVP view that lists user groups. initPresenter creates the presenter and attaches this view.
 * initView builds the list adapter over the presenter's current groups, start asks the presenter
 * to load every group, and the presenter calls showAllGroup back to refresh the list. The adapter
 * reads presenter.getGroups(), so initPresenter must run before initView.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.adapter.ListAdapter;
import cn.galdano.water.fz.adapter.ViewHolder;
import cn.galdano.water.fz.mvp.base.ZBaseActivity;
import cn.galdano.water.fz.mvp.contract.GroupManageContract;
import cn.galdano.water.fz.mvp.entity.Group;
import cn.galdano.water.fz.mvp.presenter.GroupManagePresenter;

public class GroupManageActivity extends ZBaseActivity implements View.OnClickListener, GroupManageContract.View {

    ImageView back;
    TextView title;

    ListView listview;
    private ListAdapter<Group> adapter;
    private GroupManagePresenter presenter;

    @Override
    protected void initPresenter() {
        presenter = new GroupManagePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_group_manage;
    }

    @Override
    public void initView() {
        title.setText("用户组管理");
        back.setOnClickListener(this);
        // The adapter starts from whatever list the presenter holds now, possibly empty, until
        // showAllGroup supplies the loaded data.
        adapter = new ListAdapter<Group>(getContext(), presenter.getGroups(), R.layout.item_group_layout) {

            @Override
            public void convert(ViewHolder holder, Group group) {
                // The id cell gets the same literal on every row; only the name comes from the
                // group.
                holder.setTextView(R.id.groupid, "11");
                holder.setTextView(R.id.groupname, group.getName());
            }
        };
        listview.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Starts the load; results arrive through showAllGroup.
        presenter.getAllGroup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAllGroup() {
        adapter.setmData(presenter.getGroups());
        adapter.notifyDataSetChanged();
    }
}
