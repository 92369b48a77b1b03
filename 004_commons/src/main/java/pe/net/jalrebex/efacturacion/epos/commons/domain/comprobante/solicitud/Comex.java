/*
 * Groups a request's foreign-trade data into one data block and two lists, bound to the JSON keys
 * HCOMEX, HCXDES and HCXCON instead of the field names. Valid on each field makes a validator
 * cascade into the block and into every list element. Null fields are skipped, so all three parts
 * are optional at this level.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

public class Comex {

    @JsonProperty(value = "HCOMEX")
    @Valid
    private ComexData comexData;

    @JsonProperty(value = "HCXDES")
    @Valid
    private List<ComexDescripcion> comexDescripcion;

    @JsonProperty(value = "HCXCON")
    @Valid
    private List<ComexConceptoPago> comexConceptoPagos;

    public Comex() {
        super();
    }

    public ComexData getComexData() {
        return comexData;
    }

    public void setComexData(ComexData comexData) {
        this.comexData = comexData;
    }

    public List<ComexDescripcion> getComexDescripcion() {
        return comexDescripcion;
    }

    public void setComexDescripcion(List<ComexDescripcion> comexDescripcion) {
        this.comexDescripcion = comexDescripcion;
    }

    public List<ComexConceptoPago> getComexConceptoPagos() {
        return comexConceptoPagos;
    }

    public void setComexConceptoPagos(List<ComexConceptoPago> comexConceptoPagos) {
        this.comexConceptoPagos = comexConceptoPagos;
    }
}
