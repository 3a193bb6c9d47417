/**
 * Polls the broker's queue while it is running, delivering queued messages only when it is active,
 * flushing the Outbox before each; the constructor registers a Callback.
 */
final class Worker implements Runnable {

	final Broker broker;

	public Worker(Broker broker) {
		this.broker = broker;
		Broker.register(broker, new Callback());
	}

	@Override
	public final void run() {
		while (broker.running) {
			try {
				if (broker.active) {
					// Drain the queue, delivering messages in arrival order
					while (Broker.pull(broker).size() > 0) {
						Outbox.flush();
						Message message = (Message) Broker.pull(broker).elementAt(0);
						Broker.pull(broker).removeElementAt(0);
						Broker.deliver(broker, message);
					}
				}
				try {
					// Waits 10 ms between passes, so an idle queue is polled about 100 times a
					// second.
					Thread.sleep(10L);
				} catch (InterruptedException e) {
				}
			} catch (Exception e) {
				// Caught inside the loop, so one failure does not end polling.
				e.printStackTrace();
			}
		}
	}
}
