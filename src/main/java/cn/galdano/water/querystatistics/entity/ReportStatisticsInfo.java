/*
 * Gathers report statistics: replied, total and handled counts, a completion rate, and two lists
 * that break reports down by type and by reporting way. Each list entry is a name with a float
 * share. The fields are only stored and returned; no rate or share is computed, and nothing checks
 * that the shares add up to any total.
 */
package cn.galdano.water.querystatistics.entity;

import java.util.List;

public class ReportStatisticsInfo{

    private int replied_count;//回复的任务个数
    private int message_count;//所有任务个数
    private int handled_count;//已处理任务个数
    private float completed_rate;//完成率
    private List<Report_type_count> report_type_count_list;//报事类型统计
    private List<Report_way_count_list> report_way_count_list;//报事方式统计

    /**
     * Returns the stored list itself, not a copy, so edits by a caller show up in this object.
     */
    public List<Report_way_count_list> getReport_way_count_list() {
        return report_way_count_list;
    }

    public void setReport_way_count_list(List<Report_way_count_list> report_way_count_list) {
        this.report_way_count_list = report_way_count_list;
    }

    public float getCompleted_rate() {
        return completed_rate;
    }

    public void setCompleted_rate(float completed_rate) {
        this.completed_rate = completed_rate;
    }

    public int getHandled_count() {
        return handled_count;
    }

    public void setHandled_count(int handled_count) {
        this.handled_count = handled_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public int getReplied_count() {
        return replied_count;
    }

    public void setReplied_count(int replied_count) {
        this.replied_count = replied_count;
    }

    public List<Report_type_count> getReport_type_count_list() {
        return report_type_count_list;
    }

    public void setReport_type_count_list(List<Report_type_count> report_type_count_list) {
        this.report_type_count_list = report_type_count_list;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing ReportStatisticsInfo
     * and must be created as outer.new Report_type_count(); a plain new Report_type_count() from a
     * static context does not compile.
     */
    public class Report_type_count{
        private String type_name;
        private float type_scale;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public float getType_scale() {
            return type_scale;
        }

        public void setType_scale(float type_scale) {
            this.type_scale = type_scale;
        }
    }

    /**
     * Also non-static, so it needs an enclosing instance in the same way; one object holds one
     * reporting way and its share.
     */
    public class Report_way_count_list{
        private String report_way;
        private float way_scale;

        public String getReport_way() {
            return report_way;
        }

        public void setReport_way(String report_way) {
            this.report_way = report_way;
        }

        public float getWay_scale() {
            return way_scale;
        }

        public void setWay_scale(float way_scale) {
            this.way_scale = way_scale;
        }
    }

}
