// Stand-in for io.getstream.avatarview.AvatarView (stream avatarview; not served by the registry).
package io.getstream.avatarview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import java.util.List;

/** Round avatar image view. */
public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private List<?> imageData;

    /** Stands in for avatarview-coil's loadImage(data): the image sources are kept, no image is fetched. */
    public void loadImage(List<?> data) {
        imageData = data;
    }

    public List<?> getImageData() {
        return imageData;
    }
}
