/*
 * Encodes known text with ZXing's writers and converts the matrix to a Y plane. It then checks
 * that the SDK's PDF417 and QR readers return the exact text, or null for an all-dark plane.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import org.junit.Test;

/** The SDK's PDF417 and QR readers decode luminance planes of codes made by ZXing's writers, and nothing from a blank one. */
public class CodeReaderTest {
    /**
     * The payload CameraScanTest and BarcodeStepTest also use as PDF417 content.
     */
    static final String AAMVA = "@\n\u001e\rANSI 636014080102DL00410288DLDAQD1234567\nDCSDOE\nDACJOHN\nDBB01021990\n";

    /** The matrix as a Y plane: dark modules 0, light 255. */
    static byte[] luminance(BitMatrix m) {
        byte[] y = new byte[m.getWidth() * m.getHeight()];
        for (int r = 0; r < m.getHeight(); r++)
            for (int c = 0; c < m.getWidth(); c++) y[r * m.getWidth() + c] = (byte) (m.get(c, r) ? 0 : 255);
        return y;
    }

    @Test
    public void readsPdf417AndNothingFromBlank() throws Exception {
        BitMatrix m = new PDF417Writer().encode(AAMVA, BarcodeFormat.PDF_417, 600, 240);
        BarcodeReader reader = BarcodeReader.ReaderHolder.create();
        assertEquals(AAMVA, reader.readPdf417(luminance(m), m.getWidth(), m.getHeight()));
        // A zeroed array is a uniformly dark plane with no code in it, so the reader must return
        // null.
        assertNull(reader.readPdf417(new byte[600 * 240], 600, 240));
    }

    @Test
    public void readsQrCodeAndNothingFromBlank() throws Exception {
        BitMatrix m = new QRCodeWriter().encode("{\"session\":\"abc\",\"expires\":1900000000}", BarcodeFormat.QR_CODE, 300, 300);
        ZxingQrCodeReader reader = new ZxingQrCodeReader();
        assertEquals("{\"session\":\"abc\",\"expires\":1900000000}", reader.readQrCode(luminance(m), 300, 300));
        assertNull(reader.readQrCode(new byte[300 * 300], 300, 300));
    }
}
