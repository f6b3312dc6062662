/*
 * Binds list rows of two kinds. The constructor taking a BlockUsersBinding makes kind 0, a group
 * row with avatars, a name and a member-count badge. The constructor taking a plain View makes
 * kind 1, a text row. The viewType set in each constructor picks the branch in bind, bindPayloads
 * and onItemClick, and content holds either the binding or the row's TextView, so every cast of
 * content must match that kind. Group rows refresh only their count on payload 1, and a tap on one
 * opens a chat through ChatLauncher.
 */
package app.chat.ui2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.launcher.ChatLauncher
import app.ui.listeners.ViewClickRouter
import app.util2.AvatarLoader
import bindings.BlockUsersBinding
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Group
import com.jalriren.chat.dating.messenger.model.entity.Item
import formatting.CountFormatter

class GroupItemHolder: ItemViewHolder {
    val viewType: Int
    val host: BaseMediaAdapter
    /**
     * For kind 0 this holds the BlockUsersBinding; for kind 1 it holds the TextView found by id,
     * which may be null. Callers cast it back according to viewType.
     */
    val content: Any?

    constructor(adapter: AvatarListAdapter, binding: BlockUsersBinding) : super(adapter, binding.getRoot()) {
        viewType = 0
        host = adapter
        content = binding
    }

    constructor(adapter: BaseMediaAdapter, view: View) : super(adapter, view) {
        viewType = 1
        host = adapter
        val delete = view.findViewById<View>(R.id.delete)
        content = view.findViewById<TextView>(R.id.text)
        // Resource 0 clears any background the layout gave the row.
        view.setBackgroundResource(0)
        // The delete view is optional in the layout, so the listener, a ViewClickRouter with code
        // 14 and the adapter, is attached only when the view exists.
        delete?.setOnClickListener(ViewClickRouter(14, adapter))
        val media = view.findViewById<View>(R.id.cover)
        val params = media?.getLayoutParams()
        // Only a ConstraintLayout child can take a dimension ratio; under any other parent the
        // cover keeps its layout size.
        if (params is ConstraintLayout.LayoutParams) {
            (params).dimensionRatio = adapter.aspectRatio.toString()
        }
    }

    // Shows the member count, highlighted when the group is not empty
    fun updateSizeLabel(group: Group) {
        // Works only on kind 0 holders, since content must be a BlockUsersBinding and host an
        // AvatarListAdapter.
        val b = content as BlockUsersBinding
        b.count.text = CountFormatter.format(group.size, null)
        // A non-empty group gets white text (-1 is opaque white as an ARGB int) on the active
        // background; size 0 gets the adapter's muted colour on the empty background.
        val background = if (group.size > 0) {
            b.count.setTextColor(-1)
            R.drawable.bg_count_active
        } else {
            b.count.setTextColor((host as AvatarListAdapter).mutedTextColor.value)
            R.drawable.bg_count_empty
        }
        b.count.setBackgroundResource(background)
    }

    override fun bind(item: Item) {
        when(viewType) {
            0 -> {
                val group = item as Group
                val b = content as BlockUsersBinding
                // Each avatar entry becomes an image address string, and the whole list goes to
                // AvatarLoader for the single avatar view.
                val ids = group.avatars.map { "https://avatars.example/user/$it" }
                AvatarLoader.load(b.avatar, ids)
                b.name.text = group.name
                updateSizeLabel(group)
            }
            else -> {
                // The item's own details text wins; otherwise a string resource is shown, falling
                // back to lbl_no_description when detailsRes is below 1, e.g. 0 for an unset
                // resource.
                val text = content as TextView?
                text?.text = item.details ?: (host as BaseMediaAdapter).context.getString(if(item.detailsRes < 1) R.string.lbl_no_description else item.detailsRes)
            }
        }
    }

    override fun bindPayloads(item: Item, payloads: MutableList<Any?>) {
        when(viewType) {
            0 -> {
                val group = item as Group
                for(payload in payloads) {
                    // Payload 1 signals a changed group size
                    when (payload as Byte) {
                        // Other byte values are ignored, so a size change redraws only the badge,
                        // not the avatars or name.
                        1.toByte() -> updateSizeLabel(group)
                    }
                }
            }
            else -> super.bindPayloads(item, payloads)
        }
    }

    override fun onItemClick(item: Item) {
        // Only group rows react to a tap; kind 1 rows fall through with no action.
        when(viewType) {
            0 -> {
                val group = item as Group
                // Any exception from building the contact or starting the chat is printed and the
                // tap is dropped.
                try {
                    val contact = Contact(group)
                    contact.itemType = 2
                    // The group opens as a Contact of itemType 2, with onlineTime carrying the
                    // member count, e.g. a 5-member group gives 5L.
                    contact.onlineTime = group.size.toLong()
                    with((host as AvatarListAdapter).activityContext) {
                        ChatLauncher.startChatDefault(this, contact)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
