/*
 * Reacts to a tap on an app-version banner or button, either by showing the update dialog or by
 * opening the version's store URL with a view intent. Which of the two constructors built the
 * listener sets `variant`, and `variant` picks the behaviour. If the intent cannot be started, the
 * exception is caught and printed, so the tap has no visible effect.
 */
package app.chat.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.AppVersion;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionClickListener implements View.OnClickListener {
    public final int variant;
    public final AppVersion appVersion;
    public final MainActivity activity;

    /**
     * Passing the version first sets variant 0, the only variant that checks `getShowDialog()`
     * before falling back to the store link.
     */
    public AppVersionClickListener(AppVersion appVersion, MainActivity mainActivity) {
        this.variant = 0;
        this.appVersion = appVersion;
        this.activity = mainActivity;
    }

    /**
     * Passing the activity first sets variant 1, which always opens the store link and never shows
     * the dialog.
     */
    public AppVersionClickListener(MainActivity mainActivity, AppVersion appVersion) {
        this.variant = 1;
        this.activity = mainActivity;
        this.appVersion = appVersion;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppVersion appVersion = this.appVersion;
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A version that asks for a dialog leaves the update to `showUpdateDialog`;
                // otherwise the store page is opened directly.
                if (appVersion.getShowDialog())
                    mainActivity.showUpdateDialog(appVersion);
                else {
                    String storeUrl = appVersion.getStoreUrl();
                    // A null store URL throws here, before the `try`, so the catch below does not
                    // absorb it.
                    Intrinsics.checkNotNullParameter(storeUrl, "url");
                    try {
                        // The system chooses the handler for the parsed URL; a missing handler or
                        // a bad URL is caught below.
                        mainActivity.startActivity(
                                new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Every `variant` other than 0 lands here, but the constructors only ever set 0 or 1.
            default:
                int i2 = MainActivity.$stable;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(appVersion, "$appVersion");
                String storeUrl2 = appVersion.getStoreUrl();
                Intrinsics.checkNotNullParameter(storeUrl2, "url");
                try {
                    mainActivity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(storeUrl2)));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
