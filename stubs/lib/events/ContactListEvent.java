// Stand-in for a library interface that R8 merged into app.chat.launcher.ChatLauncher under this renamed name
// (a component factory of the ML Kit image labeler registrar); the library is not served by the registry.
package events;

import dialogs.PurchaseDialogBinding;

public interface ContactListEvent {
    Object createComponent(PurchaseDialogBinding binding);
}
