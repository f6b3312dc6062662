package app.media

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.messenger.R

/**
 * The crown drawn over the avatar of ranked users.
 */
object CrownUtils {
    /**
     * The crown art and the width/height ratio used when a user has none of their own.
     */
    @JvmField
    val densityQualifier: Pair<Int, Float> = Pair(R.drawable.ic_crown, 4f)

    /**
     * Shows the crown for a rank above 0 (and hides the view otherwise). The crown is as wide as
     * the avatar it sits on ([widthDp]) and [crownRatio] times wider than high.
     */
    @JvmStatic
    fun loadCrown(view: SimpleDraweeView, rank: Int, widthDp: Int, crownRatio: Float?) {
        if (rank <= 0) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val params = view.layoutParams
        if (params != null) {
            params.width = (widthDp * view.resources.displayMetrics.density).toInt()
            view.layoutParams = params
        }
        view.aspectRatio = crownRatio ?: densityQualifier.second
        view.setActualImageResource(densityQualifier.first)
    }

    /**
     * Same as [loadCrown]; the main screen's toolbar crown.
     */
    @JvmStatic
    fun showCrown(view: SimpleDraweeView, rank: Int, widthDp: Int, crownRatio: Float?) {
        loadCrown(view, rank, widthDp, crownRatio)
    }
}
