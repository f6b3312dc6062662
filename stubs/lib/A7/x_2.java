// Stand-in for cameraview's CameraEngine (CameraView.mCameraEngine), as R8 left it merged into CameraActivity; only the members the merged code names. Built over the CameraView, whose public calls do the engine work.
package A7;

import com.otaliastudios.cameraview.CameraView;

import I7.f_2;

public class x_2 {
    public final CameraView view;
    /** The camera orchestrator the engine schedules its jobs on. */
    public final f_2 d = new f_2();
    /** The picture recorder: non-null while a picture is being taken. */
    public final Object g;
    /** The picture metering option (CameraView.getPictureMetering()). */
    public final boolean x;

    public x_2(CameraView view) {
        this.view = view;
        this.g = view.isTakingPicture() ? Boolean.TRUE : null;
        this.x = view.getPictureMetering();
    }
}
