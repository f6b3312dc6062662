// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements.
package menu;

public interface MenuBuilderCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
