/*
 * Immutable record of one item's key, url, token, hash, style, texts and priority, each stored
 * exactly as passed to the constructor.
 */
package app.remote.json;

import style.ItemStyle;
import style.ItemStyleImpl;

public final class ItemInfo
{
    public final String key;
    public final String url;
    public final String token;
    public final String hash;
    /**
     * Declared as the ItemStyle interface, though the constructor accepts only ItemStyleImpl.
     */
    public final ItemStyle kind;
    public final String message;
    public final String summary;
    public final String detail;
    public final int priority;

    public ItemInfo(String key,
                    String url,
                    String token,
                    String hash,
                    ItemStyleImpl kind,
                    String message,
                    String summary,
                    String detail,
                    int priority)
    {
        this.key = key;
        this.url = url;
        this.token = token;
        this.hash = hash;
        this.kind = kind;
        this.message = message;
        this.summary = summary;
        this.detail = detail;
        this.priority = priority;
    }
}
