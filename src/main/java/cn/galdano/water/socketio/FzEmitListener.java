/*
 * Supplies the listeners for the socket_fz connection and turns server pushes into system
 * notifications. maintainPlanDistribute parses a repair approval with Gson, builds the text from
 * the first data entry and opens DeviceRepairActivity on tap. patrolPublic parses a patrol order
 * and opens PatrolActivity with it. Both get their context from ContextUtils, because socket
 * callbacks carry none. The singleton keeps the field instances stable, so SocketIOReceiver can
 * detach them with off.
 */
package cn.galdano.water.socketio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.activity.DeviceRepairActivity;
import cn.galdano.water.patrolMaintain.PatrolActivity;
import cn.galdano.water.patrolMaintain.PatrolInfo;
import cn.galdano.water.socketio.entity.fzEmitInfo;
import cn.galdano.water.util.ContextUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.NotificationUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class FzEmitListener {

    private static final String TAG = "FzEmitListener";

    private static FzEmitListener manager = null;

    private FzEmitListener() {

    }

    /**
     * Creates the instance on the first call; later calls return the same object, so the listener
     * fields keep their identity.
     */
    public static FzEmitListener getInstance() {
        if (null == manager) {
            manager = new FzEmitListener();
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
            LogUtils.debug(TAG, "maintainPlanDistribute");
            Context context = ContextUtils.getContext();
            // args[0] must be a JSONObject. Its JSON is serialized again and handed to Gson, so
            // the payload's shape must match fzEmitInfo.
            JSONObject jsonObject = (JSONObject) args[0];
            String str = jsonObject.toString();
            LogUtils.debug(TAG, "maintain123_paidan_fuzhou:" + str);
            fzEmitInfo mFzEmitInfo = new Gson().fromJson(jsonObject.toString(),
                    new TypeToken<fzEmitInfo>() {
                    }.getType());
            Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
            Intent intent = new Intent(context, DeviceRepairActivity.class);
            // Only the first data element is read. An empty list throws IndexOutOfBoundsException,
            // and a null approval value makes the switch throw NullPointerException.
            String notificationType = mFzEmitInfo.getData().get(0).getApprpval();
            String content = "";
            // "1" and "2" each add a prefix in front of the approval opinion; for example "2" with
            // opinion X gives the not-agree prefix followed by X. Any other value leaves content
            // empty, and the notification is still posted with a blank body.
            switch (notificationType) {
                case "1":
                    //同意
                    content = "审核结果:同意，" + mFzEmitInfo.getData().get(0).getApprpvalOpinion();
                    break;
                case "2":
                    content = "审核结果:不同意，" + mFzEmitInfo.getData().get(0).getApprpvalOpinion();
                    break;
            }
            // The record id is passed as the "new_case" extra for DeviceRepairActivity to read.
            intent.putExtra("new_case", mFzEmitInfo.getData().get(0).getId());
            // The current time, cut to an int, serves as the request code. Each notification
            // therefore gets its own PendingIntent, instead of FLAG_UPDATE_CURRENT replacing the
            // extras of an earlier one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationUtils.notifyWithIntent("收到维修工单消息", content, largeBitmap, pendingIntent);
        }
    };
    public Emitter.Listener patrolPublic = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Context context = ContextUtils.getContext();
            try {
                JSONObject jsonObject = (JSONObject) args[0];
                LogUtils.debug(TAG, "patrol_public:" + jsonObject.toString());
                // getString also accepts a nested object and returns its JSON text, which Gson
                // then parses. A missing "data" key throws JSONException, which is caught below.
                String data = jsonObject.getString("data");
                PatrolInfo info = new Gson().fromJson(data, new TypeToken<PatrolInfo>() {
                }.getType());
                Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
                String content = "工单名称:" + info.getPatrolOrder().getName();
                Intent intent = new Intent(context, PatrolActivity.class);
                Bundle bundle = new Bundle();
                // PatrolInfo goes as a Parcelable into a Bundle under "patrol", and that Bundle is
                // itself stored under "patrol". The receiving activity must therefore unwrap two
                // levels.
                bundle.putParcelable("patrol", info);
                intent.putExtra("patrol", bundle);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.notifyWithIntent("收到一个新工单", content, largeBitmap, pendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.debug("FzEmitListener", e.getMessage());
            }
        }
    };

}
