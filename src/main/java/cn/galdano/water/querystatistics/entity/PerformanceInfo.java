/*
 * Describes one performance task as plain fields exposed through getters and setters: its
 * identifiers, names, people, start and end timestamps, state, attached files and pass result.
 * Timestamps, people and the file list are all kept as raw strings, so any parsing happens in the
 * code that reads them. No setter validates its input.
 */
package cn.galdano.water.querystatistics.entity;

public class PerformanceInfo {
    private int id;//	int	任务ID
    /**
     * Held as a string; turning the timestamp into a date is left to callers.
     */
    private String end_date;//	string	结束时间，时间戳
    private String description;//	string	任务描述
    private String plan_no;//	string	编码
    private String group_leader;//	string	组长姓名
    private String start_date;//	string	开始时间，时间戳
    private String vice_group_leader;//	string	副组长姓名
    private int login_user_id;//	int	登录人ID
    private String state;//	string	状态（值域：“进行中”、“已完成”）
    private String plan_name;//	string	任务名称
    private String type_name;//	string	任务类型名称
    private String member;//	string	参与人
    /**
     * Following the format above, a value such as a.pdf|12;b.jpg|34 splits on ';' into two
     * entries, and each entry splits on '|' into a name and an ID: a.pdf with 12, b.jpg with 34.
     * Nothing in this class performs that split.
     */
    private String file_list;//	string	文件列表：多个文件用英文分号（;）连接，每个文件的格式：文件名|文件ID
    /**
     * The int default is 0, which in the listed range means not passed. An object whose if_pass
     * was never set therefore cannot be told apart from a task that failed.
     */
    private int if_pass;//	int	任务是否通过了（值域：1已通过、0未通过、-1未考核）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlan_no() {
        return plan_no;
    }

    public void setPlan_no(String plan_no) {
        this.plan_no = plan_no;
    }

    public String getGroup_leader() {
        return group_leader;
    }

    public void setGroup_leader(String group_leader) {
        this.group_leader = group_leader;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getVice_group_leader() {
        return vice_group_leader;
    }

    public void setVice_group_leader(String vice_group_leader) {
        this.vice_group_leader = vice_group_leader;
    }

    public int getLogin_user_id() {
        return login_user_id;
    }

    public void setLogin_user_id(int login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getFile_list() {
        return file_list;
    }

    public void setFile_list(String file_list) {
        this.file_list = file_list;
    }

    public int getIf_pass() {
        return if_pass;
    }

    public void setIf_pass(int if_pass) {
        this.if_pass = if_pass;
    }

}
