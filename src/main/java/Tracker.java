/**
 * A mutable count that the threshold test compares.
 */
final class Tracker {

	int count;
}
