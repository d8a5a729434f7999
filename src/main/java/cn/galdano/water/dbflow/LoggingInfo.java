/*
 * Plain data holder for one login record, extending DBFlow's BaseModel. It has an int id and seven
 * string fields: time, action, result and four remarks. Each is read and written only through its
 * getter and setter, with no validation or defaults, so unset strings stay null and id stays 0.
 */
package cn.galdano.water.dbflow;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * <h1>登录信息表</h1>
 * */

public class LoggingInfo extends BaseModel {

    /**
     * id
     * */
    private int id;

    /**
     * 登录时间
     * */
    private String LogTime;

    /**
     * 登录所作事务
     * */
    private String SomeThing;

    /**
     * 登录结果
     * */
    private String Result;

    /**
     * 备注
     * */
    private String Mark;

    /**
     * 备注1
     * */
    private String Mark1;

    /**
     * 备注2
     * */
    private String Mark2;

    /**
     * 备注3
     * */
    private String Mark3;

    /**
     * Returns 0 until setId is called.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogTime() {
        return LogTime;
    }

    public void setLogTime(String logTime) {
        // The field names start with a capital letter, so the lower-case parameter does not shadow
        // them and no this. qualifier is needed. The same applies to every setter below.
        LogTime = logTime;
    }

    public String getSomeThing() {
        return SomeThing;
    }

    public void setSomeThing(String someThing) {
        SomeThing = someThing;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getMark1() {
        return Mark1;
    }

    public void setMark1(String mark1) {
        Mark1 = mark1;
    }

    public String getMark2() {
        return Mark2;
    }

    public void setMark2(String mark2) {
        Mark2 = mark2;
    }

    public String getMark3() {
        return Mark3;
    }

    public void setMark3(String mark3) {
        // Like the other remark fields, this accepts null or any string without checks.
        Mark3 = mark3;
    }
}
