/**
 * Pairs a code with a kind, both fixed at construction.
 */
final class Token {

	final int code;

	final int kind;

	Token(int code, int kind) {
		this.code = code;
		this.kind = kind;
	}
}
