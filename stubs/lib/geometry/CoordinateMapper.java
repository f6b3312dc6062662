// Stand-in for an ML Kit coordinate transform (image to view space), as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package geometry;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/** Maps points and boxes with a matrix. */
public class CoordinateMapper {
    private final Matrix matrix;

    public CoordinateMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    /** Maps point in place and returns it. */
    public PointF mapPoint(PointF point) {
        float[] xy = {point.x, point.y};
        matrix.mapPoints(xy);
        point.set(xy[0], xy[1]);
        return point;
    }

    /** A result with the mapped copy of box and the same value. */
    public Object map(RectF box, Object value) {
        RectF mapped = new RectF(box);
        matrix.mapRect(mapped);
        return new BoxResult(mapped, value);
    }
}
