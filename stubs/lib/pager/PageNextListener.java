// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements (profile installer diagnostics callback).
package pager;

import java.io.Serializable;

public interface PageNextListener {
    void onResultReceived(int code, Serializable data);

    void onDiagnosticReceived();
}
