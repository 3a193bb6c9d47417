/**
 * Appends each message's type to the game's received text as two uppercase hex digits and a space
 * (byte 1 gives "01 ", byte 0xAB gives "AB "), then repaints the canvas.
 */
final class Callback {

	final void handle(Message message) {
		Game.received += Integer.toHexString(0x100 | message.type & 0xFF).substring(1).toUpperCase() + " ";
		MainMidlet.canvas.repaint();
	}
}
