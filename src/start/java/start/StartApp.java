package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command (not a test): starts the app with Robolectric as its host.
 * Robolectric builds the Application named in src/main/AndroidManifest.xml (App) and runs its onCreate,
 * sets up the manifest's content provider (androidx.startup; Robolectric creates none by itself), starts the
 * launcher activity, follows it to the screen it opens and writes a PNG of that screen to the file given by
 * -Dstart.png (default target/screen.png). The server replacement (stubs/server, StubServer) runs on
 * 127.0.0.1:${stub.port} (default 8321, the app's base_url setting) meanwhile. Run: mvn -B -Pstart process-test-classes
 */
public final class StartApp {
    public static void main(String[] args) {
        // the server replacement (stubs/server) the app talks to, on 127.0.0.1 (its base_url setting)
        stubserver.StubServer server;
        try {
            server = stubserver.StubServer.start(Integer.getInteger("stub.port", stubserver.StubServer.DEFAULT_PORT));
        } catch (java.io.IOException e) {
            System.out.println("[start] the stub server could not start: " + e);
            System.exit(1);
            return;
        }
        System.out.println("[start] stub server listening on " + server.baseUrl());
        Result r = new JUnitCore().run(Request.method(Host.class, "start"));
        server.stop();
        for (Failure f : r.getFailures()) {
            System.out.println("[start] FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static void run() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("[start] Application.onCreate done: " + app.getClass().getName()
                + " (package " + app.getPackageName() + ")");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ComponentName cn = launch.getComponent();
        Activity activity = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("[start] launcher " + cn.getClassName() + " started");
        // the launcher opens the first screen (login, nickname or main) and finishes
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            System.out.println("[start] it opened " + next.getComponent().getClassName());
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView().getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("start.png", "screen.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fo = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        System.out.println("[start] screen written to " + out);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
    public static class Host {
        @Test public void start() throws Exception { run(); }
    }
}
