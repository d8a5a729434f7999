package cn.galdano.water.mqtt.push;

import android.content.Intent;

import cn.galdano.water.TestServer;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The MQTT service as a bound client uses it (the online-indicator screen keeps a connection for
 * it): it subscribes its client to the topic at the broker, and what is published there reaches
 * the subscriber's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class MQTTService2Test {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void aMessageOnItsTopicReachesTheSubscriber() throws Exception {
        TestServer.start("galdano");
        StubServers.startMqtt(StubServers.MQTT_PORT);
        ServiceController<MQTTService2> controller = Robolectric.buildService(MQTTService2.class).create();
        MQTTService2 service = ((MQTTService2.MyBinder) controller.get().onBind(new Intent())).getService();
        final BlockingQueue<String> arrived = new LinkedBlockingQueue<>();
        service.subscribe(new MqttCallback() {
            @Override
            public void messageArrived(String topic, MqttMessage msg) {
                arrived.add(topic + "|" + new String(msg.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }

            @Override
            public void connectionLost(Throwable cause) {
            }
        });
        // the client connects and subscribes on its own thread; until then the broker drops what is published
        String got = null;
        for (int i = 0; i < 50 && got == null; i++) {
            StubServers.publish("szTopic", "PK-JGM-01 ph 7.3");
            got = arrived.poll(200, TimeUnit.MILLISECONDS);
        }
        assertEquals("szTopic|PK-JGM-01 ph 7.3", got);
        controller.destroy();
    }

    @Test
    public void theSubscriberIsToldWhenTheBrokerCannotBeReached() throws Exception {
        TestServer.start("galdano");
        ServiceController<MQTTService2> controller = Robolectric.buildService(MQTTService2.class).create();
        MQTTService2 service = ((MQTTService2.MyBinder) controller.get().onBind(new Intent())).getService();
        final BlockingQueue<Throwable> lost = new LinkedBlockingQueue<>();
        service.subscribe(new MqttCallback() {
            @Override
            public void messageArrived(String topic, MqttMessage msg) {
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }

            @Override
            public void connectionLost(Throwable cause) {
                lost.add(cause);
            }
        });
        // no broker is started, so connecting fails on the client's own thread
        assertNotNull(lost.poll(20, TimeUnit.SECONDS));
        controller.destroy();
    }
}
