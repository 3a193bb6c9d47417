/*
 * Starts the MIDlet once in a headless MicroEmulator, then drives it through its display. The
 * tests cover start-up, connecting to a loopback server socket, cancelling, byte delivery,
 * projectile updates, relay failures and the broker worker. After each test the network is closed
 * and the loops get 100 ms to exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public final class MidletTest {

	@BeforeClass
	public static void start() {
		// Loading MainMidlet with the system class loader lets these tests read the running
		// MIDlet's statics directly.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MainMidlet" });
	}

	@After
	public void stopNetwork() throws InterruptedException {
		Network.close();
		// This gives the reader, writer and input loops time to see stopped; the writer's timed
		// wait is at most 100 ms.
		Thread.sleep(100L);
	}

	static void waitFor(Displayable displayable) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about 5 s, then asserts so that a timeout reports the
		// actual screen.
		for (int i = 0; i < 500 && Display.getDisplay(MainMidlet.instance).getCurrent() != displayable; i++) {
			Thread.sleep(10L);
		}
		assertSame(displayable, Display.getDisplay(MainMidlet.instance).getCurrent());
	}

	@Test
	public void startShowsTheFullScreenCanvas() throws Exception {
		waitFor(MainMidlet.canvas);
		assertTrue(MIDletBridge.getMIDletAccess().getDisplayAccess().isFullScreenMode());
		assertTrue(MainMidlet.instance.fullScreen);
	}

	@Test
	public void okConnectsAndReceivedPacketsReachTheGame() throws Exception {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		// Port 0 lets the system choose a free port, which is read back to build the address.
		ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		// accept then throws after 5 s instead of hanging if the MIDlet never connects.
		server.setSoTimeout(5000);
		String address = "socket://127.0.0.1:" + server.getLocalPort();
		waitFor(MainMidlet.canvas);
		// Any key on the canvas opens the text box.
		display.keyPressed(Canvas.KEY_NUM5);
		waitFor(MainMidlet.instance.textBox);
		MainMidlet.instance.textBox.setString(address);
		display.commandAction(new Command(Labels.COMMAND_LABEL, Command.OK, 1), MainMidlet.instance.textBox);
		waitFor(MainMidlet.canvas);
		assertTrue(MainMidlet.instance.fullScreen);
		Socket client = server.accept();
		// The first byte the MIDlet sends after connecting is expected to be 0xE5.
		assertEquals(0xE5, client.getInputStream().read());
		assertEquals(address, Peer.current.address);

		display.keyPressed(Canvas.KEY_NUM5);
		waitFor(MainMidlet.instance.textBox);
		MainMidlet.instance.textBox.setString("socket://127.0.0.1:1");
		// After Cancel, the peer is expected to still show the first address and the current
		// connection's started flag to be false.
		display.commandAction(new Command("Cancel", Command.CANCEL, 1), MainMidlet.instance.textBox);
		waitFor(MainMidlet.canvas);
		assertEquals(address, Peer.current.address);
		assertFalse(MainMidlet.instance.connection.started);

		// The player gives the projectile a target, so it is expected to remove itself while bytes
		// 1, 2, 3 come back as "01 02 03 "; the loop waits for both.
		Player player = RulesTest.addPlayer(60, 90);
		Game.projectiles.addElement(new StateMachine());
		client.getOutputStream().write(new byte[] { 1, 2, 3 });
		for (int i = 0; i < 500 && !(Game.received.endsWith("01 02 03 ") && Game.projectiles.isEmpty()); i++) {
			Thread.sleep(10L);
		}
		// The player is removed before asserting, so a failure doesn't leave it in the shared
		// list.
		Game.players.removeElement(player);
		assertTrue(Game.received, Game.received.endsWith("01 02 03 "));
		assertTrue(Game.projectiles.isEmpty());
		client.close();
		server.close();
	}

	@Test
	public void failedOpenTearsDownOnlyWithAPeer() {
		// An empty address is expected to fail; with no peer on the connection, the current peer
		// and stopped flag must stay unchanged.
		Connection connection = new Connection(new Broker());
		new Peer("kept");
		new SocketRelay(null, connection, "").run();
		assertEquals("kept", Peer.current.address);
		assertFalse(Connection.stopped);

		// Once the connection has a peer, the same failure is expected to clear the current peer
		// and set stopped.
		connection.peer = new Peer("");
		new SocketRelay(null, connection, "").run();
		assertNull(Peer.current);
		assertTrue(Connection.stopped);
	}

	@Test
	public void workerDeliversInOrderOnlyWhileActiveAndEnds() throws Exception {
		Broker broker = new Broker();
		Thread worker = new Thread(new Worker(broker));
		worker.start();
		Game.received = "";
		// The broker is still inactive, so after 100 ms both messages should remain queued.
		Broker.post(broker, new Message((byte) 1));
		Broker.post(broker, new Message((byte) 0xAB));
		Thread.sleep(100L);
		assertEquals(2, Broker.pull(broker).size());
		// Activating lets the worker drain in post order, giving 1 as "01 " and 0xAB as "AB ".
		broker.active = true;
		for (int i = 0; i < 500 && Broker.pull(broker).size() > 0; i++) {
			Thread.sleep(10L);
		}
		assertEquals("01 AB ", Game.received);
		// Clearing running should end the worker within one second.
		broker.running = false;
		worker.join(1000L);
		assertFalse(worker.isAlive());
	}
}
