/*
 * Holds the same three keys as ResponseCompFailsSunat: type code, series and number. It is a
 * separate class, so instances of the two cannot be assigned to each other even though their
 * fields and toString layout match.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseComprobantesFailsState {

    private String tipoComprobante;

    private String serie;

    private Integer numero;

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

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

    @Override
    public String toString() {
        // numero may be null, in which case this prints numero=null.
        final StringBuilder sb = new StringBuilder("ResponseComprobantesFailsState{");
        sb.append("tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append('}');
        return sb.toString();
    }
}
