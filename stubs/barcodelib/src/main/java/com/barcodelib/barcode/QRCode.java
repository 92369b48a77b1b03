/*
 * Stand-in for the commercial barcode library (com.barcodelib.barcode), used by ePOS commons
 * QrcodeUtil and the print manager's Utilitario. Only the members they call; the QR symbol itself is
 * encoded by ZXing and drawn as a PNG with the requested module size and margins.
 */
package com.barcodelib.barcode;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

public class QRCode {

    /** Error correction level Q (about 25% recovery). Levels: 0 = L, 1 = M, 2 = Q, 3 = H. */
    public static final int ECL_Q = 2;

    private String data;
    private int dataMode;
    private int version;
    private int ecl = 1;
    private boolean processTilde;
    private int uom;
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    private int resolution = 72;
    private float moduleSize = 1f;
    private int imageFormat;

    public void setData(String data) {
        this.data = data;
    }

    /** Kept for the callers; ZXing picks the encoding mode from the data. */
    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    /** QR version 1..40; 0 lets the encoder choose the smallest that fits. */
    public void setVersion(int version) {
        this.version = version;
    }

    public void setEcl(int ecl) {
        this.ecl = ecl;
    }

    public void setProcessTilde(boolean processTilde) {
        this.processTilde = processTilde;
    }

    /** 0 = pixel, 1 = cm, 2 = inch. */
    public void setUOM(int uom) {
        this.uom = uom;
    }

    public void setLeftMargin(float leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(float rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(float bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setModuleSize(float moduleSize) {
        this.moduleSize = moduleSize;
    }

    /** Kept for the callers; the stand-in always writes PNG. */
    public void setImageFormat(int imageFormat) {
        this.imageFormat = imageFormat;
    }

    public byte[] renderBarcodeToBytes() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        if (version > 0) {
            hints.put(EncodeHintType.QR_VERSION, version);
        }
        ByteMatrix matrix = Encoder.encode(Render.processTilde(data, processTilde), eclLevel(), hints).getMatrix();
        boolean[][] modules = new boolean[matrix.getHeight()][matrix.getWidth()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                modules[y][x] = matrix.get(x, y) == 1;
            }
        }
        int module = Math.max(1, Render.toPixels(moduleSize, uom, resolution));
        return Render.toPng(modules, module, module,
                Render.toPixels(leftMargin, uom, resolution), Render.toPixels(rightMargin, uom, resolution),
                Render.toPixels(topMargin, uom, resolution), Render.toPixels(bottomMargin, uom, resolution), 0);
    }

    private ErrorCorrectionLevel eclLevel() {
        switch (ecl) {
            case 0:
                return ErrorCorrectionLevel.L;
            case 2:
                return ErrorCorrectionLevel.Q;
            case 3:
                return ErrorCorrectionLevel.H;
            default:
                return ErrorCorrectionLevel.M;
        }
    }
}
