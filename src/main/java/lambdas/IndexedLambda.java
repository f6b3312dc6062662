package lambdas;

import app.chat.ui2.MediaPickerAdapter;

import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.jvm.functions.Function0;

/**
 * Lazily computed value; kind selects which.
 * Kind 12: decode size of the media picker thumbnails - a third of the screen width, square (the
 * grid shows three columns).
 */
public final class IndexedLambda implements Function0<Object> {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            MediaPickerAdapter adapter = (MediaPickerAdapter) target;
            int size = adapter.context.getResources().getDisplayMetrics().widthPixels / 3;
            return new ResizeOptions(size, size);
        }
        throw new IllegalStateException("No value of kind " + kind);
    }
}
