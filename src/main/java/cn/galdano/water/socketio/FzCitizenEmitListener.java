/*
 * Posts a notification when a citizen-report reply arrives over the socket. Its single data
 * listener reads the "data" string from the payload and puts it into the notification text.
 * Tapping the notification opens ShowCitizenReportActivity without extras. The connect listeners
 * do nothing. One lazily created instance holds the listeners as public fields.
 */
package cn.galdano.water.socketio;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.galdano.water.R;
import cn.galdano.water.fz.citizen.activity.ShowCitizenReportActivity;
import cn.galdano.water.util.ContextUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.NotificationUtils;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class FzCitizenEmitListener {

    private static final String TAG = "FzCitizenEmitListener";
    /**
     * Created by the first getInstance call and reused after that.
     */
    private static FzCitizenEmitListener manager = null;

    private FzCitizenEmitListener() {
    }

    /**
     * Lazy singleton: the instance and its listener fields are created once and then shared.
     */
    public static FzCitizenEmitListener getInstance() {
        if (manager == null)
            manager = new FzCitizenEmitListener();
        return manager;
    }

    /**
     * Empty callbacks, so connecting and connection errors leave no trace from this class.
     */
    public Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };
    public Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };
    /**
     * Despite its field name, this listener opens the citizen report screen. It needs args[0] to
     * be a JSONObject carrying a "data" key.
     */
    public Emitter.Listener maintainPlanDistribute = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Context context = ContextUtils.getContext();
            JSONObject object = (JSONObject) args[0];
            // Logs under the tag "XJL" rather than TAG.
            LogUtils.debug("XJL", "citizen:" + object.toString());
            try {
                // The value is used only as text. A missing "data" key throws JSONException, and
                // no notification is posted.
                String data = object.getString("data");
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.email);
                Intent intent = new Intent(context, ShowCitizenReportActivity.class);
                // The request code is always 0, so every notification from this listener shares
                // one PendingIntent. FLAG_UPDATE_CURRENT refreshes it, and since the intent
                // carries no extras, the opened screen receives nothing from the message.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The raw "data" string is appended directly to the fixed title text.
                NotificationUtils.notifyWithIntent("收到一个新回复", "工单ID" + data, bitmap, pendingIntent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
