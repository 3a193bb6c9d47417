/**
 * Wraps one received byte as a message type.
 */
final class Message {

	final byte type;

	Message(byte type) {
		this.type = type;
	}
}
