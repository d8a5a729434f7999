/*
 * Holds the default edition's socket event listeners in one lazily created singleton.
 * SocketIOReceiver registers these field instances with on and later removes them with off. That
 * removal matches by reference, so it depends on getInstance returning the same object each time.
 * Every handler here only logs.
 */
package cn.galdano.water.socketio;

import cn.galdano.water.util.LogUtils;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class EmitListener {

    private static final String TAG = "EmitListener";

    private static EmitListener manager = null;

    private EmitListener() {

    }

    /**
     * Creates the instance on the first call and returns that same one afterwards, which keeps
     * listener references identical between registration and removal.
     */
    public static EmitListener getInstance() {
        if (null == manager) {
            manager = new EmitListener();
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
            // The first argument must be a JSONObject. Any other type throws ClassCastException,
            // and an empty argument array throws ArrayIndexOutOfBoundsException.
            JSONObject obj = (JSONObject) args[0];
            LogUtils.debug(TAG, "maintain_plan_distribute:" + obj.toString());
        }
    };
    public Emitter.Listener patrolPublic = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            JSONObject obj = (JSONObject) args[0];
            LogUtils.debug(TAG, "patrol_public:" + obj.toString());
        }
    };

}
