// Stand-in for a camera frame's android.media.Image (stubs/, CameraX stand-in): the picture as a Bitmap, no planes.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

public final class BitmapImage extends Image {
    public final Bitmap bitmap;

    BitmapImage(Bitmap bitmap) { this.bitmap = bitmap; }

    @Override public int getFormat() { return ImageFormat.FLEX_RGBA_8888; }
    @Override public int getWidth() { return bitmap.getWidth(); }
    @Override public int getHeight() { return bitmap.getHeight(); }
    @Override public long getTimestamp() { return 0; }
    public int getTransform() { return 0; }
    public int getScalingMode() { return 0; }
    @Override public Plane[] getPlanes() { return new Plane[0]; }
    @Override public void close() {}
}
