/*
 * Identifies a document by RUC, document type and an optional series-number, set through setters
 * or parsed from an underscore-separated file name. Parsing copies the parts without checking
 * them, so callers have to run Bean Validation on the result. Here the messages are literal texts
 * rather than bundle keys.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

public class SolicitudIDSFS {


    /**
     * Eleven digits exactly, since the pattern must match the whole value.
     */
    @NotNull
    @Pattern(regexp = "[0-9]{11}", message = "Se espera un RUC de 11 dígitos")
    private  String ruc;

    /**
     * One or more zeros, then one nonzero digit: "01" and "007" pass, while "10" and "1" fail.
     */
    @NotNull
    @Pattern(regexp = "[0]+[1-9]", message = "Se espera un tipo de comprobante válido")
    private String tipoComprobante;

    @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}", message = "Se espera una serie y/o correlativo válido")
    private String identificador;


    /**
     * Splits on "_" and returns null unless there are five or six parts; String.split drops
     * trailing empty parts, so "a_b_c_d_e_" counts as five. "20123456789_01_F001_123_x_y" gives
     * RUC "20123456789", type "01" and identifier "F001-123". A null filename throws
     * NullPointerException.
     */
    public static SolicitudIDSFS createFromFilename(String filename){
        String[] values = filename.split("_");
        if (values.length!= 5 && values.length != 6 )
            return null;
        SolicitudIDSFS rq = new SolicitudIDSFS();
        rq.setRuc(values[0]);
        rq.setTipoComprobante(values[1]);
        // only six-part names carry series and number
        if (values.length == 6){
            rq.setIdentificador(values[2] +"-"+ values[3]);
        }
        return rq;
    }


    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SolicitudID{");
        sb.append(", ruc='").append(ruc).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", identificador='").append(identificador).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
