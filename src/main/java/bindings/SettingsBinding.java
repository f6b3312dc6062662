package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;

/** Views of the settings screen (layout activity_settings) that SettingsActivity fills in after looking them up. */
public final class SettingsBinding {
    public AppCompatImageView cancelButton;
    public MaterialTextView titleView;
}
