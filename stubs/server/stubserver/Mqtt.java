package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The MQTT broker of the stand-in: Moquette on 127.0.0.1, in memory, any user accepted. */
final class Mqtt {
    private static Server server;

    private Mqtt() {
    }

    static synchronized void start(int port) throws IOException {
        if (server == null) {
            Properties p = new Properties();
            p.setProperty("host", "127.0.0.1");
            p.setProperty("port", String.valueOf(port));
            p.setProperty("websocket_port", "disabled");
            p.setProperty("allow_anonymous", "true");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            p.setProperty("use_bugsnag", "false");
            Server s = new Server();
            s.startServer(new MemoryConfig(p));
            server = s;
        }
    }

    static synchronized void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
        }
    }

    /** Publishes text on topic to the broker's subscribers (QoS 1). */
    static synchronized void publish(String topic, String text) {
        if (server != null) {
            server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                    .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "stub-server");
        }
    }
}
