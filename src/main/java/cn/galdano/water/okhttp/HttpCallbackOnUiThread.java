/*
 * Runs the same status and body checks as HttpCallback, but posts each outcome as a Message to a
 * CallbackHandler. success and failure therefore run on the thread that constructed this callback,
 * not on OkHttp's thread. Because the handler is created in a field initializer, subclasses must
 * be instantiated on a thread with a Looper, normally the main thread. The finally block closes
 * the body on every path.
 */
package cn.galdano.water.okhttp;

import android.os.Message;

import cn.galdano.water.util.MessageUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpCallbackOnUiThread implements Callback {
    private static final String TAG = "HttpCallbackOnUiThread";
    /**
     * Built during construction of this object, so it binds to the constructing thread's Looper.
     */
    private CallbackHandler handler = new CallbackHandler(this);

    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException detail is dropped; the UI side sees only "net error".
        Message msg = MessageUtils.create("net error", CallbackHandler.FAIL);
        handler.sendMessage(msg);
    }

    @Override
    public void onResponse(Call call, Response response) {

        boolean successful = response.isSuccessful();
        try {
            if (!successful) {
                Message msg = MessageUtils.create("server exception", CallbackHandler.FAIL);
                handler.sendMessage(msg);
                return;
            }
            int code = response.code();
            ResponseBody body = response.body();
            if (null == body) {
                Message msg = MessageUtils.create("body is null", CallbackHandler.FAIL);
                handler.sendMessage(msg);
                return;
            }

            // No separator is added, so code 204 reaches failure as "code is error204".
            if (code != 200) {
                Message msg = MessageUtils.create("code is error" + code, CallbackHandler.FAIL);
                handler.sendMessage(msg);
                return;
            }

            // The body is read here on OkHttp's thread, so the UI thread receives a finished
            // string and does no network I/O.
            String responseBody = body.string();

            Message msg = MessageUtils.create(responseBody, CallbackHandler.SUCCESS);
            handler.sendMessage(msg);

        } catch (IOException e) {
            e.printStackTrace();
            Message msg = MessageUtils.create("net error", CallbackHandler.FAIL);
            handler.sendMessage(msg);
        } finally {
            // Also covers the paths that return before reading the body.
            ResponseBody bodyToClose = response.body();
            if (null != bodyToClose) {
                bodyToClose.close();
            }
        }
    }

    public abstract void success(String responseBody);

    public abstract void failure(String msg);
}
