// Stand-in for CameraX's Preview (stubs/, not the real library): there is no picture to show.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {}

    public static final class Builder {
        public Preview build() { return new Preview(); }
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {}
}
