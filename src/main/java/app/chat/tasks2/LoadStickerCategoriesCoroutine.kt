package app.chat.tasks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.LottieStickerCategory
import errors.ApiError
import requests.OwnerUserFetchCall

/** Fetch sticker categories and deliver them to the view-model's LiveData. */
suspend fun loadStickerCategories(viewModel: ChatViewModel) {
    try {
        // The cast is checked at runtime; a non-array result throws ClassCastException, which the
        // ApiError catch does not handle.
        val cats = ServiceLocator.call {
            OwnerUserFetchCall(1)
        } as Array<LottieStickerCategory>
        viewModel.statusLiveData.i(cats)
    } catch (e: ApiError) {
        e.printStackTrace()
    }
}

/** Posts the value (the shortened name the task calls on the view model's LiveData). */
private fun <T> LiveData<T>.i(value: T) = (this as MutableLiveData<T>).postValue(value)
