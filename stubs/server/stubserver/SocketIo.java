package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.messages.PacketsMessage;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketDecoder;
import com.corundumstudio.socketio.protocol.PacketType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpObjectAggregator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;

/**
 * Stand-in for the app's socket.io server, handing on to netty-socketio (Engine.IO 3, polling
 * only, as the io.socket 1.0.0 client speaks when no upgrade is offered). It listens on a free
 * loopback port from the first request on; every port of the stand-in forwards /socket.io/ to
 * it. Namespaces ("/websocket/5") are added as clients ask to join them; the server only pushes
 * events (see StubServers.emit), from what the app stored.
 */
final class SocketIo {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static SocketIOServer server;
    private static int port;

    private SocketIo() {
    }

    /** Stops the server (in the background: netty-socketio waits out its event loops' quiet time). */
    static synchronized void clear() {
        if (server != null) {
            new Thread(server::stop, "socket.io stop").start();
            server = null;
        }
    }

    private static synchronized SocketIOServer server() {
        if (server == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(port);
            config.setTransports(Transport.POLLING);
            SocketIOServer s = new SocketIOServer(config);
            PacketDecoder decoder = new PacketDecoder(new JacksonJsonSupport(), null);
            s.setPipelineFactory(new SocketIOChannelInitializer() {
                @Override
                protected void addSocketioHandlers(ChannelPipeline pipeline) {
                    super.addSocketioHandlers(pipeline);
                    pipeline.addBefore(PACKET_HANDLER, "namespaces", new ChannelInboundHandlerAdapter() {
                        @Override
                        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                            if (msg instanceof PacketsMessage) {
                                // a namespace is added when a client asks to join it
                                ByteBuf packets = ((PacketsMessage) msg).getContent().duplicate();
                                while (packets.isReadable()) {
                                    Packet p = decoder.decodePackets(packets, ((PacketsMessage) msg).getClient());
                                    if (p.getSubType() == PacketType.CONNECT) {
                                        s.addNamespace(p.getNsp());
                                    }
                                }
                            }
                            ctx.fireChannelRead(msg);
                        }
                    });
                }
            });
            s.start();
            server = s;
        }
        return server;
    }

    /** Forwards a /socket.io/ request to the server and its answer back. */
    static void handle(ChannelHandlerContext ctx, FullHttpRequest req, boolean keepAlive) {
        server();
        FullHttpRequest forward = req.retainedDuplicate();
        forward.headers().set(HttpHeaderNames.CONNECTION, "close");
        new Bootstrap().group(ctx.channel().eventLoop()).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        ch.pipeline().addLast(new HttpClientCodec(), new HttpObjectAggregator(64 << 20), new SimpleChannelInboundHandler<FullHttpResponse>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext c, FullHttpResponse res) {
                                FullHttpResponse back = res.retainedDuplicate();
                                back.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.CLOSE);
                                HttpPort.write(ctx, keepAlive, back);
                                c.close();
                            }
                        });
                    }
                }).connect("127.0.0.1", port).addListener((ChannelFutureListener) f -> {
                    if (f.isSuccess()) {
                        f.channel().writeAndFlush(forward);
                    } else {
                        forward.release();
                        ctx.close();
                    }
                });
    }

    /** Sends event(payload) to every client joined to namespace nsp; returns how many. */
    static int emit(String nsp, String event, JsonElement payload) {
        SocketIONamespace ns;
        synchronized (SocketIo.class) {
            ns = server == null ? null : server.getNamespace(nsp);
        }
        if (ns == null) {
            return 0;
        }
        int n = ns.getAllClients().size();
        try {
            ns.getBroadcastOperations().sendEvent(event, JSON.readTree(Json.GSON.toJson(payload)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return n;
    }
}
