package app.emoji.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * The emoji images: their draw sizes (small in text, large alone), where each emoji sits
 * (index), the page bitmaps and which of them are loaded, and the thread that prepares them.
 */
public final class Heartbeat {
    public static Context context;
    public static int smallSize;
    public static int largeSize;
    public static final HashMap<String, EmojiMeta> index = new HashMap<>();
    public static Bitmap[][] bitmaps;
    public static boolean[][] loaded;
    public static final ProfileFragment profile = new ProfileFragment("emoji");

    private Heartbeat() {
    }
}
