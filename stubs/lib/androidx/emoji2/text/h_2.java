// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package androidx.emoji2.text;

public interface h_2 {
    /** load(loaderCallback) */
    void a(j_2 loaderCallback);
}
