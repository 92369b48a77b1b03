/*
 * Mutable bean carrying three optional free-text strings for one item, with no constraints, so
 * each may be null or empty.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

public class DescripcionAdicionalItem {

    private String marca;

    private String modelo;

    private String informacionAdicional;

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getInformacionAdicional() {
        return informacionAdicional;
    }

    public void setInformacionAdicional(String informacionAdicional) {
        this.informacionAdicional = informacionAdicional;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, but quotes inside it are not escaped, so a value
        // like O'Neil reads ambiguously; null fields show as 'null'.
        final StringBuilder sb = new StringBuilder("DescripcionAdicionalItem{");
        sb.append("marca='").append(marca).append('\'');
        sb.append(", modelo='").append(modelo).append('\'');
        sb.append(", informacionAdicional='").append(informacionAdicional).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
