package cn.galdano.water.systemsetting.entity;

/**
 * 功    能 图层字段配置实体model：公司配置中一个图层 "fields" 下的一项
 */
public class FieldEntity {

    private String basename;//字段的键名
    private String name;//字段显示名称
    private String isEdit;//可编辑标识，"true" / "false"
    private String isSearch;//可查询标识，"true" / "false"

    public String getBasename() {
        return basename;
    }

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getIsSearch() {
        return isSearch;
    }

    public void setIsSearch(String isSearch) {
        this.isSearch = isSearch;
    }
}
