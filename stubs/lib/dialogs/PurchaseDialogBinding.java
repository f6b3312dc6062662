// Stand-in for the component container (lookup of a dependency by its class) that R8-merged library code in
// app.chat.launcher.ChatLauncher receives under this renamed name; the library is not served by the registry.
package dialogs;

public interface PurchaseDialogBinding {
    Object get(Class<?> type);
}
