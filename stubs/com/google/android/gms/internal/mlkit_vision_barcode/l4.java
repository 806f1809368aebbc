// Stand-in for ML Kit barcode scanning (hidden scanner client, renamed): a(options) makes the scanner; it decodes with zxing core on the calling thread (stubs/, not the real library).
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.graphics.Bitmap;
import barcodeoptions.ScannerOptions;
import com.google.zxing.Binarizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import g2.BarcodeReading;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import tasks.Task;
import visioninput.InputFrame;

public final class l4 {
    /** The ML Kit format code of FORMATS[i] is 1 << i (Code 128 = 1 ... QR code = 256 ... Aztec = 4096). */
    private static final List<BarcodeFormat> FORMATS = Arrays.asList(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC);

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private l4(int mask) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.size(); i++) if ((mask & (1 << i)) != 0) wanted.add(FORMATS.get(i));
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public static l4 a(ScannerOptions options) {
        return new l4(options.formats);
    }

    /** The task is already complete when returned: the readings found (empty when none), or the failure. */
    public Task<List<BarcodeReading>> process(InputFrame frame) {
        Task<List<BarcodeReading>> task = new Task<>();
        try {
            task.complete(decode(frame.bitmap), null);
        } catch (RuntimeException e) {
            task.complete(null, e);
        }
        return task;
    }

    private List<BarcodeReading> decode(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        for (Binarizer binarizer : new Binarizer[] {new HybridBinarizer(source), new GlobalHistogramBinarizer(source)}) {
            try {
                Result found = reader.decodeWithState(new BinaryBitmap(binarizer));
                return Collections.singletonList(new BarcodeReading(found.getText(), 1 << FORMATS.indexOf(found.getBarcodeFormat())));
            } catch (NotFoundException e) {
                // try the next binarizer
            }
        }
        return Collections.emptyList();
    }

    /** Nothing is held between scans, so there is nothing to release. */
    public void close() {}
}
