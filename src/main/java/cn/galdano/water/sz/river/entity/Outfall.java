package cn.galdano.water.sz.river.entity;

/**
 * 排水口, /patorl/get_all_outfall_order 的一条记录
 */
public class Outfall {

    private int id; // 排口ID
    private String code; // 排水口编号
    private String type; // 排水口类型
    private String meterial; // 排口材质
    private String section; // 排口断面形式
    private String position; // 位置

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getMeterial() {
        return meterial;
    }

    public String getSection() {
        return section;
    }

    public String getPosition() {
        return position;
    }
}
