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
        // The emoji library's manager gets the context and one category per keyboard page.
        F2.a_2.m = EmojiConfig.context;
        app.emoji.model.EmojiGroup[] groups = EmojiRegistry.groups;
        H2.b_2[] categories = new H2.b_2[groups == null ? 0 : groups.length];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = new H2.b_2();
            if (groups[i] instanceof app.emoji.data.EmojiGroupImpl) {
                for (app.emoji.model.EmojiNode node : ((app.emoji.data.EmojiGroupImpl) groups[i]).emojis) {
                    categories[i].emojis.add(node.emoji);
                }
            }
        }
        F2.a_2.l.b = categories;
    }
}
