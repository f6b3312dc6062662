/*
 * Handles clicks on the register-name screen, with action choosing the behaviour. Action 0 goes
 * back, 1 and 3 clear the family and name fields, 2 validates the name and starts registration,
 * and any other value opens the terms page. For registration, the name must contain a non-blank
 * character; otherwise genderData receives an error and nothing is sent. A valid submit sets
 * genderData to loading and builds a RegisterReqBody from the trimmed fields, the view model's
 * gender, the device's build details and a fixed market string. It then launches
 * RegisterCoroutine2 in the view model's scope.
 */
package app.chat.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.EmptyNameError
import app.chat.tasks2.GenderViewModel
import app.chat.tasks2.RegisterCoroutine2
import app.util2.AppContextHolder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.RegisterNameActivity
import kotlinx.coroutines.launch

class RegisterNameClickListener(
    val activity: RegisterNameActivity,
    val action: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            1 -> {
                (activity.binding.familyInput as AppCompatEditText).setText("")
                return
            }
            2 -> {
                val viewModel = activity.viewModel.value as GenderViewModel

                val editText = activity.binding.nameInput as AppCompatEditText
                val name = editText.text.toString()
                val family = (activity.binding.familyInput as AppCompatEditText).text.toString()
                val name2 = name

                // Only the name is checked. A blank family field passes and is sent as an empty
                // string after trimming.
                if (name2.trim().length == 0) {
                    viewModel.genderData.setValue(Resource.error(R.string.err_name_cannot_be_empty, null, data = EmptyNameError()))
                    return
                }

                viewModel.genderData.setValue(Resource.loading())

                // If the secure setting yields null, the four-character text "null" is sent in its
                // place rather than a missing value.
                val androidId = Settings.Secure.getString(AppContextHolder.getContext().contentResolver, "android_id")
                    ?: "null"
                val release = Build.VERSION.RELEASE
                val sdkInt = Build.VERSION.SDK_INT
                val device = Build.DEVICE
                val model = Build.MODEL
                val product = Build.PRODUCT
                val firstName = name2.toString().trim()
                val lastName = family.toString().trim()
                val gender = viewModel.gender

                val registerReqBody = RegisterReqBody(
                    name = firstName,
                    bio = lastName,
                    gender = gender,
                    androidId = androidId,
                    osVersion = release,
                    apiLevel = sdkInt,
                    device = device,
                    model = model,
                    product = product,
                    market = "bazaar"
                )

                viewModel.viewModelScope.launch(viewModel.coroutineContext) {
                    RegisterCoroutine2(viewModel, registerReqBody).run()
                }
                return
            }
            3 -> {
                (activity.binding.nameInput as AppCompatEditText).setText("")
                return
            }
            else -> {
                // If no app can handle the view intent, startActivity throws
                // ActivityNotFoundException; the catch logs it and leaves the screen as it was.
                try {
                    val uri = Uri.parse("https://app.example/terms.html")
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
        }
    }
}
