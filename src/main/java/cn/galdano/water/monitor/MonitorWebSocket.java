/*
 * Holds one process-wide OkHttp WebSocket to the data server's IP on the configured port, and
 * turns each binary frame it receives into an app broadcast. getWebSocket and startRequest create
 * the client and the socket lazily, and getWebSocket also records the Context used to send
 * broadcasts. Binary frames are passed as hex through MonitorDataParser, and the result goes out
 * with its type code under device_monitor_action for MonitorReceiver. Closing, failure,
 * closeWebSocket and destroy clear the shared fields, so the next call connects again.
 */
package cn.galdano.water.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.monitor.entity.RainFallData;
import cn.galdano.water.monitor.entity.WaterLevelData;
import cn.galdano.water.monitor.entity.WaterQualityData;
import cn.galdano.water.util.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class MonitorWebSocket {

    private static final int normal_closure_status = 1000;
    private static OkHttpClient client;
    private static WebSocket webSocket;
    /**
     * Set only by getWebSocket; until that has been called, parsed frames are not broadcast.
     */
    private static Context mContext;

    public static synchronized WebSocket getWebSocket(Context context) {

        mContext = context;

        // Both fields are created on first use and reused until closeWebSocket, destroy or a
        // socket callback clears them.
        if (client == null) {
            client = new OkHttpClient();
        }

        if (webSocket == null) {
            String url = "ws://" + ConfigManager.getInstance().getDIp() + ":" + Config.websocket_port + "/";
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            EchoWebSocketListener listener = new EchoWebSocketListener();
            webSocket = client.newWebSocket(request, listener);
        }
        return webSocket;
    }


    /**
     * Does the same as getWebSocket, except that it leaves the context untouched and returns
     * nothing.
     */
    public static synchronized void startRequest() {

        if (client == null) {
            client = new OkHttpClient();
        }
        String url = "ws://" + ConfigManager.getInstance().getDIp() + ":" + Config.websocket_port + "/";
        if (webSocket == null) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            EchoWebSocketListener listener = new EchoWebSocketListener();
            webSocket = client.newWebSocket(request, listener);
        }
    }

    /**
     * Does nothing when no socket exists.
     */
    public static void sendMessage(String message) {
        if (webSocket != null) {
            webSocket.send(message);
        }
    }

    public static class EchoWebSocketListener extends WebSocketListener {

        private static final String TAG = "EchoWebSocketListener";

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogUtils.debug(TAG, "onOpen");
            super.onOpen(webSocket, response);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            LogUtils.debug(TAG, "Receiving String:" + text);
            super.onMessage(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            LogUtils.debug(TAG, "Receiving ByteString:" + bytes.hex());

            //解析数据
            Parcelable parcelable = MonitorDataParser.instance().Parser(bytes.hex());

            // 0 marks a frame the parser rejected; that broadcast then carries a null 'data'
            // extra.
            int type = 0;
            //根据解析出来的实体类来发送广播
            if (parcelable instanceof RainFallData) {
                type = Config.rainfall_type;
            } else if (parcelable instanceof WaterLevelData) {
                type = Config.waterlevel_type;
            } else if (parcelable instanceof WaterQualityData) {
                type = Config.waterqulity_type;
            }

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Config.device_monitor_action);
            intent.putExtra("data", parcelable);
            intent.putExtra("type", type);
            // Reads the shared context once, so the null check and the send use the same value.
            Context context = mContext;
            if (context != null) {
                context.sendBroadcast(intent);
            }

            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            LogUtils.debug(TAG, "onClosing");
            // Clearing the field here lets the next getWebSocket or startRequest open a fresh
            // socket.
            resetWebSocketIfCurrent(webSocket);
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            LogUtils.debug(TAG, "onClosed");
            super.onClosed(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            LogUtils.debug(TAG, "onFailure:" + t.getMessage());
            resetWebSocketIfCurrent(webSocket);
            super.onFailure(webSocket, t, response);
        }
    }

    public static synchronized void closeWebSocket() {
        if (webSocket != null) {
            // 1000 is the WebSocket normal-closure code; the field is cleared right away without
            // waiting for onClosed.
            webSocket.close(normal_closure_status, "Goodbye!");
            webSocket = null;
        }
    }

    public static synchronized void destroy() {
        if (client != null) {
            // Shutting down the dispatcher's executor stops work on this client, and a later
            // getWebSocket or startRequest builds a new client.
            client.dispatcher().executorService().shutdown();
            client = null;
        }
    }

    private static void resetWebSocketIfCurrent(WebSocket socket) {
        synchronized (MonitorWebSocket.class) {
            // Compares identity, so a callback from an older socket cannot clear a newer one.
            if (webSocket == socket) {
                webSocket = null;
            }
        }
    }
}
