// Stand-in for androidx.appcompat.view.menu.MenuBuilder, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package menu;

/** A menu; a root menu is its own root. */
public class MenuBuilder {
    public boolean closed;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
