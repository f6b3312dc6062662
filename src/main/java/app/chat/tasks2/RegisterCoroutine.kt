/*
 * Registers the given phone number with the saved gender choice and this device's SDK level and
 * model, then reports the outcome through liveResult.
 */
package app.chat.tasks2

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import app.network.ServiceLocator
import app.util2.PrefsHolder
import com.jalriren.chat.dating.messenger.model.entity.Resource

class RegisterCoroutine(
    private val liveResult: MutableLiveData<Resource<Boolean>>,
    private val phone: String
) {

    suspend operator fun invoke() {
        try {
            // A missing registerGender preference yields 0, and toByte keeps only the low eight
            // bits of the stored value.
            val gender = PrefsHolder.prefs.getInt("registerGender", 0).toByte()

            val sdkVersion = Build.VERSION.SDK_INT
            val deviceModel = Build.MODEL

            ServiceLocator.call(
                RegisterUserCoroutine(phone, gender, sdkVersion, deviceModel)::invoke
            )

            liveResult.postValue(Resource.success(true))
        } catch (err: ApiError) {
            liveResult.postValue(
                Resource.error(err.code, err.message, err.args)
            )
        }
    }
}
