/**
 * An abstract base whose init method does nothing.
 */
abstract class Task {

	final void init() {
	}
}
