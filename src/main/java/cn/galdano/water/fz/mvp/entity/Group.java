package cn.galdano.water.fz.mvp.entity;

/**
 * A user group of /auth/group/list/ (data.data).
 */
public class Group {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
