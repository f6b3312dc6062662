/*
 * Supplies the image loader with an avatar drawable rendered in memory rather than read from a
 * source. fetch creates the shared renderer in ImageLoaders once, passes it the avatar and the
 * size left after the border, and wraps the returned bitmap as an unsampled memory result.
 */
package app.avatar2

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher

class EmojiDrawableFetcher(
    private val resources: Resources,
    private val contextHolder: AvatarFetcherFactory,
    private val options: Avatar,
    private val size: Int
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val context = contextHolder.context
        // Lazily created shared renderer, guarded by double-checked locking
        val emojiCompat = ImageLoaders.emojiRenderer ?: synchronized(ImageLoaders.INSTANCE) {
            ImageLoaders.emojiRenderer ?: androidx.emoji2.text.k_2(context.applicationContext, 1).also {
                ImageLoaders.emojiRenderer = it
            }
        }
        // The border sits on both sides, so size 96 with border width 4 leaves 96 - 8 = 88 pixels
        // for the bitmap.
        val padding = options.avatarBorderWidth * 2
        val emojiBitmap = emojiCompat.c(options, size - padding)
        val drawable = BitmapDrawable(resources, emojiBitmap)
        return DrawableResult(drawable, isSampled = false, DataSource.MEMORY)
    }
}
