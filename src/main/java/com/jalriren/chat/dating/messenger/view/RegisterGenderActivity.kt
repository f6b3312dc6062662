/*
 * Lets the user pick one of two choices, each offered as a radio button and an image, then
 * continue with a next button or go back. onCreate binds the required views, routes the four
 * choice views to this activity's onClick and sends back and next clicks to a separate listener. A
 * choice vibrates the device and posts a byte, 2 or 1, into the view model, whose status LiveData
 * is observed for the rest of the activity's lifetime, so the screen reacts only through that
 * observer.
 */
package com.jalriren.chat.dating.messenger.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.chat.compat.VibrationEffectCompat
import app.chat.tasks2.ByteStateViewModel
import app.chat.ui.BaseContactActivity
import app.chat.ui.ForwardingObserver
import app.chat.ui.RegisterGenderClickListener
import app.lambda.MultiLambda
import com.aghajari.rlottie.AXrLottieImageView
import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView

class RegisterGenderActivity : BaseContactActivity(), View.OnClickListener {
    companion object {
        const val COMPANION_FLAG = 0
    }


    /**
     * Assigned once in onCreate; onClick reads the view ids from it, so it must not run before
     * onCreate completes.
     */
    lateinit var binding: t0_2
    /**
     * Created lazily on first access and kept across configuration changes, so a posted choice
     * survives rotation.
     */
    val viewModel by viewModels<ByteStateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558444, null, false)
        // Looks up every required child; missingId keeps the id of the first one that is absent.
        var missingId = 2131361972
        // Returns null at the first absent child, leaving missingId at that child's id for the
        // error message.
        val bound = run bind@{
            val backImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131361983
            val firstLottie = ViewBindings.findChildViewById<AXrLottieImageView>(view, missingId) ?: return@bind null
            missingId = 2131361984
            val secondLottie = ViewBindings.findChildViewById<AXrLottieImageView>(view, missingId) ?: return@bind null
            missingId = 2131362090
            val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            missingId = 2131362215
            val firstGenderImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131362358
            val secondGenderImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind null
            missingId = 2131362555
            val firstRadio = ViewBindings.findChildViewById<MaterialRadioButton>(view, missingId) ?: return@bind null
            missingId = 2131362560
            val secondRadio = ViewBindings.findChildViewById<MaterialRadioButton>(view, missingId) ?: return@bind null
            missingId = 2131362702
            val nextButton = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@bind null
            missingId = 2131362765
            // Looked up only to require its presence; it is not stored in the binding.
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            t0_2(
                view as ConstraintLayout, backImage, firstLottie, secondLottie, titleText, firstGenderImage,
                secondGenderImage, firstRadio, secondRadio, nextButton
            )
        }
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The same view object that became the binding's root.
        setContentView(view)

        (binding.b as AppCompatImageView).setOnClickListener(RegisterGenderClickListener(this, 0))
        (binding.A as MaterialRadioButton).setOnClickListener(this)
        (binding.a as MaterialRadioButton).setOnClickListener(this)
        (binding.y as AppCompatImageView).setOnClickListener(this)
        (binding.z as AppCompatImageView).setOnClickListener(this)
        (binding.B as FloatingActionButton).setOnClickListener(RegisterGenderClickListener(this, 1))

        // Values posted in onClick reach this observer on the main thread, and only while the
        // activity is at least started.
        viewModel.status.observe(this, ForwardingObserver(10, MultiLambda(10, this)))
    }

    /**
     * The id is read before vibrating, and the 50 ms vibration runs for every click routed here,
     * even one that falls through to else.
     */
    override fun onClick(view: View?) {
        val clickedId = view?.id
        // VibratorManager exists only from API 31; older devices use VIBRATOR_SERVICE.
        val vb = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = this@RegisterGenderActivity.getSystemService(
                Context.VIBRATOR_MANAGER_SERVICE
            ) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            this@RegisterGenderActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // VibrationEffect exists from API 26; older versions take the duration in milliseconds
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vb.vibrate(VibrationEffectCompat.oneShot(50L))
        } else {
            vb.vibrate(50)
        }
        // The image and radio button of each pair post the same value, so tapping either gives the
        // same choice: the first pair posts 2, the second 1. postValue is asynchronous, so with
        // two rapid taps only the last value may be delivered.
        when (clickedId) {
            (binding.y as AppCompatImageView).id, (binding.A as MaterialRadioButton).id ->
                viewModel.mutableStatus.postValue(2.toByte())
            (binding.z as AppCompatImageView).id, (binding.a as MaterialRadioButton).id ->
                viewModel.mutableStatus.postValue(1.toByte())
            else -> return
        }
    }

}
