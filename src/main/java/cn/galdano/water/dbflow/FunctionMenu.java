package cn.galdano.water.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 首页功能菜单项
 */
public class FunctionMenu extends BaseModel {

    private int id;

    /**
     * 1-based position into FunctionMenuManager's strings, resIds and menus.
     */
    private int activityIndex;

    /**
     * 是否显示在首页
     */
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityIndex() {
        return activityIndex;
    }

    public void setActivityIndex(int activityIndex) {
        this.activityIndex = activityIndex;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Two menus read in separate queries are equal when they hold the same row and values, so
     * EditMenuActivity can compare the lists it reads on entry with the edited ones.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FunctionMenu that = (FunctionMenu) o;
        return id == that.id && activityIndex == that.activityIndex && show == that.show;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * id + activityIndex) + (show ? 1 : 0);
    }
}
