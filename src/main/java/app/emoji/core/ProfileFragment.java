package app.emoji.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * A background thread with its own looper for emoji work; latch opens once handler can take
 * runnables.
 */
public class ProfileFragment extends Thread {
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile Handler handler;

    public ProfileFragment(String name) {
        super(name);
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        latch.countDown();
        Looper.loop();
    }
}
