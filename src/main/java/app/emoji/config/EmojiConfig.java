package app.emoji.config;

import android.content.Context;

import app.chat.launcher.ChatLauncher;
import app.emoji.data.EmojiRegistry;

/** The emoji set-up App installs: the registry of pages and the chat launcher of the keyboard. */
public final class EmojiConfig {
    public static Context context;
    public static EmojiRegistry registry;
    public static ChatLauncher chatLauncher;

    private EmojiConfig() {
    }

    public static void init(Context context, EmojiRegistry registry) {
        EmojiConfig.context = context.getApplicationContext();
        EmojiConfig.registry = registry;
    }
}
