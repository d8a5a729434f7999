package cn.galdano.water.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 搜索历史
 */
public class Search extends BaseModel {

    /**
     * 0 until the row is stored and SQLite assigns it.
     */
    private int id;

    /**
     * 所属模块, e.g. "water_quality"; one table holds the history of every module.
     */
    private String module;

    /**
     * 搜索内容
     */
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
