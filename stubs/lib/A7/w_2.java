// Stand-in for cameraview's CameraEngine "take picture" job (kind 0), as R8 left it merged into CameraActivity; only the members the merged code names.
// There is no camera device here: the job stands in for the device and hands the CameraView a plain picture, as the engine would after a capture.
package A7;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import y7.j_2;

public class w_2 implements Runnable {
    public final x_2 engine;
    public final j_2 result;
    public final boolean metering;
    public final int kind;

    public w_2(x_2 engine, j_2 result, boolean metering, int kind) {
        this.engine = engine;
        this.result = result;
        this.metering = metering;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try {
            // The result's builder and the view's engine callbacks are package-private in cameraview.
            Constructor<PictureResult.Stub> make = PictureResult.Stub.class.getDeclaredConstructor();
            make.setAccessible(true);
            PictureResult.Stub stub = make.newInstance();
            stub.size = new Size(640, 480);
            stub.facing = engine.view.getFacing();
            stub.format = PictureFormat.JPEG;
            stub.data = jpeg.toByteArray();
            Field callbacks = com.otaliastudios.cameraview.CameraView.class.getDeclaredField("mCameraCallbacks");
            callbacks.setAccessible(true);
            ((CameraEngine.Callback) callbacks.get(engine.view)).dispatchOnPictureTaken(stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
