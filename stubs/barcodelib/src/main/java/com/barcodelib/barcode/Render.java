/*
 * Stand-in for the commercial barcode library (com.barcodelib.barcode), used by ePOS commons
 * (QrcodeUtil, BarcodeUtil) and the print manager (Utilitario). The real rendering is handed to ZXing.
 * Shared helpers of the stand-in: units to pixels, tilde sequences, PNG output.
 */
package com.barcodelib.barcode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Render {

    private Render() {
    }

    /** Unit of measure 0 = pixel, 1 = cm, 2 = inch; the resolution is in dots per inch. */
    static int toPixels(float value, int uom, int resolution) {
        float pixels;
        if (uom == 1) {
            pixels = value / 2.54f * resolution;
        } else if (uom == 2) {
            pixels = value * resolution;
        } else {
            pixels = value;
        }
        return Math.round(pixels);
    }

    /** With tilde processing on, "~ddd" stands for the character with decimal code ddd. */
    static String processTilde(String data, boolean processTilde) {
        if (!processTilde || data == null || data.indexOf('~') < 0) {
            return data;
        }
        StringBuilder out = new StringBuilder(data.length());
        int i = 0;
        while (i < data.length()) {
            char c = data.charAt(i);
            if (c == '~' && isDigits(data, i + 1, i + 4)) {
                out.append((char) Integer.parseInt(data.substring(i + 1, i + 4)));
                i += 4;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean isDigits(String s, int from, int to) {
        if (to > s.length()) {
            return false;
        }
        for (int i = from; i < to; i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws a module matrix (true = dark) with the given module size and margins in pixels, turned
     * clockwise by rotate degrees (0, 90, 180, 270), and returns it as PNG bytes.
     */
    static byte[] toPng(boolean[][] modules, int moduleWidth, int moduleHeight,
                        int left, int right, int top, int bottom, int rotate) throws IOException {
        int rows = modules.length;
        int cols = rows == 0 ? 0 : modules[0].length;
        int width = left + cols * moduleWidth + right;
        int height = top + rows * moduleHeight + bottom;
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (modules[r][c]) {
                    g.fillRect(left + c * moduleWidth, top + r * moduleHeight, moduleWidth, moduleHeight);
                }
            }
        }
        g.dispose();
        BufferedImage out = rotate(image, rotate);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }

    private static BufferedImage rotate(BufferedImage in, int degrees) {
        int turns = ((degrees / 90) % 4 + 4) % 4;
        if (turns == 0) {
            return in;
        }
        int w = in.getWidth();
        int h = in.getHeight();
        BufferedImage out = turns == 2
                ? new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY)
                : new BufferedImage(h, w, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = in.getRGB(x, y);
                if (turns == 1) {
                    out.setRGB(h - 1 - y, x, rgb);
                } else if (turns == 2) {
                    out.setRGB(w - 1 - x, h - 1 - y, rgb);
                } else {
                    out.setRGB(y, w - 1 - x, rgb);
                }
            }
        }
        return out;
    }
}
