// Stand-in for ML Kit's Barcode (renamed): one decoded code, its text and its ML Kit format code (stubs/, not the real library).
package g2;

public final class BarcodeReading {
    public final Result result;
    private final int format;

    public BarcodeReading(String content, int format) {
        this.result = new Result(content);
        this.format = format;
    }

    /** ML Kit format code, e.g. 256 QR code, 32 EAN-13, 1 Code 128. */
    public int format() {
        return format;
    }

    public static final class Result {
        public final String content;

        Result(String content) {
            this.content = content;
        }
    }
}
