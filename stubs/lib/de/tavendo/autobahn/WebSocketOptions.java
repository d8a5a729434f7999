/* Stand-in for the autobahn websocket client's connection options (the callers set none). */
package de.tavendo.autobahn;

public class WebSocketOptions {
}
