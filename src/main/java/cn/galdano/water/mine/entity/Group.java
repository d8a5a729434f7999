/*
 * Holds one group entry as four plain fields: a name, two int ids named grouppid and groupid, and
 * a grouppath string. Nothing is validated; ints default to 0 and strings to null until set.
 */
package cn.galdano.water.mine.entity;

public class Group {

    private String groupname;
    private int grouppid;
    private int groupid;
    private String grouppath;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public int getGrouppid() {
        return grouppid;
    }

    public void setGrouppid(int grouppid) {
        this.grouppid = grouppid;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getGrouppath() {
        return grouppath;
    }

    public void setGrouppath(String grouppath) {
        this.grouppath = grouppath;
    }
}
