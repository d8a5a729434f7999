package cn.galdano.water.systemsetting.entity;

import java.util.List;

/**
 * 功    能 用户组列表 /auth/group/list 的返回，其 data 为 DataBeanX（本页的用户组）
 */
public class GroupEntity {

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个用户组及其权限
         */
        public static class DataBean {

            private int id;
            private String name;
            private List<PermissionsBean2> permissions;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<PermissionsBean2> getPermissions() {
                return permissions;
            }

            public static class PermissionsBean2 {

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
}
