/*
 * Shows a single photo from a URI string passed in the arguments under "uri". It inflates a layout
 * whose root is a PhotoDraweeView, gives it the parsed URI, and attaches a CompositeCallback built
 * with code 4 and this fragment as its tap listener.
 */
package app.chat.appearance;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ui.CompositeCallback;

import me.relex.photodraweeview.PhotoDraweeView;

public final class PhotoViewerFragment extends androidx.fragment.app.Fragment {

    /**
     * Stays empty when there are no arguments or when the value is missing or null. Uri.parse
     * therefore always receives a non-null string.
     */
    public String uri = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("uri");
            if (string == null) {
                string = "";
            }
            this.uri = string;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131558505, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The inflated root itself is cast, so the top-level view of the layout must be a
        // PhotoDraweeView.
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) view;
        photoDraweeView.setPhotoUri(Uri.parse(this.uri));
        photoDraweeView.setOnPhotoTapListener(new CompositeCallback(4, this));
    }
}
