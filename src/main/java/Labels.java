/**
 * Holds the OK command label, which the MIDlet and the tests share.
 */
final class Labels {

	static final String COMMAND_LABEL = "OK";
}
