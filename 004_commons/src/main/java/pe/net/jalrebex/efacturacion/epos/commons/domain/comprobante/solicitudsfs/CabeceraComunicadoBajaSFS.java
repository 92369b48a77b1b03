/*
 * Holds the data for a cancellation notice of one document: two dates, the type and number of the
 * document being cancelled, and the reason. Every field is @NotNull, so a validator rejects an
 * object with any field missing; the String fields add length or pattern checks.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class CabeceraComunicadoBajaSFS {
    @NotNull(message = "{cabeceraComunicadoBaja.fechaGeneracionDoc.vacio}")
    private Date fechaGeneracionDoc;
    @NotNull(message = "{cabeceraComunicadoBaja.fechaGeneracionComunicacion.vacio}")
    private Date fechaGeneracionComunicacion;
    /**
     * One or two characters, so "1" and "01" pass while "001" fails.
     */
    @NotNull(message = "{cabeceraComunicadoBaja.tipoDocumentoBaja.vacio}")
    @Size(min = 1, max = 2, message = "{cabeceraComunicadoBaja.tipoDocumentoBaja.longitud}")
    String tipoDocumentoBaja;
    @NotNull(message = "{cabeceraComunicadoBaja.numDocumentoBaja.vacio}")
    @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}", message = "{cabeceraComunicadoBaja.numDocumentoBaja.patron}")
    String numDocumentoBaja;
    @NotNull(message = "{cabeceraComunicadoBaja.descMotivoBaja.vacio}")
    @Size(min = 1, max = 100, message = "{cabeceraComunicadoBaja.descMotivoBaja.longitud}")
    String descMotivoBaja;

    public Date getFechaGeneracionDoc() {
        return fechaGeneracionDoc;
    }

    public void setFechaGeneracionDoc(Date fechaGeneracionDoc) {
        this.fechaGeneracionDoc = fechaGeneracionDoc;
    }

    public Date getFechaGeneracionComunicacion() {
        return fechaGeneracionComunicacion;
    }

    public void setFechaGeneracionComunicacion(Date fechaGeneracionComunicacion) {
        this.fechaGeneracionComunicacion = fechaGeneracionComunicacion;
    }

    public String getTipoDocumentoBaja() {
        return tipoDocumentoBaja;
    }

    public void setTipoDocumentoBaja(String tipoDocumentoBaja) {
        this.tipoDocumentoBaja = tipoDocumentoBaja;
    }

    public String getNumDocumentoBaja() {
        return numDocumentoBaja;
    }

    public void setNumDocumentoBaja(String numDocumentoBaja) {
        this.numDocumentoBaja = numDocumentoBaja;
    }

    public String getDescMotivoBaja() {
        return descMotivoBaja;
    }

    public void setDescMotivoBaja(String descMotivoBaja) {
        this.descMotivoBaja = descMotivoBaja;
    }
}
