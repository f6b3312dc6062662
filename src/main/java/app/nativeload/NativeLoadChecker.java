package app.nativeload;

import app.nativeload.error.NativeLoadError;
import app.util.flags.FlagHolder;

import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.soloader.nativeloader.NativeLoader;

/** Fresco's native-code set-up as App does it. */
public final class NativeLoadChecker {
    private NativeLoadChecker() {
    }

    /** Applies FlagHolder.enabled to Fresco and tells whether the native loader is set up. */
    public static boolean isNativeLoaded() {
        NativeCodeSetup.setUseNativeCode(FlagHolder.enabled);
        return NativeLoader.isInitialized();
    }

    public static void initFallback(NativeLoadError delegate) {
        NativeLoader.init(delegate);
    }
}
