// Stand-in for OkHttp's DiskLruCache (okhttp3.internal.cache), as R8 left it merged into app.chat.tasks.TaskContinuation; only the members the merged code names.
package storage;

/** The cache whose monitor guards its editors; the merged code only locks on it. */
public final class CacheStore {
}
