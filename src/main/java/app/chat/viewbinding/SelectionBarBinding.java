/*
 * Holds the views of the selection bar layout. inflate creates the layout and bind finds each
 * required child by id. If any required child is absent, bind throws instead of returning a partly
 * filled binding, so every field of a returned binding is non-null.
 */
package app.chat.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.R;

/** View binding of layout_selection_bar (the media picker's selection bar). */
public final class SelectionBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView editCard;
    public final MaterialTextView captionText;
    public final MaterialCardView captionCard;
    public final MaterialCardView sendCard;
    public final MaterialTextView editLabel;
    public final MaterialTextView countText;

    public SelectionBarBinding(ConstraintLayout root, MaterialCardView editCard, MaterialTextView captionText,
            MaterialCardView captionCard, MaterialCardView sendCard, MaterialTextView editLabel,
            MaterialTextView countText) {
        this.root = root;
        this.editCard = editCard;
        this.captionText = captionText;
        this.captionCard = captionCard;
        this.sendCard = sendCard;
        this.editLabel = editLabel;
        this.countText = countText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is never attached and gets no parent layout params.
     */
    public static SelectionBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; the root is added afterwards
     * when attachToParent is true. A null parent with attachToParent true throws
     * NullPointerException.
     */
    public static SelectionBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_selection_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in a fixed order and stops at the first missing one. id always holds the
     * last id tried, so the message names that view: if edit_card is found but caption_text is
     * not, the exception names caption_text.
     */
    public static SelectionBarBinding bind(View rootView) {
        int id = R.id.edit_card;
        MaterialCardView editCard = ViewBindings.findChildViewById(rootView, id);
        if (editCard != null) {
            id = R.id.caption_text;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText != null) {
                id = R.id.caption_card;
                MaterialCardView captionCard = ViewBindings.findChildViewById(rootView, id);
                if (captionCard != null) {
                    id = R.id.send_card;
                    MaterialCardView sendCard = ViewBindings.findChildViewById(rootView, id);
                    if (sendCard != null) {
                        id = R.id.edit_label;
                        MaterialTextView editLabel = ViewBindings.findChildViewById(rootView, id);
                        if (editLabel != null) {
                            id = R.id.count_text;
                            MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
                            if (countText != null) {
                                // The root must be a ConstraintLayout; any other root type throws
                                // ClassCastException.
                                return new SelectionBarBinding((ConstraintLayout) rootView, editCard, captionText,
                                        captionCard, sendCard, editLabel, countText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
