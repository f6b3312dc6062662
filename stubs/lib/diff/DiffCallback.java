// Stand-in for a library interface that R8 merged into app.chat.launcher.ChatLauncher under this renamed name
// (the summary provider of a list preference).
package diff;

import androidx.preference.Preference;

public interface DiffCallback {
    CharSequence getSummaryText(Preference preference);
}
