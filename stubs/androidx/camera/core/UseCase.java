// Stand-in for CameraX's UseCase (stubs/, not the real library): what bindToLifecycle takes.
package androidx.camera.core;

public abstract class UseCase {
}
