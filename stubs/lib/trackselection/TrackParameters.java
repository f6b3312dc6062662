// Stand-in for media3's TrackSelectionParameters as R8 left it in ViewClickRouter (kinds 23, 25); only the members the merged branch names.
package trackselection;

import java.util.HashSet;
import java.util.Set;

public class TrackParameters {
    public final Set<Integer> overriddenTypes;
    public final Set<Integer> disabledTypes;
    public final int ignoredTextFlags;

    public TrackParameters(TrackParametersBuilder builder) {
        this.overriddenTypes = new HashSet<>(builder.overriddenTypes);
        this.disabledTypes = new HashSet<>(builder.disabledTypes);
        this.ignoredTextFlags = builder.ignoredTextFlags;
    }
}
