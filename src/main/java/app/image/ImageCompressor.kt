package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

/**
 * Shrinks a picked picture before it is uploaded: the longer side is brought down to at most
 * [MAX_SIDE] pixels (by a power-of-two sample size) and the result is written as a JPEG into the
 * app's cache directory. The original file is left as it is.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    suspend fun compress(context: Context, file: File, dispatcher: CoroutineContext): File =
        withContext(dispatcher) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            var sample = 1
            while ((bounds.outWidth + sample - 1) / sample > MAX_SIDE || (bounds.outHeight + sample - 1) / sample > MAX_SIDE) {
                sample *= 2
            }
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("not a picture: " + file.path)
            val output = File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            output
        }
}
