/*
 * Turns socket events into system notifications. maintainPlanDistribute and patrolPublic parse the
 * "data" string of the event's JSON payload into a Plan or a PatrolInfo with Gson. Each then
 * builds a PendingIntent that opens the matching screen with the parsed object in a Bundle, and
 * posts it through NotificationUtils. The connect listeners only log the current thread id. The
 * listeners are public fields on one lazily created instance, so whatever code registers them on
 * the socket shares that instance.
 */
package cn.galdano.water.socketio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.galdano.water.R;
import cn.galdano.water.patrolMaintain.PatrolInfo;
import cn.galdano.water.patrolMaintain.Plan;
import cn.galdano.water.patrolMaintain.MaintainActivity;
import cn.galdano.water.patrolMaintain.PatrolActivity;
import cn.galdano.water.util.ContextUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.NotificationUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class AqEmitListener {

    private static final String TAG = "EmitListener";
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static AqEmitListener manager = null;

    private AqEmitListener() {

    }

    /**
     * Lazy singleton: the first call creates the instance and later calls return the same one, so
     * the listener fields are created only once.
     */
    public static AqEmitListener getInstance() {
        if (manager == null)
            manager = new AqEmitListener();
        return manager;
    }

    /**
     * Logs the thread id so it shows which thread the socket runs its callbacks on; no other state
     * changes on connect.
     */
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
    /**
     * Expects args[0] to be a JSONObject whose "data" key holds a JSON string for a Plan. The
     * notification opens MaintainActivity.
     */
    public Emitter.Listener maintainPlanDistribute = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The cast fails with ClassCastException if the first event argument is not a
            // JSONObject.
            JSONObject object = (JSONObject) args[0];
            Context context = ContextUtils.getContext();
            LogUtils.debug(TAG, "maintain_plan_distribute:" + object.toString());
            try {
                // Throws JSONException when "data" is absent; the catch below then prints it and
                // posts no notification.
                String data = object.getString("data");
                Gson gson = new Gson();
                // Only JSONException is caught here, so Gson's own parse errors are not handled by
                // this method.
                Plan plan = gson.fromJson(data, new TypeToken<Plan>() {
                }.getType());
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
                String title = "工单编号:" + plan.getPlan_number();
                Intent intent = new Intent(context, MaintainActivity.class);
                Bundle bundle = new Bundle();
                // The Plan goes in under the key "plan" inside a Bundle, and that Bundle goes into
                // the intent under "bundle". MaintainActivity must read both keys in that order.
                bundle.putParcelable("plan", plan);
                intent.putExtra("bundle", bundle);
                // A time-based request code gives each plan its own PendingIntent, so an earlier,
                // still-showing notification keeps its own extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The first two arguments are the fixed heading and the title built from the plan
                // number. The bitmap is the email drawable decoded above.
                NotificationUtils.notifyWithIntent("收到一个新工单", title, bitmap, pendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Follows the same steps as maintainPlanDistribute, but parses a PatrolInfo and opens
     * PatrolActivity. Its title needs getPatrolOrder() on the parsed object.
     */
    public Emitter.Listener patrolPublic = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject object = (JSONObject) args[0];
            Context context = ContextUtils.getContext();
            LogUtils.debug(TAG, "patrol_public:" + object.toString());
            try {
                String data = object.getString("data");
                Gson gson = new Gson();
                PatrolInfo patrolInfo = gson.fromJson(data, new TypeToken<PatrolInfo>() {
                }.getType());
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
                String title = "工单名称:" + patrolInfo.getPatrolOrder().getName();
                Intent intent = new Intent(context, PatrolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("patrol", patrolInfo);
                // Unlike the plan handler, the key "patrol" is used both for the object inside the
                // Bundle and for the Bundle in the intent.
                intent.putExtra("patrol", bundle);
                // Uses the same time-based request code as the plan handler. The cast keeps only
                // the low 32 bits of the millisecond clock, so the code can be negative.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notifyWithIntent("收到一个新工单", title, bitmap, pendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
