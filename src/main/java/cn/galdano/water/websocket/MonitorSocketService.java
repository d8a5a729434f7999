/*
 * Android service that keeps one WebSocket connection to the configured host and port, passes each
 * incoming text frame to a registered listener, and lets bound clients send text while the
 * connection is open. Both onCreate and onStartCommand call webSocketConnect, which first closes
 * any existing connection, and onDestroy closes it. The connection lives in a static field shared
 * by every instance, while isOpen and the listener belong to the instance. Handler callbacks act
 * only while their own connection is still the one stored.
 */
package cn.galdano.water.websocket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.LogUtils;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;
import de.tavendo.autobahn.WebSocketOptions;

public class MonitorSocketService extends Service {
    private static final String TAG = "MonitorSocketService";
    /**
     * Static and shared by all instances. Every webSocketConnect call disconnects and replaces it.
     */
    private static WebSocketConnection webSocketConnection;
    private static WebSocketOptions options = new WebSocketOptions();
    /**
     * Built once when the class loads, so a later change to the configured address or port does
     * not reach this string unless the field is reassigned.
     */
    public static String WEB_SOCKET_HOST = "ws://" + ConfigManager.getInstance().getDIp() + ":" + ConfigManager.getInstance().getDPort() + "/websocket";
    /**
     * Set true by the current connection's onOpen and false by its onClose or by a failed connect;
     * sendMsg also requires the stored connection to be non-null.
     */
    private boolean isOpen;

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webSocketConnect();
        LogUtils.debug(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(TAG, "onStartCommand");
        // A started service connects in both onCreate and here. The earlier connection is
        // disconnected first.
        webSocketConnect();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeWebsocket();
        LogUtils.debug(TAG, "onDestroy");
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
                    LogUtils.debug(TAG, "onOpen");
                    isOpen = true;
                }

                @Override
                public void onTextMessage(String payload) {
                    if (connection != webSocketConnection) return;
                    LogUtils.debug(TAG, "onTextMessage");
                    // With no listener set, frames are only logged and then dropped.
                    if (mListener != null)
                        mListener.onTextMsg(payload);
                }

                @Override
                public void onClose(int code, String reason) {
                    if (connection != webSocketConnection) return;
                    LogUtils.debug(TAG, "onClose" + reason);
                    isOpen = false;
                }
            }, options);
        } catch (WebSocketException e) {
            e.printStackTrace();
            isOpen = false;
            closeWebsocket();
        }
    }

    public void closeWebsocket() {
        if (webSocketConnection != null) {
            webSocketConnection.disconnect();
            webSocketConnection = null;
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Returned from onBind so a bound client can reach this instance to register its listener or
     * call sendMsg.
     */
    public class MyBinder extends Binder {
        public MonitorSocketService getService() {
            return MonitorSocketService.this;
        }
    }


    public void sendMsg(String message) {
        if (webSocketConnection != null && isOpen) {
            webSocketConnection.sendTextMessage(message);
            LogUtils.debug(TAG, "sendMsg");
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
