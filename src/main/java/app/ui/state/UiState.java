package app.ui.state;

import android.content.Context;

import app.emoji.alias.EmojiAlias;
import app.product.ui.ProductListBinding;

import java.util.HashMap;

/**
 * Process-wide UI state set up by App: the application context, the display refresh rate, the
 * emoji styles by lower-case name, and the product list state.
 */
public final class UiState {
    public static Context context;
    public static float refreshRate = 60f;
    public static final HashMap<String, EmojiAlias> aliases = new HashMap<>();
    public static ProductListBinding binding;

    private UiState() {
    }
}
