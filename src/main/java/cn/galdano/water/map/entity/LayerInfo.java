package cn.galdano.water.map.entity;

/**
 * 图层开关配置，以 JSON 数组存在 "layers" 中
 */
public class LayerInfo {
    private int id;
    private String name;
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
