package app.chat.tasks2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import java.io.File

class AvatarPreviewViewModel(savedStateHandle: SavedStateHandle) : ScopedViewModel() {

    val uri: String? = savedStateHandle["uri"]
    /**
     * When the key is absent this stays null and is passed unchanged to createAvatarUriSource.
     */
    @JvmField
    val forceCircle: Boolean? = savedStateHandle["forceCircle"]

    // resolved right away while the view model is created
    @JvmField
    val avatarLiveData: LiveData<Uri> = lazy { createAvatarUriSource(forceCircle) }.value as LiveData<Uri>

    /** The picked image (a file path) as a file Uri; it holds no value when there is no "uri" entry. */
    private fun createAvatarUriSource(forceCircle: Boolean?): LiveData<Uri> =
        if (uri != null) MutableLiveData(Uri.fromFile(File(uri))) else MutableLiveData()
}
