/*
 * Shows a full-screen PIN pad that stays up until the PIN passed in the arguments is typed, and
 * closes the host's task if the user cancels it. onCreate reads the expected PIN and its length,
 * onCreateView builds PasscodePadBinding, and onViewCreated wires the buttons, probes several
 * fingerprint backends, optionally starts listening on the first usable one, and restores a saved
 * lockout. Each digit tap in onClick adds a char and a dot; at full length the PIN is compared,
 * and a mismatch raises wrongCodeCount and calls startLockout. The wrong count and the waiting
 * flag are kept in shared preferences, so a lockout is re-applied when the dialog is built again.
 */
package app.chat.appearance

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import auth.FingerprintAuthBase
import app.auth.fingerprint.LegacyFingerprintAuth
import app.auth.fingerprint.FingerprintManagerAuth
import app.auth.fingerprint.SamsungFingerprintAuth
import app.callbacks.FingerprintCallback
import app.chat.ui.BaseContactActivity
import app.passcode.PasscodePadBinding
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.media.MediaUtils
import app.util2.AppContextHolder
import app.util2.PrefsHolder
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.messenger.R
import com.samsung.android.sdk.pass.Spass
import com.samsung.android.sdk.pass.SpassFingerprint
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Acts as the click listener for all ten digit buttons; backspace and fingerprint buttons get
 * separate PasscodeButtonClickListener instances.
 */
class PasscodeDialogFragment2 : DialogFragment(), View.OnClickListener {
    /**
     * Created with the fragment and attached to the backspace button in onViewCreated; the action
     * chosen by the second argument is decided inside PasscodeButtonClickListener.
     */
    private val backspaceListener: PasscodeButtonClickListener =
        PasscodeButtonClickListener(this, 0)

    /**
     * Assigned only in onCreate when arguments are present, so the dialog must be shown with
     * arguments before a full PIN is compared in onClick.
     */
    lateinit var appPin: String
    lateinit var binding: PasscodePadBinding
    private var hostCallback: ContactNotifier? = null
    /**
     * Digits typed so far; its length always equals the number of dots in pinDotsContainer, since
     * both grow together in onClick and are cleared together on a mismatch.
     */
    @JvmField val enteredPin = StringBuilder()
    /**
     * True while a lockout runs; onClick ignores every digit tap while it is set.
     */
    @JvmField val isLocked = AtomicBoolean(false)
    /**
     * Lockout length in milliseconds, computed in startLockout as wrongCodeCount × 5000.
     */
    @JvmField val lockoutMillis = AtomicLong(0L)
    /**
     * Replaced by appPin.length in onCreate; with the "0000" fallback it stays 4.
     */
    private var pinLength = 4
    /**
     * Persisted under "passcodeWrongCodeCount" after every mismatch and written back as 0 only
     * after a correct PIN.
     */
    @JvmField var wrongCodeCount = 0
    private var lockoutTimer: PasscodeLockoutTimer? = null
    /**
     * Read from the "isFingerprintEnabled" argument; it gates only whether listening starts, not
     * the availability message in statusText.
     */
    private var fingerprintEnabled = false
    /**
     * Set only when a backend actually starts listening, so onDestroyView stops just that one.
     */
    private var fingerprintAuth: FingerprintAuthBase? = null

    /**
     * Cancelling the dialog finishes the whole task instead of revealing the host; the cast
     * requires the attached ContactNotifier to be a BaseContactActivity.
     */
    override fun onCancel(dialog: DialogInterface) {
        lockoutTimer?.cancel()

        hostCallback?.also { (it as BaseContactActivity).finishAffinity() }
    }

    override fun onDestroyView() {
        lockoutTimer?.cancel()
        fingerprintAuth?.stopListening()
        super.onDestroyView()
    }

    /**
     * A host that does not implement ContactNotifier makes the cast throw ClassCastException,
     * which is caught, leaving hostCallback null so onCancel finishes nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            hostCallback = context as ContactNotifier?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing "appPin" string falls back to "0000"; pinLength follows the PIN, so a six-digit
     * PIN needs six taps before any comparison.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen
        )
        arguments?.also {
            appPin = it.getString("appPin") ?: "0000"
            fingerprintEnabled = it.getBoolean("isFingerprintEnabled", false)
            pinLength = appPin.length
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the passcode layout and look up every required view; the first missing one is reported
        val view = layoutInflater.inflate(2131558482, viewGroup, false)
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        var id = 2131362010
        // Runs once; a failed lookup breaks to the throw, success returns from inside.
        lookup@ do {
            val fingerprintButton = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362082
            val backspaceButton = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362266
            val keypadGroup = ViewBindings.findChildViewById<Group>(view, id) ?: break@lookup
            id = 2131362474
            val digit0 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            // Required by the layout but not kept in the binding
            id = 2131362475
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362476
            val digit1 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362477
            val digit2 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362478
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362479
            val digit3 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362480
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362481
            val digit4 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362482
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362483
            val digit5 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362484
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362485
            val digit6 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362486
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362487
            val digit7 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362488
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362489
            val digit8 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362490
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362491
            val digit9 = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362492
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362522
            val pinDotsContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: break@lookup
            id = 2131362704
            val statusText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362765
            val pinIndicator = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362767
            val fingerprintIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: break@lookup
            id = 2131362770
            val lockoutIcon = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            id = 2131362794
            val lockoutText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: break@lookup
            val root = view as ConstraintLayout
            binding = PasscodePadBinding(
                root,
                fingerprintButton, backspaceButton, keypadGroup, digit0, digit1,
                digit2, digit3, digit4, digit5, digit6,
                digit7, digit8, digit9, pinDotsContainer, statusText,
                pinIndicator, fingerprintIcon, lockoutIcon, lockoutText
            )
            return root
        } while (false)
        // Reached only after a break, turning the failed ID into a readable resource name for the
        // error.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // onClick reads these tags back with tag as Char, so each digit view needs a Char tag, not
        // a String.
        binding.digit0.setTag('0')
        binding.digit1.setTag('1')
        binding.digit2.setTag('2')
        binding.digit3.setTag('3')
        binding.digit4.setTag('4')
        binding.digit5.setTag('5')
        binding.digit6.setTag('6')
        binding.digit7.setTag('7')
        binding.digit8.setTag('8')
        binding.digit9.setTag('9')

        binding
            .digit0
            .setOnClickListener(this)
        binding
            .digit1
            .setOnClickListener(this)
        binding
            .digit2
            .setOnClickListener(this)
        binding
            .digit3
            .setOnClickListener(this)
        binding
            .digit4
            .setOnClickListener(this)
        binding
            .digit5
            .setOnClickListener(this)
        binding
            .digit6
            .setOnClickListener(this)
        binding
            .digit7
            .setOnClickListener(this)
        binding
            .digit8
            .setOnClickListener(this)
        binding
            .digit9
            .setOnClickListener(this)

        binding
            .backspaceButton
            .setOnClickListener(backspaceListener)
        // The fingerprint button gets its own listener, built with 1 instead of the backspace
        // listener's 0.
        val passcodeButtonClickListener: PasscodeButtonClickListener =
            PasscodeButtonClickListener(
                this,
                1
            )
        binding.fingerprintButton
            .setOnClickListener(passcodeButtonClickListener)

        // The application context is used for the fingerprint services and the callback, so none
        // of them holds the fragment's context.
        val contextWrapper: Context = AppContextHolder.appContext()

        // Try the platform, Samsung and Meizu fingerprint backends in turn;
        // hardwareAuth keeps the last one that has hardware even without enrolled fingers
        val legacyAuth = LegacyFingerprintAuth(contextWrapper)
        var hardwareAuth: FingerprintAuthBase? = legacyAuth
        try {
            // Any Throwable while reading the platform FingerprintManager is swallowed and leaves
            // the flags unchanged, so the loop below treats the legacy backend as whatever those
            // flags say.
            val managerHolder = FingerprintManagerCompat.from(contextWrapper)
            legacyAuth.manager = managerHolder
            val manager = contextWrapper.getSystemService("fingerprint") as FingerprintManager?
            legacyAuth.hasHardware = manager != null && manager.isHardwareDetected
            val manager2 = contextWrapper.getSystemService("fingerprint") as FingerprintManager?
            legacyAuth.hasEnrolled = manager2 != null && manager2.hasEnrolledFingerprints()
        } catch (ignored: Throwable) {
        }

        // Ends as the chosen backend with hardware and enrolled fingers, or null; hardwareAuth
        // separately tracks the last backend that has hardware at all.
        var fingerprintAuthBase: FingerprintAuthBase? = null
        // Runs once; break@detect stops at the first backend that has both hardware and enrolled
        // fingers.
        detect@ do {
            // Legacy hardware without enrolled fingers keeps hardwareAuth pointing at it; no
            // legacy hardware clears it before the next backend is tried.
            if (legacyAuth.hasHardware) {
                if (legacyAuth.hasEnrolled) {
                    fingerprintAuthBase = legacyAuth
                    break@detect
                }
            } else {
                hardwareAuth = null
            }

            val samsungAuth = SamsungFingerprintAuth(contextWrapper)
            fingerprintAuthBase = samsungAuth
            samsungAuth.status = -1
            try {
                val spass = Spass()
                spass.initialize(contextWrapper)
                val spassFingerprint = SpassFingerprint(contextWrapper)
                samsungAuth.fingerprint = spassFingerprint
                samsungAuth.hasHardware = spass.isFeatureEnabled(0)
                samsungAuth.hasEnrolled = spassFingerprint.hasRegisteredFinger()
            } catch (ignored: Throwable) {
            }
            // When SamsungFingerprintAuth reports hardware it replaces hardwareAuth whether or not
            // fingers are enrolled; on the break, fingerprintAuthBase stays this backend.
            if (samsungAuth.hasHardware) {
                if (samsungAuth.hasEnrolled) {
                    hardwareAuth = samsungAuth
                    break@detect
                }
                hardwareAuth = samsungAuth
            }

            val meizuAuth = FingerprintManagerAuth(contextWrapper)
            fingerprintAuthBase = meizuAuth
            try {
                // open() may return null, in which case neither flag is set here.
                val meizuManager = com.fingerprints.service.FingerprintManager.open()
                meizuAuth.fingerprintManager = meizuManager
                if (meizuManager != null) {
                    val manufacturer = Build.MANUFACTURER
                    // Hardware counts as present only when Build.MANUFACTURER, upper-cased,
                    // contains the vendor string checked here.
                    meizuAuth.hasHardware = !TextUtils.isEmpty(manufacturer) &&
                        manufacturer.uppercase(Locale.getDefault()).contains("MEIZU")
                    val ids = meizuManager.ids
                    meizuAuth.hasEnrolled = ids != null && ids.isNotEmpty()
                }
            } catch (ignored: Throwable) {
            }
            try {
                // The manager is released right after probing, so this block only detects
                // capability.
                meizuAuth.fingerprintManager?.release()
            } catch (ignored: Throwable) {
            }
            // Last fallback: fingerprintAuthBase survives only with hardware and enrolled fingers;
            // otherwise it becomes null, so a backend is chosen only when it can actually match a
            // finger.
            if (meizuAuth.hasHardware) {
                if (meizuAuth.hasEnrolled) {
                    hardwareAuth = meizuAuth
                } else {
                    hardwareAuth = meizuAuth
                    fingerprintAuthBase = null
                }
            } else {
                fingerprintAuthBase = null
            }
        } while (false)

        // Outer test picks "no fingerprint available" unless some backend has hardware; inner test
        // picks "not enrolled" unless fingers exist. Example: legacy hardware with no fingers and
        // no other backend leaves hardwareAuth = legacyAuth, fingerprintAuthBase = null, so the
        // outer test passes and the inner fails.
        if (fingerprintAuthBase != null && fingerprintAuthBase.hasHardware && fingerprintAuthBase.hasEnrolled ||
            hardwareAuth != null && hardwareAuth.hasHardware
        ) {
            if (fingerprintAuthBase != null && fingerprintAuthBase.hasHardware && fingerprintAuthBase.hasEnrolled ||
                hardwareAuth != null && hardwareAuth.hasEnrolled
            ) {
                // The icon and prompt change, and listening starts, only when the caller enabled
                // fingerprint and the chosen backend is usable; a passing hardwareAuth alone shows
                // no prompt.
                if (fingerprintEnabled) {
                    binding.fingerprintIcon.setImageResource(R.drawable.ic_fingerprint)
                    binding.statusText.setText(R.string.scan_fingerprint)
                    val fingerprintCallback = FingerprintCallback(this, contextWrapper, 18, false)
                    if (fingerprintAuthBase != null &&
                        fingerprintAuthBase.hasHardware
                    ) {
                        if (fingerprintAuthBase.hasEnrolled) {
                            fingerprintAuthBase.timeoutMillis = 1000
                            fingerprintAuthBase.callback = fingerprintCallback
                            fingerprintAuthBase.autoRetry = false
                            fingerprintAuthBase.retryCount = 0
                            // Stored before startListening so onDestroyView can stop it even if
                            // the view is torn down at once.
                            fingerprintAuth = fingerprintAuthBase
                            fingerprintAuthBase.startListening()
                        }
                    }
                }
            } else {
                binding.statusText
                    .setText(R.string.fingerprints_not_enrolled)
            }
        } else {
            binding.statusText.setText(R.string.no_fingerprint_available)
        }

        // Restores the lockout saved by onClick: when "passcodeIsWaiting" is true, startLockout
        // re-runs with the saved count, so the countdown starts again at full length rather than
        // from the time left.
        val contextWrapper2: Context = AppContextHolder.appContext()
        val sharedPreferences = PrefsHolder.prefs
        val isWaiting: Boolean = sharedPreferences.getBoolean("passcodeIsWaiting", false)
        val sharedPreferences2 = PrefsHolder.prefs
        val i: Int = sharedPreferences2.getInt("passcodeWrongCodeCount", 0)
        isLocked.set(isWaiting)
        wrongCodeCount = i
        if (isLocked.get()) {
            startLockout(contextWrapper2, wrongCodeCount)
        }
    }

    /**
     * Drops the title and the fullscreen flag so the system bars stay visible, colours both bars
     * from the theme's textColor, and applies the Passcode_PinDialog enter/exit animations.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.also { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                android.R.attr.textColor,
                typedValue,
                true
            )
            // With resolveRefs set to true, references are followed, so data holds the final value
            // used as the bar colour.
            @ColorInt val systemBarsColor: Int = typedValue.data
            window.statusBarColor = systemBarsColor
            window.navigationBarColor = systemBarsColor

            window.attributes?.also {
                it.windowAnimations = R.style.Passcode_PinDialog
            }
        }
        return dialog
    }

    /**
     * Taps are ignored once the PIN is full or a lockout is active, so enteredPin never exceeds
     * pinLength.
     */
    override fun onClick(numView: View) {
        if (enteredPin.length < pinLength && !isLocked.get()) {

            val tag = numView.tag
            enteredPin.append(tag as Char)

            val wrapper = context

            val pinDot = View(wrapper)

            val dotSize = resources.getDimension(R.dimen.pin_dot_size).toInt()
            val pinDotParams = LinearLayoutCompat.LayoutParams(dotSize, dotSize)

            // Half the dot size on each side; with a 12 px dot each one takes 6 + 12 + 6 = 24 px
            // of the row.
            val margin = dotSize / 2

            pinDotParams.setMargins(margin, 0, margin, 0)
            pinDotParams.setMarginStart(margin)
            pinDotParams.setMarginEnd(margin)

            val drawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.passcode_pinview
            )
            drawable?.also {
                val tint = TypedValue()
                requireContext().theme.resolveAttribute(
                    R.attr.colorControlNormal,
                    tint,
                    true
                )

                it.setTint(tint.data)
            }
            pinDot.setBackground(drawable)

            binding.pinDotsContainer.addView(
                pinDot,
                pinDotParams
            )

            val animation = AnimationUtils.loadAnimation(
                wrapper,
                R.anim.scale_up
            )

            pinDot.startAnimation(animation)
            val appContext: Context = AppContextHolder.appContext()
            MediaUtils.vibrate(50L, appContext)

            // A match clears the saved lockout state and dismisses; a mismatch clears the digits
            // and dots, shakes the indicator and counts the failure.
            if (enteredPin.length == pinLength) {
                val str: String = enteredPin.toString()
                if (str == appPin) {
                    val sp = PrefsHolder.prefs.edit()
                    sp.putBoolean("passcodeIsWaiting", false)
                    sp.putInt("passcodeWrongCodeCount", 0)
                    sp.apply()

                    this.dismiss()
                } else {
                    enteredPin.setLength(0)
                    MediaUtils.vibrate(200L, appContext)

                    val anim2 = AnimationUtils.loadAnimation(
                        appContext,
                        R.anim.shake
                    )
                    binding.pinIndicator.startAnimation(anim2)
                    binding.pinDotsContainer.removeAllViews()
                    // The count is raised before startLockout, so the third wrong PIN passes 3 and
                    // locks for 15 s; the fourth, if the count was not reset, locks for 20 s.
                    startLockout(appContext, ++wrongCodeCount)
                    val i: Int = wrongCodeCount
                    val sharedPreferences = PrefsHolder.prefs
                    val edit = sharedPreferences.edit()
                    // Written after startLockout so the saved flag is true only when a lockout
                    // actually began, i.e. from the third wrong PIN on.
                    edit.putBoolean(
                        "passcodeIsWaiting",
                        isLocked.get()
                    )
                    edit.putInt("passcodeWrongCodeCount", i)
                    edit.apply()
                    MediaUtils.vibrate(200L, appContext)
                }
            }
        }
    }

    /**
     * Stores the count; below 3 nothing else happens. From 3 up it sets the duration, shows the
     * remaining seconds, swaps in a fresh timer, hides the keypad, shows the lockout views and
     * sets isLocked.
     */
    fun startLockout(context: Context, wrongCount: Int) {
        wrongCodeCount = wrongCount
        if (wrongCodeCount >= 3) {
            lockoutMillis
                .set((wrongCodeCount * 5000).toLong())
            // The string resource must have a placeholder for a Long; 3 wrong codes give 15000 /
            // 1000 = 15.
            val format: String = String.format(
                context.getString(R.string.try_again_in),
                lockoutMillis.get() / 1000
            )
            binding.lockoutText.setText(format)
            // Any running countdown is cancelled before being replaced, so only one timer is
            // active at a time.
            lockoutTimer?.cancel()
            lockoutTimer = PasscodeLockoutTimer(
                this,
                context,
                lockoutMillis.get()
            )
            binding.keypadGroup.visibility = View.INVISIBLE
            binding.lockoutIcon.visibility = View.VISIBLE
            binding.lockoutText.visibility = View.VISIBLE
            isLocked.set(true)
            lockoutTimer?.start()
        }
    }
}
