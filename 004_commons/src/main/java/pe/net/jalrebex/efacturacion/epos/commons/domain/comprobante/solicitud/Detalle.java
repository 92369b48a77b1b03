/*
 * Holds one detail line of a request, bound from JSON under short upper-case keys and checked with
 * Bean Validation. Only item is required. @Valid on every field makes validation descend into the
 * nested objects and into each element of the lists, so a constraint broken inside a single charge
 * or description fails the whole Detalle.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class Detalle {
    /**
     * A JSON object without DDETA, or with DDETA set to null, fails validation with the item-empty
     * message key, which is resolved from the validation message bundle.
     */
    @JsonProperty(value = "DDETA")
    @NotNull(message = "{detalle.item.vacio}")
    @Valid
    private Item item;

    @JsonProperty(value = "DALLO")
    @Valid
    private List<CargoDetalle> cargosDetalle;

    @JsonProperty(value = "DALLO2")
    @Valid
    private List<CargoDetalleIGV> cargoDetalleIGVs;

    @JsonProperty("DDESC")
    @Valid
    private List<TextItem> descripciones;

    @JsonProperty(value = "DADDI")
    @Valid
    private DescripcionAdicionalItem descripcionAdicional;

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public List<CargoDetalle> getCargosDetalle() {
        return cargosDetalle;
    }

    public void setCargosDetalle(List<CargoDetalle> cargosDetalle) {
        this.cargosDetalle = cargosDetalle;
    }


    
    public List<CargoDetalleIGV> getCargoDetalleIGVs() {
		return cargoDetalleIGVs;
	}

	public void setCargoDetalleIGVs(List<CargoDetalleIGV> cargoDetalleIGVs) {
		this.cargoDetalleIGVs = cargoDetalleIGVs;
	}

	public List<TextItem> getDescripciones() {
        return descripciones;
    }

    public void setDescripciones(List<TextItem> descripciones) {
        this.descripciones = descripciones;
    }

    public DescripcionAdicionalItem getDescripcionAdicional() {
        return descripcionAdicional;
    }

    public void setDescripcionAdicional(DescripcionAdicionalItem descripcionAdicional) {
        this.descripcionAdicional = descripcionAdicional;
    }

    @Override
    public String toString() {
        // Null fields and null lists are appended as the text null, and each list contributes its
        // own toString.
        final StringBuilder sb = new StringBuilder("Detalle{");
        sb.append("item=").append(item);
        sb.append(", cargosDetalle=").append(cargosDetalle);
        sb.append(", cargoDetalleIGVs=").append(cargoDetalleIGVs);
        sb.append(", descripciones=").append(descripciones);
        sb.append(", descripcionAdicional=").append(descripcionAdicional);
        sb.append('}');
        return sb.toString();
    }
}
