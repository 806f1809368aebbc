// Stand-in for ML Kit's InputImage (renamed): the picture a scan reads, as a Bitmap; rotation is not applied (stubs/, not the real library).
package visioninput;

import android.graphics.Bitmap;
import android.media.Image;
import androidx.camera.core.BitmapImage;

public final class InputFrame {
    public final Bitmap bitmap;

    private InputFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Camera frames of the CameraX stand-in are BitmapImages. */
    public static InputFrame fromMediaImage(Image image, int rotationDegrees) {
        return new InputFrame(((BitmapImage) image).bitmap);
    }

    public static InputFrame fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputFrame(bitmap);
    }
}
