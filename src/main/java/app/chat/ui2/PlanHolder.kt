/*
 * Binds two kinds of rows, chosen by constructor. Kind 0 uses a FragmentRegistry binding: it shows
 * an image, title and details from resource ids and sizes them by the adapter's ListSize. Kind 1
 * uses an l0_2 binding: it shows a Product's successMessage and sends clicks to
 * ActionClickListener. The viewType set in each constructor decides how bind casts the shared
 * binding field, so the two must match.
 */
package app.chat.ui2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.l0_2
import layouts.FragmentRegistry
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Product

class PlanHolder: ItemViewHolder {
    val viewType: Int
    val binding: Any

    constructor(adapter: BaseMediaAdapter, binding: FragmentRegistry) : super(adapter, binding.getRoot()) {
        viewType = 0
        this.binding = binding
        val params = (binding.image.layoutParams)
        (params as ConstraintLayout.LayoutParams).dimensionRatio = adapter.aspectRatio.toString()
        val size = adapter.size
        val context = adapter.context
        val details = binding.details
        val title = binding.title
        // Any other size keeps the layout's own image size and text sizes.
        when (size) {
            ListSize.LARGE -> {
                // Sizes are dp converted to pixels, e.g. 128 dp at density 2.0 gives 256 px, and
                // height copies width for a square image.
                params.width = (128 * context.resources.displayMetrics.density).toInt()
                params.height = params.width
                // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX, which
                // applies it without a second scaling.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ts_22))
                details.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ts_20))
            }
            ListSize.SMALL -> {
                params.width = (84 * context.resources.displayMetrics.density).toInt()
                params.height = params.width
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ts_20))
                details.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.ts_18))
            }
            else -> {}
        }
    }

    constructor(adapter: ProductListAdapter, binding: l0_2) : super(adapter, binding.getRoot()) {
        viewType = 1
        this.binding = binding
        val l = ActionClickListener(adapter, 0)
        (binding.w as View).setOnClickListener(l)
    }

    override fun bind(item: Item) {
        when(viewType) {
            0 -> {
                val binding = binding as FragmentRegistry
                // Any of the three resource calls can throw, e.g. for an id that does not resolve;
                // the error is printed and the row may be left partly filled.
                try {
                    binding.image.setImageResource(item.imageRes)
                    binding.title.setText(item.titleRes)
                    binding.details.setText(item.detailsRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Kind 1 rows must be given a Product.
                val product = item as Product
                val binding = binding as l0_2
                (binding.c as TextView).text = product.successMessage
            }
        }
    }
}
