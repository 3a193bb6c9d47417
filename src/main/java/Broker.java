/*
 * Queues incoming messages and holds the callback they go to: post appends, pull exposes the live
 * queue, and deliver hands one message to the callback, which register must set first.
 */
import java.util.Vector;

final class Broker {

	volatile boolean running = true;

	volatile boolean active;

	private final Vector queue = new Vector();

	private Callback callback;

	static void register(Broker broker, Callback callback) {
		broker.callback = callback;
	}

	static Vector pull(Broker broker) {
		return broker.queue;
	}

	static void deliver(Broker broker, Message message) {
		broker.callback.handle(message);
	}

	static void post(Broker broker, Message message) {
		broker.queue.addElement(message);
	}
}
