package cn.galdano.water.login.entity;

/**
 * fuzhou 版登录结果（/auth/login/ 返回的 data）：用户 id 与后续请求携带的 token。
 */
public class FzLoginResult extends LoginResult {
}
