// Stand-in for cameraview's PictureResult.Stub, as R8 left it merged into CameraActivity; only the members the merged code names.
package y7;

public class j_2 {
}
