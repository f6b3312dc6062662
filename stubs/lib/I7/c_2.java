// Stand-in for cameraview's CameraState (engine.orchestrator), as R8 left it merged into CameraActivity; only the members the merged code names.
package I7;

public enum c_2 {
    OFF, ENGINE, BIND, PREVIEW
}
