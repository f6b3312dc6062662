// Stand-in for media3's TrackSelectionParameters.Builder as R8 left it in ViewClickRouter (kinds 23, 25); only the members the merged branch names.
package trackselection;

import java.util.HashSet;
import java.util.Set;

public class TrackParametersBuilder {
    final Set<Integer> overriddenTypes = new HashSet<>();
    final Set<Integer> disabledTypes = new HashSet<>();
    public int ignoredTextFlags;

    public TrackParametersBuilder(TrackParameters parameters) {
        if (parameters != null) {
            overriddenTypes.addAll(parameters.overriddenTypes);
            disabledTypes.addAll(parameters.disabledTypes);
            ignoredTextFlags = parameters.ignoredTextFlags;
        }
    }

    public TrackParametersBuilder clearOverridesOfType(int trackType) {
        overriddenTypes.remove(trackType);
        return this;
    }

    public TrackParametersBuilder enableTrackType(int trackType) {
        disabledTypes.remove(trackType);
        return this;
    }
}
