// Stand-in for the app's backend (not here): own code. One endpoint of the stub server.
package stubserver;

public interface Handler {
    Reply handle(Req req, Store store);
}
