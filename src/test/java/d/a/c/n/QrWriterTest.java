package d.a.c.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class QrWriterTest {

    @Test
    public void encodesSquareMatrixWithQuietZoneAndFinderCorner() throws Exception {
        BitMatrix matrix = new a_2().encode("hello", BarcodeFormat.QR_CODE, 200, 200);
        assertEquals(200, matrix.getWidth());
        assertEquals(200, matrix.getHeight());
        // 21 cells + 2 * 4 quiet cells fit 6 times into 200 pixels: the code starts at (200 - 21 * 6) / 2.
        int start = (200 - 21 * 6) / 2;
        for (int i = 0; i < start; i++) {
            assertFalse(matrix.get(i, i));
        }
        assertTrue(matrix.get(start, start));
        assertTrue(matrix.get(start + 6 * 7 - 1, start));
        assertFalse(matrix.get(start + 6, start + 6));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesEmptyContents() throws Exception {
        new a_2().encode("", BarcodeFormat.QR_CODE, 100, 100);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesOtherFormats() throws Exception {
        new a_2().encode("hello", BarcodeFormat.EAN_13, 100, 100);
    }
}
