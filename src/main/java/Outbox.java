/**
 * A shared monitor: flush wakes every thread waiting on it.
 */
final class Outbox {

	static final Object lock = new Object();

	static void flush() {
		synchronized (lock) {
			lock.notifyAll();
		}
	}
}
