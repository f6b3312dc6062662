/*
 * Packs twenty-one numbered one-argument callbacks, plus a fallback, into one Function1 class, so
 * many call sites can share a single class. The kind given at construction picks the branch, and
 * receiver is the object that branch acts on, cast to the type the branch expects. The same
 * instance always runs the same branch, and nothing is stored between calls. The branches cover
 * collection element printing, future and error completion, download foreground updates, blocking
 * users, cropping, login history, back navigation in several screens, gender selection animations,
 * settings, purchases and OTP resend timing.
 */
package app.lambda

import Y.F_2
import a2.l_2
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.viewpager2.widget.ViewPager2
import app.chat.appearance.ProductListFragment
import app.chat.appearance.PurchaseDialogFragment
import app.chat.appearance.SettingsFragment
import app.chat.tasks2.OtpViewModel
import app.chat.tasks2.PagedBaseViewModel
import app.chat.tasks2.PrimaryPagedViewModel
import app.chat.tasks2.SecondaryPagedViewModel
import app.chat.ui.ResourceObserver
import app.media.MediaUtils
import app.util2.PrefsHolder
import app.util2.observeResult
import app.chat.tasks2.setBlocked
import com.aghajari.rlottie.AXrLottieImageView
import com.aghajari.rlottie.AXrLottieDrawable
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.LoginResult
import com.jalriren.chat.dating.messenger.model.entity.Product
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.model.worker.DownloadFileWorker
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity
import com.jalriren.chat.dating.messenger.view.CropPhotoActivity
import com.jalriren.chat.dating.messenger.view.LoginActivity
import com.jalriren.chat.dating.messenger.view.ProfileActivity
import com.jalriren.chat.dating.messenger.view.RegisterGenderActivity
import com.jalriren.chat.dating.messenger.view.RequestActivity
import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity
import com.jalriren.chat.dating.messenger.view.component.SpeedyLinearLayoutManager
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import l2.j_2

/**
 * Single-argument function whose behaviour is chosen by [kind];
 * [receiver] is the object captured for that kind.
 */
class MultiLambda(val kind: Int, val receiver: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Dispatches on kind. If receiver or p1 is not the type the chosen branch casts to, a
     * ClassCastException is thrown. Most branches return Unit after their side effects, kinds 0
     * and 4 return a String, and kind 13 returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // An element identical to the receiver prints as a fixed marker instead of through its
            // own toString. A null p1 prints as "null" through Kotlin's nullable toString.
            0 -> return if (p1 === receiver) "(this Collection)" else p1.toString()
            1 -> {
                // A null throwable means normal completion, so only the path removal below runs.
                val t = p1 as Throwable?
                if (t != null) (receiver as F_2).g.h(Y.j_2(t))
                // The path removal runs whether or not an error was reported. It holds the shared
                // lock so other users of the same map don't race with it.
                synchronized(F_2.k) {
                    F_2.j.remove((receiver as F_2).d().absolutePath)
                }
                return Unit
            }
            2 -> {
                (receiver as CropImageActivity).setResultCancel()
                return Unit
            }
            3 -> {
                // A null throwable requires the future to be done already, and require throws
                // IllegalArgumentException otherwise. A CancellationException cancels the future
                // with interruption. Any other error completes it with its cause when there is
                // one, so a wrapper exception is unwrapped to the underlying failure.
                val t = p1 as Throwable?
                if (t == null) require((receiver as l_2).a.isDone) else if (t is CancellationException) {
                    (receiver as l_2).a.cancel(true)
                } else (receiver as l_2).a.k(t.cause ?: t)
                return Unit
            }
            // The range is inclusive at both ends: "hello" with 1..3 gives "ell".
            4 -> return (receiver as CharSequence).substring(p1 as IntRange)
            5 -> {
                val p1 = p1 as Int
                // Builds foreground info from the integer argument and hands it to the worker. The
                // future returned by setForegroundAsync is not awaited.
                val foregroundInfo = (receiver as DownloadFileWorker).createForegroundInfo(p1)
                (receiver as DownloadFileWorker).setForegroundAsync(foregroundInfo)
                return Unit
            }
            6 -> {
                // The user's checked flag decides the blocked state sent to the view model, for
                // this single user. The result is observed with the activity as lifecycle owner
                // and passed to a ResourceObserver built with 0 and the same user.
                val user = p1 as User

                (receiver as BlockUsersActivity).getViewModel().setBlocked(listOf(user), user.checked).observeResult(receiver as BlockUsersActivity, (ResourceObserver(
                    (receiver as BlockUsersActivity),
                    0,
                    user
                )))
                return Unit
            }
            7 -> {
                // Loads the chosen image into the crop view. The load is asynchronous, so the
                // image appears later.
                val uri = p1 as Uri
                (((receiver as CropPhotoActivity).binding.cropImageView as CropImageView).setImageUriAsync(uri))
                return Unit
            }
            8 -> {
                val p1 = p1 as String


                val profileViewModel = (receiver as LoginActivity).viewModel.value
                // The stored set is read with an empty HashSet as default, so a first removal
                // works with no history saved.
                val history = PrefsHolder.prefs.getStringSet("loginPhoneHistory", HashSet()) as Set<String>
                // Edits a copy, because SharedPreferences forbids changing the set instance
                // returned by getStringSet. Removing a number that is absent leaves the set
                // unchanged, but it is still written back.
                val newHistory = HashSet(history)
                newHistory.remove(p1)
                PrefsHolder.prefs.edit().putStringSet("loginPhoneHistory", newHistory).apply()
                // Sets the field's current text again and puts the cursor at its end, at index
                // s.length.
                val s = ((receiver as LoginActivity)
                    .binding.e as MaterialAutoCompleteTextView).text
                ((receiver as LoginActivity).binding.e as MaterialAutoCompleteTextView).setText(s)
                ((receiver as LoginActivity).binding.e as MaterialAutoCompleteTextView).setSelection(s.length)


                return Unit
            }
            9 -> {
                // A secondary page rebuilds the options menu: clear, inflate, then prepare, in
                // that order. A primary page closes the activity, and any other type does nothing.
                val p = p1 as PagedBaseViewModel
                if (p is SecondaryPagedViewModel) {
                    (receiver as ProfileActivity).optionsMenu?.clear();
                    (receiver as ProfileActivity).menuInflater.inflate(2131689473, (receiver as ProfileActivity).optionsMenu);
                    (receiver as ProfileActivity).onPrepareOptionsMenu((receiver as ProfileActivity).optionsMenu);
                } else if (p is PrimaryPagedViewModel) {
                    (receiver as ProfileActivity).finish()
                }
                return Unit
            }
            10 -> {
                // Only 1 and 2 are handled. A null or any other value leaves the screen unchanged.
                val p1 = p1 as Byte?
                if (p1 != null && p1.toInt() == 1) {
                    ((receiver as RegisterGenderActivity).binding.a as MaterialRadioButton).isChecked = true
                    ((receiver as RegisterGenderActivity).binding.A as MaterialRadioButton).isChecked = false
                    MediaUtils.animateTintToTheme(
                        ((receiver as RegisterGenderActivity).binding.z as AppCompatImageView),
                        2130969040
                    )
                    MediaUtils.animateTintToTheme(
                        ((receiver as RegisterGenderActivity).binding.y as AppCompatImageView),
                        2130969033
                    )
                    ((receiver as RegisterGenderActivity).binding.w as AXrLottieImageView).setAutoRepeat(false);
                    // Loads the shared animation asset at three-quarters speed and plays it once,
                    // since auto-repeat was turned off just before.
                    val options = AXrLottieDrawable.fromAssets(receiver as RegisterGenderActivity, "gender_select.json")
                    options.setSpeed(0.75f)
                    val drawable = AXrLottieDrawable(options)
                    ((receiver as RegisterGenderActivity).binding.w as AXrLottieImageView).setLottieDrawable(drawable);
                    ((receiver as RegisterGenderActivity).binding.w as AXrLottieImageView).playAnimation();
                    // Stops the other option's animation before recycling its drawable, and clears
                    // the reference so the recycled drawable is not used again.
                    val stoppedView = (receiver as RegisterGenderActivity).binding.c as AXrLottieImageView
                    stoppedView.stopAnimation()
                    val stoppedDrawable = stoppedView.lottieDrawable
                    if (stoppedDrawable != null) {
                        (stoppedDrawable as AXrLottieDrawable).recycle()
                        stoppedView.lottieDrawable = null
                    }
                    ((receiver as RegisterGenderActivity).binding.w as AXrLottieImageView).setVisibility(View.VISIBLE);
                    ((receiver as RegisterGenderActivity).binding.c as AXrLottieImageView).setVisibility(View.GONE);
                } else if (p1 != null && p1.toInt() == 2) {
                    ((receiver as RegisterGenderActivity).binding.a as MaterialRadioButton).isChecked = false
                    ((receiver as RegisterGenderActivity).binding.A as MaterialRadioButton).isChecked = true
                    MediaUtils.animateTintToTheme(
                        ((receiver as RegisterGenderActivity).binding.z as AppCompatImageView),
                        2130969033
                    )
                    MediaUtils.animateTintToTheme(
                        ((receiver as RegisterGenderActivity).binding.y as AppCompatImageView),
                        2130969040
                    )
                    ((receiver as RegisterGenderActivity).binding.c as AXrLottieImageView).setAutoRepeat(false);
                    // Mirror of the branch for 1. The views swap roles and the two tint attributes
                    // are exchanged.
                    val options = AXrLottieDrawable.fromAssets(receiver as RegisterGenderActivity, "gender_select.json")
                    options.setSpeed(0.75f)
                    val drawable = AXrLottieDrawable(options)
                    ((receiver as RegisterGenderActivity).binding.c as AXrLottieImageView).setLottieDrawable(drawable);
                    // The newly chosen view's drawable is set before the other view is stopped and
                    // recycled, and it plays only after that cleanup.
                    val stoppedView = (receiver as RegisterGenderActivity).binding.w as AXrLottieImageView
                    stoppedView.stopAnimation()
                    val stoppedDrawable = stoppedView.lottieDrawable
                    if (stoppedDrawable != null) {
                        (stoppedDrawable as AXrLottieDrawable).recycle()
                        stoppedView.lottieDrawable = null
                    }
                    ((receiver as RegisterGenderActivity).binding.c as AXrLottieImageView).playAnimation();
                    ((receiver as RegisterGenderActivity).binding.w as AXrLottieImageView).setVisibility(View.GONE);
                    ((receiver as RegisterGenderActivity).binding.c as AXrLottieImageView).setVisibility(View.VISIBLE);
                }
                return Unit
            }
            11 -> {
                // Back handling in three steps. A selection that was cleared consumes the press
                // first, a non-empty search query is collapsed next, and only then does the
                // activity finish.
                if ((((receiver as RequestActivity).adapter).clearSelection())) return Unit
                val isNotEmpty = (((receiver as RequestActivity)
                    .binding.A as SearchView).query).isNotEmpty()
                if (isNotEmpty) ((receiver as RequestActivity)
                    .binding.A as SearchView)
                    .setIconified(true)
                else (receiver as RequestActivity).finish()
                return Unit
            }
            12 -> {
                // Back moves to the previous page, for example page 2 goes to 1. Only page 0
                // closes the activity.
                if (((receiver as SetPasscodeActivity).binding.c as ViewPager2).currentItem == 0) (receiver as SetPasscodeActivity).finish()
                else ((receiver as SetPasscodeActivity).binding.c as ViewPager2)
                    .setCurrentItem((((receiver as SetPasscodeActivity)
                        .binding.c as ViewPager2).currentItem - 1))
                return Unit
            }
            13 -> {
                val h = p1 as Item
                // Two items match when their uniqueId values are equal, whatever their other
                // fields hold.
                return h.uniqueId == (receiver as Item).uniqueId
            }
            // Turns off smooth scrolling and drops the current scroller.
            14 -> {
                (receiver as SpeedyLinearLayoutManager).smoothScrollEnabled = false
                (receiver as SpeedyLinearLayoutManager).smoothScroller = null
                return Unit
            }
            15 -> {
                // The throwable is ignored: j is called with Unit whether it is null or not.
                val t = p1 as Throwable?
                (receiver as k9.f_2).j(Unit)
                return Unit
            }
            16 -> {
                val p1 = p1 as String
                // With no preference attached, nothing happens. Otherwise the value is stored and
                // the summary shows the matching entry label.
                val pref = (receiver as SettingsFragment).messageFontPref
                pref?.setValue(p1)
                if (pref != null) {
                    val index = pref.findIndexOfValue(p1)
                    // A negative index, meaning the value is not among the entries, gives an empty
                    // summary.
                    pref.setSummary(if (index >= 0) pref.entries[index].toString() else "")
                }
                return Unit
            }
            17 -> {
                val product = p1 as Product
                (receiver as ProductListFragment).dismiss();
                // The activity is taken after dismiss. requireActivity throws if the fragment is
                // no longer attached at that point.
                val activity = (receiver as ProductListFragment).requireActivity();
                val purchaseDialog = PurchaseDialogFragment();
                // The product travels to the purchase dialog as a Parcelable under the "product"
                // key, and the dialog is shown with a null tag.
                val args = Bundle().apply {
                    putParcelable("product", product);
                }
                purchaseDialog.setArguments(args);
                purchaseDialog.show(activity.supportFragmentManager, null);
                return Unit
            }
            18 -> {
                // A null or non-IOException argument makes the cast throw before the flag is set.
                val t = p1 as IOException
                (receiver as r2.f_2).D = true
                return Unit
            }
            19 -> {
                val p1 = p1 as LoginResult

                // The remaining time and the new-OTP flag are copied into the view model, and
                // resending is allowed exactly when the OTP is new. All three are set before the
                // timer starts.
                val time = p1.remainingTime
                (receiver as OtpViewModel).resendTime = time
                val isNew = p1.isNewOtp
                (receiver as OtpViewModel).isNewOtp = isNew
                (receiver as OtpViewModel).mutableCanResend.setValue(isNew)
                (receiver as OtpViewModel).startTimer()
                return Unit
            }
            20 -> {
                // The throwable is ignored, and b is called in every case.
                val t = p1 as Throwable?
                (receiver as s9.i_2).b()
                return Unit
            }
            else -> {
                // Fallback for every kind not listed above, including negative values. It requires
                // a non-null IOException and then sets the flag on its receiver.
                val t = p1 as IOException
                x9.b_2.a
                (receiver as y9.f_2).D = true
                return Unit
            }
        }
    }
}
