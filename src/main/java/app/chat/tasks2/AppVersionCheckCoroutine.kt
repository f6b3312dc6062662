/*
 * Fetches the published app version and posts it to the given LiveData only when it targets this
 * install. That means a version code above 1064, a matching gender, the user's rank and the device
 * SDK inside inclusive ranges, and a "bazaar" store link. Each normal return and each ApiError
 * posts exactly one value, either the filled AppVersion or null.
 */
package app.chat.tasks2

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.errors.ApiError
import app.network.MiscUserApi
import app.network.ServiceLocator
import com.jalriren.chat.dating.messenger.model.entity.AppVersion
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser

class AppVersionCheckCoroutine(
    private val liveData: MutableLiveData<AppVersion?>,
    private val viewModel: ChatMainViewModel,
) {

    suspend fun invoke() {
        try {
            val appVersion = ServiceLocator.execute { ServiceLocator.createService(MiscUserApi::class.java).getAppVersion() } as AppVersion?
            if (appVersion == null || appVersion.versionCode <= 1064) {
                liveData.postValue(null)
                return
            }
            val currentUser = viewModel.currentUser() ?: OwnerUser()
            // A version gender of 3 passes for any user. The rank and SDK bounds are inclusive, so
            // with minSdk 24 and maxSdk 34 a device on SDK 34 qualifies and one on SDK 35 gets
            // null.
            if ((appVersion.gender == 3.toByte() || appVersion.gender == currentUser.gender) && currentUser.rank >= appVersion.minRank && currentUser.rank <= appVersion.maxRank && Build.VERSION.SDK_INT >= appVersion.minSdk && Build.VERSION.SDK_INT <= appVersion.maxSdk) {
                // Only an update offered through the "bazaar" store is reported
                for (mediaLink in appVersion.links) {
                    // The first matching link wins, and its url becomes storeUrl before the
                    // version is posted.
                    if (mediaLink.store == "bazaar") {
                        appVersion.storeUrl = mediaLink.url
                        var requiredResult = false
                        if (appVersion.isRequired) {
                            if (appVersion.requiredGender == 3.toByte()) {
                                requiredResult = true
                            } else if (viewModel.currentUser()?.gender == appVersion.requiredGender) {
                                requiredResult = true
                            }
                        }
                        appVersion.isRequiredResult = requiredResult
                        liveData.postValue(appVersion)
                        return
                    }
                }
                liveData.postValue(null)
                return
            }
            liveData.postValue(null)
        } catch (e: ApiError) {
            e.printStackTrace()
            liveData.postValue(null)
        }
    }
}
