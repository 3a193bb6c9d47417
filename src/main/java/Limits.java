/*
 * Cursor and limit bounds, plus a shared token list that the scanner test fills.
 */
import java.util.Vector;

final class Limits {

	static final int MIN_CURSOR = 0;

	static final int CURSOR_OFFSET = 100;

	static final int MIN_LIMIT = 0;

	static final int LIMIT_OFFSET = 100;

	static final Vector TOKENS = new Vector();
}
