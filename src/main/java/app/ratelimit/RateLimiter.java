package app.ratelimit;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class RateLimiter {

	public final long minIntervalMillis = TimeUnit.SECONDS.toMillis(10);
	public long lastRunTime;

	// Allows at most one acquisition per interval; the first call always succeeds.
	public final synchronized boolean tryAcquire() {
		// Boot-relative monotonic time, so wall-clock changes never shorten or stretch the
		// interval.
		long now = SystemClock.elapsedRealtime();
		if (lastRunTime == 0 || (now - lastRunTime) >= minIntervalMillis) {
			lastRunTime = now;
			return true;
		}
		return false;
	}
}
