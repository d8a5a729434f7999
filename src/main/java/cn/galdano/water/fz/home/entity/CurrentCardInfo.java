package cn.galdano.water.fz.home.entity;

/**
 * One row of the home page's recent list: a collected patrol work (type 1) or repair card
 * (type 2), with the id of its collection record (collect) that a delete sends.
 */
public class CurrentCardInfo {
    private String id;
    private String name;
    private String time;
    private int collect;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
