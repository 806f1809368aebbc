// Stand-in for CameraX's ImageProxy (stubs/, not the real library): a frame whose image is a BitmapImage.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;

public final class ImageProxy implements AutoCloseable {
    private final BitmapImage image;
    private final Runnable onClose;

    ImageProxy(Bitmap bitmap, Runnable onClose) {
        this.image = new BitmapImage(bitmap);
        this.onClose = onClose;
    }

    public Image getImage() { return image; }
    public ImageInfo getImageInfo() { return new ImageInfo(); }
    @Override public void close() { onClose.run(); }
}
