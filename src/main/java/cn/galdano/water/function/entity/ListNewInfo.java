package cn.galdano.water.function.entity;

import java.util.List;

/**
 * 巡检工单列表 (/device/patrol/work/list): the whole answer, data.data the orders (their keys as in
 * DetailPatrolWorkInfo) and data.status_list the counts of the orders in each status (2 未开始 ...
 * 5 已完成).
 */
public class ListNewInfo {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private List<StatusListBean> status_list;

        public List<DataBean> getData() {
            return data;
        }

        public List<StatusListBean> getStatus_list() {
            return status_list;
        }

        public static class DataBean {
            private int id;
            private String work_name;
            private String create_time;
            private int status;
            private boolean readYes;
            private String num;
            private List<PatrolFacilityBean> PatrolFacility;

            public int getId() {
                return id;
            }

            public String getWork_name() {
                return work_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }

            public boolean isReadYes() {
                return readYes;
            }

            public String getNum() {
                return num;
            }

            public List<PatrolFacilityBean> getPatrolFacility() {
                return PatrolFacility;
            }

            public static class PatrolFacilityBean {
                private boolean patrol_status;

                public boolean isPatrol_status() {
                    return patrol_status;
                }
            }
        }

        public static class StatusListBean {
            private int status2;
            private int status3;
            private int status4;
            private int status5;

            public int getStatus2() {
                return status2;
            }

            public int getStatus3() {
                return status3;
            }

            public int getStatus4() {
                return status4;
            }

            public int getStatus5() {
                return status5;
            }
        }
    }
}
