/*
 * Opens socket.io connections whenever a broadcast reaches it, picking the sockets by the
 * configured edition. "galdano" and "fuzhou" open socket_fz and socket_citizen_fz, "suzhou" opens
 * none, and any other value opens the default socket. Every URL ends in /websocket/ followed by
 * the stored user id. disconnect switches on the same edition to remove the same listener
 * instances and close the matching sockets, so the edition must not change between connecting and
 * disconnecting.
 */
package cn.galdano.water.socketio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.TimeUtils;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class SocketIOReceiver extends BroadcastReceiver {

    public static final String TAG = "SocketIOReceiver";

    /**
     * socket is used for the default edition; socket_fz and socket_citizen_fz are used for
     * "galdano" and "fuzhou".
     */
    private Socket socket;
    private Socket socket_fz;
    private Socket socket_aq;
    private Socket socket_citizen_fz;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug(TAG, "onReceive start:" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        String currentEdition = ConfigManager.getInstance().getCurrentEdition();
        // A null edition would make the switch throw NullPointerException. The "galdano" and
        // "fuzhou" branches do the same thing, and "suzhou" connects nothing.
        switch (currentEdition) {
            case "galdano":
                initFzSocket();
                initPatrolSocket();
                break;
            case "fuzhou":
                initFzSocket();
                initPatrolSocket();
                break;
            case "suzhou":
                break;
            default:
                initSocket();
        }
        LogUtils.debug(TAG, "onReceive end:" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }


    private void initPatrolSocket() {
        String userId = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
        LogUtils.debug(TAG, "userid change,userid:" + userId);
        try {
            LogUtils.debug(TAG, "userid:" + userId);
            socket_citizen_fz = IO.socket("http://" + ConfigManager.getInstance().getFzIp() + ":10012/websocket/" + userId);
            // Listeners are attached before connect, so the connect and error events cannot fire
            // before a handler exists.
            socket_citizen_fz.on(Socket.EVENT_CONNECT, FzPatrolEmitListener.getInstance().onConnect);
            socket_citizen_fz.on(Socket.EVENT_CONNECT_ERROR, FzPatrolEmitListener.getInstance().onConnectError);
            socket_citizen_fz.on("maintain_plan_fuzhou", FzPatrolEmitListener.getInstance().maintainPlanDistribute);
            socket_citizen_fz.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void initFzSocket() {
        LogUtils.debug(TAG, "initFzSocket");
        try {
            String userId = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("userid");
            LogUtils.debug(TAG, "userid:" + userId);
            // Same port and path form as initPatrolSocket, but the host comes from getDIp rather
            // than getFzIp.
            String url = "http://" + ConfigManager.getInstance().getDIp() + ":10012/websocket/" + userId;
            LogUtils.debug(TAG, "url:" + url);
            socket_fz = IO.socket(url);
            socket_fz.on(Socket.EVENT_CONNECT, FzEmitListener.getInstance().onConnect);
            socket_fz.on(Socket.EVENT_CONNECT_ERROR, FzEmitListener.getInstance().onConnectError);
            // Only the "maintain123_paidan_fuzhou" event is handled on this socket;
            // FzEmitListener.patrolPublic is not registered here.
            socket_fz.on("maintain123_paidan_fuzhou", FzEmitListener.getInstance().maintainPlanDistribute);
            socket_fz.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            LogUtils.debug(TAG, "URISyntaxException:" + e.getMessage());
        }
    }

    private void initSocket() {
        try {
            // The default edition reads the user id from getDSpUtils, and takes scheme and host
            // from getDServer, so that value must already include the scheme.
            String userId = ConfigManager.getInstance().getDSpUtils().getStringFromSP("userid");
            LogUtils.debug(TAG, "userid:" + userId);
            // IO.socket throws URISyntaxException on a malformed URL; in that case the field keeps
            // its previous value and nothing connects.
            socket = IO.socket(ConfigManager.getInstance().getDServer() + "/websocket/" + userId);
            socket.on(Socket.EVENT_CONNECT, EmitListener.getInstance().onConnect);
            socket.on(Socket.EVENT_CONNECT_ERROR, EmitListener.getInstance().onConnectError);
            socket.on("maintain_plan_distribute", EmitListener.getInstance().maintainPlanDistribute);
            socket.on("patrol_public", EmitListener.getInstance().patrolPublic);
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            LogUtils.debug(TAG, "URISyntaxException" + e.getMessage());
        }
    }


    public void disconnect() {
        // off matches listeners by reference, so each branch passes the same singleton fields that
        // the init methods gave to on.
        if (socket != null || socket_fz != null) {
            String currentEdition = ConfigManager.getInstance().getCurrentEdition();
            switch (currentEdition) {
                case "suzhou":
                    break;
                case "galdano":
                case "fuzhou":
                    // This branch uses both sockets, so it requires that initFzSocket and
                    // initPatrolSocket both assigned them.
                    socket_fz.off(Socket.EVENT_CONNECT, FzEmitListener.getInstance().onConnect);
                    socket_fz.off(Socket.EVENT_CONNECT_ERROR, FzEmitListener.getInstance().onConnectError);
                    socket_fz.off("maintain123_paidan_fuzhou", FzEmitListener.getInstance().maintainPlanDistribute);
                    socket_fz.disconnect();

                    socket_citizen_fz.off(Socket.EVENT_CONNECT, FzPatrolEmitListener.getInstance().onConnect);
                    socket_citizen_fz.off(Socket.EVENT_CONNECT_ERROR, FzPatrolEmitListener.getInstance().onConnectError);
                    socket_citizen_fz.off("maintain_plan_fuzhou", FzPatrolEmitListener.getInstance().maintainPlanDistribute);
                    socket_citizen_fz.disconnect();
                    break;
                default:
                    // Removes all four listeners attached in initSocket before disconnecting, so
                    // no handler runs on a socket that is being closed.
                    socket.off(Socket.EVENT_CONNECT, EmitListener.getInstance().onConnect);
                    socket.off(Socket.EVENT_CONNECT_ERROR, EmitListener.getInstance().onConnectError);
                    socket.off("maintain_plan_distribute", EmitListener.getInstance().maintainPlanDistribute);
                    socket.off("patrol_public", EmitListener.getInstance().patrolPublic);
                    socket.disconnect();
                    break;
            }


        } else {
            // Reached when neither socket nor socket_fz was ever assigned, for example under
            // "suzhou", or before any broadcast arrived.
            LogUtils.debug(TAG, "disconnect:socket==null");
        }
    }
}
