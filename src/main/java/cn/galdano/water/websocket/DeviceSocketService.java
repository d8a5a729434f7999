package cn.galdano.water.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.mvp.entity.RunControlInfo;
import cn.galdano.water.runControl.Observer.RunSubject;
import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;
import de.tavendo.autobahn.WebSocketOptions;

/**
 * WebSocket 服务，收到的消息解析为 RunControlInfo 后通知 RunSubject
 */
public class DeviceSocketService extends Service {
    private static final String TAG = "ws";
    /**
     * Static, so every instance shares one connection. Each webSocketConnect call disconnects it
     * and replaces it with a new one.
     */
    private static WebSocketConnection webSocketConnection;
    private static WebSocketOptions options = new WebSocketOptions();
    public static String WEB_SOCKET_HOST = "ws://" + ConfigManager.getInstance().getDIp() + ":21800/websocket";
    private boolean isOpen;
    private Gson gson = new Gson();

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When the service is started with startService, onCreate and then onStartCommand both
        // connect. The second call disconnects the first connection.
        webSocketConnect();
        LogUtils.debug("XJL", "onCreate");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("XJL", "onStartCommand");
        webSocketConnect();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeWebsocket();
        LogUtils.debug("XJL", "onDestroy");
    }

    public void webSocketConnect() {
        closeWebsocket();
        // Events of a connection that was replaced or closed since are ignored, so its late
        // onOpen or onClose does not change isOpen and its frames are not handed on twice.
        final WebSocketConnection connection = new WebSocketConnection();
        webSocketConnection = connection;
        try {
            webSocketConnection.connect(WEB_SOCKET_HOST, new WebSocketHandler() {

                @Override
                public void onOpen() {
                    if (connection != webSocketConnection) return;
                    LogUtils.debug("XJL", "ws- onOpen: 开启成功！！");
                    // isOpen becomes true only here, so sendMsg sends nothing until the handshake
                    // completes.
                    isOpen = true;
                }

                @Override
                public void onTextMessage(String payload) {
                    if (connection != webSocketConnection) return;
                    LogUtils.debug("XJL", payload + "接受到的ws信息");
                    // Each text frame must be one RunControlInfo JSON object.
                    RunControlInfo controlInfo = gson.fromJson(payload, new TypeToken<RunControlInfo>() {
                    }.getType());
                    // The parsed result goes to the RunSubject singleton. mListener is never
                    // called from here.
                    RunSubject.getInstance().update(controlInfo);
                }

                @Override
                public void onClose(int code, String reason) {
                    if (connection != webSocketConnection) return;
                    LogUtils.debug("XJL", "onClose: 服务器关闭！！" + reason);
                    isOpen = false;
                    LogUtils.debug("XJL", "ws- 关闭");
                }
            }, options);
        } catch (WebSocketException e) {
            e.printStackTrace();
            LogUtils.debug("XJL", "ws- 打开异常:" + e.getMessage());
            // After a failed connect isOpen stays false, so later sendMsg calls send nothing.
            isOpen = false;
            closeWebsocket();
        }
    }

    public void closeWebsocket() {
        // Any existing connection is disconnected, even one still handshaking, and the field cleared.
        if (webSocketConnection != null) {
            webSocketConnection.disconnect();
            webSocketConnection = null;
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public class MyBinder extends Binder {
        public DeviceSocketService getService() {
            return DeviceSocketService.this;
        }
    }


    public void sendMsg(String message) {
        // Messages sent before onOpen or after onClose are dropped without notice.
        if (webSocketConnection != null && isOpen) {
            webSocketConnection.sendTextMessage(message);
            LogUtils.debug("XJL", "ws- 发送  message");
        }
    }

    private OnDataReceiverListener mListener;

    public void setOnDataReceiverListener(OnDataReceiverListener mListener) {
        this.mListener = mListener;
    }

    public interface OnDataReceiverListener {
        void onTextMsg(String text);
    }
}
