/*
 * Implements the Fz login model contract and keeps a private helper that hashes a string with MD5
 * and writes the 16-byte digest as 32 lowercase hex characters.
 */
package cn.galdano.water.login.model;

import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.login.contract.FzLoginContract;
import cn.galdano.water.login.entity.FzLoginResult;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FzLoginModel implements FzLoginContract.Model {

    private static final String TAG = "FzLoginModel";

    @Override
    public void login(String username, String password, Callback<FzLoginResult> callback) {
    }

    private String md5(String source) {
        StringBuilder sb = null;
        try {
            //获取md5加密对象
            MessageDigest instance = MessageDigest.getInstance("MD5");
            //对字符串加密，返回字节数组
            byte[] digest = instance.digest(source.getBytes("UTF-8"));
            sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so its hex text is
                // "ff" and not a sign-extended value.
                int i = b & 0xff;
                // toHexString gives one digit for values under 16, e.g. 0x0a gives "a", so the
                // leading 0 keeps every byte two characters long.
                if (i < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {

        }
        return sb.toString();
    }
}
