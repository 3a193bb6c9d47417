/**
 * Wraps the one byte that the output loop writes.
 */
final class Packet {

	final byte type;

	Packet(byte type) {
		this.type = type;
	}
}
