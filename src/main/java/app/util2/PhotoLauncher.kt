package app.util2

import android.content.Context
import android.content.Intent
import com.jalriren.chat.dating.messenger.view.PhotoActivity

/**
 * Opens a photo full screen in PhotoActivity, with the sender's name and bio as title and subtitle.
 */
object PhotoLauncher {
    @JvmStatic
    fun open(context: Context, uri: String?, title: String?, subtitle: String?) {
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtra("uri", uri)
        intent.putExtra("title", title)
        intent.putExtra("subtitle", subtitle)
        context.startActivity(intent)
    }
}
