/*
 * Keeps one lazily created, process-wide instance that loads a group's users through GroupModel
 * and caches them. getUsername reads that cache, so it returns null until a getPatrolMan call has
 * succeeded.
 */
package cn.galdano.water.sz.river.model;

import cn.galdano.water.base.mvp.Callback;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * 记录用户组中用户姓名与用户名的对应关系
 */
public class GroupPresenter {

    /**
     * Created on the first instance() call and kept for the life of the process.
     */
    private static GroupPresenter presenter;

    private GroupModel model;
    private List<User> users;

    private GroupPresenter() {
        model = new GroupModel();
    }

    public List<User> getUsers() {
        return users;
    }

    public static GroupPresenter instance() {
        if (presenter == null) {
            presenter = new GroupPresenter();
        }
        return presenter;
    }

    public void getPatrolMan(String group_id) {
        model.getPatrolMan(group_id, new Callback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                // Each successful load replaces the whole cached list; a failed load leaves the
                // previous list in place.
                users = data;
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showToast(err);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * @param realname       用户姓名
     * @return      用户名
     */
    public String getUsername(String realname) {
        // Returns null before any load has completed.
        if (users == null) {
            return null;
        }
        for(User user : users) {
            // A linear scan where the first user whose real name matches wins, so duplicate real
            // names always map to the earliest entry.
            if(user.getRealname().equals(realname)) {
                return user.getUsername();
            }
        }
        // Also null when no user has that real name.
        return null;
    }
}
