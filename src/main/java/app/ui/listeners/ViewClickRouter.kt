/*
 * Sends clicks from one shared listener type to one of many unrelated actions, chosen by the kind
 * fixed at construction and applied to target. Each branch casts target to the type it expects, so
 * a kind paired with a target of another type throws ClassCastException at click time. Kinds 0 to
 * 25 are listed explicitly, and any other kind treats target as a ControlsLayoutManager. Several
 * branches read or write state held by the target, such as a dialog's cached theme flag, the
 * passcode preferences or a player's track parameters.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import com.aghajari.emojiview.view.AXEmojiImageView
import com.chaos.view.PinView
import com.jalriren.chat.dating.messenger.view.BlockUsersActivity
import com.jalriren.chat.dating.messenger.view.FiredActivity
import com.jalriren.chat.dating.messenger.view.PhotoActivity
import com.jalriren.chat.dating.messenger.view.SetPasscodeActivity
import com.jalriren.chat.dating.messenger.view.SettingsActivity
import com.jalriren.chat.dating.messenger.view.VideoActivity
import com.jalriren.chat.dating.messenger.view.VideoEditorActivity
import app.chat.appearance.PinUnlockFragment
import app.chat.appearance.PinLockFragment
import app.chat.appearance.PurchaseDialogFragment
import app.chat.ui.BaseContactActivity
import app.media.MediaUtils
import app.util2.PrefsHolder
import app.chat.tasks2.PercentEscapeViewModel
import app.chat.ui2.BaseMediaAdapter
import app.chat.ui2.ProductCardHolder
import app.chat.ui2.ItemViewHolder
import dialog.AppDialog
import emojipicker.EmojiPopupHandler
import engine.PlaybackEngine
import playback.BasePlaybackController
import playerui.ControlsLayoutManager
import playerui.PlayerControls
import playerui.SettingsItemHolder
import playerui.TrackListAdapter
import androidx.preference.PreferenceManager
import textfield.ClearTextDelegate
import textfield.DropdownDelegate
import textfield.PasswordToggleDelegate
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

/**
 * Routes a view click to the handler selected by [kind]; [target] is the
 * object that handler acts on.
 */
class ViewClickRouter(
    val kind: Int,
    val target: Any,
) : android.view.View.OnClickListener {
    /**
     * The unchecked warning comes from casting target to function types in kinds 6 and 8, whose
     * parameter and return types cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val dialog = target as SlideUpDialog
                // The click does nothing unless the dialog allows cancelling and is showing.
                if (dialog.cancelEnabled && dialog.isShowing) {
                    // Resolve the theme's close-on-touch-outside flag only once
                    if (!dialog.closeOnOutsideTouchResolved) {
                        val array = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // getBoolean falls back to true when the theme leaves the attribute unset,
                        // so cancelling on a touch outside the dialog is the default.
                        dialog.closeOnOutsideTouch = array.getBoolean(0, true)
                        // The value is copied out before the TypedArray is recycled, because the
                        // array must not be read after recycling.
                        array.recycle()
                        // The resolved flag is set last, so a throw while reading leaves it false
                        // and the next click tries the lookup again.
                        dialog.closeOnOutsideTouchResolved = true
                    }
                    if (dialog.closeOnOutsideTouch) {
                        dialog.cancel()
                    }
                }
            }
            1 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // Without an EditText the click is ignored; with one, the text is emptied first so
                // refreshState sees the empty field.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshState()
                }
            }
            2 -> { val delegate = target as DropdownDelegate; delegate.handleClick() }
            // Swaps between masked and plain text by changing the transformation method, which
            // moves the cursor, so the selection end is saved first and restored only when it is
            // not negative. For example, a cursor at 5 is put back at 5.
            3 -> { val delegate = target as PasswordToggleDelegate; delegate.editText?.let { val start = it.selectionEnd; it.transformationMethod = if (it.transformationMethod !is PasswordTransformationMethod) PasswordTransformationMethod.getInstance() else null; if (start >= 0) { delegate.editText!!.setSelection(start) }; delegate.refreshState() } }
            // When F is null the click is ignored; otherwise the view and its w and G values go to
            // F, cast to EmojiPopupHandler, with false as the last argument.
            4 -> { val emojiImageView = target as AXEmojiImageView; emojiImageView.F?.let { listener -> val emoji = emojiImageView.w; val flag = emojiImageView.G; (listener as EmojiPopupHandler).onEmojiClick(emojiImageView, emoji, flag, false) } }
            // Kinds 5 and 9 to 13 go through the activity's back-press dispatcher, so any enabled
            // back callbacks run before the default handling.
            5 -> { val activity = target as BlockUsersActivity; activity.onBackPressedDispatcher.onBackPressed() }
            // Kind 6 runs a no-argument action, while kind 8 passes the clicked view to its
            // action.
            6 -> { val cancelAction = target as () -> Unit; cancelAction() }
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity.
            7 -> { val activity = target as FiredActivity; activity.finishAffinity() }
            8 -> { val clickAction = target as (View) -> Unit; clickAction(v) }
            9 -> { val activity = target as PhotoActivity; activity.onBackPressedDispatcher.onBackPressed() }
            10 -> { val activity = target as SetPasscodeActivity; activity.onBackPressedDispatcher.onBackPressed() }
            11 -> { val activity = target as SettingsActivity; activity.onBackPressedDispatcher.onBackPressed() }
            12 -> { val activity = target as VideoActivity; activity.onBackPressedDispatcher.onBackPressed() }
            13 -> { val activity = target as VideoEditorActivity; activity.onBackPressedDispatcher.onBackPressed() }
            // A null listener makes this click a no-op.
            14 -> { val adapter = target as BaseMediaAdapter; adapter.listener?.invoke() }
            15 -> { val panel = target as ItemViewHolder; panel.handleClick() }
            16 -> { val dialog = target as AppDialog; dialog.dismiss() }
            17 -> { val panel = target as ProductCardHolder; panel.handleClick() }
            18 -> {
                val pinLockFragment = target as PinLockFragment
                val activity = pinLockFragment.requireActivity()
                // The PIN comes from the character array in the fragment's view model, which kind
                // 19 fills from the PinView.
                val passcode = String((pinLockFragment.viewModel.value as PercentEscapeViewModel).escapeChars)
                // The passcode and its enable flag go to two separate stores, PrefsHolder.prefs
                // and the default shared preferences, and both writes are queued with apply.
                val editor = PrefsHolder.prefs.edit()
                editor.putString("passcode", passcode)
                editor.apply()
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val editor2 = sharedPreferences.edit()
                editor2.putBoolean("pref_passcode_enable", true)
                editor2.apply()
                val currentFocus = activity.currentFocus
                // The keyboard is hidden only when some view has focus, because its window token
                // is needed.
                if (currentFocus != null) {
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                (activity as BaseContactActivity).showToastResource(2131952103)
                // Finishing comes after the toast, and it requires the host activity to be a
                // BaseContactActivity for the cast above to succeed.
                activity.finish()
            }
            19 -> {
                val pinUnlockFragment = target as PinUnlockFragment
                // The host activity must be a SetPasscodeActivity.
                val activity = pinUnlockFragment.requireActivity() as SetPasscodeActivity
                (activity.binding.c as ViewPager2).postDelayed(NextPageRunnable(activity), 100L)
                val viewModel = pinUnlockFragment.viewModel
                (viewModel.value as PercentEscapeViewModel).escapeChars = (pinUnlockFragment.binding.w as PinView).text.toString().toCharArray()
            }
            20 -> { val context = target as android.content.Context; MediaUtils.openStoreRating(context) }
            21 -> { val purchaseDialog = target as PurchaseDialogFragment; purchaseDialog.dismiss() }
            22 -> { PlayerControls.handleButtonClick(target as PlayerControls) }
            23 -> {
                val controls = (target as TrackListAdapter).controls
                val player = controls.player
                // Only a player that is attached and reports support for command 29 is changed;
                // otherwise the popup stays open.
                if (player != null && (player as BasePlaybackController).supportsCommand(29)) {
                    val parameters = (controls.player as PlaybackEngine).getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    // Overrides of type 1 are cleared and type 1 is enabled, and the edited
                    // builder is wrapped in new parameters that are then set on the player.
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    (controls.player as PlaybackEngine).setTrackParameters(TrackParameters(builder))
                    val text = controls.resources.getString(2131951862)
                    // Subtext slot 1 matches settings position 1, which kind 24 routes to the
                    // audio track list.
                    controls.settingsAdapter.subtexts[1] = text
                    controls.settingsPopup.dismiss()
                }
            }
            24 -> {
                val holder = target as SettingsItemHolder
                val position = holder.position()
                val controls = holder.controls
                val button = controls.settingsButton
                // Position 0 opens the playback speed list and 1 the audio track list; any other
                // position, such as 2, dismisses the popup and returns without opening a window.
                val adapter = when (position) {
                    0 -> controls.playbackSpeedAdapter
                    1 -> controls.audioTrackAdapter
                    else -> {
                        controls.settingsPopup.dismiss()
                        return
                    }
                }
                // The chosen list opens anchored to the settings button.
                controls.showSettingsWindow(adapter, button!!)
            }
            25 -> {
                val controls = (target as TrackListAdapter).controls
                val player = controls.player
                // This branch follows kind 23 but clears type 3 overrides and sets
                // ignoredTextFlags, with no subtext update.
                if (player != null && (player as BasePlaybackController).supportsCommand(29)) {
                    val parameters = (controls.player as PlaybackEngine).getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextFlags = -3
                    (controls.player as PlaybackEngine).setTrackParameters(TrackParameters(builder))
                    controls.settingsPopup.dismiss()
                }
            }
            else -> {
                // Any kind outside 0 to 25, negatives included, ends up here.
                val layoutManager = target as ControlsLayoutManager
                // The hide timer restarts before the view id is checked, so it restarts even when
                // the id matches neither animator and the method returns.
                layoutManager.restartHideTimer()
                // The clicked view's id picks the show or the hide animator.
                val animator = when (v.id) {
                    2131362182 -> layoutManager.showAnimator
                    2131362181 -> layoutManager.hideAnimator
                    else -> return
                }
                animator.start()
            }
        }
    }
}
