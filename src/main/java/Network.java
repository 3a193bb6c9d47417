/**
 * Stops every connection loop and wakes the writer to notice it.
 */
final class Network {

	static void close() {
		Connection.stopped = true;
		Outbox.flush();
	}
}
