// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements (an image-cache event listener).
package menuwidget;

public interface MenuHost {
    void onCacheHit(Object key);

    void onCacheMiss(Object key);

    void onCachePut(Object key);
}
