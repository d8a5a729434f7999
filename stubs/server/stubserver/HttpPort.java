package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One listening port of the stand-in server: HTTP routes, websocket endpoints ("sockets") and
 * socket.io (Engine.IO 3 long-polling under /socket.io/) on 127.0.0.1, on Netty.
 */
class HttpPort {
    final String edition;
    int port;
    private Channel channel;
    private final Routes routes;
    /** Open websocket clients by endpoint (its socket definition). */
    static final Map<JsonObject, Set<Channel>> CLIENTS = new ConcurrentHashMap<>();

    HttpPort(Routes routes, String edition, int port) {
        this.routes = routes;
        this.edition = edition;
        this.port = port;
    }

    void start(EventLoopGroup boss, EventLoopGroup workers) throws InterruptedException {
        // Robolectric loads this class once per sandbox: a fixed port that a test of another
        // sandbox left open is closed here first, through a JVM-wide system property.
        String key = "stubserver.port." + port;
        Object left = port == 0 ? null : System.getProperties().remove(key);
        if (left instanceof AutoCloseable) {
            try {
                ((AutoCloseable) left).close();
            } catch (Exception ignored) {
                // already closed
            }
        }
        channel = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(64 << 20), new Conn());
                    }
                }).bind("127.0.0.1", port).sync().channel();
        port = ((InetSocketAddress) channel.localAddress()).getPort();
        if (!"stubserver.port.0".equals(key)) {
            Channel open = channel;
            System.getProperties().put(key, (AutoCloseable) () -> open.close().syncUninterruptibly());
        }
    }

    void stop() {
        if (channel != null) {
            channel.close().syncUninterruptibly();
        }
    }

    static void write(ChannelHandlerContext ctx, boolean keepAlive, int status, String type, byte[] body) {
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(status), Unpooled.wrappedBuffer(body));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
        res.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
        write(ctx, keepAlive, res);
    }

    /** Sends res, keeping the connection open when the request asked for it, else closing it after. */
    static void write(ChannelHandlerContext ctx, boolean keepAlive, FullHttpResponse res) {
        if (keepAlive) {
            res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            ctx.writeAndFlush(res);
        } else {
            ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private class Conn extends SimpleChannelInboundHandler<Object> {
        private WebSocketServerHandshaker handshaker;
        private JsonObject endpoint;

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof FullHttpRequest) {
                http(ctx, (FullHttpRequest) msg);
            } else if (msg instanceof WebSocketFrame) {
                frame(ctx, (WebSocketFrame) msg);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (endpoint != null) {
                CLIENTS.get(endpoint).remove(ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }

        private void http(ChannelHandlerContext ctx, FullHttpRequest req) {
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            QueryStringDecoder uri = new QueryStringDecoder(req.uri());
            String path = uri.path();
            String method = req.method().name();
            Map<String, String> pathParams = new HashMap<>();
            if ("websocket".equalsIgnoreCase(req.headers().get(HttpHeaderNames.UPGRADE))) {
                JsonObject def = routes.match(routes.sockets, port, edition, "GET", path, pathParams);
                if (def == null) {
                    StubServers.log("no socket: " + port + " " + path);
                    write(ctx, false, 404, "text/plain", new byte[0]);
                    return;
                }
                handshaker = new WebSocketServerHandshakerFactory("ws://" + req.headers().get(HttpHeaderNames.HOST) + req.uri(), null, true, 64 << 20).newHandshaker(req);
                if (handshaker == null) {
                    WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
                    return;
                }
                handshaker.handshake(ctx.channel(), req);
                endpoint = def;
                CLIENTS.computeIfAbsent(def, k -> ConcurrentHashMap.newKeySet()).add(ctx.channel());
                return;
            }
            if (path.startsWith("/socket.io")) {
                SocketIo.handle(ctx, req, keepAlive);
                return;
            }
            JsonObject route = routes.match(routes.routes, port, edition, method, path, pathParams);
            if (route == null) {
                StubServers.log("no route: " + (edition == null ? "" : edition + " ") + port + " " + method + " " + req.uri());
                write(ctx, keepAlive, 404, "application/json;charset=utf-8", "{\"ret\":0,\"msg\":\"no route\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(route, routes.store);
            call.method = method;
            call.path = path;
            call.port = port;
            call.rawQuery = uri.rawQuery();
            for (Map.Entry<String, String> h : req.headers()) {
                call.headers.put(h.getKey().toLowerCase(), h.getValue());
            }
            String hostHeader = req.headers().get(HttpHeaderNames.HOST, "127.0.0.1:" + port);
            call.base = "http://" + hostHeader;
            call.host = hostHeader.contains(":") ? hostHeader.substring(0, hostHeader.lastIndexOf(':')) : hostHeader;
            for (Map.Entry<String, List<String>> e : uri.parameters().entrySet()) {
                call.params.put(e.getKey(), new JsonPrimitive(e.getValue().get(e.getValue().size() - 1)));
            }
            body(req, call);
            for (Map.Entry<String, String> e : pathParams.entrySet()) {
                call.params.put(e.getKey(), new JsonPrimitive(e.getValue()));
            }
            Routes.Reply reply = routes.execute(call);
            StubServers.trace(port + " " + method + " " + req.uri() + " -> " + route.get("op") + " " + reply.status);
            write(ctx, keepAlive, reply.status, reply.type, reply.body);
        }

        private void body(FullHttpRequest req, Call call) {
            if (!req.content().isReadable()) {
                return;
            }
            String type = req.headers().get(HttpHeaderNames.CONTENT_TYPE, "").toLowerCase();
            if (type.contains("multipart/") || type.contains("x-www-form-urlencoded")) {
                HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), req, StandardCharsets.UTF_8);
                try {
                    for (InterfaceHttpData d : decoder.getBodyHttpDatas()) {
                        if (d instanceof FileUpload) {
                            FileUpload f = (FileUpload) d;
                            Call.Upload u = new Call.Upload();
                            u.field = f.getName();
                            u.filename = f.getFilename();
                            u.contentType = f.getContentType();
                            u.bytes = f.get();
                            call.files.add(u);
                        } else if (d instanceof Attribute) {
                            call.params.put(d.getName(), new JsonPrimitive(((Attribute) d).getValue()));
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                } finally {
                    decoder.destroy();
                }
                return;
            }
            String text = req.content().toString(StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                call.body = Json.parse(text);
                if (call.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                        call.params.put(e.getKey(), e.getValue());
                    }
                }
            }
        }

        private void frame(ChannelHandlerContext ctx, WebSocketFrame frame) {
            if (frame instanceof CloseWebSocketFrame) {
                handshaker.close(ctx.channel(), (CloseWebSocketFrame) frame.retain());
            } else if (frame instanceof PingWebSocketFrame) {
                ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            } else if (frame instanceof TextWebSocketFrame) {
                StubServers.onSocketText(endpoint, ctx.channel(), ((TextWebSocketFrame) frame).text());
            } else if (frame instanceof BinaryWebSocketFrame) {
                StubServers.onSocketText(endpoint, ctx.channel(), ByteBufUtil.hexDump(frame.content()));
            }
        }
    }

    static void send(Channel ch, String text) {
        ch.writeAndFlush(new TextWebSocketFrame(text));
    }

    static void sendBinary(Channel ch, byte[] bytes) {
        ch.writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(bytes)));
    }
}
