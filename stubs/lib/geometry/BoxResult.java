// Stand-in for an ML Kit detection result (box + value), as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package geometry;

import android.graphics.PointF;
import android.graphics.RectF;

/** One detection: its bounding box and its value. Sorted by value when the values are comparable. */
public class BoxResult implements Comparable<BoxResult> {
    public final RectF box;
    public final Object value;

    public BoxResult(RectF box, Object value) {
        this.box = box;
        this.value = value;
    }

    /** Grows bounds so that it contains point. */
    public static void include(RectF bounds, PointF point) {
        bounds.left = Math.min(bounds.left, point.x);
        bounds.top = Math.min(bounds.top, point.y);
        bounds.right = Math.max(bounds.right, point.x);
        bounds.bottom = Math.max(bounds.bottom, point.y);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(BoxResult other) {
        if (value instanceof Comparable && other.value != null && value.getClass() == other.value.getClass()) {
            return ((Comparable<Object>) value).compareTo(other.value);
        }
        return 0;
    }
}
