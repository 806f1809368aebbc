// Stand-in for CameraX's Camera (stubs/, not the real library): a bound camera, for its torch control.
package androidx.camera.core;

public final class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() { return cameraControl; }
}
