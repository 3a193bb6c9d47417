/*
 * Opens a socket to the given address and starts the threads that serve one connection, on a
 * thread that also starts an InputLoop. The data streams are bound to the connection before a
 * reader thread and an OutputLoop thread start, then a first packet is sent. A static stopped flag
 * and the connection's started and ready flags are shared with those threads. On failure it waits,
 * then tears down the network, connection and peer.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class SocketRelay implements Runnable {

    private Connection connection;
    private final Connection previous;
    private final String address;

    SocketRelay(final Connection previous, final Connection connection, final String addr) {
        this.previous = previous;
        this.connection = connection;
        this.address = addr;
    }

    public final void run() {
        // Static, so shared by every connection; the failure branch reads it after its pause.
        Connection.stopped = false;
        new Thread(new InputLoop()).start();
        connection.started = true;

        // Lower this thread's priority
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        connection.ready = true;

        /*
         * Open a socket to a given address and set up the
         * worker threads.
         */

        try {
            connection.socket = (SocketConnection) Connector.open(address);
            // Both streams are bound to the connection before the reader and OutputLoop threads
            // start.
            Connection.attach(connection, connection.socket.openDataOutputStream());

            connection.input = connection.socket.openDataInputStream();

            new Thread(Connection.createReader(connection)).start();
            connection.thread = new Thread(new OutputLoop(connection));
            connection.thread.start();

            // Recorded just before the first packet is queued.
            connection.startTime = System.currentTimeMillis();
            Connection.send(connection, new Packet((byte) 0xE5));
            // Only cleared on success; after a failure started stays true.
            connection.started = false;
        } catch (Exception e) {
            try {
                // The sleep gives other threads half a second to set stopped before it is checked.
                Thread.sleep(500L);
            } catch (InterruptedException e2) { }

            // Teardown runs only when no stop was requested and a peer is set.
            if (!Connection.stopped && connection.peer != null) {
                Network.close();
                connection.close();
                Peer.reset();
            }
        }
    }
}
