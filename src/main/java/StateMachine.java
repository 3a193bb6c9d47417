/**
 * Moves a projectile once per tick when update is called: states 1 to 3 fall under gravity, and
 * any other state homes in on the first player at a speed that rises each tick.
 */
public final class StateMachine {

	private int x;
	private int y;
	private int velocityX;
	private int velocityY;
	private int frameCounter;
	private int targetX;
	private int targetY;
	private int speed;
	private int state;
	private static int[] counterLimits;

	static {
		counterLimits = new int[] { 4, 1, 4 };
	}
	
	public final void update() {
		// states 1 to 3: fall under gravity until the vertical speed reaches 6
		if ( state > 0
				&& state < 4 ) {
			x += velocityX;
			y += velocityY;
			velocityY += 2;
			// Damps velocityX by 1 per tick toward the range -2 to 2, so 5 becomes 4, then 3, then
			// 2.
			if ( velocityX < -2 ) {
				velocityX++;
			}
			if ( velocityX > 2 ) {
				velocityX--;
			}
			// velocityY gains 2 per tick, so a start of -4 reaches 6 after five ticks; the
			// projectile is then aimed at the last stored target.
			if ( velocityY == 6 ) {
				if ( state == 2 ) {
					state = 0;
				} else {
					state = 4;
				}
				speed = 11;
				velocityX = MathUtil.
						 xComponent( MathUtil
						 .angle( targetX - x,
						 targetY - y ),
						   speed );
				velocityY = MathUtil.
						 yComponent( MathUtil
						 .angle( targetX - x,
						 targetY - y ),
						   speed );
				return;
			}
		} else {
			// otherwise home in on the first player, accelerating every tick
			Player player = (Player) Game.players.elementAt( 0 );
			targetX = player.x;
			targetY = player.y - player.halfHeight;
			// Moves with last tick's velocity before re-aiming, so a projectile leaving the fall
			// at speed 11 aims at 12 on its first homing tick.
			x += velocityX;
			y += velocityY;
			speed++;
			velocityX = MathUtil.
					 xComponent( MathUtil
					 .angle( targetX - x,
					 targetY - y ),
					   speed );
			velocityY = MathUtil.
					 yComponent( MathUtil
					 .angle( targetX - x,
					 targetY - y ),
					   speed );
			frameCounter++;
			// Cycles frameCounter through 0 to 3.
			if ( frameCounter == counterLimits[0] ) {
				frameCounter = 0;
			}
			// remove itself once it is inside the player's bounds
			if ( x < targetX + player.halfWidth
					&& x > targetX - player.halfWidth
					&& y < targetY + player.halfHeight
					&& y > targetY - player.halfHeight ) {
				Game.projectiles.removeElement( this );
			}
		}
	}
}
