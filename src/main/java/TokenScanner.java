/**
 * Stores a cursor and limit window and checks it against bounds from Limits; the constructor also
 * scans the shared Limits.TOKENS list. Constructing any instance may overwrite the static NONE
 * that isValid reads.
 */
public final class TokenScanner {

	public int cursor;
	public int limit;

	public int index = 0;
	
	public byte mode = 0;
	
	public int depth;

	public static Token NONE;

	public final boolean isValid() {
		if (this.cursor < Limits.MIN_CURSOR) {
			return false;
		}
		if (this.cursor > Limits.MIN_CURSOR + Limits.CURSOR_OFFSET) {
			return false;
		}
		if (this.limit < Limits.MIN_LIMIT) {
			return false;
		}
		if (this.limit > Limits.MIN_LIMIT + Limits.LIMIT_OFFSET + 30) {
			return false;
		}
		// A null NONE passes this check, so validity can depend on the last constructor run.
		if (TokenScanner.NONE != null && TokenScanner.NONE.kind == 0x08) {
			return false;
		}
		return true;
	}
	
	public TokenScanner(int from, int upTo) {
		Token token;
		this.cursor = from;
		this.limit = upTo;
		// The loop does not stop at a match, so NONE becomes the last token with code 0xCA. If
		// none matches, NONE keeps its earlier value.
		for (int i = 0; i < Limits.TOKENS.size(); i++) {
			if ((token = (Token) Limits.TOKENS.elementAt(i)).code == 0xCA) {
				TokenScanner.NONE = token;
			}
		}
	}
	
}
