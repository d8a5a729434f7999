package cn.galdano.water.querystatistics.entity;

import java.util.List;

/**
 * An exam plan of /exam/plan/{id}: the plan itself ("examPlanData") and its flat index rows
 * ("examIndexData"), which the model attaches with setExamIndexData.
 */
public class PerformanceDetailInfo {
    private String plan_no;//考核编号
    private String plan_name;//考核名称
    private String group_leader;//组长
    private String member;//组员
    private String start_date;
    private String end_date;
    private int if_pass;//0.不达标 1.达标
    private String description;
    private List<ExamIndexData> examIndexData;

    public String getPlan_no() {
        return plan_no;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getGroup_leader() {
        return group_leader;
    }

    public String getMember() {
        return member;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getIf_pass() {
        return if_pass;
    }

    public String getDescription() {
        return description;
    }

    public List<ExamIndexData> getExamIndexData() {
        return examIndexData;
    }

    public void setExamIndexData(List<ExamIndexData> examIndexData) {
        this.examIndexData = examIndexData;
    }

    /**
     * One index row of the plan, with its project and type repeated on every row.
     */
    public static class ExamIndexData {
        private String project_id;
        private String project_name;
        private String project_weight;
        private String exam_result;
        private String type_name;
        private String type_weight;
        private String index_id;
        private String index_name;
        private String index_type_name;
        private String arm_value;
        private String score;
        private String unit;
        private String uuid;

        public String getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getProject_weight() {
            return project_weight;
        }

        public String getExam_result() {
            return exam_result;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_weight() {
            return type_weight;
        }

        public String getIndex_id() {
            return index_id;
        }

        public String getIndex_name() {
            return index_name;
        }

        public String getIndex_type_name() {
            return index_type_name;
        }

        public String getArm_value() {
            return arm_value;
        }

        public String getScore() {
            return score;
        }

        public String getUnit() {
            return unit;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
