// Stand-in for CameraX's ImageInfo (stubs/, not the real library): stand-in frames are upright.
package androidx.camera.core;

public final class ImageInfo {
    public int getRotationDegrees() { return 0; }
}
