package cn.galdano.water.sz.map.entity;

/**
 * 图层：ArcGIS 服务 "layers?f=pjson" 返回的一项。hide 为本地的显示开关，默认显示。
 */
public class Layer {
    private int id;
    private String name;
    private boolean hide;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
