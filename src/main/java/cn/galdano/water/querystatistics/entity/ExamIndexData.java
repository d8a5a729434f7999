/*
 * Models an exam result as a three-level tree: a project record carries a map from string keys to
 * TypeData groups, and each group carries a list of IndexData entries. Every value, including
 * weights, results and scores, is kept as a String, so callers parse numbers themselves. Objects
 * are filled through setters and read back through getters. toString walks the whole tree by
 * handing off to the map's and list's own toString, which call the nested toString methods.
 */
package cn.galdano.water.querystatistics.entity;

import java.util.HashMap;
import java.util.List;

public class ExamIndexData {
    private String project_id;
    private String project_name;
    /**
     * Kept as text rather than a number, and nothing here parses or range-checks it, so a value
     * such as "0.3" must be converted by the caller before any weighting arithmetic.
     */
    private String project_weight;
    private String exam_result;
    /**
     * What the keys mean is set by whoever fills the map; this class neither creates the map nor
     * checks keys, so the field stays null until setTypeData is called.
     */
    private HashMap<String, TypeData> typeData;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_weight() {
        return project_weight;
    }

    public void setProject_weight(String project_weight) {
        this.project_weight = project_weight;
    }

    public String getExam_result() {
        return exam_result;
    }

    public void setExam_result(String exam_result) {
        this.exam_result = exam_result;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it are seen by this object and
     * by toString.
     */
    public HashMap<String, TypeData> getTypeData() {
        return typeData;
    }

    public void setTypeData(HashMap<String, TypeData> typeData) {
        this.typeData = typeData;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. typeData is printed through HashMap.toString, which
        // renders each value with TypeData.toString, so entry order follows the hash map and is
        // not fixed.
        return "ExamIndexData{" +
                "project_id='" + project_id + '\'' +
                ", project_name='" + project_name + '\'' +
                ", project_weight='" + project_weight + '\'' +
                ", exam_result='" + exam_result + '\'' +
                ", typeData=" + typeData +
                '}';
    }

    /**
     * Static nested, so it can be created with new ExamIndexData.TypeData() without an enclosing
     * project instance.
     */
    public static class TypeData{
        private String type_name;
        private String type_weight;
        private List<IndexData> indexData;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_weight() {
            return type_weight;
        }

        public void setType_weight(String type_weight) {
            this.type_weight = type_weight;
        }

        public List<IndexData> getIndexData() {
            return indexData;
        }

        public void setIndexData(List<IndexData> indexData) {
            this.indexData = indexData;
        }

        @Override
        public String toString() {
            return "TypeData{" +
                    "type_name='" + type_name + '\'' +
                    ", type_weight='" + type_weight + '\'' +
                    ", indexData=" + indexData +
                    '}';
        }

        /**
         * Also static, created as new ExamIndexData.TypeData.IndexData(); score, arm_value and
         * unit are separate strings, so pairing a score with its unit is up to the caller.
         */
        public static class IndexData{
            private String index_id;
            private String arm_value;
            private String index_name;
            private String index_type_name;
            private String score;
            private String unit;
            private String uuid;

            public String getIndex_id() {
                return index_id;
            }

            public void setIndex_id(String index_id) {
                this.index_id = index_id;
            }

            public String getArm_value() {
                return arm_value;
            }

            public void setArm_value(String arm_value) {
                this.arm_value = arm_value;
            }

            public String getIndex_name() {
                return index_name;
            }

            public void setIndex_name(String index_name) {
                this.index_name = index_name;
            }

            public String getIndex_type_name() {
                return index_type_name;
            }

            public void setIndex_type_name(String index_type_name) {
                this.index_type_name = index_type_name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            @Override
            public String toString() {
                return "IndexData{" +
                        "index_id='" + index_id + '\'' +
                        ", arm_value='" + arm_value + '\'' +
                        ", index_name='" + index_name + '\'' +
                        ", index_type_name='" + index_type_name + '\'' +
                        ", score='" + score + '\'' +
                        ", unit='" + unit + '\'' +
                        ", uuid='" + uuid + '\'' +
                        '}';
            }
        }
    }
}
