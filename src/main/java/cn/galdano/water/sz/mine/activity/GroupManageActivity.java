/*
 * Lists all user groups, each row showing the group's id and name. initView builds the list
 * adapter over the presenter's group list, start asks the presenter to fetch every group, and
 * showAllGroup reloads the adapter from the presenter and redraws the list. The back button closes
 * the screen.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.mine.contract.GroupManageContract;
import cn.galdano.water.mine.entity.Group;
import cn.galdano.water.sz.mine.presenter.GroupManagePresenter;

/**
 * 用户组管理
 */
public class GroupManageActivity extends BaseActivity implements View.OnClickListener, GroupManageContract.View {

    ImageView back;
    TextView title;
    ListView listview;

    private GroupManagePresenter presenter;
    private BaseListAdapter<Group> adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_group_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new GroupManagePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        title.setText("用户组管理");
        back.setOnClickListener(this);

        // The adapter's first data comes from presenter.getGroups(), so initPresenter must already
        // have run.
        adapter = new BaseListAdapter<Group>(getContext(), presenter.getGroups(), R.layout.item_group_layout) {
            @Override
            public void convert(ViewHolder holder, Group group) {
                // The group id is joined to an empty string to turn the numeric id into text.
                holder.setTextView(R.id.groupid, "" + group.getGroupid());
                holder.setTextView(R.id.groupname, group.getGroupname());
            }
        };
        listview.setAdapter(adapter);
    }

    @Override
    protected void start() {
        presenter.getAllGroup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showAllGroup() {
        adapter.setmData(presenter.getGroups());
        adapter.notifyDataSetChanged();
    }
}
