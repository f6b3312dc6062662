/*
 * Starts a phone code request by setting loading first, then running LoginCoroutine in
 * viewModelScope with the phone and callback.
 */
package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import com.jalriren.chat.dating.messenger.model.entity.LoginResult
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

open class PhoneCodeViewModel : ScopedViewModel() {
    val mutableResult = MutableLiveData<Resource<Any>>()
    /**
     * This is the same object as mutableResult, not a read-only view.
     */
    val result = mutableResult

    fun requestCode(phone: String, callback: ((LoginResult) -> Unit)?) {
        // setValue requires the main thread, so requestCode must be called from it.
        mutableResult.setValue(Resource.loading())
        viewModelScope.launch {
            LoginCoroutine(callback, this@PhoneCodeViewModel, phone)()
        }
    }
}
