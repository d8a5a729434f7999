package cn.galdano.water.function.entity;

/**
 * A patroler offered or chosen for a plan, with the group it was chosen from.
 */
public class UsersPatrolEntity {
    private int user_id;
    private int group_id;
    private String name;
    private boolean isChoose;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
