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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start command (not a test): starts the app with Robolectric as its host.
 * Robolectric builds the Application named in src/main/AndroidManifest.xml (App) and runs its onCreate,
 * then starts the launcher activity and writes a PNG of its screen to the file given by -Dstart.png
 * (default target/screen.png). Until App compiles (it is in the pom's app.excluded list) a plain
 * android.app.Application stands in and the start stops after Application.onCreate; without a launcher
 * activity in the manifest it stops there too. The server replacement (stubs/server, StubServer) runs on
 * 127.0.0.1:${stub.port} (default 8321) meanwhile. Run: mvn -B -Pstart process-test-classes
 */
public final class StartApp {
    static final String APP = "com.jalriren.chat.dating.messenger.App";

    public static void main(String[] args) {
        boolean haveApp;
        try {
            Class.forName(APP, false, StartApp.class.getClassLoader());
            haveApp = true;
        } catch (ClassNotFoundException e) {
            haveApp = false;
        }
        if (!haveApp) {
            System.out.println("[start] " + APP + " is not built yet (it does not compile; see app.excluded in pom.xml):"
                    + " starting a plain android.app.Application in its place.");
        }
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
        Result r = new JUnitCore().run(Request.method(haveApp ? WithApp.class : WithoutApp.class, "start"));
        server.stop();
        for (Failure f : r.getFailures()) {
            System.out.println("[start] FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static void run(boolean haveApp) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("[start] Application.onCreate done: " + app.getClass().getName()
                + " (package " + app.getPackageName() + ")");
        if (!haveApp) {
            System.out.println("[start] stopping after Application.onCreate: App and the launcher activity do not compile yet.");
            return;
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            System.out.println("[start] stopping after Application.onCreate: the manifest names no launcher activity yet.");
            return;
        }
        ComponentName cn = launch.getComponent();
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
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
        System.out.println("[start] launcher " + cn.getClassName() + " started; screen written to " + out);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
    public static class WithApp {
        @Test public void start() throws Exception { run(true); }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi", application = Application.class)
    public static class WithoutApp {
        @Test public void start() throws Exception { run(false); }
    }
}
