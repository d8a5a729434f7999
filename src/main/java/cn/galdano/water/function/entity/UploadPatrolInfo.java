package cn.galdano.water.function.entity;

import java.util.List;

/**
 * 巡检计划 to add or to turn into a work order: its name, time, patrolers (users) and facilities
 * in patrol order (info).
 */
public class UploadPatrolInfo {
    private int id;
    private String plan_name;
    private String create_time;
    private List<UsersBean> users;
    private List<InfoBean> info;

    public void setId(int id) {
        this.id = id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class UsersBean {
        private int user_id;
        private int group_id;

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
    }

    public static class InfoBean {
        private int id;
        private int facility_id;
        private int river_id;
        private int order;
        private int type_id;

        public void setId(int id) {
            this.id = id;
        }

        public void setFacility_id(int facility_id) {
            this.facility_id = facility_id;
        }

        public void setRiver_id(int river_id) {
            this.river_id = river_id;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }
    }
}
