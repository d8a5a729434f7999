package cn.galdano.water.systemsetting.entity;

import java.util.List;

/**
 * 功    能 用户列表 /auth/user/list 的返回，其 data 为 DataBeanX（本页的用户）
 */
public class UserManagementEneity {

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个用户：所属用户组、权限与公司
         */
        public static class DataBean {

            private int id;
            private String username;
            private String email;
            private String phone;
            private boolean disabled;
            private String create_time;
            private CompanyBean company;
            private List<GroupsBean> groups;
            private List<PermissionsBean> permissions;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public String getCreate_time() {
                return create_time;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public List<GroupsBean> getGroups() {
                return groups;
            }

            public List<PermissionsBean> getPermissions() {
                return permissions;
            }

            public static class CompanyBean {

                private String contact_name;//联系人姓名

                public String getContact_name() {
                    return contact_name;
                }
            }

            public static class GroupsBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class PermissionsBean {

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
