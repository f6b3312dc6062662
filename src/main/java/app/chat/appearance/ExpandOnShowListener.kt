/*
 * Expands a BottomSheetDialog fully each time it is shown. It finds the Material
 * design_bottom_sheet frame and sets its behavior to state 3, which is
 * BottomSheetBehavior.STATE_EXPANDED.
 */
package app.chat.appearance

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener(val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // All branches do the same steps, so mode does not change the result. A dialog that is not
        // a BottomSheetDialog throws ClassCastException, and a missing frame is simply skipped.
        when (mode) {
            0 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(3)
                }
            }

            1 -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.setState(3)
                }
            }

            else -> {
                val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).setState(3)
                }
            }
        }
    }
}
