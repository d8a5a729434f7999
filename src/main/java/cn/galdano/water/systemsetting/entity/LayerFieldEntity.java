/*
 * Mutable record for one field of a layer: the layer name, the field name and the query and edit
 * flags, each a String that its getter and setter pass through as given.
 */
package cn.galdano.water.systemsetting.entity;

/**
 * 功    能 图层字段表实体model
 */
public class LayerFieldEntity {

    private String name_ld;//图层名称
    private String name_field_ld;//字段名称
    /**
     * Flags are plain strings and no allowed values are enforced, so readers must agree on the
     * encoding.
     */
    private String isquery_ld;//查询标识
    private String isedit_ld;//编辑
    private String do_ld;//字段名称

    public String getName_ld() {
        return name_ld;
    }

    public void setName_ld(String name_ld) {
        this.name_ld = name_ld;
    }

    public String getName_field_ld() {
        return name_field_ld;
    }

    public void setName_field_ld(String name_field_ld) {
        this.name_field_ld = name_field_ld;
    }

    public String getIsquery_ld() {
        return isquery_ld;
    }

    public void setIsquery_ld(String isquery_ld) {
        this.isquery_ld = isquery_ld;
    }

    public String getIsedit_ld() {
        return isedit_ld;
    }

    public void setIsedit_ld(String isedit_ld) {
        this.isedit_ld = isedit_ld;
    }

    public String getDo_ld() {
        return do_ld;
    }

    public void setDo_ld(String do_ld) {
        this.do_ld = do_ld;
    }
}
