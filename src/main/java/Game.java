/*
 * A canvas that clears to white, then draws the current peer's address at the top and the received
 * hex text below it in black. Any key press swaps the display to the MIDlet's address text box.
 * The static player and projectile lists are shared with the input loop and the tests.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

final class Game extends Canvas {

	static Vector players = new Vector();

	static Vector projectiles = new Vector();

	static String received = "";

	protected final void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		// Peer.current is null until a Peer is constructed and again after reset.
		if (Peer.current != null) {
			g.drawString(Peer.current.address, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		g.drawString(received, 0, 20, Graphics.TOP | Graphics.LEFT);
	}

	protected final void keyPressed(int keyCode) {
		Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.instance.textBox);
	}
}
