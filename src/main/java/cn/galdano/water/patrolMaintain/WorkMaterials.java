package cn.galdano.water.patrolMaintain;

/**
 * 作业材料: one material used in a work record (name, type, quantity).
 */
public class WorkMaterials {

    private String name;
    private String type;
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
