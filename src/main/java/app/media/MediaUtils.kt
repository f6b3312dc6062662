package app.media

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.graphics.ColorUtils
import app.ui.listener.AnimatorUpdateHandler
import java.util.Locale

/**
 * View, colour, image and store helpers shared by the screens.
 */
object MediaUtils {
    /**
     * The colour a theme attribute resolves to in the context's theme.
     */
    @JvmStatic
    fun resolveThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Same as [resolveThemeColor].
     */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = resolveThemeColor(context, attr)

    /**
     * One short buzz of [millis] ms.
     */
    @JvmStatic
    fun vibrate(millis: Long, context: Context) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(millis)
        }
    }

    /**
     * Animates the image tint from its current colour to [color] (250 ms).
     */
    @JvmStatic
    fun animateTint(view: ImageView, color: Int) {
        val from = view.imageTintList?.defaultColor ?: color
        val animator = ValueAnimator.ofArgb(from, color)
        animator.duration = 250
        animator.addUpdateListener(AnimatorUpdateHandler(5, view))
        animator.start()
    }

    /**
     * Animates the image tint to the colour of a theme attribute.
     */
    @JvmStatic
    fun animateTintToTheme(view: ImageView, attr: Int) {
        animateTint(view, resolveThemeColor(view.context, attr))
    }

    /**
     * Fades the view in from fully transparent (300 ms).
     */
    @JvmStatic
    fun animateFadeIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }

    /**
     * A popup menu anchored on [anchor] holding the items of [menuRes]; the caller adds the
     * listener and shows it.
     */
    @JvmStatic
    fun inflatePopupMenu(context: Context, anchor: View, menuRes: Int): PopupMenu {
        val popupMenu = PopupMenu(context, anchor)
        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
        return popupMenu
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * The colour mixed 30 % towards white.
     */
    @JvmStatic
    fun lightenColor(color: Int): Int = ColorUtils.blendARGB(color, Color.WHITE, 0.3f)

    /**
     * The largest centred circle of the bitmap, transparent outside.
     */
    @JvmStatic
    fun circleCrop(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val left = (bitmap.width - size) / 2
        val top = (bitmap.height - size) / 2
        canvas.drawBitmap(bitmap, Rect(left, top, left + size, top + size), Rect(0, 0, size, size), paint)
        return output
    }

    /**
     * 950 stays "950", 1200 becomes "1.2K", 3400000 "3.4M"; [suffix], when given, follows the
     * number after a space.
     */
    @JvmStatic
    fun formatCompactNumber(number: Int, suffix: String?): String {
        val text = when {
            number >= 1_000_000 -> String.format(Locale.US, "%.1fM", number / 1_000_000f)
            number >= 1_000 -> String.format(Locale.US, "%.1fK", number / 1_000f)
            else -> number.toString()
        }
        return if (suffix == null) text else "$text $suffix"
    }

    /**
     * The app's page in the store the app was published in (Cafe Bazaar).
     */
    @JvmStatic
    fun openStorePage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=" + context.packageName))
        intent.setPackage("com.farsitel.bazaar")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The store's rating screen for the app.
     */
    @JvmStatic
    fun openStoreRating(context: Context) {
        val intent = Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + context.packageName))
        intent.setPackage("com.farsitel.bazaar")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
