/**
 * The position and half extents of one player.
 */
final class Player {

	int x;

	int y;

	int halfWidth;

	int halfHeight;
}
