/*
 * Identifies one document by type code, series and number, plus a second Integer, numeroInterno.
 * ResponseConfirmResponseSunatCB holds a list of these.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

public class ResponseCompFailsSunatCB {

    private String tipoComprobante;

    private String serie;

    private Integer numero;

    /**
     * numeroInterno is a separate nullable Integer stored beside numero, and nothing here links
     * the two. toString prints both unquoted, for example numero=15, numeroInterno=null.
     */
    private Integer numeroInterno;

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

    public Integer getNumeroInterno() {
        return numeroInterno;
    }

    public void setNumeroInterno(Integer numeroInterno) {
        this.numeroInterno = numeroInterno;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseCompFailsSunatCB{");
        sb.append("tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append(", numeroInterno=").append(numeroInterno);
        sb.append('}');
        return sb.toString();
    }
}
