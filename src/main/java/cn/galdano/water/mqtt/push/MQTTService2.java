/*
 * A bound Android service that holds one MQTT client. A caller binds, reaches the service through
 * MyBinder.getService, and calls subscribe with its own MqttCallback, which then receives messages
 * on TOPIC and connection loss. subscribe runs the blocking connect and subscribe on a new thread
 * and stores the client in mqttClient. onDestroy disconnects that client if one was ever created.
 * The broker address is fixed from the configured IP and port 1883 when the class is first
 * initialised.
 */
package cn.galdano.water.mqtt.push;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.util.LogUtils;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MQTTService2 extends Service {

    public static final String TAG = MQTTService2.class.getSimpleName();

    /**
     * Static final, so it is built once at class initialisation; a later change to the IP held by
     * ConfigManager is not picked up by this field.
     */
    public static final String HOST = "tcp://" + ConfigManager.getInstance().getDIp() + ":1883";
    public static final String TOPIC = "szTopic";
    /**
     * Fixed client id used by every connection; with cleanSession false, the broker keeps the
     * session keyed on this id between connects.
     */
    public static final String clientId = "android-client";

    /**
     * Null until a subscribe thread creates a client. It is written on that worker thread and read
     * in onDestroy.
     */
    private MqttClient mqttClient;
    /**
     * The same binder is returned from every onBind, so all bound callers reach this one service
     * instance.
     */
    private MyBinder binder = new MyBinder();


    @Override
    public void onCreate() {
        LogUtils.debug(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.debug(TAG, "onBind");
        return binder;
    }

    /**
     * Local binder: callers in the same process cast the IBinder from onBind to MyBinder and call
     * getService to use subscribe directly.
     */
    public class MyBinder extends Binder {
        public MQTTService2 getService(){
            return MQTTService2.this;
        }
    }

    /**
     * Connects and subscribes on a new thread because the MqttClient calls block. Each call builds
     * a new client with the same clientId and replaces mqttClient. Failures are logged and passed
     * to the callback's connectionLost.
     */
    public void subscribe(final MqttCallback mqttcallback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mqttClient = new MqttClient(HOST, clientId, new MemoryPersistence());
                    MqttConnectOptions options = new MqttConnectOptions();
                    // 设置是否清空session,
                    // 设置为false表示服务器会保留客户端的连接记录
                    options.setCleanSession(false);
                    // 设置连接的用户名
                    options.setUserName("admin");
                    // 设置连接的密码
                    options.setPassword("admin".toCharArray());
                    // 设置超时时间 单位为秒
                    options.setConnectionTimeout(10);
                    // 设置会话心跳时间 单位为秒 服务器会每隔1.5*20秒的时间向客户端发送个消息判断客户端是否在线，但这个方法并没有重连的机制
                    options.setKeepAliveInterval(20);

                    // 设置监听
                    mqttClient.setCallback(mqttcallback);
                    // 连接
                    mqttClient.connect(options);
                    // 订阅消息
                    int[] Qos = {1};
                    // One topic at QoS 1 means at-least-once delivery, so the callback can receive
                    // the same message more than once.
                    String[] topic1 = {TOPIC};
                    // Qos必须和主题数量相等，这里订阅一个Qos级别1的主题，Qos级别针对每个主题而言的
                    mqttClient.subscribe(topic1, Qos);
                } catch (Exception e) {
                    LogUtils.debug(TAG, "Something went wrong!" + e.getMessage());
                    e.printStackTrace();
                    // Runs on the worker thread, so the callback's connectionLost may be called
                    // off the main thread.
                    mqttcallback.connectionLost(e);
                }
            }
        }).start();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug(TAG, "onStartCommand");
        // Asks the system to recreate the service and redeliver the last Intent if it kills the
        // started service; the Intent itself is not read here.
        return START_REDELIVER_INTENT;
    }


    @Override
    public void onDestroy() {
        LogUtils.debug(TAG, "onDestroy");
        if (mqttClient == null) {
            return;
        }
        try {
            // A quiesce timeout of 0 disconnects at once, without waiting for in-flight work to
            // finish.
            mqttClient.disconnect(0);
        } catch (MqttException e) {
            Toast.makeText(getApplicationContext(),
                    "Something went wrong!" + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
            e.printStackTrace();
        }
    }
}
