/*
 * Describes a printable output by file name, format label and text content, with a raw byte array
 * kept alongside. The byte array is hidden from Jackson, so only the three strings go over JSON
 * and the bytes stay on the Java side.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.impresion;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PrintResponse {

    private String filename;

    private String format;

    private String content;

    /**
     * Jackson skips this field in both directions. Setting it does not fill content, and setting
     * content does not fill it.
     */
    @JsonIgnore
    private byte[] contentAsBytes;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public byte[] getContentAsBytes() {
        return contentAsBytes;
    }

    public void setContentAsBytes(byte[] contentAsBytes) {
        this.contentAsBytes = contentAsBytes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PrintResponse{");
        sb.append("filename='").append(filename).append('\'');
        sb.append(", format='").append(format).append('\'');
        sb.append(", content='").append(content).append('\'');
        // Prints only the array length, not its bytes. A 2048-byte array shows as 2048 bytes, and
        // a null array shows as null. content, by contrast, is printed in full.
        sb.append(", contentAsBytes=").append(contentAsBytes == null ? "null" : contentAsBytes.length + " bytes");
        sb.append('}');
        return sb.toString();
    }
}
