// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package menu;

/** The submenu of one item of a parent menu; its root is the parent's root. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final Object item;

    public SubMenuBuilder(MenuBuilder parentMenu, Object item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
