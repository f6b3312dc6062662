package app.chat.tasks2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

class AvatarPreviewViewModel(savedStateHandle: SavedStateHandle) : ScopedViewModel() {

    val uri: String? = savedStateHandle["uri"]
    /**
     * When the key is absent this stays null and is passed unchanged to createAvatarUriSource.
     */
    private val forceCircle: Boolean? = savedStateHandle["forceCircle"]

    // resolved right away while the view model is created
    val avatarLiveData: LiveData<Uri> = lazy { createAvatarUriSource(forceCircle) }.value as LiveData<Uri>
}
