// Stand-in for ML Kit's barcode scanner options (renamed): the wanted formats as a mask of ML Kit format codes (stubs/, not the real library).
package barcodeoptions;

public final class ScannerOptions {
    public final int formats;

    public ScannerOptions(int formats) {
        this.formats = formats;
    }
}
