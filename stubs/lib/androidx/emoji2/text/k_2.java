// Stand-in for androidx.emoji2 EmojiCompatInitializer's background loader, as R8 left it merged into app.avatar2 / app.dispatch (ImageLoaders.engine); only the members the merged code names.
package androidx.emoji2.text;

import android.content.Context;

public final class k_2 {
    /** The application context the font is loaded with. */
    public final Context a;

    /** kind: the merged class's variant number. */
    public k_2(Context context, int kind) {
        this.a = context;
    }
}
