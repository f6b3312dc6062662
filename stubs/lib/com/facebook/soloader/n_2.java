// Stand-in for the lock object R8 left merged into com.facebook.soloader (used by custom.labeler.ImageLabelerTask as DetectorCache.lock); only the members the merged code names.
package com.facebook.soloader;

public final class n_2 {
    public n_2() {
    }
}
