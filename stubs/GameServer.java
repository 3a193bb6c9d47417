// Plain stand-in for the game's server, which is not part of this project: it listens on 127.0.0.1
// and relays every byte that a client sends to every connected client, the sender included.
// Start it with: java stubs/GameServer.java PORT
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

final class GameServer {

	static final Vector clients = new Vector();

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
		while (true) {
			final Socket client = server.accept();
			clients.addElement(client);
			new Thread(new Runnable() {
				public final void run() {
					try {
						InputStream input = client.getInputStream();
						for (int b = input.read(); b >= 0; b = input.read()) {
							for (int i = clients.size() - 1; i >= 0; i--) {
								try {
									((Socket) clients.elementAt(i)).getOutputStream().write(b);
								} catch (IOException e) {
									clients.removeElementAt(i);
								}
							}
						}
					} catch (IOException e) {
					}
					clients.removeElement(client);
				}
			}).start();
		}
	}
}
