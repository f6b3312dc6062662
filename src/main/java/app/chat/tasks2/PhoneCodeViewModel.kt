package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import com.jalriren.chat.dating.messenger.model.entity.Resource

open class PhoneCodeViewModel : ScopedViewModel() {
    val mutableResult = MutableLiveData<Resource<Any>>()
    val result = mutableResult

    /**
     * Loading is posted before the coroutine runs. Only ApiError from the callback becomes an
     * error resource; other exceptions are not caught here.
     */
    fun requestCode(phone: String, callback: (phone: String) -> Unit) {
        mutableResult.l(Resource.loading())
        viewModelScope.s(coroutineContext) {
            try {
                callback(phone)
                mutableResult.i(Resource.success(Unit))
            } catch (e: ApiError) {
                mutableResult.i(Resource.error(e.code, e.message, *e.args))
            }
        }
    }
}
