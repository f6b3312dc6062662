package app.chat.appearance;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ui.CompositeCallback;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Full-screen photo view whose address comes from the "uri" argument.
 */
public final class PhotoViewerFragment extends androidx.fragment.app.w_2 {

    public String uri = "";

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        BaseBundle arguments = this.y;
        if (arguments != null) {
            String string = arguments.getString("uri");
            // A missing bundle or key leaves uri empty, never null.
            if (string == null) {
                string = "";
            }
            this.uri = string;
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup viewGroup) {
        a9.Intrinsics.f(inflater, "inflater");
        return inflater.inflate(2131558505, viewGroup, false);
    }

    @Override
    public final void N(View view, Bundle bundle) {
        a9.Intrinsics.f(view, "view");
        // The layout root must itself be a PhotoDraweeView; the cast fails otherwise.
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) view;
        photoDraweeView.setPhotoUri(Uri.parse(this.uri));
        photoDraweeView.setOnPhotoTapListener(new CompositeCallback(4, this));
    }
}
