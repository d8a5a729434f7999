package cn.galdano.water.function.entity;

import java.util.List;

/**
 * 巡检计划 (/device/patrol/plan/list): the whole answer, data.data the plans, data.river the rivers
 * with their facilities (gates, intercept wells, pump stations, storage tanks), data.dataGroup the
 * patrol groups (users: the ids of their members) and data.datausers the patrolers.
 */
public class PlanPatrolEntity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private List<RiverBean> river;
        private List<DataGroupBean> dataGroup;
        private List<DatausersBean> datausers;

        public List<DataBean> getData() {
            return data;
        }

        public List<RiverBean> getRiver() {
            return river;
        }

        public List<DataGroupBean> getDataGroup() {
            return dataGroup;
        }

        public List<DatausersBean> getDatausers() {
            return datausers;
        }

        public static class DataBean {
            private int id;
            private String plan_name;
            private String create_time;
            private String remark;
            private List<PlanPatrolUserBean> PlanPatrolUser;
            private List<PlanPatrolFacilityBean> PlanPatrolFacility;

            public int getId() {
                return id;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRemark() {
                return remark;
            }

            public List<PlanPatrolUserBean> getPlanPatrolUser() {
                return PlanPatrolUser;
            }

            public List<PlanPatrolFacilityBean> getPlanPatrolFacility() {
                return PlanPatrolFacility;
            }

            public static class PlanPatrolUserBean {
                private int user_id;
                private int group_id;
                private String name;
                private String group_name;

                public int getUser_id() {
                    return user_id;
                }

                public int getGroup_id() {
                    return group_id;
                }

                public String getName() {
                    return name;
                }

                public String getGroup_name() {
                    return group_name;
                }
            }

            public static class PlanPatrolFacilityBean {
                private int patrol_order;
                private int type_id;
                private int river_id;
                private int facility_id;
                private String Name;

                public int getPatrol_order() {
                    return patrol_order;
                }

                public int getType_id() {
                    return type_id;
                }

                public int getRiver_id() {
                    return river_id;
                }

                public int getFacility_id() {
                    return facility_id;
                }

                public String getName() {
                    return Name;
                }
            }
        }

        public static class RiverBean {
            private int ID;
            private String name;
            private List<GateBean> gate;
            private List<FacilityBean> interceptWell;
            private List<FacilityBean> pumpStation;
            private List<FacilityBean> storage;

            public int getID() {
                return ID;
            }

            public String getName() {
                return name;
            }

            public List<GateBean> getGate() {
                return gate;
            }

            public List<FacilityBean> getInterceptWell() {
                return interceptWell;
            }

            public List<FacilityBean> getPumpStation() {
                return pumpStation;
            }

            public List<FacilityBean> getStorage() {
                return storage;
            }

            public static class GateBean {
                private int id;
                private String name;
                private int RiverID;
                private double XCoor;
                private double YCoor;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getRiverID() {
                    return RiverID;
                }

                public double getXCoor() {
                    return XCoor;
                }

                public double getYCoor() {
                    return YCoor;
                }
            }

            public static class FacilityBean {
                private int ID;
                private String name;
                private int RiverID;
                private double XCoor;
                private double YCoor;

                public int getID() {
                    return ID;
                }

                public String getName() {
                    return name;
                }

                public int getRiverID() {
                    return RiverID;
                }

                public double getXCoor() {
                    return XCoor;
                }

                public double getYCoor() {
                    return YCoor;
                }
            }
        }

        public static class DataGroupBean {
            private int id;
            private String name;
            private List<Integer> users;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<Integer> getUsers() {
                return users;
            }
        }

        public static class DatausersBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
