/*
 * Holds one socket session: its streams, its peer and a queue of outgoing packets. The reader
 * Runnable posts each byte read from input to the broker as a Message, until the shared stopped
 * flag is set or a read fails. send queues a packet and wakes the writer waiting on Outbox.lock,
 * and close shuts input, output and socket in that order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.io.SocketConnection;

final class Connection {

	static volatile boolean stopped;

	boolean started;

	boolean ready;

	SocketConnection socket;

	DataInputStream input;

	DataOutputStream output;

	Thread thread;

	long startTime;

	Peer peer;

	final Broker broker;

	final Vector outgoing = new Vector();

	Connection(Broker broker) {
		this.broker = broker;
	}

	static void attach(Connection connection, DataOutputStream output) {
		connection.output = output;
	}

	static Runnable createReader(final Connection connection) {
		return new Runnable() {
			public final void run() {
				try {
					// stopped is checked only between reads, so a reader blocked in readByte ends
					// only when that read fails.
					while (!stopped) {
						Broker.post(connection.broker, new Message(connection.input.readByte()));
					}
				} catch (IOException e) {
				}
			}
		};
	}

	static void send(Connection connection, Packet packet) {
		connection.outgoing.addElement(packet);
		Outbox.flush();
	}

	final void close() {
		try {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
	}
}
