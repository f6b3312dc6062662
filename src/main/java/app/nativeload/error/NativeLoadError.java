package app.nativeload.error;

import com.facebook.soloader.nativeloader.NativeLoaderDelegate;
import com.facebook.soloader.nativeloader.SystemDelegate;

/**
 * The native-library loader used when Fresco's NativeCodeInitializer cannot be called: loads
 * libraries with System.loadLibrary. kind tells which fallback App asked for (6 = system loader).
 */
public final class NativeLoadError implements NativeLoaderDelegate {
    public final int kind;
    private final SystemDelegate system = new SystemDelegate();

    public NativeLoadError(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean loadLibrary(String shortName, int flags) {
        return system.loadLibrary(shortName, flags);
    }

    @Override
    public String getLibraryPath(String libName) throws java.io.IOException {
        return system.getLibraryPath(libName);
    }

    @Override
    public int getSoSourcesVersion() {
        return system.getSoSourcesVersion();
    }
}
