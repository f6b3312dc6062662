// Stand-in for firebase-messaging's GmsRpc, as R8 left it merged into CompositeCallback (the then() continuation, which only null-checks it); only the members the merged code names.
package dialogs;

public class DialogPasscodeBinding {
}
