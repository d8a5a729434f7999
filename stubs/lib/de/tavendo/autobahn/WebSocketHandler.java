/* Stand-in for the autobahn websocket client's event handler; callers override what they use. */
package de.tavendo.autobahn;

public class WebSocketHandler {

    public void onOpen() {
    }

    public void onTextMessage(String payload) {
    }

    /**
     * Called once per connection: with the server's close code, or 1006 (abnormal closure) when
     * the connection fails or is lost.
     */
    public void onClose(int code, String reason) {
    }
}
