// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback, as R8 left it merged into app.dispatch.DispatchRunnable; only the members the merged code names.
package P4;

public interface y4_2 {
    /** onFailed(throwable) */
    void a(Throwable throwable);
}
