package cn.galdano.water.login.entity;

/**
 * 登录结果（/auth/login/ 返回的 data）：用户 id、后续请求携带的 token、公司及其配置
 */
public class LoginResult {
    private int userid;
    private String token;
    private Company company;
    private CompanyConfig config;

    public int getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public Company getCompany() {
        return company;
    }

    public CompanyConfig getConfig() {
        return config;
    }

    public static class Company {
        private int id;

        public int getId() {
            return id;
        }
    }
}
