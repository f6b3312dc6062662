/*
 * Supplies the user-list adapter and the selection toolbar it drives. The constructor's ListSize
 * picks the row and loading layouts for both sizes. View type -1 becomes an OnlineUserViewHolder
 * for large lists or a UserInfoHolder for small ones. The lazy colour, typeface and height values
 * are worked out once and shared by every row holder. onSelectionChanged must run with a
 * MainActivity context: entering selection adds a toolbar above the content, and leaving removes
 * it and restores the original constraints.
 */
package app.chat.ui2

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.chat.ui.MainActivityClickListener
import app.chat.ui.MainClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.view.MainActivity
import databinding.MainContentBinding
import P4.MenuIconHelper

/**
 * The secondary constructor always passes checkable = true; the primary one lets callers turn
 * check marks off.
 */
open class OnlineListAdapter(
    context: Context,
    val layoutSize: ListSize,
    checkable: Boolean = true,
    weightForCheckBox: Float = 0.4f,
    emptyAction: () -> Any?,
) : BaseMediaAdapter(
    context,
    defaultSpec,
    if (layoutSize == ListSize.SMALL) R.layout.list_item_user else R.layout.list_item_user_large,
    emptyAction,
    if (layoutSize == ListSize.SMALL) R.layout.list_loading else R.layout.list_loading_large,
    checkable,
    0,
    weightForCheckBox,
    layoutSize
) {
    // Callers that keep the check marks (checkable) pass only the size factor and the retry action.
    constructor(context: Context, layoutSize: ListSize, weightForCheckBox: Float, emptyAction: () -> Any?) :
        this(context, layoutSize, true, weightForCheckBox, emptyAction)

    /**
     * defaultSpec lives in the companion because the superclass call needs it before any instance
     * field exists, so every adapter shares one instance.
     */
    companion object {
        val defaultSpec = ItemDiffCallback(3)
    }

    /**
     * Each lazy is computed on the first access from a holder and then reused by every row, so
     * binding does not resolve theme values again.
     */
    val colorLazy = lazy { DimensionProvider.getColorId(context, R.attr.colorAccent) }
    val typefaceLazy =
        lazy { DimensionProvider.getTypefaceId(context, R.font.estedad_medium) }
    /**
     * This is a tenth of the screen height, truncated: a 2400 px screen gives 240 px as the name
     * and bio height cap.
     */
    val maxHeightLazy = lazy { (context.resources.displayMetrics.heightPixels * 0.1).toInt() }
    @JvmField
    val context2 = context

    /**
     * Any view type other than -1, such as a loading row, falls back to the base adapter.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        if (viewType == -1) if (layoutSize == ListSize.LARGE) OnlineUserViewHolder(
            this,
            LayoutInflater.from(context2).inflate(R.layout.item_user_large, parent, false)
        ) else UserInfoHolder(
            this,
            LayoutInflater.from(context2).inflate(R.layout.item_user, parent, false)
        ) else super.createItemViewHolder(
            parent,
            viewType
        )

    final override fun onSelectionChanged(selecting: Boolean) {
        val activity = context2 as MainActivity
        with(activity) {
            if (selecting) {
                getViewModel()
                with(binding.mainContent as MainContentBinding) {
                    group.visibility = View.GONE
                    // Building the toolbar only while it is null means repeated selection
                    // callbacks reuse one toolbar and only refresh its title and menu.
                    if (secondaryToolbar == null) {
                        secondaryToolbar = MaterialToolbar(activity).apply {
                            inflateMenu(R.menu.main)
                            setOnMenuItemClickListener(MainActivityClickListener(activity, 3))
                            setNavigationIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.back))
                            setNavigationIconTint(
                                TypedValue().also {
                                    activity.theme.resolveAttribute(
                                        R.attr.colorOnTertiary,
                                        it,
                                        true
                                    )
                                }.data
                            )
                            setNavigationOnClickListener(MainClickListener(activity, 0))
                            MenuIconHelper.enableIcons(menu)
                            // setOptionalIconsVisible exists only on MenuBuilder, so other menu
                            // implementations keep their default icon behaviour.
                            if (menu is MenuBuilder) {
                                val m = menu as MenuBuilder
                                m.setOptionalIconsVisible(true)
                            }
                            // This removes action_timer_now from this toolbar's copy of the main
                            // menu only.
                            menu.removeItem(R.id.action_timer_now)
                        }
                        getViewModel()
                        // The toolbar needs an id before the content can be constrained below it,
                        // and the topToBottom assignment just after depends on that.
                        secondaryToolbar?.id = View.generateViewId()
                        root.addView(
                            secondaryToolbar,
                            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                                topToTop = ConstraintSet.PARENT_ID
                            }
                        )
                        (content.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                            secondaryToolbar?.id ?: 0
                    }
                    // The title shows the size of onlineListAdapter.getItems() and is refreshed on
                    // every selecting call.
                    secondaryToolbar?.title = onlineListAdapter.getItems().size.toString()
                }
            } else {
                getViewModel()
                with(binding.mainContent as MainContentBinding) {
                    group.visibility = View.VISIBLE
                    // Setting the toolbar to null after removing it lets the next selection build
                    // a fresh one. It also makes the menu block below skip.
                    root.removeView(secondaryToolbar)
                    (content.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                        group.id
                    secondaryToolbar = null
                }
            }
            // After deselection the toolbar is null, so menu visibility is only adjusted while
            // selecting.
            secondaryToolbar?.apply {

                // When no owner user is available, a default OwnerUser is used for the admin
                // checks.
                val owner = getViewModel().ownerUser() ?: OwnerUser()

                // The medal action is offered only when exactly one item is counted.
                menu.findItem(R.id.medal)?.isVisible = onlineListAdapter.getItems().size == 1

                // The admin group shows only when the owner is admin over every listed item, and
                // each admin action is then gated by its own owner flag.
                if (owner.isAdminToAll(onlineListAdapter.getItems())) {
                    menu.setGroupVisible(R.id.group_admin, true)
                    menu.findItem(R.id.action_mute_pv)?.isVisible = owner.adminMutePv
                    menu.findItem(R.id.action_fire)?.isVisible = owner.adminFire
                    menu.findItem(R.id.action_gen_corr)?.isVisible = owner.adminGenderCorrection
                    menu.findItem(R.id.action_hide_group)?.isVisible = owner.adminHideGroup
                } else menu.setGroupVisible(R.id.group_admin, false)
            }
        }
    }
}
