package cn.galdano.water.function.entity;

import java.util.List;

/**
 * 巡检工单管理 (/device/patrol/work/list): the whole answer, data.data the orders with their
 * patrolers and facilities, data.river the rivers the facilities belong to.
 */
public class AdminPatrolInfo {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private List<RiverBean> river;

        public List<DataBean> getData() {
            return data;
        }

        public List<RiverBean> getRiver() {
            return river;
        }

        public static class DataBean {
            private int id;
            private String work_name;
            private String create_time;
            private int status;
            private Double mileage;
            private String num;
            private List<PatrolUserBean> PatrolUser;
            private List<ApprovalBean> Approval;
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

            public Double getMileage() {
                return mileage;
            }

            public String getNum() {
                return num;
            }

            public List<PatrolUserBean> getPatrolUser() {
                return PatrolUser;
            }

            public List<ApprovalBean> getApproval() {
                return Approval;
            }

            public List<PatrolFacilityBean> getPatrolFacility() {
                return PatrolFacility;
            }

            public static class PatrolUserBean {
                private String name;
                private String group_name;

                public String getName() {
                    return name;
                }

                public String getGroup_name() {
                    return group_name;
                }
            }

            public static class ApprovalBean {
                private String approval_result;

                public String getApproval_result() {
                    return approval_result;
                }
            }

            public static class PatrolFacilityBean {
                private int patrol_order;
                private int river_id;
                private int type_id;
                private String Name;

                public int getPatrol_order() {
                    return patrol_order;
                }

                public int getRiver_id() {
                    return river_id;
                }

                public int getType_id() {
                    return type_id;
                }

                public String getName() {
                    return Name;
                }
            }
        }

        public static class RiverBean {
            private int ID;
            private String name;

            public int getID() {
                return ID;
            }

            public String getName() {
                return name;
            }
        }
    }
}
