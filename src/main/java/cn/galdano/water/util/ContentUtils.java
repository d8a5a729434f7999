package cn.galdano.water.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentUtils {
    public interface callback {
        void setData(String data);
    }

    /**
     * 软键盘弹出时把 root 上移，使 scrollToView 露在键盘上方；键盘收起时复位。
     */
    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // 被遮挡高度超过 100 像素视为键盘弹出
                int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (invisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationOnScreen(location);
                    int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                    if (scrollHeight > 0) {
                        root.scrollTo(0, root.getScrollY() + scrollHeight);
                    }
                } else {
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 按用户 id 向苏州服务查询用户名，成功后在主线程回调。
     */
    public static void setUsernameSz(int userId, final callback callback) {
        String token = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getSzServer() + "/auth/get_user/" + userId;
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("ret") == 1) {
                        callback.setData(object.getJSONObject("data").optString("username"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {
                LogUtils.debug("ContentUtils", msg);
            }
        }, url, token);
    }
}
