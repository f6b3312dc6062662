/*
 * Uploads a new avatar for a ContactProfileViewModel and merges the returned URI into the cached
 * profile. Under the view model's mutex, it compresses the image and passes a decoded bitmap to
 * ImageUploader. It then sends the compressed file as a multipart part and rewrites the avatar
 * list on the contact, the current user and profileSource, reporting through resultLiveData.
 */
package app.chat.tasks2

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import app.image.ImageCompressor
import app.image.ImageUploader
import app.errors.ApiError
import app.network.ProfileApi
import app.network.ServiceLocator
import app.network.UserListApi
import app.util2.AppContextHolder
import app.util2.CurrentUserHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.UriResBody
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AvatarUploader(
    private val viewModel: ContactProfileViewModel,
    private val imagePath: String,
    private val resultLiveData: MutableLiveData<Resource<Boolean>>
) {

    /**
     * Holding viewModel.mutex keeps this run from overlapping other code that locks the same
     * mutex, so avatar list edits cannot interleave.
     */
    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            try {
                val context = AppContextHolder.get()
                val file = File(imagePath)
                val output = ImageCompressor.compress(context, file, viewModel.dispatcher)
                ImageUploader.upload(BitmapFactory.decodeFile(output.absolutePath), null)
                val requestFile: RequestBody =
                    output.asRequestBody("image/*".toMediaTypeOrNull())
                val part: MultipartBody.Part =
                    MultipartBody.Part.createFormData("file", output.name, requestFile)
                // If the response is not a UriResBody, the cast throws and the generic error
                // branch below handles it.
                val data = ServiceLocator.request {
                    ServiceLocator.create(ProfileApi::class.java).addAvatar(part)
                } as UriResBody
                //** update view
                val ownerUser = viewModel.contact
                val resource = viewModel.profileData.value
                // If profileData holds no resource or no data, the upload has still gone through,
                // but nothing is posted to resultLiveData.
                if (resource != null) {
                    val profileBody = resource.data
                    if (profileBody != null) {
                        ownerUser.setUser(profileBody.user.user)
                        val avatars = ArrayList(profileBody.user.avatars)
                        // The list is capped at ten. With 10 avatars, the last is dropped before
                        // the new URI is prepended, leaving 10; with 3 avatars, the list grows to
                        // 4.
                        if (avatars.size >= 10) {
                            avatars.removeAt(avatars.size - 1)
                        }
                        avatars.add(0, data.uri)
                        ownerUser.avatars = avatars
                        val user = CurrentUserHolder.get()
                        if (user != null) {
                            user.avatars = avatars
                            CurrentUserHolder.serialize(user)
                        }
                        profileBody.user = ownerUser.ownerUser
                        viewModel.profileSource.postValue(Resource.success(profileBody))
                        resultLiveData.postValue(Resource.success(true))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An ApiError keeps its code, message and args; any other failure becomes
                // cannot_change_avatar_now.
                val resource: Resource<Boolean> = if (e is ApiError) {
                    Resource.error(e.code, e.message, e.args)
                } else {
                    Resource.error(R.string.cannot_change_avatar_now, null)
                }
                resultLiveData.postValue(resource)
            }
        }
    }
}
