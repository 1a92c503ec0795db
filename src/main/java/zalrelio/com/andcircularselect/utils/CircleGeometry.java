package zalrelio.com.andcircularselect.utils;

import android.graphics.PointF;

public abstract class CircleGeometry {

    /**
     * Result is in degrees in [0, 360). Both angles use a flipped x axis, so the value is the turn
     * from the initial vector to the current one measured about their own centers.
     */
    public static float angleBetween(PointF center, PointF current, PointF initial, PointF pCenter){
        float u = (float) Math.atan2(current.y - center.y, center.x - current.x);
        float v = (float) Math.atan2(initial.y - pCenter.y, pCenter.x - initial.x);
        float angle = (float) Math.toDegrees(u - v);
        // atan2 gives each angle in [-180, 180], so the difference lies in (-360, 360); adding 360
        // to a negative value, e.g. -90 to 270, keeps the result non-negative.
        return angle < 0 ? 360 + angle : angle;
    }

    /**
     * Returns the 'x' ( horizontal ) and 'y' ( vertical ) point from given angle and radius
     * @param angle should be between 0 and 360
     * @return the point obtained from polar coordinates
     */
    public static PointF polarPoint(float angle, PointF pivotPoint, float radius){
        // Converts degrees to radians, e.g. 90 becomes PI/2, so cos is 0 and sin is 1 and the
        // point lies radius pixels below the pivot in screen coordinates.
        double radians = (double) ((angle * Math.PI) / 180);
        float x = (float) (radius * Math.cos(radians)) + pivotPoint.x;
        float y = (float) (radius * Math.sin(radians)) + pivotPoint.y;
        return new PointF(x, y);
    }

    /**
     * Finds the point at the given distance from the second point, in the direction of the first one
     */
    public static PointF pointAtDistance(PointF pivotPoint, PointF initialPoint, float diagDistance) {
        // Angle of the vector to the pivot against the positive x axis, from the dot product. acos
        // only yields [0, 180], so the vertical side is picked below from the y comparison. Equal
        // points give a zero length and a NaN angle.
        PointF p = new PointF(pivotPoint.x - initialPoint.x, pivotPoint.y - initialPoint.y);
        PointF q = new PointF(1, 0);
        float angle = (float) Math.acos((p.x*q.x + p.y*q.y)/((float) Math.sqrt(p.x*p.x + p.y*p.y)*(float) Math.sqrt(q.x*q.x + q.y*q.y)));
        double x = initialPoint.x + diagDistance*Math.cos(angle);
        double y = pivotPoint.y <  initialPoint.y ? initialPoint.y - diagDistance*Math.sin(angle) : initialPoint.y + diagDistance*Math.sin(angle);
        return new PointF((float) x, (float) y);
    }


}
