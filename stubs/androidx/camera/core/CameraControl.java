// Stand-in for CameraX's CameraControl (stubs/, not the real library): the torch switch only records its state.
package androidx.camera.core;

public final class CameraControl {
    boolean torchEnabled;

    public void enableTorch(boolean torch) { torchEnabled = torch; }
}
