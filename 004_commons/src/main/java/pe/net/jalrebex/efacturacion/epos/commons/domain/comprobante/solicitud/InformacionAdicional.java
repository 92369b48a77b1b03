/*
 * Holds a set of optional nested objects, two lists and one string as a mutable bean: each private
 * field is read and written only through its own getter and setter pair, and toString renders them
 * all on one line. Nothing is computed or checked here, so any field stays null until a caller
 * sets it, and no constraint annotations appear on the fields.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.util.List;

public class InformacionAdicional {
    private MontosAdicionales montosAdicionales;
    private Detraccion detraccion;
    private TransporteBienes transporteBienes;
    private TipoOperacion tipoOperacion;
    private GuiaRemision guiaRemision;
    private Percepcion percepcion;
    private Retencion retencion;
    private Bonificacion bonificacion;
    private Descuento descuento;
    /**
     * The list passed to setLeyendas is stored as given and getLeyendas hands back that same
     * instance. Changes the caller makes after setting it, or makes through the getter, therefore
     * show up inside this object. A null list is accepted and kept.
     */
    private List<Leyenda> leyendas;
    /**
     * placa is a plain string with no length or pattern rule attached.
     */
    private String placa;
    /**
     * Like leyendas, proveedores keeps the caller's list reference rather than a copy.
     */
    private List<Proveedor> proveedores;

    public MontosAdicionales getMontosAdicionales() {
        return montosAdicionales;
    }

    public void setMontosAdicionales(MontosAdicionales montosAdicionales) {
        this.montosAdicionales = montosAdicionales;
    }

    public Detraccion getDetraccion() {
        return detraccion;
    }

    public void setDetraccion(Detraccion detraccion) {
        this.detraccion = detraccion;
    }

    public TipoOperacion getTipoOperacion() {
        return tipoOperacion;
    }

    public void setTipoOperacion(TipoOperacion tipoOperacion) {
        this.tipoOperacion = tipoOperacion;
    }

    public GuiaRemision getGuiaRemision() {
        return guiaRemision;
    }

    public void setGuiaRemision(GuiaRemision guiaRemision) {
        this.guiaRemision = guiaRemision;
    }

    public Percepcion getPercepcion() {
        return percepcion;
    }

    public void setPercepcion(Percepcion percepcion) {
        this.percepcion = percepcion;
    }

    public Retencion getRetencion() {
        return retencion;
    }

    public void setRetencion(Retencion retencion) {
        this.retencion = retencion;
    }

    public Bonificacion getBonificacion() {
        return bonificacion;
    }

    public void setBonificacion(Bonificacion bonificacion) {
        this.bonificacion = bonificacion;
    }

    public Descuento getDescuento() {
        return descuento;
    }

    public void setDescuento(Descuento descuento) {
        this.descuento = descuento;
    }

    public List<Leyenda> getLeyendas() {
        return leyendas;
    }

    public void setLeyendas(List<Leyenda> leyendas) {
        this.leyendas = leyendas;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public List<Proveedor> getProveedores() {
        return proveedores;
    }

    public void setProveedores(List<Proveedor> proveedores) {
        this.proveedores = proveedores;
    }

    public TransporteBienes getTransporteBienes() {
        return transporteBienes;
    }

    public void setTransporteBienes(TransporteBienes transporteBienes) {
        this.transporteBienes = transporteBienes;
    }

    @Override
    public String toString() {
        // Concatenation calls each nested object's own toString, and a null field prints as the
        // word null. For example, an instance with only placa set to ABC renders placa='ABC' and
        // null for the other eleven entries. Only placa is wrapped in quotes.
        return "InformacionAdicional{" +
                "montosAdicionales=" + montosAdicionales +
                ", detraccion=" + detraccion +
                ", transporteBienes=" + transporteBienes +
                ", tipoOperacion=" + tipoOperacion +
                ", guiaRemision=" + guiaRemision +
                ", percepcion=" + percepcion +
                ", retencion=" + retencion +
                ", bonificacion=" + bonificacion +
                ", descuento=" + descuento +
                ", leyendas=" + leyendas +
                ", placa='" + placa + '\'' +
                ", proveedores=" + proveedores +
                '}';
    }
}
