/*
 * Stand-in for the commercial barcode library (com.barcodelib.barcode), used by the print manager's
 * Utilitario (setCodigo128). Only the members it calls; the symbol is encoded by ZXing and drawn as a PNG.
 */
package com.barcodelib.barcode;

import com.google.zxing.oned.Code128Writer;

public class Linear {

    /** The one symbology the callers use (type 22, named "codigo 128" by them). */
    private static final int CODE128 = 22;
    /** Module width and bar height in pixels, and the quiet zone in modules. */
    private static final int MODULE = 1;
    private static final int BAR_HEIGHT = 80;
    private static final int QUIET_ZONE = 10;

    private String data;
    private int type = CODE128;
    private boolean processTilde;

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProcessTilde(boolean processTilde) {
        this.processTilde = processTilde;
    }

    public byte[] renderBarcodeToBytes() throws Exception {
        if (type != CODE128) {
            throw new IllegalArgumentException("Linear type not supported by the stand-in: " + type);
        }
        boolean[] bars = new Code128Writer().encode(Render.processTilde(data, processTilde));
        boolean[][] modules = new boolean[][] {bars};
        return Render.toPng(modules, MODULE, BAR_HEIGHT, QUIET_ZONE * MODULE, QUIET_ZONE * MODULE, 0, 0, 0);
    }
}
