// Stand-in for FirebaseInstallationsApi, as R8 left it merged into CompositeCallback (kind 6); only the members the merged code names.
package installations;

public interface InstallationsApi {
}
