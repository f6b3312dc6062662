package messenger.contact.sync

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.chat.tasks2.MediaItem

/**
 * Typed reads of fragment-result bundles (API 33+ form of getParcelableArrayList).
 */
object BundleExtras {
    /** The picked media list a MediaPickerFragment result carries under "screenshotPath". */
    @JvmStatic
    fun screenshotPaths(bundle: Bundle): ArrayList<MediaItem>? =
        BundleCompat.getParcelableArrayList(bundle, "screenshotPath", MediaItem::class.java)
}
