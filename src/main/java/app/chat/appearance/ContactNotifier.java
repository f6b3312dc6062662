package app.chat.appearance;

/**
 * Implemented by an activity that hosts PasscodeDialogFragment2: cancelling the PIN lock then
 * closes the host's whole task instead of revealing it.
 */
public interface ContactNotifier {
}
