/*
 * Runs the result of an HttpCallbackOnUiThread on the thread this handler is bound to. msg.obj
 * carries the response text or error text, and msg.what chooses between success and failure.
 */
package cn.galdano.water.okhttp;

import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {
    private HttpCallbackOnUiThread callback;
    public static final int SUCCESS = 1;
    public static final int FAIL = -1;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object.
     */
    CallbackHandler(HttpCallbackOnUiThread callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        String str = (String) msg.obj;
        switch (msg.what) {
            case SUCCESS:
                callback.success(str);
                break;
            case FAIL:
                callback.failure(str);
                break;
            // Any other what value is dropped without calling the callback.
            default:
                break;
        }
    }
}
