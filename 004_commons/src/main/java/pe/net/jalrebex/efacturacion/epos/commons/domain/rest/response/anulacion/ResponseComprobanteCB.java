/*
 * Describes the response for a single document, identified by series, number, type and an internal
 * number, together with a response code, response messages and a response date as text. It is a
 * data holder. Its only behaviour is the message getter, which creates the list on first use.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

import java.util.ArrayList;
import java.util.List;

public class ResponseComprobanteCB {

    /**
     * The fields have package-private access, so other classes in this package can read and write
     * them directly without going through the accessors or the lazy list creation.
     */
    String serie;
    Integer numero;
    String tipoComprobante;
    String codigoTipoRespuesta;
    List<String> msgRespuesta;
    String fechaRespuesta;
    Integer numeroInterno;

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getCodigoTipoRespuesta() {
        return codigoTipoRespuesta;
    }

    public void setCodigoTipoRespuesta(String codigoTipoRespuesta) {
        this.codigoTipoRespuesta = codigoTipoRespuesta;
    }

    /**
     * Returns a list that is never null. If the field is null, a new empty `ArrayList` is stored
     * and returned, so a caller can add messages straight away. Setting null through the setter
     * only delays this until the next call to the getter.
     */
    public List<String> getMsgRespuesta() {
        if (msgRespuesta == null) {
            msgRespuesta = new ArrayList<>();
        }
        return msgRespuesta;
    }

    public void setMsgRespuesta(List<String> msgRespuesta) {
        this.msgRespuesta = msgRespuesta;
    }

    public String getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(String fechaRespuesta) {
        this.fechaRespuesta = fechaRespuesta;
    }

    public Integer getNumeroInterno() {
        return numeroInterno;
    }

    public void setNumeroInterno(Integer numeroInterno) {
        this.numeroInterno = numeroInterno;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }
}
