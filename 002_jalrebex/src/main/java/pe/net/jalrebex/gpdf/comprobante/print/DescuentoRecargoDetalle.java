/*
 * Holds one discount or surcharge line as strings for a printed document. Most fields are stored
 * and returned unchanged. The exceptions are descuento and recargo, which are kept exactly as set
 * and passed through Utilitario.getObtenerNumeroMiles each time they are read.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;

public class DescuentoRecargoDetalle {
    /**
     * Descripcion del item.
     */
    private String descripcion;
    private String descuento;
    private String recargo;
    private String codMotivo;
    private String porcentajeAplicado;
    private String montoBase;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Returns the formatted form rather than the stored field, so a value read back here may
     * differ from what setDescuento received.
     */
    public String getDescuento() {
        return Utilitario.getObtenerNumeroMiles(descuento);
    }

    public void setDescuento(String descuento) {
        this.descuento = descuento;
    }

    /**
     * Formats on read, the same way getDescuento does.
     */
    public String getRecargo() {
        return Utilitario.getObtenerNumeroMiles(recargo);
    }

    public void setRecargo(String recargo) {
        this.recargo = recargo;
    }

    public String getCodMotivo() {
        return codMotivo;
    }

    public void setCodMotivo(String codMotivo) {
        this.codMotivo = codMotivo;
    }

    public String getPorcentajeAplicado() {
        return porcentajeAplicado;
    }

    public void setPorcentajeAplicado(String porcentajeAplicado) {
        this.porcentajeAplicado = porcentajeAplicado;
    }

    public String getMontoBase() {
        return montoBase;
    }

    public void setMontoBase(String montoBase) {
        this.montoBase = montoBase;
    }
}
