package app.chat.tasks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ApiError
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.LoginResult
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * Code checking of the OTP screen. The outcome of a checked code is posted to [resourceData]
 * (AuthSuspend writes it as authStatus); a resend asks the server for a new code for the same
 * number.
 */
abstract class BaseOtpViewModel : ScopedViewModel() {

    @JvmField
    val resourceData = MutableLiveData<Resource<AuthStep>>()
    val authStatus: MutableLiveData<Resource<AuthStep>> get() = resourceData

    /** Sends the entered code to the server (AuthApi.authenticate). */
    suspend fun authenticate(code: String): Any? = ServiceCallTask(1, this, code)()

    /** The watcher of the code field calls this off the main thread, after posting loading itself. */
    fun verifyOtp(code: String) {
        viewModelScope.launch { AuthSuspend(this@BaseOtpViewModel, code)() }
    }

    /** Asks for a new code for the same number, posts the reply and restarts the countdown. */
    fun resendOtp() {
        val otp = this as OtpViewModel
        otp.mutableSendOtpResult.value = Resource.loading<LoginResult>()
        viewModelScope.launch {
            try {
                val result = ServiceLocator.execute(RemoteCallCoroutine(0, otp.phoneNumber)) as LoginResult
                otp.resendTime = result.remainingTime
                otp.isNewOtp = result.isNewOtp
                otp.mutableSendOtpResult.value = Resource.success(result)
                otp.startTimer()
            } catch (e: ApiError) {
                otp.mutableSendOtpResult.value = Resource.error<LoginResult>(e.code, e.message, e.args)
            }
        }
    }
}
