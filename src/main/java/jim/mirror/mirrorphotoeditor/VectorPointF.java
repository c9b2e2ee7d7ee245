package jim.mirror.mirrorphotoeditor;

import android.graphics.PointF;

public class VectorPointF extends PointF {
    private static final double degreesPerRadian = 180.0 / Math.PI;


    /**
     * Returns angle between to VectorPointF
     *
     * @return angle between vector a and vector b
     */
    public static float angleBetween(VectorPointF a, VectorPointF b) {
        // Both vectors are normalized in place, so the callers' points are changed; a zero-length
        // vector divides by zero and yields NaN.
        a.normalize();
        b.normalize();
        // The result is b's angle minus a's angle in degrees, in the range -360 to 360 and not
        // wrapped; for example a=(1,0) and b=(0,1) give 90.
        return (float) (degreesPerRadian * (Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x)));
    }

    public void normalize() {
        float magnitude = (float) Math.sqrt((x * x) + (y * y));
        x = x/magnitude;
        y = y/magnitude;
    }


}
