/*
 * Holds the header of one outfall inspection: the water name, the checking user's id and names,
 * the weather, and two times. The only constructor takes all seven values at once, so an instance
 * cannot be made empty. The setters then let any field be replaced.
 */
package cn.galdano.water.sz.river.entity;

public class OutfallTopic2 {
    private String watername;
    private int checkuserid;
    private String checkusername;
    private String checkrealname;
    private String weather;
    private String checktime;
    private String createtime;

    /**
     * Six of the seven parameters are Strings, so swapping two of them still compiles. For
     * example, passing createtime where checktime belongs silently stores each value in the wrong
     * field, so callers must follow this parameter order exactly.
     */
    public OutfallTopic2(String watername, int checkuserid, String checkusername, String checkrealname, String weather, String checktime, String createtime) {
        this.watername = watername;
        this.checkuserid = checkuserid;
        this.checkusername = checkusername;
        this.checkrealname = checkrealname;
        this.weather = weather;
        this.checktime = checktime;
        this.createtime = createtime;
    }

    public String getWatername() {
        return watername;
    }

    public void setWatername(String watername) {
        this.watername = watername;
    }

    public int getCheckuserid() {
        return checkuserid;
    }

    public void setCheckuserid(int checkuserid) {
        this.checkuserid = checkuserid;
    }

    public String getCheckusername() {
        return checkusername;
    }

    public void setCheckusername(String checkusername) {
        this.checkusername = checkusername;
    }

    public String getCheckrealname() {
        return checkrealname;
    }

    public void setCheckrealname(String checkrealname) {
        this.checkrealname = checkrealname;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
