// Stand-in for CameraX's ImageAnalysis (stubs/, not the real library): frames come from ProcessCameraProvider.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;
    private volatile boolean frameOpen;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() { return new ImageAnalysis(); }
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() { analyzer = null; }

    /** Stand-in only (main thread): hands bitmap to the analyzer on its executor, unless none is set or the last frame is still open. */
    public void offerFrame(Bitmap bitmap) {
        Analyzer target = analyzer;
        if (target == null || frameOpen) return;
        frameOpen = true;
        executor.execute(() -> target.analyze(new ImageProxy(bitmap, () -> frameOpen = false)));
    }
}
