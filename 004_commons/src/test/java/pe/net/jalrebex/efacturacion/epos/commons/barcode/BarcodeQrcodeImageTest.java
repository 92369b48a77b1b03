/*
 * Round-trips text through the image encoders. Each test renders a payload to image bytes, reads
 * them back with ImageIO, decodes them with a ZXing reader and expects the exact original text.
 */
package pe.net.jalrebex.efacturacion.epos.commons.barcode;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import pe.net.jalrebex.efacturacion.epos.commons.qrcode.QrcodeUtil;

/**
 * The QR and PDF417 images made by QrcodeUtil and BarcodeUtil decode back to the data given.
 */
public class BarcodeQrcodeImageTest {

    @Test
    public void qrcodeDecodesToData() throws Exception {
        String data = "20100066603|01|F001|123|18.00|118.00|2019-03-01|6|20512345678|qJk3nB0vE2iZ9lHw5kX1cR7yT0s=";
        assertEquals(data, decode(QrcodeUtil.createQrcodeStream(data), new QRCodeReader()));
    }

    @Test
    public void pdf417DecodesToData() throws Exception {
        // Builds a 344-character tail (43 copies of an 8-character chunk), so the PDF417 payload
        // is much longer than the QR one.
        StringBuilder signature = new StringBuilder();
        for (int i = 0; i < 43; i++) {
            signature.append("Ab3+x/9Z");
        }
        String data = "20100066603|01|F001|123|18.00|118.00|2019-03-01|6|20512345678|qJk3nB0vE2iZ9lHw5kX1cR7yT0s=|" + signature;
        assertEquals(data, decode(BarcodeUtil.createBarcodeStream(data), new PDF417Reader()));
    }

    private static String decode(byte[] image, Reader reader) throws Exception {
        BufferedImage bufferedImage = ImageIO.read(new ByteArrayInputStream(image));
        // The luminance source and hybrid binarizer turn the image into a black-and-white bitmap.
        // decode throws when no code is found, which fails the test.
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(bufferedImage)))).getText();
    }
}
