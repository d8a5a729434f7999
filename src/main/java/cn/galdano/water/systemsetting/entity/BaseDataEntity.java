package cn.galdano.water.systemsetting.entity;

/**
 * 功    能 基础数据表实体model：一项公司配置的名称与值
 */
public class BaseDataEntity implements Cloneable {

    private String name;//配置项名称
    private String value;//配置项的值

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
