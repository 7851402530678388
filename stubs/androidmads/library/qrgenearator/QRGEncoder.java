package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Stand-in for the QRGenerator library's QRGEncoder (served only from JitPack): draws a square QR
 * code of the given text with zxing's QRCodeWriter, black modules on white.
 */
public class QRGEncoder {

    private final String contents;
    private final int dimension;

    /**
     * The app passes only the text type ("TEXT_TYPE"); the text is encoded as given and the bundle
     * is not read.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        // The type is ignored as well. The library adds scheme prefixes or builds contact text for
        // its other types, but here every type is encoded as raw text.
        this.contents = data;
        this.dimension = dimension;
    }

    public Bitmap getBitmap() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, null);
        } catch (WriterException e) {
            throw new IllegalArgumentException("Cannot encode as QR code", e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
