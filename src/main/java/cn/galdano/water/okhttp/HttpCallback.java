/*
 * Adapts OkHttp's Callback to two hooks, success with the response text and fail with a message.
 * Both hooks run on OkHttp's callback thread, not on the main thread. Each path through onFailure
 * and onResponse calls exactly one of the two hooks.
 */
package cn.galdano.water.okhttp;

import cn.galdano.water.util.LogUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpCallback implements Callback {
    private static final String TAG = "HttpCallbackOnUiThread";

    @Override
    public void onFailure(Call call, IOException e) {
        // fail is reported first and the logging follows. A timeout cause is logged in one line;
        // any other cause prints its stack trace.
        fail(e.getMessage());
        Throwable t = e.getCause();
        if (null == t) {
            LogUtils.debug(TAG, "IOException=" + e.getMessage());
        } else {
            if (t instanceof SocketTimeoutException) {
                LogUtils.debug(TAG, "SocketTimeoutException");
            } else {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResponse(Call call, Response response) {

        boolean successful = response.isSuccessful();
        try {
            // isSuccessful is true only for 2xx codes. The body is never read on this path, so the
            // response is closed here.
            if (!successful) {
                response.close();
                fail("服务器故障");
                return;
            }
            int code = response.code();
            ResponseBody body = response.body();
            if (null == body) {
                fail("body is null");
                return;
            }

            // A 2xx code other than 200 still counts as a failure. For example, 204 gives
            // "code=204," followed by the body text.
            if (code != 200) {
                LogUtils.debug(TAG, "code=" + code);
                fail("code=" + code + "," + body.string());
                return;
            }

            // string() reads the whole body into memory and closes it.
            String responseBody = body.string();
            success(responseBody);

        } catch (IOException e) {
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    public abstract void success(String responseBody);

    public abstract void fail(String msg);
}
