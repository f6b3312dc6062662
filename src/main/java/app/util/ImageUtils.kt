package app.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import com.jalriren.chat.dating.messenger.R
import dimension.Dimension
import disposable.ViewDisposable
import enums.SizeMode
import pixel.PixelSize
import wrapper.ArrayWrapper
import java.io.Closeable

/**
 * Every field is built once when the object is first used, so the API level is read once per
 * process.
 */
object ImageUtils {
    /**
     * Wraps a zero-length array. The capacity of 20 adds no elements, so toTypedArray returns an
     * empty array.
     */
    @JvmField
    val emptyList = ArrayWrapper(ArrayList<String>(20).toTypedArray())
    /**
     * HARDWARE and RGBA_F16 only exist from API 26, so the version checks keep older devices on
     * ARGB_8888.
     */
    @JvmField
    val defaultConfig = if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
    @JvmField
    val allowedConfigs = if (Build.VERSION.SDK_INT >= 26) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        // Only checked exceptions from close() are swallowed. RuntimeExceptions still reach the
        // caller.
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the disposable stored in the view's tag, creating and attaching one if missing.
     */
    @JvmStatic
    fun getOrCreateDisposable(view: View): ViewDisposable {
        // Fast path without the lock for views that already carry a disposable.
        val existing = view.getTag(R.id.coil_request_manager) as? ViewDisposable
        if (existing != null) {
            return existing
        }

        // If we haven't seen the view before, add the disposable.
        return synchronized(view) {
            // Re-read under the view's lock so two callers that both missed the first check don't
            // attach two listeners and overwrite each other's tag.
            val existing = view.getTag(R.id.coil_request_manager) as? ViewDisposable
            if (existing != null) {
                existing
            } else {
                val disposable = ViewDisposable()
                view.addOnAttachStateChangeListener(disposable)
                view.setTag(R.id.coil_request_manager, disposable)
                disposable
            }
        }
    }

    /**
     * Resolves the MIME type from the file extension of the given url, ignoring fragment and query.
     */
    @JvmStatic
    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) return null
        val extension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    /**
     * Whether the uri points into the app's assets folder.
     */
    @JvmStatic
    fun isAndroidAssetUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_FILE && data.pathSegments.firstOrNull() == "android_asset"
    }

    /**
     * Returns the pixel value of the size, or the extreme value matching the size mode when it has none.
     */
    @JvmStatic
    fun resolveSize(size: Dimension, pxOrElse: Int): Int {
        return when (size) {
            is PixelSize -> size.px
            else -> when (SizeMode.ordinalOf(pxOrElse)) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
