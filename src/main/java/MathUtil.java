/**
 * angle tries each whole degree from 0 to 359 and keeps the first one whose unit vector has the
 * largest dot product with (dx, dy), so (0, 5) gives 90 and (0, 0) gives 0. The component methods
 * truncate toward zero.
 */
final class MathUtil {

	static int angle(int dx, int dy) {
		int best = 0;
		double most = -Double.MAX_VALUE;
		for (int a = 0; a < 360; a++) {
			double radians = Math.toRadians(a);
			double along = dx * Math.cos(radians) + dy * Math.sin(radians);
			if (along > most) {
				most = along;
				best = a;
			}
		}
		return best;
	}

	static int xComponent(int angle, int speed) {
		return (int) (speed * Math.cos(Math.toRadians(angle)));
	}

	static int yComponent(int angle, int speed) {
		return (int) (speed * Math.sin(Math.toRadians(angle)));
	}
}
