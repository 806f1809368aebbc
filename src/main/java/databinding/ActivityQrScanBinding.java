/*
 * Gives activity_qr_scan's views as fields, each looked up once by id when inflate builds the
 * layout, so callers need no further findViewById calls. The root is private and is reached
 * through getRoot, for example for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import com.google.android.gms.ads.AdView;
import com.lanvivex.qrcodemaster.R;

/**
 * Views of activity_qr_scan that QRScanActivity uses, looked up by id name = field name.
 */
public final class ActivityQrScanBinding {
    private final View root;
    public final PreviewView previewView;
    public final View galleryButton;
    public final View progressBar;
    public final View scanLine;
    public final AdView adView;
    public final ViewGroup scannerNativeAdContainer;
    public final View menuButton;
    public final ImageView flashButton;
    public final View switchCameraButton;

    private ActivityQrScanBinding(View root) {
        this.root = root;
        // A field is null if the inflated layout has no view with that id.
        previewView = root.findViewById(R.id.previewView);
        galleryButton = root.findViewById(R.id.galleryButton);
        progressBar = root.findViewById(R.id.progressBar);
        scanLine = root.findViewById(R.id.scanLine);
        adView = root.findViewById(R.id.adView);
        scannerNativeAdContainer = root.findViewById(R.id.scannerNativeAdContainer);
        menuButton = root.findViewById(R.id.menuButton);
        flashButton = root.findViewById(R.id.flashButton);
        switchCameraButton = root.findViewById(R.id.switchCameraButton);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityQrScanBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        return new ActivityQrScanBinding(inflater.inflate(R.layout.activity_qr_scan, null, false));
    }
}
