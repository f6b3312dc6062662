// Stand-in for media3's DeviceInfo, as R8 left it merged into CompositeCallback (ListenerSet events); only the members the merged code names.
package player;

public class DeviceInfo {
}
