/*
 * Runs a code-entry screen: onCreate inflates the layout, verifies eight children and stores seven
 * of them in an OtpBinding. It then registers a receiver for the SMS Retriever broadcast, attaches
 * the Keyboard view to the PinView and subscribes to four LiveData streams of the lazily created
 * OtpViewModel. Clicks on the close and resend views go to OtpClickListener, and text changes in
 * the PinView go to a FieldTextWatcher. The receiver registered in onCreate is unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package com.jalriren.chat.dating.messenger.view;

import dispatch.Heartbeat;

import app.ui.listener.FieldTextWatcher;

import androidx.lifecycle.ViewModelLazy;

import bindings.OtpBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.messenger.view.component.Keyboard;

import app.chat.compat.VibrationEffectCompat;

import app.chat.ui.ForwardingObserver;
import app.chat.ui.OtpClickListener;
import app.chat.ui.OtpStateUpdater;
import app.chat.ui.OtpResourceObserver;
import ui.OtpResultObserver;
import app.chat.ui.ViewModelLookup;
import app.chat.ui.BaseContactActivity;

import app.chat.tasks2.OtpViewModel;

public final class OtpActivity extends BaseContactActivity {
    public static final int VIEW_COUNT_UNUSED = 0;
    public OtpBinding binding;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Null until onCreate has found every required view; after that it is the instance registered
     * for the SMS broadcast and unregistered in onDestroy.
     */
    public Heartbeat smsBroadcastReceiver;

    /**
     * The first call makes the lazy fetch or create the OtpViewModel from the activity's store;
     * later calls return the cached instance.
     */
    public final OtpViewModel getViewModel() {
        return (OtpViewModel)this.viewModelDelegate.getValue();
    }

    public OtpActivity() {
        // ViewModelLazy takes the class, then suppliers for the store, the factory and the
        // creation extras, here ViewModelLookup objects with codes 25, 24 and 26; nothing is
        // resolved until getValue runs.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OtpViewModel.class), new ViewModelLookup(this, 25), new ViewModelLookup(this, 24), new ViewModelLookup(this, 26));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558439, null, false);
        // Each check first records the id it is about to look up, so a null result leaves
        // missingId naming that view for the exception at the end.
        int missingId = 2131361972;
        AppCompatImageView ivClose = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131361972);
        if (ivClose != null) {
            missingId = 2131362090;
            MaterialTextView tvTitle = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362090);
            if (tvTitle != null) {
                missingId = 2131362330;
                Keyboard keyboard = (Keyboard)ViewBindings.findChildViewById(view, 2131362330);
                if (keyboard != null) {
                    missingId = 2131362521;
                    MaterialTextView tvMessage = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362521);
                    if (tvMessage != null) {
                        missingId = 2131362523;
                        PinView pinView = (PinView)ViewBindings.findChildViewById(view, 2131362523);
                        if (pinView != null) {
                            missingId = 2131362542;
                            CircularProgressIndicator progressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(view, 2131362542);
                            if (progressIndicator != null) {
                                missingId = 2131362589;
                                MaterialTextView tvResend = (MaterialTextView)ViewBindings.findChildViewById(view, 2131362589);
                                if (tvResend != null) {
                                    missingId = 2131362765;
                                    if ((MaterialTextView)ViewBindings.findChildViewById(view, 2131362765) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // The last checked text view is required but is not kept
                                        // in the binding.
                                        this.binding = new OtpBinding(root, ivClose, tvTitle, keyboard, tvMessage, pinView, progressIndicator, tvResend);
                                        this.setContentView(root);
                                        ((AppCompatImageView)this.binding.closeButton).setOnClickListener(new OtpClickListener(this, 0));
                                        this.smsBroadcastReceiver = new Heartbeat(3, new OtpStateUpdater(this, 2), false);
                                        IntentFilter filter = new IntentFilter();
                                        // This action is the broadcast that the Google Play
                                        // services SMS Retriever API sends when a matching message
                                        // arrives.
                                        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                                        // From API 33 registration goes through the
                                        // VibrationEffectCompat helper; on older versions the
                                        // receiver is registered with the permission string, so
                                        // only senders holding it are delivered, and the null
                                        // Handler means onReceive runs on the main thread.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            VibrationEffectCompat.registerReceiver(this, this.smsBroadcastReceiver, filter);
                                        } else {
                                            this.registerReceiver(this.smsBroadcastReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
                                        }

                                        ((Keyboard)this.binding.keyboard).setEditText((PinView)this.binding.pinView);
                                        ((PinView)this.binding.pinView).setShowSoftInputOnFocus(false);
                                        ((PinView)this.binding.pinView).setAnimationEnable(true);
                                        ((PinView)this.binding.pinView).addTextChangedListener(new FieldTextWatcher(3, this));
                                        ((MaterialTextView)this.binding.resendText).setOnClickListener(new OtpClickListener(this, 1));
                                        // Each observer is tied to this activity's lifecycle, so
                                        // it receives updates only while started and is removed on
                                        // destroy; a LiveData that already holds a value delivers
                                        // it once the observer becomes active.
                                        ForwardingObserver observer = new ForwardingObserver(6, new OtpStateUpdater(this, 0));
                                        this.getViewModel().timerEvents.observe(this, observer);
                                        observer = new ForwardingObserver(6, new OtpStateUpdater(this, 1));
                                        this.getViewModel().canResend.observe(this, observer);
                                        observer = new ForwardingObserver(6, new OtpResultObserver(this));
                                        this.getViewModel().sendOtpResult.observe(this, observer);
                                        observer = new ForwardingObserver(6, new OtpResourceObserver(this));
                                        this.getViewModel().resourceData.observe(this, observer);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onCreate having reached the registration.
        this.unregisterReceiver(this.smsBroadcastReceiver);
    }
}
