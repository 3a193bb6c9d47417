/*
 * The MIDlet entry point. The constructor publishes itself and the game canvas statically, builds
 * the address text box with OK and Cancel, and starts a Worker on the broker. startApp activates
 * the broker and shows the canvas full screen, pauseApp deactivates the broker, and destroyApp
 * stops the broker and closes the network. submit replaces the connection and passes the old and
 * new ones to a SocketRelay thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public final class MainMidlet extends MIDlet {

	static MainMidlet instance;

	static Canvas canvas;

	boolean fullScreen;

	final TextBox textBox;

	final Broker broker = new Broker();

	Connection connection;

	public MainMidlet() {
		instance = this;
		canvas = new Game();
		textBox = new TextBox("Address", "socket://", 256, TextField.ANY);
		textBox.addCommand(new Command(Labels.COMMAND_LABEL, Command.OK, 1));
		textBox.addCommand(new Command("Cancel", Command.CANCEL, 1));
		textBox.setCommandListener(new InputCommandListener(this, textBox));
		new Thread(new Worker(broker)).start();
	}

	protected final void startApp() {
		broker.active = true;
		canvas.setFullScreenMode(true);
		fullScreen = true;
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected final void pauseApp() {
		broker.active = false;
	}

	protected final void destroyApp(boolean unconditional) {
		broker.running = false;
		Network.close();
	}

	final void submit(String address) {
		// The previous connection is handed to the relay rather than closed here, because the
		// field is about to point at the new one.
		Connection previous = connection;
		connection = new Connection(broker);
		// Constructing the Peer also makes it Peer.current, so the canvas shows the new address at
		// once.
		connection.peer = new Peer(address);
		new Thread(new SocketRelay(previous, connection, address)).start();
	}
}
