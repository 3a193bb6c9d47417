/*
 * Writes one connection's queued packets in order, removing each only after its byte is written,
 * then flushes. It waits at most 100 ms on Outbox.lock, so a missed wake-up only delays the next
 * pass. An I/O error or an interrupt ends the loop.
 */
import java.io.IOException;

final class OutputLoop implements Runnable {

	private final Connection connection;

	OutputLoop(Connection connection) {
		this.connection = connection;
	}

	public final void run() {
		try {
			while (!Connection.stopped) {
				while (connection.outgoing.size() > 0) {
					connection.output.writeByte(((Packet) connection.outgoing.elementAt(0)).type);
					connection.outgoing.removeElementAt(0);
				}
				connection.output.flush();
				synchronized (Outbox.lock) {
					Outbox.lock.wait(100L);
				}
			}
		} catch (IOException e) {
		} catch (InterruptedException e) {
		}
	}
}
