package cn.galdano.water.gaode;

/**
 * 地图标记物携带的信息：设施类型和它在对应列表中的位置
 */
public class MarkInfo {
    private int type;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
