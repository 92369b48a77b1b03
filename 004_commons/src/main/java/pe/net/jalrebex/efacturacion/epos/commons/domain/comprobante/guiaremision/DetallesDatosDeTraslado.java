/*
 * Groups the transfer data of a remission guide: one required main record, optional lists of legs,
 * drivers and containers, and optional vehicle and port records. @JsonProperty binds each field to
 * a short five-letter key, so the JSON uses those keys rather than the Java names. @Valid makes a
 * validator descend into each nested object and into every list element, so the constraints of
 * those types are checked when this group is validated.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Transfer group: the HTRAS record followed by its legs, vehicle, drivers, containers and port of
 * unloading. Only HTRAS is fixed by the callers; the keys of the other records are new.
 */
public class DetallesDatosDeTraslado implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("HTRAS")
    @NotNull(message = "{detallesDatosDeTraslado.datosDeTraslado.vacio}")
    @Valid
    private DatosDeTraslado datosDeTraslado;

    @JsonProperty("DTRAM")
    @Valid
    private List<DatosDelTramo> lsDatosDelTramo;

    @JsonProperty("DVEHI")
    @Valid
    private DatosDelVehiculo datosDelVehiculo;

    /**
     * Same rule as the leg list: the list may be absent, but every driver it holds is validated.
     */
    @JsonProperty("DCOND")
    @Valid
    private List<DatoConductor> lsDatosConductor;

    /**
     * The containers follow the same rule: the list is optional, and each element is validated.
     */
    @JsonProperty("DCONT")
    @Valid
    private List<DatosContenedor> lsDatosContenedor;

    /**
     * An optional single record: it is validated only when present.
     */
    @JsonProperty("DPUER")
    @Valid
    private DatosPuertoAeropuertoDesembarque datosPuertoAeropuertoDesembarque;

    public DatosDeTraslado getDatosDeTraslado() {
        return datosDeTraslado;
    }

    public void setDatosDeTraslado(DatosDeTraslado datosDeTraslado) {
        this.datosDeTraslado = datosDeTraslado;
    }

    public List<DatosDelTramo> getLsDatosDelTramo() {
        return lsDatosDelTramo;
    }

    public void setLsDatosDelTramo(List<DatosDelTramo> lsDatosDelTramo) {
        this.lsDatosDelTramo = lsDatosDelTramo;
    }

    public DatosDelVehiculo getDatosDelVehiculo() {
        return datosDelVehiculo;
    }

    public void setDatosDelVehiculo(DatosDelVehiculo datosDelVehiculo) {
        this.datosDelVehiculo = datosDelVehiculo;
    }

    public List<DatoConductor> getLsDatosConductor() {
        return lsDatosConductor;
    }

    public void setLsDatosConductor(List<DatoConductor> lsDatosConductor) {
        this.lsDatosConductor = lsDatosConductor;
    }

    public List<DatosContenedor> getLsDatosContenedor() {
        return lsDatosContenedor;
    }

    public void setLsDatosContenedor(List<DatosContenedor> lsDatosContenedor) {
        this.lsDatosContenedor = lsDatosContenedor;
    }

    public DatosPuertoAeropuertoDesembarque getDatosPuertoAeropuertoDesembarque() {
        return datosPuertoAeropuertoDesembarque;
    }

    public void setDatosPuertoAeropuertoDesembarque(DatosPuertoAeropuertoDesembarque datosPuertoAeropuertoDesembarque) {
        this.datosPuertoAeropuertoDesembarque = datosPuertoAeropuertoDesembarque;
    }

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString methods, so the output grows
        // with the number of legs, drivers and containers.
        final StringBuilder sb = new StringBuilder("DetallesDatosDeTraslado{");
        sb.append("datosDeTraslado=").append(datosDeTraslado);
        sb.append(", lsDatosDelTramo=").append(lsDatosDelTramo);
        sb.append(", datosDelVehiculo=").append(datosDelVehiculo);
        sb.append(", lsDatosConductor=").append(lsDatosConductor);
        sb.append(", lsDatosContenedor=").append(lsDatosContenedor);
        sb.append(", datosPuertoAeropuertoDesembarque=").append(datosPuertoAeropuertoDesembarque);
        sb.append('}');
        return sb.toString();
    }
}
