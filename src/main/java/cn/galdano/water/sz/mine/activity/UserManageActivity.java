/*
 * Screen that lists users through a list adapter fed by a UserManagePresenter. start asks the
 * presenter to load all users. The presenter then calls showAllUser, which copies the presenter's
 * current list into the adapter. The back icon closes the screen, and the add button opens
 * UserAddActivity. deleteSuccess returns result code 1 to the caller and closes.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.mine.contract.UserManageContract;
import cn.galdano.water.sz.mine.entity.User;
import cn.galdano.water.sz.mine.presenter.UserManagePresenter;

import java.util.List;

public class UserManageActivity extends BaseActivity implements View.OnClickListener, UserManageContract.View {


    /**
     * Owns the user list that both the adapter and showAllUser read.
     */
    private UserManagePresenter presenter;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.listview)
    ListView listview;

    private BaseListAdapter<User> adapter;

    @Override
    protected void initPresenter() {
        // attachView hands this activity to the presenter so it can call showAllUser and
        // deleteSuccess later.
        presenter = new UserManagePresenter();
        presenter.attachView(this);

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_user_manage;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        add.setOnClickListener(this);

        // The adapter is built from presenter.getUsers(), so initPresenter must have run before
        // initView. convert fills one row per User and adds label prefixes to the email and phone
        // texts.
        adapter = new BaseListAdapter<User>(getContext(), presenter.getUsers(), R.layout.item_user_manage) {
            @Override
            public void convert(ViewHolder holder, User user) {

                holder.setTextView(R.id.username, user.getUsername());
                holder.setTextView(R.id.email, "邮箱地址:" + user.getEmail());
                holder.setTextView(R.id.phone, "联系方式:" + user.getPhone());
                holder.setTextView(R.id.groups, user.getGroups());
                holder.getmConvertView().findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                holder.getmConvertView().findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        // The list may be empty until start loads data and showAllUser swaps in the result.
        listview.setAdapter(adapter);
    }

    @Override
    protected void start() {
        // Loading runs through the presenter; the screen is refreshed only once it calls
        // showAllUser.
        presenter.getAllUser();
    }

    @Override
    public void onClick(View v) {
        // Only the add and back views register this listener; clicks from any other view do
        // nothing.
        int id = v.getId();
        if (id == R.id.add) {
            startActivity(new Intent(this, UserAddActivity.class));
        } else if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void showAllUser() {
        // Re-reads the list from the presenter each time, so the adapter always shows the
        // presenter's latest list; notifyDataSetChanged then redraws the rows.
        List<User> users = presenter.getUsers();
        adapter.setmData(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // Result code 1 lets the calling screen tell that a delete happened.
        setResult(1);
        finish();
    }
}
