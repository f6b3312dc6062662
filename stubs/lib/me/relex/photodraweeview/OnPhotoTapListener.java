// Stand-in for me.relex.photodraweeview.OnPhotoTapListener (PhotoDraweeView; not served by the registry).
package me.relex.photodraweeview;

import android.view.View;

/** Tap on the shown photo, with the tap point as a fraction of the photo's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
