// Stand-in for OkHttp's DiskLruCache.Editor (okhttp3.internal.cache), as R8 left it merged into app.chat.tasks.TaskContinuation; only the members the merged code names.
package animation;

/** An edit of one cache entry; a write error detaches it, so the edit is never committed. */
public final class LottieHolder {
    public boolean detached;

    /** DiskLruCache.Editor.detach(): called under the cache's lock when writing an entry file fails. */
    public void markError() {
        detached = true;
    }
}
