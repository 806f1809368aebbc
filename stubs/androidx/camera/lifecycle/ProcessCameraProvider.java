// Stand-in for CameraX's ProcessCameraProvider (stubs/, not the real library): the camera is a picture file.
// While an ImageAnalysis is bound (bindToLifecycle, until unbindAll or the owner is destroyed), every 200 ms on the
// main looper, starting at bind, its analyzer gets a frame on the analyzer's executor if the owner is at least STARTED
// and the previous frame was closed. The frame holds the picture (PNG/JPEG) that BitmapFactory decodes, at bind time,
// from the file named by the system property "qrcodemaster.camera.image"; no property (or no
// picture decoded) -> no frames.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    public static final String IMAGE_PROPERTY = "qrcodemaster.camera.image";
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private int binding; // bumped by unbindAll, ending the frame loops of earlier binds

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        for (UseCase useCase : useCases) {
            if (bitmap != null && useCase instanceof ImageAnalysis) {
                nextFrame(binding, owner, (ImageAnalysis) useCase, bitmap);
            }
        }
        return new Camera();
    }

    public void unbindAll() { binding++; }

    private void nextFrame(int bound, LifecycleOwner owner, ImageAnalysis analysis, Bitmap bitmap) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (bound != binding || state == Lifecycle.State.DESTROYED) return;
        if (state.isAtLeast(Lifecycle.State.STARTED)) analysis.offerFrame(bitmap);
        new Handler(Looper.getMainLooper()).postDelayed(() -> nextFrame(bound, owner, analysis, bitmap), 200);
    }
}
