// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements (a menu presenter callback; its MenuBuilder type is not named here).
package callbacks;

public interface MenuCallback {
}
