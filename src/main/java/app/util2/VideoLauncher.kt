package app.util2

import android.content.Context
import android.content.Intent
import com.jalriren.chat.dating.messenger.view.VideoActivity

/**
 * Plays a video in VideoActivity, with the sender's name and bio as title and subtitle.
 */
object VideoLauncher {
    @JvmStatic
    fun start(context: Context, uri: String?, title: String?, subtitle: String?) {
        val intent = Intent(context, VideoActivity::class.java)
        intent.putExtra("uri", uri)
        intent.putExtra("title", title)
        intent.putExtra("subtitle", subtitle)
        context.startActivity(intent)
    }
}
