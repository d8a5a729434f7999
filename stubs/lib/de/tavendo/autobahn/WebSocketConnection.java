/* Stand-in for the autobahn websocket client's connection, handing on to OkHttp's WebSocket. */
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Opens a ws:// or wss:// connection through OkHttp and delivers its events to the handler on the
 * main thread.
 */
public class WebSocketConnection {

    private static final int CLOSE_NORMAL = 1000;
    private static final int CLOSE_ABNORMAL = 1006;
    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocket webSocket;
    private WebSocketHandler handler;
    private volatile boolean connected;
    private boolean closeReported;

    public void connect(String wsUri, WebSocketHandler wsHandler, WebSocketOptions options)
            throws WebSocketException {
        if (webSocket != null) {
            throw new WebSocketException("already connected");
        }
        try {
            String scheme = new URI(wsUri).getScheme();
            if (!"ws".equals(scheme) && !"wss".equals(scheme)) {
                throw new WebSocketException("unsupported scheme: " + scheme);
            }
        } catch (URISyntaxException e) {
            throw new WebSocketException("invalid uri: " + wsUri);
        }
        handler = wsHandler;
        webSocket = getClient().newWebSocket(new Request.Builder().url(wsUri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                connected = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onOpen();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final String text) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTextMessage(text);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, null);
                closed(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                closed(code, reason);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                closed(CLOSE_ABNORMAL, String.valueOf(t.getMessage()));
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        if (webSocket != null) {
            webSocket.close(CLOSE_NORMAL, null);
        }
        connected = false;
    }

    public void sendTextMessage(String payload) {
        if (webSocket != null) {
            webSocket.send(payload);
        }
    }

    private void closed(final int code, final String reason) {
        connected = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (!closeReported) {
                    closeReported = true;
                    handler.onClose(code, reason);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
