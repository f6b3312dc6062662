/*
 * Builds and starts the chat screen, opens the media picker sheet and turns strings or files into
 * okio paths through static helpers. The chat helpers run in order: startChat refuses a chat with
 * the current user, then createChatIntent hides the keyboard and puts the contact and options into
 * the intent. Each instance keeps the integer variant fixed, and it alone picks the branch taken
 * in createComponent and getFlagValue. The other members are plain adapters: a fresh list, a
 * Heartbeat field read, Lottie views and a list preference summary.
 */
package app.chat.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.chat.appearance.MediaPickerFragment
import app.chat.ui.BaseContactActivity
import app.util2.CurrentUserHolder
import com.aghajari.rlottie.AXrLottieImageView
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.t4_2
import com.jalriren.chat.dating.messenger.R
import com.jalriren.chat.dating.messenger.model.entity.Contact
import com.jalriren.chat.dating.messenger.view.ChatActivity
import okio.Path.Companion.toPath
import custom.labeler.LabelerComponent
import custom.labeler.LabelerTaskFactory
import dialogs.PurchaseDialogBinding
import diff.DiffCallback
import events.ContactListEvent
import heartbeat.Heartbeat
import helpers.ActivityHelpersKt
import items.ItemProvider
import java.io.File
import listeners.ClickListener
import lists.ListUtils
import okio.Buffer
import okio.Path
import messages.MessageCreate
import requests.Request
import services.ComponentDependency
import app.common.TaskOptions

/**
 * Only variant 6 changes createComponent and only 7 to 14 change getFlagValue; any other value
 * takes both else branches, so variant 6 still reads the else value in getFlagValue.
 */
class ChatLauncher(val variant: Int) : ContactListEvent, ClickListener, DiffCallback, ActivityHelpersKt, ItemProvider {
    companion object {
        /**
         * Shared, mutable and nullable, so callers must check it for null before use.
         */
        var instance: ChatLauncher? = null

        @JvmStatic
        fun createChatIntent(context: Context, c: Contact?, focusGroupMsgUid: String?, loadGroupInfoRemote: Boolean): Intent {
            (context as? Activity)?.let {
                // Only an Activity context gets its keyboard hidden, and only when some view has
                // focus, because that view gives the window token.
                val currentFocusedView = it.currentFocus
                if (currentFocusedView != null) {
                    val inputManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
                }
                // Reads currentFocus again, so no view keeps focus when the chat opens; the
                // null-safe call covers an activity with nothing focused.
                it.currentFocus?.clearFocus()
            }

            // Only builds the intent and starts nothing; a null focusGroupMsgUid is still stored
            // under its key as a null extra.
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("contact", c)
            intent.putExtra("focusGroupMsgUid", focusGroupMsgUid)
            intent.putExtra("loadGroupInfoRemote", loadGroupInfoRemote)

            return intent
        }

        @JvmStatic
        fun fromString(data: String, isQrCode: Boolean): Path {
            // Writing to a Buffer and reading it all back returns the same text; toPath's flag is
            // okio's normalize, so true turns "a/../b" into "b".
            val fragment = Buffer()
            fragment.writeUtf8(data)
            return fragment.readUtf8().toPath(isQrCode)
        }

        @JvmStatic
        fun fromFile(file: File): Path {
            val TAG = Path.DIRECTORY_SEPARATOR
            // Always passes false, so the file's path is not normalized: "a/./b" keeps its "."
            // segment.
            return fromString(file.toString(), false)
        }

        @JvmStatic
        fun startChat(context: Context, c: Contact, focusGroupMsgUid: String?, loadGroupInfoRemote: Boolean) {
            // The current user cannot open a chat with themselves
            if (c.uid == CurrentUserHolder.uid) {
                (context as? BaseContactActivity)?.showToastResource(R.string.you_cant_did_this)
                // Stops before any intent is built; the toast shows only for a
                // BaseContactActivity, so other contexts fail silently.
                return
            }

            context.startActivity(createChatIntent(context, c, focusGroupMsgUid, loadGroupInfoRemote))
        }

        @JvmStatic
        fun startChatDefault(context: Context, c: Contact) {
            // Still goes through startChat's self-chat check, with no focused message and no
            // remote group info load.
            startChat(context, c, null, false)
        }

        @JvmStatic
        fun showMediaPicker(
            fragmentActivity: FragmentActivity,
            multiple: Boolean,
            hasGalleryCrop: Boolean = false,
            forceCircleCrop: Boolean = false,
            resultOnFragment: Boolean = false,
            isVideo: Boolean = false,
            targetUid: String? = null
        ) {
            // Arguments go on before show() so the fragment has them when it is created; a null
            // targetUid is stored as a null "contactUid".
            val picker = MediaPickerFragment()
            val args = Bundle()
            args.putBoolean("isMultiple", multiple)
            args.putBoolean("hasGalleryCrop", hasGalleryCrop)
            args.putBoolean("forceCircleCrop", forceCircleCrop)
            args.putBoolean("resultOnFragment", resultOnFragment)
            args.putString("contactUid", targetUid)
            args.putBoolean("pickVideo", isVideo)
            picker.arguments = args
            picker.show(fragmentActivity.supportFragmentManager, "MediaPickerBottomSheet")
        }

        /** [showMediaPicker] as Java callers name its defaults form: bit 1 shl i of mask gives parameter i its default. */
        @JvmStatic
        fun `showMediaPicker$default`(fragmentActivity: FragmentActivity, multiple: Boolean, hasGalleryCrop: Boolean,
                                      forceCircleCrop: Boolean, resultOnFragment: Boolean, isVideo: Boolean,
                                      targetUid: String?, mask: Int) =
            showMediaPicker(fragmentActivity, multiple, hasGalleryCrop && mask and 4 == 0,
                forceCircleCrop && mask and 8 == 0, resultOnFragment && mask and 16 == 0,
                isVideo && mask and 32 == 0, targetUid.takeIf { mask and 64 == 0 })
    }

    /**
     * The casts throw ClassCastException if the binding returns another type for a requested
     * class.
     */
    override fun createComponent(binding: PurchaseDialogBinding): Any {
        when (variant) {
            6 -> {
                val dependency = binding.get(ComponentDependency::class.java) as ComponentDependency
                // prepare() runs before ListUtils(0) is returned; the looked-up dependency is
                // fetched but not passed on.
                MessageCreate.prepare()
                return ListUtils(0)
            }
            else -> {
                return LabelerComponent(
                    binding.get(LabelerTaskFactory::class.java) as LabelerTaskFactory,
                    binding.get(TaskOptions::class.java) as TaskOptions
                )
            }
        }
    }

    /**
     * A new list on each call, so no two callers share one.
     */
    override fun newList(): Any {
        return ArrayList<Any>()
    }

    /**
     * Returns null for any input, including null.
     */
    fun resolveNothing(input: Request?): Any? {
        return null
    }

    /**
     * The item must be a non-null Heartbeat, or the cast throws.
     */
    fun getItemCount(item: Any?): Int {
        return (item as Heartbeat).count
    }

    fun isItemEnabled(item: Any?): Boolean {
        return (item as Heartbeat).enabled
    }

    /**
     * Each call gives a new view, separate from the one createPreviewView returns.
     */
    override fun createLottieView(context: Context): View {
        return AXrLottieImageView(context)
    }

    override fun createPreviewView(context: Context): View {
        return AXrLottieImageView(context)
    }

    /**
     * Shows the not_set string when the entry is null or empty; the preference must be a non-null
     * ListPreference or this throws.
     */
    override fun getSummaryText(preference: Preference?): CharSequence {
        val listPreference = preference as ListPreference?
        return if (TextUtils.isEmpty(listPreference!!.entry)) listPreference.context.getString(R.string.not_set) else listPreference.entry!!
    }

    // Reads the measurement flag selected by the variant
    override fun getFlagValue(): Any {
        // Each branch casts the result of get() and discards it, so a type mismatch throws before
        // the value is read. Variants 7 and 10 return Long, 12 and 14 return Int, and the rest
        // return Boolean.
        when (variant) {
            7 -> {
                c3_2.b.get() as e3_2
                return e3_2.a.a() as Long
            }
            8 -> {
                T3_2.b.get() as V3_2
                return V3_2.b.a() as Boolean
            }
            9 -> {
                G3_2.b.get() as I3_2
                return I3_2.c.a() as Boolean
            }
            10 -> {
                c3_2.b.get() as e3_2
                return e3_2.v.a() as Long
            }
            11 -> {
                l4_2.b.get() as n4_2
                return n4_2.a.a() as Boolean
            }
            12 -> {
                c3_2.b.get() as e3_2
                // toInt keeps only the low 32 bits, so 4294967297L becomes 1.
                return (e3_2.t.a() as Long).toInt()
            }
            13 -> {
                c3_2.b.get() as e3_2
                return e3_2.c.a() as Boolean
            }
            14 -> {
                c3_2.b.get() as e3_2
                return (e3_2.P.a() as Long).toInt()
            }
            else -> {
                r4_2.b.get() as t4_2
                return t4_2.g.a() as Boolean
            }
        }
    }
}
