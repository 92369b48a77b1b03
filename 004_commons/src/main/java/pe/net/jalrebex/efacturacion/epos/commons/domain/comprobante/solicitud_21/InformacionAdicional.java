/*
 * Collects twelve optional sections of a request in one mutable bean: nested objects, two lists
 * and one string. No field has a validation or @JsonProperty annotation, so JSON keys follow
 * Jackson's default property naming from the accessors. Validating this object alone checks
 * nothing inside its sections. The constraints in GuiaRemision and its parts run only when
 * validation reaches them by another path. Every accessor passes the reference through, so a list
 * given to a setter stays shared with the caller.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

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
     * Null and empty lists are both kept as given; nothing here replaces null with an empty list.
     */
    private List<Leyenda> leyendas;

    /**
     * A plain string with no length or pattern check in this class.
     */
    private String placa;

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

    /**
     * These accessors sit at the end of the class although the field is declared third. Jackson
     * pairs them by property name, so the position does not change which JSON key they bind to.
     */
    public TransporteBienes getTransporteBienes() {
        return transporteBienes;
    }

    public void setTransporteBienes(TransporteBienes transporteBienes) {
        this.transporteBienes = transporteBienes;
    }

    @Override
    public String toString() {
        // Sections are printed in field declaration order, each through its own toString. Null
        // sections print as null, and only placa is wrapped in quotes.
        final StringBuilder sb = new StringBuilder("InformacionAdicional{");
        sb.append("montosAdicionales=").append(montosAdicionales);
        sb.append(", detraccion=").append(detraccion);
        sb.append(", transporteBienes=").append(transporteBienes);
        sb.append(", tipoOperacion=").append(tipoOperacion);
        sb.append(", guiaRemision=").append(guiaRemision);
        sb.append(", percepcion=").append(percepcion);
        sb.append(", retencion=").append(retencion);
        sb.append(", bonificacion=").append(bonificacion);
        sb.append(", descuento=").append(descuento);
        sb.append(", leyendas=").append(leyendas);
        sb.append(", placa='").append(placa).append('\'');
        sb.append(", proveedores=").append(proveedores);
        sb.append('}');
        return sb.toString();
    }
}
