/*
 * Reacts to each new observed value with the behaviour chosen by index, for one of several screens
 * and dialogs. A branch casts both the untyped activity and the value to the types it expects, so
 * index, host and data must match or a cast fails. Several user branches clear FLAG_SECURE when
 * the owner allows screenshots, and others set camera limits, gender controls or media state. The
 * Resource branches handle LOADING, ERROR and SUCCESS by toggling progress views, passing errors
 * to the host activity and dismissing the dialog on success.
 */
package app.chat.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import actions.ChatRetryAction
import app.chat.appearance.EditProfileDialog
import app.chat.appearance.MediaPickerFragment
import app.chat.appearance.PasscodeDialogFragment
import app.chat.appearance.PurchaseDialogFragment
import callbacks.ResourceCallback
import dialogs.DialogClickAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.view.AvatarActivity
import app.chat.ui.BaseContactActivity as BaseActivity
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity
import com.jalriren.chat.dating.messenger.view.CameraActivity
import com.jalriren.chat.dating.messenger.view.ChangeNameActivity
import com.jalriren.chat.dating.messenger.view.PhotoActivity
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity
import com.jalriren.chat.dating.messenger.view.RequestActivity
import com.jalriren.chat.dating.messenger.view.VideoActivity
import com.jalriren.chat.dating.messenger.view.VideoEditorActivity

/**
 * index is fixed at construction, so one instance serves one screen. Indexes 0 to 11 have their
 * own branches, and any other value, negative ones included, falls to the PurchaseDialogFragment
 * branch.
 */
class ActivityObserver(val index: Int, val activity: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 ->  {
                // The cast throws if value is null or of another type. The bare cast on the next
                // line smart-casts activity to AvatarActivity for the rest of the branch.
                val user = value as OwnerUser
                activity as AvatarActivity
                // FLAG_SECURE is removed, so the window can be captured, only when pvScreenshot is
                // true. When it is false the screen keeps whatever flags it already has. Branches
                // 1, 4, 5, 7 and 8 follow the same rule.
                if (user.pvScreenshot) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            1 ->  {
                val user = value as OwnerUser
                activity as BlockUsersActivity
                if (user.pvScreenshot) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            2 ->  {
                val user = value as OwnerUser
                activity as CameraActivity
                // The recording cap is 100000 below the owner's message file limit. For example, a
                // maxMsgFileSize of 5000000 gives 4900000.
                activity.binding.cameraView.setVideoMaxSize(user.maxMsgFileSize.toLong() - 100000)
            }
            3 ->  {
                val user = value as OwnerUser
                activity as ChangeNameActivity
                // When editGender is false, the group is hidden and its checked state is left
                // unchanged.
                if (user.editGender) {
                    activity.binding.genderGroup.check(
                        if (user.gender.toInt() == 1) {
                            activity.binding.genderOneRadio.id
                        } else {
                            activity.binding.otherGenderRadio.id
                        }
                    )
                    activity.binding.genderGroup.isVisible = true
                } else {
                    activity.binding.genderGroup.isVisible = false
                }
            }
            4 ->  {
                val user = value as OwnerUser
                activity as PhotoActivity
                if(user.pvScreenshot) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            5 ->  {
                val user = value as OwnerUser
                activity as ProfileGroupActivity
                if (user.pvScreenshot) activity.window.clearFlags(
                    WindowManager.LayoutParams
                        .FLAG_SECURE
                )
            }
            6 ->  {
                val participants = value as List<OwnerUser>
                activity as RequestActivity
                // Only the first participant's pvScreenshot decides. The isNotEmpty check stops
                // participants[0] from throwing, and an empty list leaves FLAG_SECURE as it is.
                if (participants.isNotEmpty() && participants[0].pvScreenshot) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            7 ->  {
                val user = value as OwnerUser
                activity as VideoActivity
                if(user.pvScreenshot) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            8 ->  {
                val user = value as OwnerUser
                activity as VideoEditorActivity
                if(user.pvScreenshot) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                // The size text is set whatever the value of pvScreenshot.
                activity.binding.fileSizeText.text = user.fileSizeMsg
            }
            9 ->  {
                val resource = value as Resource<*>
                activity as EditProfileDialog
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        activity.binding.progressBar.visibility = View.VISIBLE
                        // While loading, only the spinner is shown. The ERROR branch hides the
                        // spinner but does not touch contentView.
                        activity.binding.contentView.visibility = View.GONE
                    }

                    Resource.Status.ERROR -> {
                        activity.binding.progressBar.visibility = View.GONE
                        val baseActivity = activity.requireActivity()
                        // The error is handed to the host only when the host is a
                        // BaseContactActivity. With any other host, nothing happens after the
                        // spinner is hidden.
                        if (baseActivity is BaseActivity) {
                            baseActivity.navigateAfterError(
                                resource.msgRes,
                                ResourceCallback(resource, activity, baseActivity, 1)
                            )
                        }
                    }

                    Resource.Status.SUCCESS -> {
                        activity.binding.progressBar.visibility = View.GONE
                        activity.binding.contentView.visibility = View.GONE
                        val baseActivity = activity.requireActivity()
                        if (baseActivity is BaseActivity) {
                            // The confirmation toast goes through the host activity because this
                            // dialog is dismissed right after.
                            baseActivity.showToastResource(R.string.removed_avatar_message)
                        }
                        activity.dismiss()
                    }

                    else -> {}
                }
            }
            10 ->  {
                val user = value as OwnerUser
                activity as MediaPickerFragment
                activity.adapter.owner = user
                // pendingPath is given the owner's fileSizeMsg, the same text that branch 8 shows
                // in the video editor.
                activity.pendingPath = user.fileSizeMsg
            }
            11 ->  {
                val resource = value as Resource<*>

                activity as PasscodeDialogFragment
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // Unlike branch 9, loading here leaves the content views alone.
                        activity.binding.progressBar.visibility = View.VISIBLE
                    }

                    Resource.Status.ERROR -> {
                        activity.binding.progressBar.visibility = View.GONE
                        val baseActivity = activity.requireActivity()
                        if (baseActivity is BaseActivity) {
                            baseActivity.navigateAfterError(
                                resource.msgRes,
                                ChatRetryAction(baseActivity, 10, resource)
                            )
                        }
                    }

                    Resource.Status.SUCCESS -> {
                        activity.binding.progressBar.visibility = View.GONE
                        // The host is captured before dismiss(), so the follow-up dialog is built
                        // on a context that outlives this fragment.
                        val context = activity.requireActivity()
                        activity.dismiss()
                        // The follow-up dialog's positive button runs DialogClickAction mode 4
                        // against the host, and the negative button has a null listener, so it
                        // only closes the dialog.
                        val builder = MaterialAlertDialogBuilder(context)
                            .setIcon(R.drawable.ic_info_dialog)
                            .setTitle(R.string.dialog_title)
                            .setMessage(R.string.disable_passcode_message)
                            .setPositiveButton(R.string.delete_button, DialogClickAction(4, context))
                            .setNegativeButton(R.string.cancel_button, null)
                        val alertDialog = builder.show()
                        // The dialog icon is tinted with the theme's colorSecondary.
                        // resolveAttribute with resolveRefs true leaves the colour in
                        // typedValue.data, and SRC_IN paints that colour over the icon's opaque
                        // pixels. If no icon view is found, this step is skipped.
                        alertDialog.findViewById<ImageView>(android.R.id.icon)?.run {
                            val typedValue = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.colorSecondary,
                                typedValue, true
                            )
                            setColorFilter(
                                typedValue.data,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }

                    else -> {}
                }
            }
            else ->  {
                // This branch expects a PurchaseDialogFragment and a Resource.
                val resource = value as Resource<*>
                activity as PurchaseDialogFragment
                // This cast runs before the try, so only exceptions raised while handling the
                // status below are caught.
                val baseActivity = activity.activity as BaseActivity
                try {
                    when (resource.status) {
                        Resource.Status.LOADING -> BaseActivity.showLoadingDialog(baseActivity)

                        Resource.Status.ERROR -> baseActivity.navigateAfterError(
                            resource.msgRes,
                            ResourceMessageAction(baseActivity, resource, 14)
                        )

                        Resource.Status.SUCCESS -> {
                            // Any dialog the host holds is dismissed first, so the result dialog
                            // is not stacked on it.
                            val dialog = baseActivity.dialog
                            dialog?.dismiss()
                            val context: Context = baseActivity
                            val builder = MaterialAlertDialogBuilder(context)
                                .setIcon(R.drawable.ic_info_dialog)
                                .setTitle(R.string.dialog_title)
                                .setMessage(resource.msg)
                                .setPositiveButton(R.string.close, null)
                            val alertDialog = builder.show()
                            alertDialog.findViewById<ImageView>(android.R.id.icon)?.run {
                                val typedValue = TypedValue()
                                context.theme.resolveAttribute(
                                    R.attr.colorSecondary,
                                    typedValue, true
                                )
                                setColorFilter(
                                    typedValue.data,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            // The fragment is dismissed only after the result dialog is shown on
                            // the host's context.
                            activity.dismiss()
                        }

                        else -> {}
                    }
                } catch (e: Exception) {
                    // An exception from the status handling is printed and swallowed. Because the
                    // try wraps the whole status handling, a failure before the final dismiss()
                    // leaves the fragment open.
                    e.printStackTrace()
                }
            }
        }
    }
}
