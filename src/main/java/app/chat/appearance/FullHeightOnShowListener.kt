/*
 * When a BottomSheetDialog is shown, stretches its bottom-sheet frame to the full screen height
 * from the fragment's display metrics. It then sets the collapsed peek height to 60% of that
 * height, so a 2000 px tall screen gives a 1200 px peek.
 */
package app.chat.appearance

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FullHeightOnShowListener(val fragment: MediaPickerFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val height = fragment.resources.displayMetrics.heightPixels
            val layoutParams = bottomSheet.layoutParams
            if (layoutParams != null) {
                layoutParams.height = height
            }
            // Assigning the params back makes the frame request a new layout with the changed
            // height.
            bottomSheet.layoutParams = layoutParams
            sheetBehavior.setPeekHeight((height * 0.6).toInt())
        }
    }
}
