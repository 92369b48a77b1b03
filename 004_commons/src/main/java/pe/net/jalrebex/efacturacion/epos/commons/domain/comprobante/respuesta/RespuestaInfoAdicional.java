package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta;

/**
 * Clase que representa informacion adicional relacionada a un comprobante.
 */
public class RespuestaInfoAdicional {

    /**
     * All four values are null until set. The class has no equals or hashCode, so instances
     * compare by identity.
     */
    private String valorFirma;
    private String campoAdicional2;
    private String campoAdicional3;
    private String campoAdicional4;

    /**
     * Obtener el valor de la firma del comprobante.
     *
     * @return Firma del comprobante.
     */
    public String getValorFirma() {
        return valorFirma;
    }

    /**
     * Establecer el valor de la firma del comprobante.
     *
     * @param valorFirma Firma del comprobante.
     */
    public void setValorFirma(String valorFirma) {
        this.valorFirma = valorFirma;
    }

    public String getCampoAdicional2() {
        return campoAdicional2;
    }

    public void setCampoAdicional2(String campoAdicional2) {
        this.campoAdicional2 = campoAdicional2;
    }

    public String getCampoAdicional3() {
        return campoAdicional3;
    }

    public void setCampoAdicional3(String campoAdicional3) {
        this.campoAdicional3 = campoAdicional3;
    }

    public String getCampoAdicional4() {
        return campoAdicional4;
    }

    /**
     * Establecer el valor adicional 4.
     *
     * @param campoAdicional4 Valor adicional 4.
     */
    public void setCampoAdicional4(String campoAdicional4) {
        this.campoAdicional4 = campoAdicional4;
    }

    /**
     * The signature value is printed verbatim into the log text. Unset fields appear as 'null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RespuestaInfoAdicional{");
        sb.append("valorFirma='").append(valorFirma).append('\'');
        sb.append(", campoAdicional2='").append(campoAdicional2).append('\'');
        sb.append(", campoAdicional3='").append(campoAdicional3).append('\'');
        sb.append(", campoAdicional4='").append(campoAdicional4).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
