/*
 * Serves as the click handler for a passcode dialog, with the behaviour chosen by the action code
 * it was built with. Any code other than 0 or 1 checks the comment field: an empty comment gets a
 * temporary error, and a filled one runs a RegisterCoroutine on the view model's scope, with the
 * fragment observing the result.
 */
package app.chat.appearance

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.chat.tasks2.RegisterCoroutine
import app.media.MediaUtils
import androidx.lifecycle.observe
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentClickListener(
    val fragment: PasscodeDialogFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // 0: close the dialog, 1: close the dialog and the whole task
            0 -> fragment.dismiss()
            1 -> {
                fragment.dismiss()
                // Dismissing first, then finishing this activity and those below it with the same
                // affinity.
                fragment.requireActivity().finishAffinity()
            }

            else -> {
                val binding = fragment.binding
                // A null text is not counted as empty here, so it takes the submit branch.
                if (binding.comment.text?.isEmpty() == true) {
                    MediaUtils.animateFadeIn(binding.comment)
                    binding.commentLayout.error =
                        fragment.getString(R.string.profile_comment_error)
                    // Show the error for a while, then clear it
                    fragment.lifecycleScope.launch {
                        delay(3000L)
                        fragment.binding.commentLayout.error = null
                    }
                } else {
                    val viewModel = fragment.viewModel.value
                    val comment = binding.comment.text.toString()
                    // A fresh holder per click, starting in the loading state, so the observer
                    // sees loading before any outcome.
                    val result = MutableLiveData(Resource.loading<Boolean>())
                    viewModel.viewModelScope.launch(
                        viewModel.dispatcher,
                        block = { RegisterCoroutine(result, comment)() }
                    )
                    result.observe(fragment) { fragment.handlePlainActionComplete(it) }
                }
            }

        }
    }
}
