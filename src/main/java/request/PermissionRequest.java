/*
 * Drives one permission request from start to answer: request finds the missing permissions
 * through the host and may show the explanation dialog, then ask registers a ResultCallback in the
 * shared PermissionRequests.pending map under a fresh request code and asks the host. When the
 * answer for that code comes back, ResultCallback hands it to onResult with the onGranted captured
 * at ask time. The code counter is static, shared by every request. Permissions are read when
 * request runs and the handlers when the answer arrives, so set them before calling request or
 * show.
 */
package request;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import permission.PermissionCallback;
import permissions.PermissionRequests;

/**
 * One runtime permission request. request(onGranted) runs onGranted at once when everything is
 * granted; otherwise it asks the system, first showing the explanation when explainReason is set
 * and the system wants a rationale. After the answer: all granted runs onGranted, a permission
 * denied for good runs onPermanentlyDenied and offers the app settings (when a settings message is
 * set), any other denial runs onDenied.
 */
public final class PermissionRequest {
    /**
     * Shared by every request; starts at 0x100, and each ask takes the next value.
     */
    private static final AtomicInteger nextRequestCode = new AtomicInteger(0x100);
    /**
     * Placeholder onGranted that does nothing, used when none is given.
     */
    private static final Function0 NOTHING = () -> Unit.INSTANCE;

    public final PermissionCallback host;
    /**
     * Empty by default, and with nothing missing request runs onGranted at once without asking.
     */
    public String[] permissions = new String[0];
    /**
     * Only with this set, and an explanation message, may the dialog appear before asking.
     */
    public boolean explainReason;
    public Function0 onDenied;
    public Function0 onPermanentlyDenied;
    /** What show() runs once everything is granted (nothing when unset). */
    public Runnable onGranted;
    /**
     * Resource ids where 0 means unset; a 0 explanation or settings message skips its dialog.
     */
    private int explanationRes;
    private int iconRes;
    private int secondIconRes;
    private int settingsMessageRes;

    public PermissionRequest(PermissionCallback host) {
        this.host = host;
    }

    public void setExplanation(int messageRes, int iconRes, int secondIconRes) {
        this.explanationRes = messageRes;
        this.iconRes = iconRes;
        this.secondIconRes = secondIconRes;
    }

    public void setSettingsMessage(int messageRes) {
        this.settingsMessageRes = messageRes;
    }

    // The same members under the names other screens use.
    public boolean getShowRationale() {
        return explainReason;
    }

    public void setShowRationale(boolean showRationale) {
        this.explainReason = showRationale;
    }

    public boolean getCheckPermissions() {
        return explainReason;
    }

    public void setCheckPermissions(boolean checkPermissions) {
        this.explainReason = checkPermissions;
    }

    /**
     * Clears any second icon, since it is passed as 0.
     */
    public void setTitleAndIcon(int messageRes, int iconRes) {
        setExplanation(messageRes, iconRes, 0);
    }

    public void setHeader(int messageRes, int iconRes, int secondIconRes) {
        setExplanation(messageRes, iconRes, secondIconRes);
    }

    public void setDescription(int messageRes) {
        setSettingsMessage(messageRes);
    }

    public void setMessage(int messageRes) {
        setSettingsMessage(messageRes);
    }

    public Function0 getCallback() {
        return onDenied;
    }

    public void setCallback(Function0 callback) {
        this.onDenied = callback;
    }

    public Function0 getOnFirstOption() {
        return onDenied;
    }

    public void setOnFirstOption(Function0 onFirstOption) {
        this.onDenied = onFirstOption;
    }

    public Function0 getOnSecondOption() {
        return onPermanentlyDenied;
    }

    public void setOnSecondOption(Function0 onSecondOption) {
        this.onPermanentlyDenied = onSecondOption;
    }

    /** Asks with nothing to run once everything is granted. */
    public void request() {
        request(NOTHING);
    }

    public void show() {
        // Read once here, so a later change to onGranted does not affect this request.
        Runnable granted = onGranted;
        request(granted == null ? NOTHING : () -> {
            granted.run();
            return Unit.INSTANCE;
        });
    }

    public void request(Function0 onGranted) {
        Context context = host.getContext();
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Missing means not granted now; for example, of two permissions with one granted,
            // only the other is asked for.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.invoke();
            return;
        }
        // True if the system wants a rationale for any one missing permission.
        boolean rationale = false;
        for (String permission : missing) {
            rationale |= host.shouldShowRationale(permission);
        }
        if (explainReason && rationale && explanationRes != 0) {
            // The icon falls back to secondIconRes when iconRes is 0; OK asks the system, and
            // Cancel runs onDenied if set and asks nothing.
            new MaterialAlertDialogBuilder(context)
                    .setIcon(iconRes != 0 ? iconRes : secondIconRes)
                    .setMessage(explanationRes)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(missing, onGranted))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> run(onDenied))
                    .show();
        } else {
            ask(missing, onGranted);
        }
    }

    private void ask(ArrayList<String> missing, Function0 onGranted) {
        // The mask keeps the code in 16 bits: a counter at 0x10005 gives code 5.
        int requestCode = nextRequestCode.getAndIncrement() & 0xffff;
        ResultCallback resultCallback = new ResultCallback(this, onGranted);
        // Locked as PermissionRequests requires for every access to the map.
        synchronized (PermissionRequests.pending) {
            PermissionRequests.pending.put(requestCode, resultCallback);
        }
        // Only the missing permissions are asked for, so grantResults in onResult covers just
        // those.
        host.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    void onResult(int[] grantResults, boolean[] showRationale, Function0 onGranted) {
        boolean granted = true;
        boolean deniedForGood = false;
        // showRationale must be at least as long as grantResults. For example, results [granted,
        // denied] with showRationale [true, false] give granted false and deniedForGood true, so
        // onPermanentlyDenied runs; with [true, true], onDenied runs instead.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                deniedForGood |= !showRationale[i];
            }
        }
        // An empty result is a cancelled request: it counts as denied.
        if (granted && grantResults.length > 0) {
            onGranted.invoke();
        } else if (deniedForGood) {
            // Runs before the settings dialog, which shows only when a settings message is set;
            // its OK opens the app's system page.
            run(onPermanentlyDenied);
            if (settingsMessageRes != 0) {
                new MaterialAlertDialogBuilder(host.getContext())
                        .setMessage(settingsMessageRes)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> host.openAppSettings())
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        } else {
            run(onDenied);
        }
    }

    /**
     * Null-safe invoke, so unset handlers are skipped.
     */
    private static void run(Function0 action) {
        if (action != null) {
            action.invoke();
        }
    }
}

/** Registered under the request code; hands the system's answer back to its request. */
final class ResultCallback implements permissions.PermissionCallback {
    private final PermissionRequest request;
    /**
     * Captured when ask ran, so the answer reaches the onGranted of the call that asked.
     */
    private final Function0 onGranted;

    ResultCallback(PermissionRequest request, Function0 onGranted) {
        this.request = request;
        this.onGranted = onGranted;
    }

    @Override
    public void onResult(String[] permissions, int[] grantResults, boolean[] showRationale) {
        request.onResult(grantResults, showRationale, onGranted);
    }
}
