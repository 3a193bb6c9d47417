/**
 * Records a peer address; each new Peer becomes current, and reset clears it.
 */
final class Peer {

	static Peer current;

	final String address;

	Peer(String address) {
		this.address = address;
		current = this;
	}

	static void reset() {
		current = null;
	}
}
