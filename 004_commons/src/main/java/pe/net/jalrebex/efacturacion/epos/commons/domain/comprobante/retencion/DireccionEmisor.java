/*
 * Serializable bean for the issuer's address, held as seven free text fields with no validation.
 * It has the same fields as DirecFiscalReceptorPercepcion and DireccionFiscalPercepcion, but it is
 * the only one of the three that implements Serializable. Any value, including null or an empty
 * string, is stored and returned unchanged.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

public class DireccionEmisor implements Serializable {

    /**
     * A fixed id keeps serialized addresses readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as text, so leading zeros in the code survive.
     */
    private String ubigeo;

    private String direccionDetallada;

    private String urbanizacion;

    private String provincia;

    private String departamento;

    /**
     * No cross-check ties district, province and department to ubigeo, so mismatched values are
     * stored as given.
     */
    private String distrito;

    /**
     * Any text is accepted; no length or list check is applied.
     */
    private String codigoPais;

    public String getUbigeo() {
        return ubigeo;
    }

    public void setUbigeo(String ubigeo) {
        this.ubigeo = ubigeo;
    }

    public String getDireccionDetallada() {
        return direccionDetallada;
    }

    public void setDireccionDetallada(String direccionDetallada) {
        this.direccionDetallada = direccionDetallada;
    }

    public String getUrbanizacion() {
        return urbanizacion;
    }

    public void setUrbanizacion(String urbanizacion) {
        this.urbanizacion = urbanizacion;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getCodigoPais() {
        return codigoPais;
    }

    public void setCodigoPais(String codigoPais) {
        this.codigoPais = codigoPais;
    }

    @Override
    public String toString() {
        // Each field is quoted; for example, an address with only codigoPais set to XX prints
        // every other field as 'null' and ends with codigoPais='XX'}.
        final StringBuilder sb = new StringBuilder("DireccionEmisor{");
        sb.append("ubigeo='").append(ubigeo).append('\'');
        sb.append(", direccionDetallada='").append(direccionDetallada).append('\'');
        sb.append(", urbanizacion='").append(urbanizacion).append('\'');
        sb.append(", provincia='").append(provincia).append('\'');
        sb.append(", departamento='").append(departamento).append('\'');
        sb.append(", distrito='").append(distrito).append('\'');
        sb.append(", codigoPais='").append(codigoPais).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
