/*
 * Base activity for the contact and chat screens. It applies the saved language and night mode
 * before the UI is built, and shows a passcode dialog on start once the lock timeout has passed.
 * On resume it recreates itself if a later-created instance recorded a different theme or language
 * in the companion fields. Menu ids chosen for selected list items become profile navigation,
 * confirm dialogs or background jobs. Each job is launched on the view model's scope with a
 * LiveData that starts as loading, and that LiveData is bound to this activity through an observer
 * carrying a numeric code. The helpers below keep one tracked dialog in the dialog field and
 * dismiss it before showing another.
 */
package app.chat.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.chat.appearance.PasscodeDialogFragment2 as PasscodeDialogFragment
import app.chat.appearance.ContactNotifier as ThemeHost
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalriren.chat.dating.messenger.App
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.model.entity.Item
import com.jalriren.chat.dating.messenger.model.entity.Message
import com.jalriren.chat.dating.messenger.model.entity.Resource
import com.jalriren.chat.dating.messenger.model.entity.User
import com.jalriren.chat.dating.messenger.view.FiredActivity
import com.jalriren.chat.dating.messenger.view.LoginActivity
import com.jalriren.chat.dating.messenger.view.ProfileActivity
import com.jalriren.chat.dating.messenger.view.ProfileGroupActivity
import databinding.CheckBoxDialogBinding
import kotlinx.coroutines.launch
import permissions.PermissionCallback
import permissions.PermissionRequests
import app.util2.AppContextHolder
import app.util2.LiveDataBinder
import app.util2.PrefsHolder
import app.chat.tasks2.BaseViewModel
import viewmodel.ClearHistoryJob
import viewmodel.ItemsAutoDeleteJob
import viewmodel.ItemsDurationJob
import viewmodel.ItemsReminderJob
import viewmodel.ItemsTimerJob
import viewmodel.MuteItemsJob
import app.chat.tasks2.MuteContactsTask
import app.chat.tasks2.ContactSyncCoroutine
import app.errors.ApiError
import app.network.ServiceLocator
import viewmodel.SnoozeItemsJob
import java.util.Locale

abstract class BaseContactActivity : AppCompatActivity(), ThemeHost {

    /**
     * lastDarkMode and lastLanguage are shared by every instance. Each onCreate writes them, and
     * each onResume compares them with the instance's own darkMode and language.
     */
    companion object {
        var lastDarkMode = "0"
        var lastLanguage = "fa"

        // Static entry points for the dialog helpers below (callers write BaseContactActivity.x).
        @JvmStatic
        fun showErrorDialog(activity: BaseContactActivity, resId: Int, msg: String?, args: Array<Any>) =
            app.chat.ui.showErrorDialog(activity, resId, msg, args)

        /**
         * showLoadingDialog, showProgressDialog and showLoading are three names for the same
         * loading dialog.
         */
        @JvmStatic
        fun showLoadingDialog(activity: BaseContactActivity) = app.chat.ui.showLoadingDialog(activity)

        @JvmStatic
        fun showProgressDialog(activity: BaseContactActivity) = app.chat.ui.showLoadingDialog(activity)

        @JvmStatic
        fun showLoading(activity: BaseContactActivity) = app.chat.ui.showLoadingDialog(activity)

        @JvmStatic
        fun showConfirmDialog(activity: BaseContactActivity, titleRes: Int, msg: String, onOk: () -> Unit) =
            app.chat.ui.showConfirmDialog(activity, titleRes, msg, onOk)

        /**
         * Unlike the top-level function, this entry point has no default for flags, so callers
         * must pass it.
         */
        @JvmStatic
        fun handleCheckedAction(activity: BaseContactActivity, viewModel: BaseViewModel, arr: List<Item>,
                                itemId: Int, isBlock: Boolean, onDone: () -> Unit, flags: Int) =
            app.chat.ui.handleCheckedAction(activity, viewModel, arr, itemId, isBlock, onDone, flags)
    }

    /**
     * Holds the last toast so the next showToast can cancel it before a new one appears.
     */
    var toast: Toast? = null
    @JvmField
    var dialog: AlertDialog? = null

    /**
     * These per-instance values are captured at creation and compared with the companion values in
     * onResume.
     */
    var darkMode = "0"
    var language = "fa"

    /* -----------------------------------------------------------
     *  Toast
     * ---------------------------------------------------------*/
    fun showToastResource(resId: Int) {
        // The string is resolved through this activity, so it comes from the locale-adjusted
        // resources set up in attachBaseContext.
        showToast(getString(resId))
    }

    fun showToast(resId: Int) = showToastResource(resId)

    fun showToast(msg: String) {
        // Cancelling the previous toast keeps long toasts from queueing up behind each other.
        toast?.cancel()
        // The toast is built from the AppContextHolder context rather than this activity, and it
        // is centered on screen.
        toast = Toast.makeText(AppContextHolder.get(), msg, Toast.LENGTH_LONG)?.apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    /* -----------------------------------------------------------
     *  زبان و حالت تاریک
     * ---------------------------------------------------------*/
    final override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the preference is read through newBase. The value is kept
        // in language so that onCreate can record it in lastLanguage.
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        language = prefs.getString("pref_language", "fa") ?: "fa"

        val locale = Locale(language)
        // Locale.setDefault changes the default locale for the whole process, not only this
        // activity.
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        // Layout direction follows the locale, so a right-to-left language such as "fa" mirrors
        // the layout.
        config.setLayoutDirection(locale)
        // The attached context carries the changed configuration, so getString and layouts in this
        // activity use the chosen language.
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lastLanguage = language
        darkMode = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("pref_dark_mode", "0") ?: "0"
        lastDarkMode = darkMode
        // The night mode is set before super.onCreate so AppCompat applies it while the activity
        // is created. "0" follows the system, "1" forces night and "2" forces day; any other
        // stored value leaves the current mode unchanged.
        when (darkMode) {
            "0" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            "1" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "2" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // The dialog is dismissed and the references are dropped on destroy, so this activity is
        // not held through toast or dialog after it is destroyed.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        toast = null
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /* -----------------------------------------------------------
     *  مدیریت مجوزها
     * ---------------------------------------------------------*/
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionRequests.pending maps request codes to callbacks. The entry is removed while
        // holding the map's lock, so each callback runs at most once, and a code with no entry
        // gives null and is ignored.
        val callbacks = PermissionRequests.pending
        val callback = synchronized(callbacks) {
            callbacks.remove(requestCode) as PermissionCallback?
        }
        if (callback != null) {
            // برای مجوزهای ردشده بررسی می‌شود که آیا باید توضیح نمایش داده شود
            val shouldShowRationale = BooleanArray(permissions.size)
            for (index in permissions.indices) {
                // Rationale is only asked for denied permissions. For results [GRANTED, DENIED],
                // the array is [false, whatever ActivityCompat reports for the second].
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRationale[index] =
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])
                }
            }
            // The callback gets the original arrays plus the rationale array, all with matching
            // indices.
            callback.onResult(permissions, grantResults, shouldShowRationale)
        }
    }

    /* -----------------------------------------------------------
     *  رفرش دوباره اکتیویتی در صورت تغییر تم یا زبان
     * ---------------------------------------------------------*/
    override fun onResume() {
        super.onResume()
        // Example: this activity was created with darkMode "0". A later activity, created after
        // the preference became "1", sets lastDarkMode to "1". When this activity resumes, "0" !=
        // "1", so recreate() runs attachBaseContext and onCreate again with the new values.
        if (darkMode != lastDarkMode || language != lastLanguage) {
            recreate()
        }
    }

    /* -----------------------------------------------------------
     *  پرامپت باز شدن PIN درصورت فعال بودن passcode
     * ---------------------------------------------------------*/
    override fun onStart() {
        super.onStart()
        // The prompt is considered only while App reports the app as foreground and not already
        // locked.
        if (App.isForeground && !App.isLocked) {

            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("pref_passcode_enable", false)) {

                val autoLock = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("pref_auto_lock", getString(R.string.passcode_lock_disabled))

                // pref_auto_lock is stored as a string of milliseconds. A non-numeric value,
                // including the default resource string, makes parseInt throw
                // NumberFormatException, while a null value counts as 0.
                val timeOutMillis =
                    (if (autoLock != null) Integer.parseInt(autoLock)
                    else 0).toLong()
                // If lastAppBackgroundedTime was never written this is 0, so any timeout shorter
                // than the current epoch time triggers the prompt.
                val fromBackground = PrefsHolder.prefs.getLong("lastAppBackgroundedTime", 0)

                // Example: backgrounded at 1,000,000 with a timeout of 60,000 and now at
                // 1,070,000. Since 1,060,000 < 1,070,000, the dialog is shown.
                if (fromBackground + timeOutMillis < System.currentTimeMillis()) {
                    // When no passcode is stored, "0000" is passed to the dialog as the pin.
                    val pinCode = PrefsHolder.prefs.getString("passcode", "0000") ?: ""
                    val isFingerprintEnabled = PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean("pref_fingerprint", true)
                    val passcodeDialog = PasscodeDialogFragment()
                    val bundle = Bundle().apply {
                        putString("appPin", pinCode)
                        putBoolean("isFingerprintEnabled", isFingerprintEnabled)
                    }
                    // The pin and fingerprint flag travel as fragment arguments, so the dialog can
                    // be recreated with them.
                    passcodeDialog.arguments = bundle
                    passcodeDialog.show(supportFragmentManager, "PasscodeDialogFragment")
                }
            }
        }
    }


    // ----------------- عملیات مشترک روی آیتم‌ها (MUTE/SNOOZE ...) -----------------
    fun onItemActionSelected(
        viewModel: BaseViewModel,
        arr: List<Item>,
        itemId: Int,
        isBlock: Boolean,
        onDone: () -> Unit
    ) {
        /* --- اطلاعات پروفایل ---------------------------------------------------------------*/
        if (itemId == R.id.menu_info) {
            // An empty selection skips navigation, but onDone still runs below.
            if (arr.isNotEmpty()) {
                val item = arr[0]
                // A Contact that is a user opens ProfileActivity; any other Contact opens
                // ProfileGroupActivity with its group. A User is wrapped in Contact(user), so
                // ProfileActivity always receives a "contact" extra.
                if (item is Contact) {
                    val contact = item
                    if (contact.isUser) {
                        val intent = Intent(this, ProfileActivity::class.java)
                        intent.putExtra("contact", contact)
                        startActivity(intent)
                    } else {
                        val group = contact.group
                        val intent = Intent(this, ProfileGroupActivity::class.java)
                        intent.putExtra("group", group)
                        startActivity(intent)
                    }
                } else if (item is User) {
                    val user = item
                    val contact = Contact(user)
                    val intent = Intent(this, ProfileActivity::class.java)
                    intent.putExtra("contact", contact)
                    startActivity(intent)
                }
            }
            onDone()
        }
        else if (itemId == R.id.menu_save || itemId == R.id.action_report) {
            // From here on, branches read arr[0] unchecked, so an empty list throws
            // IndexOutOfBoundsException. The name stays "" for items that are neither User nor
            // Contact.
            val item = arr[0]
            var name = ""
            if (item is User) name = item.name
            else if (item is Contact) name = item.name

            // One item uses the singular text with the name; otherwise the plural text gets the
            // count, for example 3.
            val text = if (arr.size == 1)
                getString(R.string.dialog_save_contact_text_s, name)
            else
                getString(R.string.dialog_save_contact_text_pl, arr.size)

            // onDone is not called here. It goes to ItemListSaveAction together with the list and
            // view model, and this branch also serves action_report.
            showConfirmDialog(this, R.string.save_contact_q, text,
                ItemListSaveAction(onDone, arr, this, viewModel))
        }
        /* --- مسدودسازی؛ اگر یکی از مخاطبان مسدود باشد بدون پرسش اجرا می‌شود ---------------*/
        else if (itemId == R.id.menu_block) {

            val item = arr[0]
            var name = ""
            if (item is User) name = item.name
            else if (item is Contact) name = item.name

            // If any selected Contact is already blocked, the confirmation is skipped entirely.
            val isBlocked = arr.any { it is Contact && it.blocked }

            if (isBlocked) {
                // onDone runs before the result arrives. The loadItems(arr, false) result is shown
                // through ResourceStatusObserver code 0, and the return keeps the confirm dialog
                // from opening.
                onDone()
                LiveDataBinder.bind(
                    viewModel.loadItems(arr, false),
                    this, ResourceStatusObserver(this, arr, 0)
                )
                return
            }
            val text = if (arr.size == 1)
                getString(R.string.dialog_block_contact_text_s, name)
            else
                getString(R.string.dialog_block_contact_text_pl, arr.size)

            showConfirmDialog(this, R.string.block_contact_q, text,
                BlockContactsAction(onDone, arr, this, viewModel))
        }
        /* --- Mute ----------------------------------------------------------------------------*/
        else if (itemId == R.id.mute_hour) {
            // The mute ids pass 60, 180, 300 and 0 unchanged as minutes. Each such branch calls
            // onDone first, so the selection closes without waiting for the job.
            onDone()
            muteItems(viewModel, isBlock, arr, 60)
        }
        else if (itemId == R.id.mute_8hour) {
            onDone()
            muteItems(viewModel, isBlock, arr, 180)
        }
        else if (itemId == R.id.mute_1day) {
            onDone()
            muteItems(viewModel, isBlock, arr, 300)
        }
        else if (itemId == R.id.mute_always) {
            onDone()
            muteItems(viewModel, isBlock, arr, 0)
        }
        /* --- Snooze --------------------------------------------------------------------------*/
        else if (itemId == R.id.snooze_for_30mins) {
            // Snooze ids pass the same minute values as mute: 60, 180, 300 and 0.
            onDone()
            snoozeItems(viewModel, isBlock, arr, 60)
        }
        else if (itemId == R.id.snooze_for_8hour) {
            onDone()
            snoozeItems(viewModel, isBlock, arr, 180)
        }
        else if (itemId == R.id.snooze_for_1day) {
            onDone()
            snoozeItems(viewModel, isBlock, arr, 300)
        }
        else if (itemId == R.id.snooze_for_all) {
            onDone()
            snoozeItems(viewModel, isBlock, arr, 0)
        }
        else if (itemId == R.id.auto_delete_24_hours) {
            // The auto_delete_* ids are routed to setItemsReminder with 1, 10, 60, 1440 or 0 and
            // no message.
            onDone(); setItemsReminder(viewModel, isBlock, arr, 1, null)
        }
        else if (itemId == R.id.auto_delete_7_days) {
            onDone(); setItemsReminder(viewModel, isBlock, arr, 10, null)
        }
        else if (itemId == R.id.auto_delete_30_days) {
            onDone(); setItemsReminder(viewModel, isBlock, arr, 60, null)
        }
        else if (itemId == R.id.auto_delete_90_days) {
            onDone(); setItemsReminder(viewModel, isBlock, arr, 1440, null)
        }
        else if (itemId == R.id.auto_delete_disable) {
            onDone(); setItemsReminder(viewModel, isBlock, arr, 0, null)
        }
        else if (itemId == R.id.reminder_tomorrow) {
            // The reminder_* ids are routed to clearItemsHistory with 1, 10, 30 or 0.
            onDone(); clearItemsHistory(viewModel, isBlock, arr, 1, null)
        }
        else if (itemId == R.id.reminder_week) {
            onDone(); clearItemsHistory(viewModel, isBlock, arr, 10, null)
        }
        else if (itemId == R.id.reminder_month) {
            onDone(); clearItemsHistory(viewModel, isBlock, arr, 30, null)
        }
        else if (itemId == R.id.reminder_disable) {
            onDone(); clearItemsHistory(viewModel, isBlock, arr, 0, null)
        }
        else if (itemId == R.id.duration_5_min) {
            // The duration_*_min ids are routed to setItemsAutoDelete, and the duration_*_sec ids
            // further down go to setItemsDuration.
            onDone(); setItemsAutoDelete(viewModel, isBlock, arr, 5, null)
        }
        else if (itemId == R.id.duration_15_min) {
            onDone(); setItemsAutoDelete(viewModel, isBlock, arr, 15, null)
        }
        else if (itemId == R.id.duration_30_min) {
            onDone(); setItemsAutoDelete(viewModel, isBlock, arr, 30, null)
        }
        else if (itemId == R.id.duration_min_disable) {
            onDone(); setItemsAutoDelete(viewModel, isBlock, arr, 0, null)
        }
        else if (itemId == R.id.duration_5_sec) {
            onDone(); setItemsDuration(viewModel, isBlock, arr, 5)
        }
        else if (itemId == R.id.duration_15_sec) {
            onDone(); setItemsDuration(viewModel, isBlock, arr, 15)
        }
        else if (itemId == R.id.duration_30_sec) {
            onDone(); setItemsDuration(viewModel, isBlock, arr, 30)
        }
        else if (itemId == R.id.duration_disable) {
            onDone(); setItemsDuration(viewModel, isBlock, arr, 0)
        }
        /* --- Timer ---------------------------------------------------------------------------*/
        else if (itemId == R.id.timer_1_hour) {
            // These are minute counts: 60 is one hour, 1440 = 24×60, 10080 = 7×1440 and 43200 =
            // 30×1440; 0 disables.
            onDone(); setItemsTimer(viewModel, isBlock, arr, 60)
        }
        else if (itemId == R.id.timer_1_day) {
            onDone(); setItemsTimer(viewModel, isBlock, arr, 1440)
        }
        else if (itemId == R.id.timer_7_days) {
            onDone(); setItemsTimer(viewModel, isBlock, arr, 10080)
        }
        else if (itemId == R.id.timer_30_days) {
            onDone(); setItemsTimer(viewModel, isBlock, arr, 43200)
        }
        else if (itemId == R.id.timer_disable) {
            onDone(); setItemsTimer(viewModel, isBlock, arr, 0)
        }
        else if (itemId == R.id.delete_all) {
            // onDone is handed to the confirm action instead of being called here. An itemId
            // matching no branch does nothing and does not call onDone.
            confirmDeleteItems(viewModel, isBlock, arr, onDone)
        }
    }

    fun muteItems(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int
    ) {
        // The job receives only the ids, while arr goes to the observer. The LiveData starts as
        // loading so the observer sees that state at once. The job runs on viewModelScope, so its
        // lifetime follows the view model, while the binding uses this activity as lifecycle
        // owner; code 5 marks mute.
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { MuteItemsJob(resource, isBlock, uids, minutes).run() })
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 5))
    }

    fun snoozeItems(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int
    ) {
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { SnoozeItemsJob(resource, isBlock, uids, minutes).run() })
        // Observer code 1 marks snooze results.
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 1))
    }

    fun setItemsTimer(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int
    ) {
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { ItemsTimerJob(resource, isBlock, uids, minutes).run() })
        // Observer code 6 marks timer results.
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 6))
    }

    fun confirmDeleteItems(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, onDone: () -> Unit
    ) {
        // Like the menu branches, this requires a non-empty list.
        val first = arr[0]
        var name = ""
        if (first is User) name = first.name
        else if (first is Contact) name = first.name

        val text = if (arr.size == 1)
            getString(R.string.dialog_delete_contact_text_s, name)
        else
            getString(R.string.dialog_delete_contact_text_pl, arr.size)

        // ItemListLoadAction2 receives isBlock and onDone, so onDone depends on the dialog's yes
        // button.
        showConfirmDialog(this, R.string.delete_contact_q, text,
            ItemListLoadAction2(onDone, arr, this, viewModel, isBlock))
    }

    fun clearItemsHistory(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int, chatMessage: Message?
    ) {
        // chatMessage is passed through to the job, and the callers in this file pass null.
        // Observer code 4 marks this job.
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { ClearHistoryJob(resource, isBlock, uids, minutes, chatMessage).run() })
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 4))
    }

    fun setItemsReminder(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int, chatMessage: Message?
    ) {
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { ItemsReminderJob(resource, isBlock, uids, minutes, chatMessage).run() })
        // Observer code 2 marks reminder results.
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 2))
    }

    fun setItemsAutoDelete(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int, chatMessage: Message?
    ) {
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { ItemsAutoDeleteJob(resource, isBlock, uids, minutes, chatMessage).run() })
        // Observer code 3 marks auto-delete results.
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 3))
    }

    fun setItemsDuration(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, minutes: Int
    ) {
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModel.viewModelScope.launch(viewModel.dispatcher,
            block = { ItemsDurationJob(resource, isBlock, uids, minutes).run() })
        // Observer code 0 marks duration results.
        LiveDataBinder.bind(resource, this, ListResultObserver(this, arr, minutes, 0))
    }


    /**
     * Admin action on the message senders with no duration: AdminUserApi.correctGender through
     * ContactSyncCoroutine method 1 (the one admin call no other helper covers). The result is
     * shown with ResourceStatusObserver code 0.
     */
    fun ignoreFutureMessages(
        viewModel: BaseViewModel, isBlock: Boolean,
        arr: List<Item>, chatMessage: Message?
    ) {
        val uids = arr.map { it._Id }

        val resource = MutableLiveData<Resource<Any>>(Resource.loading())
        // The block runs on the view model's dispatcher, so results go out through postValue,
        // which delivers on the main thread.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            try {
                ServiceLocator.execute(ContactSyncCoroutine(1, uids, isBlock, chatMessage))
                resource.postValue(Resource.success(true))
            } catch (e: ApiError) {
                // Only ApiError is turned into an error resource; any other exception is not
                // caught here.
                resource.postValue(Resource.error(e.code, e.message, e.args))
            }
        }
        LiveDataBinder.bind(resource, this, ResourceStatusObserver(this, arr, 0))
    }

    fun navigateAfterError(errCode: Int, onDone: () -> Any?) {
        // Codes -1 and -2 open LoginActivity, and -3 opens FiredActivity. CLEAR_TASK with NEW_TASK
        // empties the back stack, so the user cannot go back. Any other code runs onDone, whose
        // return value is ignored.
        if (errCode == -2 || errCode == -1) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        else if (errCode == -3) {
            val intent = Intent(this, FiredActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else onDone()
    }


}

fun showErrorDialog(
    activity: BaseContactActivity,
    resId: Int,
    msg: String?,
    args: Array<Any>
) {
    // The previous tracked dialog is dismissed before the reference is replaced; otherwise it
    // would stay open with nothing pointing to it.
    activity.dialog?.dismiss()
    MaterialAlertDialogBuilder(activity).apply {
        setTitle(R.string.dialog_title_error)
        // A non-null msg wins. Otherwise resId is formatted with args spread as varargs, for
        // example getString(resId, "x").
        setMessage(msg ?: activity.getString(resId, *args))
        // With a null listener, the button only closes the dialog.
        setPositiveButton(R.string.dialog_dismiss, null)
        activity.dialog = show()
    }
}

fun showLoadingDialog(activity: BaseContactActivity) {
    val message = activity.getString(R.string.please_wait)
    activity.dialog?.dismiss()
    MaterialAlertDialogBuilder(activity).apply {
        setMessage(message)
        val view = activity.layoutInflater.inflate(R.layout.dialog_loading, null, false)
            ?: throw NullPointerException("rootView")
        // The root of dialog_loading must be a FrameLayout, or the cast throws ClassCastException.
        setView(view as FrameLayout)
        // Back presses cannot close this dialog. It goes away only through activity.dialog,
        // onDestroy or the next helper's dismiss.
        setCancelable(false)
        activity.dialog = show()
    }
}

fun showConfirmDialog(
    activity: BaseContactActivity,
    titleRes: Int,
    msg: String,
    onOk: () -> Unit
) {
    activity.dialog?.dismiss()
    MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme).apply {
        setTitle(titleRes)
        setMessage(msg)
        // onOk runs only on yes; no just closes the dialog.
        setPositiveButton(R.string.dialog_yes) { _, _ ->
            onOk()
        }
        setNegativeButton(R.string.dialog_no) { _, _ -> }
        activity.dialog = show()
    }
}

fun handleCheckedAction(
    activity: BaseContactActivity,
    viewModel: BaseViewModel,
    arr: List<Item>,
    itemId: Int,
    isBlock: Boolean,
    onDone: () -> Unit,
    flags: Int = 0
) {
    // بیت 0x08 دیالوگ تأیید را فعال می‌کند؛ بیت 0x20 مقدار isBlock را false می‌کند
    val askConfirm = (flags and 0x08) != 0
    // Example: flags 0x28 sets askConfirm to true and isBlockFinal to false, while flags 0x08 asks
    // for confirmation and keeps isBlock.
    val isBlockFinal = if ((flags and 0x20) != 0) false else isBlock
    // The selection bar's delete: chats get the delete-chat dialog (menu_delete), requests (the
    // requests screen's rows, the main list's pinned requests row) the request branch below.
    val isRequest = (arr.firstOrNull() as? Contact)?.run { isPvRequest || isGroupRequest } == true
    // when takes the first matching branch. For non-requests, deleteChat equals
    // action_delete_chat, so that id opens the delete-chat dialog. For requests it is 0, so
    // action_delete_chat falls to the request branch.
    val deleteChat = if (isRequest) 0 else R.id.action_delete_chat

    when (itemId) {
        // The list is cast to List<Contact> without a check. The job gets the view model itself
        // rather than ids.
        R.id.menu_mute, R.id.action_mute_chat -> {
            onDone()
            viewModel.viewModelScope.launch(viewModel.dispatcher,
                block = { MuteContactsTask(viewModel, arr as List<Contact>).run() })
        }

        R.id.menu_delete, deleteChat -> {
            // The checkbox starts unchecked on every open. Its label uses the single contact's
            // name or a generic items string, and arr[0] as Contact throws for a non-Contact item.
            val bind = CheckBoxDialogBinding.inflate(activity.layoutInflater)
            bind.checkBox.apply {
                isChecked = false
                text = activity.getString(
                    R.string.dialog_delete_history_checkbox,
                    if (arr.size == 1) (arr[0] as Contact).name
                    else                  activity.getString(R.string.txt_items))
            }
            activity.dialog?.dismiss()
            // run returns the dialog from show(), which becomes the tracked activity.dialog. The
            // listener receives the binding along with the list and activity.
            activity.dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme).run {
                setTitle(R.string.dialog_delete_chat_title_pl)
                setMessage(
                    if (arr.size == 1)
                        activity.getString(
                            R.string.dialog_delete_chat_text_s,
                            (arr[0] as Contact).name)
                    else
                        activity.getString(
                            R.string.dialog_delete_chat_text_pl,
                            arr.size))
                setView(bind.root)
                setNegativeButton(R.string.dialog_no, null)
                setPositiveButton(R.string.dialog_yes,
                    ConfirmDialogClickListener(
                        onDone, viewModel, arr, bind, activity)
                )
                show()
            }
        }

        R.id.request_contact, R.id.action_delete_chat, R.id.itemAddToBlackList -> {
            val action = ContactRequestAction(
                onDone, arr as List<Contact>, activity, viewModel, isBlockFinal)
            // With askConfirm set, the action runs only after yes; otherwise it runs immediately.
            if (askConfirm) {
                val textRes =
                    if (arr.size == 1)
                        activity.getString(
                            R.string.dialog_request_contact_text_s,
                            (arr[0] as Contact).name)
                    else
                        activity.getString(
                            R.string.dialog_request_contact_text_pl, arr.size)

                showConfirmDialog(activity,
                    R.string.dialog_request_contact_title, textRes) { action() }
            } else action()
        }
    }

    // This runs after the when for every itemId, with isBlock false rather than isBlockFinal. Ids
    // the when does not list, such as menu_info or mute_hour, are handled there. The ids listed in
    // the when match no branch of onItemActionSelected, so they are not handled twice.
    activity.onItemActionSelected(
        viewModel, arr, itemId, false, onDone)
}
