/*
 * An adapter for contact rows that picks a large or small row layout by list size and, when
 * selection mode turns on or off, reshapes the app bar of its host screen. When selection starts
 * in a MainActivity or RequestActivity host, a MaterialToolbar is built once, inserted at the top
 * of the app bar and titled with the item count. When selection ends, that toolbar is removed and
 * its field cleared, so the next selection builds a fresh one. While a toolbar exists, its menu
 * items are shown, hidden or retitled from the mute, block, group and request flags of the
 * contacts in getItems() and from the owner's admin flags.
 */
package app.chat.ui2

import P4.MenuIconHelper
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.appbar.AppBarLayout
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.view.MainActivity
import com.jalriren.chat.dating.messenger.view.RequestActivity
import app.chat.ui.MainActivityClickListener
import app.chat.ui.MainClickListener
import app.chat.ui.RequestButtonClickListener
import app.chat.ui.RequestMenuHandler

/**
 * The list size goes both to the superclass and to a property, because onCreateViewHolder reads it
 * again to choose the row layout.
 */
class ContactAdapter(
    context: Context,
    val listSize: ListSize?,
    tvBdScale: Float,
    listener: (() -> Any?)?,
) : BaseMediaAdapter(
    context,
    DIFF_CALLBACK,
    0,
    listener,
    R.layout.chat_two_item,
    true,
    2131558561,
    tvBdScale,
    listSize,
    4 or 0x40,
) {
    /**
     * Kept as a property because row inflation and the host type checks in onSelectionChanged both
     * need the constructor context later.
     */
    val context4 = context

    companion object {
        /**
         * Lives in the companion so it exists before any instance and can be passed straight into
         * the superclass constructor; every instance shares the same callback object.
         */
        val DIFF_CALLBACK = ItemDiffCallback(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // View types 1, 3, 4 and 5 get this adapter's own contact holders; every other type, such
        // as 0 or 2, falls back to the superclass.
        return when (viewType) {
            1, 3, 4, 5 -> {
                // Only LARGE selects the large layout; any other value, including a null listSize,
                // yields the small row.
                if (listSize == ListSize.LARGE) {
                    ContactViewHolder2(
                        this, LayoutInflater.from(context4)
                            .inflate(R.layout.chat_two_large_item, parent, false)
                    )
                } else {
                    ContactViewHolder3(
                        this, LayoutInflater.from(context4)
                            .inflate(R.layout.chat_two_small_item, parent, false)
                    )
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    @JvmField
    var listener2: (() -> Unit)? = null

    override fun onCurrentListChanged(
        previousList: MutableList<Any?>, currentList: MutableList<Any?>
    ) {
        // The hook takes no arguments, so it must read anything it needs from the adapter itself;
        // when it is unset, list changes trigger nothing here.
        listener2?.invoke()
    }

    /**
     * Only MainActivity and RequestActivity hosts are handled; for any other context this method
     * does nothing.
     */
    override fun onSelectionChanged(isSelectionActive: Boolean) {
        if (context4 is MainActivity) {
            val mainActivity = context4 as MainActivity

            if (isSelectionActive) {
                mainActivity.also {
                    it.getViewModel()
                    it.setSearchVisible(false)
                    it.binding.apply {
                        searchView.visibility = View.GONE
                        content.visibility = View.VISIBLE
                    }

                    // The toolbar is built only when none exists, so repeated activation calls
                    // reuse it and only refresh the title; the exit branch nulls the field so the
                    // next selection rebuilds it.
                    if (it.toolbar == null) {
                        it.toolbar = MaterialToolbar(it, null).apply {
                            inflateMenu(R.menu.main_toolbar_second_seclect_menu)
                            setOnMenuItemClickListener(
                                MainActivityClickListener(it, 1)
                            )
                            // The close icon's tint comes from the theme's colorOnSurface,
                            // resolved at runtime through TypedValue, so it follows whichever
                            // theme the activity uses.
                            setNavigationIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(it, R.drawable.baseline_close_24))
                            val typedValue = TypedValue()
                            it.theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface,
                                typedValue,
                                true)
                            setNavigationIconTint(typedValue.data)
                            setNavigationOnClickListener(
                                MainClickListener(
                                    it, 4
                                )
                            )

                            // Both steps let menu icons show beside their titles; the cast is
                            // guarded because the menu is typed only as Menu.
                            MenuIconHelper.enableIcons(getMenu())

                            if (menu is MenuBuilder) {
                                (menu as MenuBuilder).setOptionalIconsVisible(true)
                            }

                            menu.removeItem(R.id.action_block)
                        }
                        it.getViewModel()
                        // Index 0 puts the toolbar above the app bar's existing children;
                        // MATCH_PARENT width (-1), WRAP_CONTENT height (-2) and scroll flags 0
                        // keep it fixed while the list scrolls.
                        it.binding.appBarLayout.addView(it.toolbar, 0, AppBarLayout.LayoutParams(-1, -2).apply { scrollFlags = 0 })
                    }
                    // Set on every activation call, whether the toolbar was just built or reused,
                    // so it tracks the current count; three items give the title "3".
                    it.toolbar?.title =
                        it.contactAdapter.getItems().size.toString()
                }


            } else {
                mainActivity.also {
                    it.getViewModel()
                    it.setSearchVisible(true)
                    it.binding.apply {
                        searchView.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the content's layout space while it is
                        // hidden.
                        content.visibility = View.INVISIBLE
                    }
                    // Removing the view and nulling the field go together: a null field is what
                    // makes the next activation rebuild the toolbar and add it again.
                    it.binding.appBarLayout.removeView(it.toolbar)
                    it.toolbar = null
                }
            }

            // Runs after both branches but acts only while a toolbar exists; after deactivation
            // the field is null, so menu updates happen only during selection.
            mainActivity.toolbar?.let { toolbar ->
                val itemList = mainActivity.contactAdapter.getItems() as List<Contact>
                // Each flag is true if any single item has it, so a selection of one muted and one
                // unmuted contact shows the Unmute option.
                val isMute = itemList.any { it.muted }
                val isBlock = itemList.any { it.blocked }
                val isPv = itemList.any { it.isPvGroup }
                val isRequest = itemList.any { it.isGroupRequest }

                toolbar.menu.findItem(R.id.action_pin_chat)?.apply {
                    // Pin is hidden as soon as any item is a group request.
                    isVisible = !isRequest
                }

                toolbar.menu.findItem(R.id.action_delete_chat)?.apply {
                    // Delete stays unless request items are among several: one request item gives
                    // true, two items with a request give false.
                    isVisible = !isRequest || itemList.size == 1
                }

                if (isMute) {
                    toolbar.menu.findItem(R.id.action_mute_chat)?.apply {
                        setIcon(R.drawable.baseline_notifications_none_24)
                        setTitle(R.string.private_chat_un_mute_title)
                    }
                } else {
                    toolbar.menu.findItem(R.id.action_mute_chat)?.apply {
                        setIcon(R.drawable.baseline_notifications_off_24)
                        setTitle(R.string.private_chat_mute_title)
                    }
                }
                // Any private group or request item hides gift, block, report and the whole admin
                // group, whatever the other items are.
                if (isPv || isRequest) {
                    toolbar.menu.apply { // send gift
                        findItem(R.id.action_gift)?.isVisible = false
                    }
                    toolbar.menu.apply { // block
                        findItem(R.id.action_block)?.isVisible = false
                    }
                    toolbar.menu.apply { // report
                        findItem(R.id.action_report)?.isVisible = false
                    }
                    toolbar.menu.apply { // admin menu
                        setGroupVisible(R.id.admin_tools_group, false)
                    }
                } else {

                    // A missing owner falls back to a default OwnerUser, so the admin checks below
                    // run on its field values instead of failing on null.
                    val owner = mainActivity.getViewModel().ownerUser() ?: OwnerUser()
                    toolbar.menu.apply { // send gift
                        findItem(R.id.action_gift)?.isVisible = true
                    }
                    toolbar.menu.apply { // block
                        findItem(R.id.action_block)?.isVisible = true
                    }

                    toolbar.menu.apply { // block
                        // The title switches to Unblock as soon as one item is blocked.
                        findItem(R.id.action_block)?.setTitle(if (isBlock) R.string.private_chat_un_block_title else R.string.private_chat_block_title)
                    }
                    toolbar.menu.apply { // report
                        // Report is offered only when exactly one item is in the list.
                        findItem(R.id.action_report)?.isVisible = itemList.size == 1
                    }
                    // The admin group is shown only when isAdminToAll holds for the whole list;
                    // each admin item then follows one owner flag, for example adminMutePv decides
                    // the mute-pv item.
                    if (owner.isAdminToAll(itemList)) {
                        toolbar.menu.apply {
                            setGroupVisible(R.id.admin_tools_group, true)
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_mute_chat_pv)?.isVisible = owner.adminMutePv
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_change_id_pv)?.isVisible = owner.adminFire
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_change_pic_pv)?.isVisible =
                                owner.adminGenderCorrection
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_change_gender_pv)?.isVisible = owner.adminHideGroup
                        }
                    } else {
                        toolbar.menu.apply { // admin menu
                            setGroupVisible(R.id.admin_tools_group, false)
                        }
                    }
                }

            }
        } else if (context4 is RequestActivity) {
            // This path mirrors the main host but uses the request screen's listeners and
            // bindings, and it has no request flag, so pin and delete keep their inflated
            // visibility.
            val requestActivity = context4 as RequestActivity
            if (isSelectionActive) {

                requestActivity.binding.apply {
                    searchView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                    // The icon is hidden during selection; the exit branch below decides whether
                    // it comes back.
                    iconView.visibility = View.INVISIBLE
                }

                if (requestActivity.toolbar == null) {
                    requestActivity.toolbar = MaterialToolbar(requestActivity, null).apply {
                        inflateMenu(R.menu.main_toolbar_second_seclect_menu)
                        setOnMenuItemClickListener(RequestMenuHandler(requestActivity))
                        setNavigationIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(requestActivity, R.drawable.baseline_close_24))
                        val typedValue = TypedValue()
                        requestActivity.theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface,
                            typedValue,
                            true)
                        setNavigationIconTint(typedValue.data)
                        setNavigationOnClickListener(
                            RequestButtonClickListener(requestActivity, 2)
                        )

                        MenuIconHelper.enableIcons(getMenu())

                        if (menu is MenuBuilder) {
                            (menu as MenuBuilder).setOptionalIconsVisible(true)
                        }

                        menu.removeItem(R.id.action_block)
                    }
                    // This params object stays shared with the search view, so zeroing its scroll
                    // flags also pins the search view; the exit branch sets them back to 5, which
                    // is scroll plus enterAlways.
                    val lp = requestActivity.binding.searchView.layoutParams as AppBarLayout.LayoutParams
                    lp.scrollFlags = 0
                    requestActivity.binding.appBarLayout.addView(requestActivity.toolbar, 0, lp)
                }
                requestActivity.toolbar?.title =
                    requestActivity.adapter.getItems().size.toString()

            } else {
                requestActivity.binding.apply {
                    searchView.visibility = View.VISIBLE
                    contentView.visibility = View.INVISIBLE
                }
                // With exactly one row, the icon shows only if that row's itemType is -1 or
                // greater; any other count shows it. A single row of type -2 keeps it hidden.
                when (requestActivity.adapter.itemCount) {
                    1 -> {
                        if ((requestActivity.adapter.currentList[0] as Contact).itemType >= -1) {
                            requestActivity.binding.iconView.visibility = View.VISIBLE
                        } else {
                            requestActivity.binding.iconView.visibility = View.INVISIBLE
                        }
                    }

                    else -> requestActivity.binding.iconView.visibility = View.VISIBLE
                }
                val lp = requestActivity.binding.searchView.layoutParams as AppBarLayout.LayoutParams
                lp.scrollFlags = 5
                // As in the main host, nulling the field after removal is what lets the next
                // selection build a new toolbar.
                requestActivity.binding.appBarLayout.removeView(requestActivity.toolbar)
                requestActivity.toolbar = null
            }

            // Same menu rules as the main host, except that only private groups hide gift, block,
            // report and the admin group, since request flags are not checked here.
            requestActivity.toolbar?.let { toolbar ->
                val itemList = requestActivity.adapter.getItems() as List<Contact>
                val isMute = itemList.any { it.muted }
                val isBlock = itemList.any { it.blocked }
                val isPv = itemList.any { it.isPvGroup }

                if (isMute) {
                    toolbar.menu.findItem(R.id.action_mute_chat)?.apply {
                        setIcon(R.drawable.baseline_notifications_none_24)
                        setTitle(R.string.private_chat_un_mute_title)
                    }
                } else {
                    toolbar.menu.findItem(R.id.action_mute_chat)?.apply {
                        setIcon(R.drawable.baseline_notifications_off_24)
                        setTitle(R.string.private_chat_mute_title)
                    }
                }
                if (isPv) {
                    toolbar.menu.apply { // send gift
                        findItem(R.id.action_gift)?.isVisible = false
                    }
                    toolbar.menu.apply { // block
                        findItem(R.id.action_block)?.isVisible = false
                    }
                    toolbar.menu.apply { // report
                        findItem(R.id.action_report)?.isVisible = false
                    }
                    toolbar.menu.apply { // admin menu
                        setGroupVisible(R.id.admin_tools_group, false)
                    }
                } else {
                    val owner = requestActivity.getViewModel().ownerUser() ?: OwnerUser()
                    toolbar.menu.apply { // send gift
                        findItem(R.id.action_gift)?.isVisible = true
                    }
                    toolbar.menu.apply { // block
                        findItem(R.id.action_block)?.isVisible = true
                    }

                    toolbar.menu.apply { // block
                        findItem(R.id.action_block)?.setTitle(if (isBlock) R.string.private_chat_un_block_title else R.string.private_chat_block_title)
                    }
                    toolbar.menu.apply { // report
                        findItem(R.id.action_report)?.isVisible = itemList.size == 1
                    }
                    // Same admin gating as the main host: the group is shown only when
                    // isAdminToAll holds for all items, then each item follows its owner flag.
                    if (owner.isAdminToAll(itemList)) {
                        toolbar.menu.apply {
                            setGroupVisible(R.id.admin_tools_group, true)
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_mute_chat_pv)?.isVisible = owner.adminMutePv
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_change_id_pv)?.isVisible = owner.adminFire
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_change_pic_pv)?.isVisible =
                                owner.adminGenderCorrection
                        }
                        toolbar.menu.apply {
                            findItem(R.id.action_change_gender_pv)?.isVisible = owner.adminHideGroup
                        }
                    } else {
                        toolbar.menu.apply { // admin menu
                            setGroupVisible(R.id.admin_tools_group, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each property is created on first read and then cached; every provider gets this adapter and
     * its own index, and the indices 0 to 16 are each used once.
     */
    val lazyActionButton by lazy { lazyButtonProvider(this, 5) }
    val lazyAvatarView by lazy { lazyImageProvider(this, 8) }
    val lazyBadgeView by lazy { lazyTextProvider(this, 3) }
    val lazyBlockItem by lazy { lazyMenuItemProvider(this, 11) }
    val lazyCloseButton by lazy { lazyButtonProvider(this, 0) }
    val lazyDividerView by lazy { lazyViewGroupProvider(this, 4) }
    val lazyEmptyView by lazy { lazyTextProvider(this, 7) }
    val lazyFooterView by lazy { lazyViewGroupProvider(this, 14) }
    val lazyHeaderTitle by lazy { lazyTextProvider(this, 12) }
    val lazyListView by lazy { lazyViewGroupProvider(this, 2) }
    val lazyMuteItem by lazy { lazyMenuItemProvider(this, 10) }
    val lazyProgressView by lazy { lazyViewGroupProvider(this, 13) }
    val lazyRetryButton by lazy { lazyButtonProvider(this, 9) }
    val lazySearchView by lazy { lazySearchViewProvider(this, 6) }
    val lazySelectionMenu by lazy { lazyToolbarProvider(this, 16) }
    val lazyTitleView by lazy { lazyTextProvider(this, 1) }
    val lazyToolbarMenu by lazy { lazyMenuProvider(this, 15) }
}
