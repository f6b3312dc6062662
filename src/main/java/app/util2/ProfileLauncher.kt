package app.util2

import android.content.Context
import android.content.Intent
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.view.ProfileActivity
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity

/**
 * Opens the profile screen of a chat row's contact: users get ProfileActivity with the contact
 * under "contact", groups get ProfileGroupActivity with the contact's group under "group".
 */
object ProfileLauncher {
    @JvmStatic
    fun open(context: Context, contact: Contact) {
        val intent: Intent
        if (contact.isUser) {
            intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("contact", contact)
        } else {
            intent = Intent(context, ProfileGroupActivity::class.java)
            intent.putExtra("group", contact.group)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun launch(context: Context, contact: Contact) {
        open(context, contact)
    }
}
