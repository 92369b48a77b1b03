/*
 * Renders a string into QR code image bytes with the barcodelib QRCode class, using fixed symbol,
 * margin, resolution and output settings; any failure is printed and then rethrown.
 */
package pe.net.jalrebex.efacturacion.epos.commons.qrcode;

import com.barcodelib.barcode.QRCode;

public class QrcodeUtil {
    public static byte[] createQrcodeStream(String compCodigoQR) throws Exception {
        try {
            String initialString = compCodigoQR;

            QRCode barcode = new QRCode();
            barcode.setData(initialString);
            barcode.setDataMode(0);
            barcode.setVersion(16);
            // ECL_Q selects the Q error-correction level, the second highest of the four QR
            // levels.
            barcode.setEcl(QRCode.ECL_Q);
            barcode.setProcessTilde(true);
            barcode.setUOM(2);

            barcode.setLeftMargin(0.373125f);
            barcode.setRightMargin(0.383125f);
            barcode.setTopMargin(0.163125f);
            barcode.setBottomMargin(0.073125f);
            barcode.setResolution(72);
            barcode.setModuleSize(0.0393f);
            barcode.setImageFormat(1);

            return barcode.renderBarcodeToBytes();
        } catch(Exception e){
            e.printStackTrace();
            throw new Exception("Ocurrio un error createQrcodeStream : ",e);
        }
    }
}
