/*
 * Loads the given data through the shared image loader, reporting the outcome to the two listener
 * callbacks, and returns a Bitmap, or null when no BitmapDrawable comes back.
 */
package app.avatar2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.util2.FetcherFactories
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

suspend fun EmojiDrawableLoader(
    context: Context,
    url: (ImageRequest, ErrorResult) -> Unit,
    url2: (ImageRequest, SuccessResult) -> Unit,
    data: Any?
): Bitmap? {
    val imageLoader = ImageLoaders.INSTANCE.getImageLoader(context)

    val request = ImageRequest.Builder(context).apply {
        this.fetcherFactory(FetcherFactories.from(ImageLoaders.components).create())
        this.listener(onError = url, onSuccess = url2)
        this.data(data)
    }.build()

    // On failure the result's drawable may be null, and any other drawable type also fails the
    // safe cast, so both give null.
    val drawable = imageLoader.execute(request).drawable as? BitmapDrawable
    return drawable?.bitmap
}
