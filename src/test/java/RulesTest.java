/*
 * Checks game rules outside the emulator: a projectile reaching a player and removing itself, a
 * threshold task passing from a count of twenty, and a token scanner's range checks and its choice
 * of the last token. addPlayer is shared with MidletTest to place a player in the static list.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public final class RulesTest {

	static Player addPlayer(int x, int y) {
		Player player = new Player();
		player.x = x;
		player.y = y;
		player.halfWidth = 8;
		player.halfHeight = 16;
		Game.players.addElement(player);
		return player;
	}

	@Test
	public void projectileHomesInOnThePlayerAndRemovesItself() {
		Player player = addPlayer(120, 200);
		StateMachine projectile = new StateMachine();
		Game.projectiles.addElement(projectile);
		int ticks = 0;
		// The cap of 100 ticks ends the loop if the projectile never hits; at least 20 ticks are
		// expected before it reaches (120, 200).
		while (Game.projectiles.contains(projectile) && ticks < 100) {
			projectile.update();
			ticks++;
		}
		Game.players.removeElement(player);
		assertFalse(Game.projectiles.contains(projectile));
		assertTrue(ticks >= 20);
	}

	@Test
	public void thresholdPassesFromTwenty() {
		// With 3 passed in, a count of 19 is expected to fail and 20 to pass.
		ThresholdTask task = new ThresholdTask(3);
		Tracker tracker = new Tracker();
		tracker.count = 19;
		assertFalse(task.isAtLeastThreshold(tracker));
		tracker.count = 20;
		assertTrue(task.isAtLeastThreshold(tracker));
	}

	@Test
	public void scannerChecksRangesAndTheLastNoneToken() {
		int maxCursor = Limits.MIN_CURSOR + Limits.CURSOR_OFFSET;
		// The upper bounds work out to 0 + 100 = 100 for the cursor and 0 + 100 + 30 = 130 for the
		// limit.
		int maxLimit = Limits.MIN_LIMIT + Limits.LIMIT_OFFSET + 30;
		Limits.TOKENS.addElement(new Token(0xCA, 1));
		Token last = new Token(0xCA, 2);
		Limits.TOKENS.addElement(last);
		TokenScanner first = new TokenScanner(Limits.MIN_CURSOR, Limits.MIN_LIMIT);
		assertTrue(first.isValid());
		// NONE is expected to be the last token added, the kind-2 one.
		assertSame(last, TokenScanner.NONE);
		assertTrue(new TokenScanner(maxCursor, maxLimit).isValid());
		// Each bound is probed one step outside: -1 and 101 for the cursor, -1 and 131 for the
		// limit.
		assertFalse(new TokenScanner(Limits.MIN_CURSOR - 1, Limits.MIN_LIMIT).isValid());
		assertFalse(new TokenScanner(maxCursor + 1, Limits.MIN_LIMIT).isValid());
		assertFalse(new TokenScanner(Limits.MIN_CURSOR, Limits.MIN_LIMIT - 1).isValid());
		assertFalse(new TokenScanner(Limits.MIN_CURSOR, maxLimit + 1).isValid());
		// Adding a kind-0x08 token is expected to invalidate every scanner, even one built
		// earlier, so validity depends on the list at call time.
		Limits.TOKENS.addElement(new Token(0xCA, 0x08));
		assertFalse(new TokenScanner(Limits.MIN_CURSOR, Limits.MIN_LIMIT).isValid());
		assertFalse(first.isValid());
		// The static list is emptied so that later tests start clean.
		Limits.TOKENS.removeAllElements();
	}
}
