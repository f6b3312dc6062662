// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements (an accessibility view command).
package reflection;

import android.view.View;

public interface ClickListener {
    boolean perform(View view);
}
