// Stand-in for androidx.appcompat.view.menu.BaseMenuPresenter, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package menuwidget;

import menu.MenuBuilder;
import menu.MenuBuilderCallback;

/** Presents one menu and reports to its callback. */
public class MenuPresenter {
    public MenuBuilder menu;
    public MenuBuilderCallback callback;
}
