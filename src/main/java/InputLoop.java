/**
 * Every 50 ms until stopped, updates the projectiles from last to first, so one removing itself
 * doesn't shift those still pending, then repaints.
 */
final class InputLoop implements Runnable {

	public final void run() {
		while (!Connection.stopped) {
			for (int i = Game.projectiles.size() - 1; i >= 0; i--) {
				((StateMachine) Game.projectiles.elementAt(i)).update();
			}
			MainMidlet.canvas.repaint();
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
			}
		}
	}
}
