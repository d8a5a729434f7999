package cn.galdano.water.sz.river.entity;

/**
 * 排口巡查问卷标题, /patorl/get_all_outfalltopic 的一条记录; 上报时由 Json.toJson 按字段名转成 topicstr
 */
public class OutfallTopic {

    private int id; // 巡检编号, 0 为新增
    private String watername; // 水体名称
    private String checkusername; // 巡检人用户名
    private String checkrealname; // 巡检人
    private String weather; // 天气情况
    private String checktime; // 巡查日期
    private String createtime; // 提交时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWatername() {
        return watername;
    }

    public void setWatername(String watername) {
        this.watername = watername;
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
}
