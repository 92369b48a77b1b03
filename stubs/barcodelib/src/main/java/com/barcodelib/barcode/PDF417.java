/*
 * Stand-in for the commercial barcode library (com.barcodelib.barcode), used by ePOS commons
 * BarcodeUtil and the print manager's Utilitario. Only the members they call; the PDF417 symbol is
 * encoded by ZXing and drawn as a PNG with the requested module width and bar ratio.
 */
package com.barcodelib.barcode;

import com.google.zxing.pdf417.encoder.Compaction;

public class PDF417 {

    /** PDF417 allows at most 90 rows. */
    private static final int MAX_ROWS = 90;

    private String data;
    private int dataMode;
    private int ecl = 2;
    private int columnCount = 5;
    private int rowCount = 3;
    private float barRatio = 3f;
    private float x = 1f;
    private int uom;
    private int resolution = 72;
    private int rotate;
    private boolean processTilde;

    public void setData(String data) {
        this.data = data;
    }

    /** Kept for the callers; ZXing compacts automatically (text, byte or numeric). */
    public void setDataMode(int dataMode) {
        this.dataMode = dataMode;
    }

    /** Error correction level 0..8. */
    public void setEcl(int ecl) {
        this.ecl = ecl;
    }

    /** Data columns of the symbol. */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /** Rows of the symbol; more rows (up to 90) are added when the data needs them. */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /** Row height as a multiple of the module width. */
    public void setBarRatio(float barRatio) {
        this.barRatio = barRatio;
    }

    /** Module width, in the unit of setUOM. */
    public void setX(float x) {
        this.x = x;
    }

    /** 0 = pixel, 1 = cm, 2 = inch. */
    public void setUOM(int uom) {
        this.uom = uom;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    /** Clockwise rotation in degrees: 0, 90, 180 or 270. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setProcessTilde(boolean processTilde) {
        this.processTilde = processTilde;
    }

    public byte[] renderBarcodeToBytes() throws Exception {
        com.google.zxing.pdf417.encoder.PDF417 encoder = new com.google.zxing.pdf417.encoder.PDF417();
        encoder.setCompaction(Compaction.AUTO);
        // ZXing's order is (maxCols, minCols, maxRows, minRows)
        encoder.setDimensions(columnCount, columnCount, Math.max(rowCount, MAX_ROWS), rowCount);
        encoder.generateBarcodeLogic(Render.processTilde(data, processTilde), ecl);
        // getMatrix() lists the rows bottom-up
        byte[][] matrix = encoder.getBarcodeMatrix().getMatrix();
        boolean[][] modules = new boolean[matrix.length][];
        for (int r = 0; r < matrix.length; r++) {
            byte[] row = matrix[matrix.length - 1 - r];
            modules[r] = new boolean[row.length];
            for (int c = 0; c < row.length; c++) {
                modules[r][c] = row[c] == 1;
            }
        }
        int module = Math.max(1, Render.toPixels(x, uom, resolution));
        int rowHeight = Math.max(1, Math.round(module * barRatio));
        // quiet zone of two modules around the symbol
        int margin = 2 * module;
        return Render.toPng(modules, module, rowHeight, margin, margin, margin, margin, rotate);
    }
}
