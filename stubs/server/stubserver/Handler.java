package stubserver;

/**
 * A computed answer of the stand-in server, named by "handler" in a route or socket
 * of a data file (a public class with a no-argument constructor, under stubs/server).
 * For a route: returns the value put for "$data" in the route's envelope (a List also gives
 * "$count"); throw {@link Call.Fail} to answer with the route's "fail" envelope.
 * For a socket: called once per text message (call.text()); answer with call.reply/broadcast.
 */
public interface Handler {
    Object handle(Call call) throws Exception;
}
