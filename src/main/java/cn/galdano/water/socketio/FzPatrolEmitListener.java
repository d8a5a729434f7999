/*
 * Supplies the listeners for the socket_citizen_fz connection, using the same singleton pattern so
 * that SocketIOReceiver can detach the identical instances later. maintainPlanDistribute reads
 * "data" as an order id and posts a notification that opens InspectionActivity. patrolPublic
 * parses a PatrolInfo and opens PatrolActivity with it. The two connection handlers only log.
 */
package cn.galdano.water.socketio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.galdano.water.R;
import cn.galdano.water.function.activity.InspectionActivity;
import cn.galdano.water.patrolMaintain.PatrolActivity;
import cn.galdano.water.patrolMaintain.PatrolInfo;
import cn.galdano.water.util.ContextUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.NotificationUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class FzPatrolEmitListener {

    /**
     * The TAG has the value "FzEmitListener", so its log lines cannot be told apart from that
     * class's by tag.
     */
    private static final String TAG = "FzEmitListener";

    private static FzPatrolEmitListener manager = null;

    private FzPatrolEmitListener() {

    }

    /**
     * Creates the instance lazily on the first call and reuses it afterwards, so on and off in
     * SocketIOReceiver see the same listener objects.
     */
    public static FzPatrolEmitListener getInstance() {
        if (null == manager) {
            manager = new FzPatrolEmitListener();
        }
        return manager;
    }

    public Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtils.debug(TAG, "onConnect - Thread ID = " + Thread.currentThread().getId());
        }
    };
    public Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtils.debug(TAG, "onConnectError - Thread ID = " + Thread.currentThread().getId());
        }
    };
    //接受emit中的消息，maintain_plan_distribute
    public Emitter.Listener maintainPlanDistribute = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Context context = ContextUtils.getContext();
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                // getString turns a numeric value into text, so data 42 gives a notification text
                // ending in 42. A missing key throws JSONException.
                String id = jsonObject.getString("data");
                Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
                Intent intent = new Intent(context, InspectionActivity.class);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification from this
                // handler share one PendingIntent. That is harmless here because the intent
                // carries no extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notifyWithIntent("收到一个新工单", "工单ID" + id, largeBitmap, pendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.debug("FzEmitListener", e.getMessage());
            }
        }
    };
    public Emitter.Listener patrolPublic = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Context context = ContextUtils.getContext();
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                LogUtils.debug(TAG, "patrol_public:" + jsonObject.toString());
                String data = jsonObject.getString("data");
                // Gson needs the "data" text to match PatrolInfo's shape; a parse failure is not
                // caught by the JSONException handler below.
                PatrolInfo info = new Gson().fromJson(data, new TypeToken<PatrolInfo>() {
                }.getType());
                Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
                String content = "工单名称:" + info.getPatrolOrder().getName();
                Intent intent = new Intent(context, PatrolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("patrol", info);
                // The Parcelable is nested in a Bundle under "patrol", and that Bundle is stored
                // under the same key, so PatrolActivity must read both levels.
                intent.putExtra("patrol", bundle);
                // The time-based request code keeps each tap target separate, so a newer
                // notification does not replace an older one's PatrolInfo.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notifyWithIntent("收到一个新工单", content, largeBitmap, pendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.debug("FzEmitListener", e.getMessage());
            }
        }
    };

}
