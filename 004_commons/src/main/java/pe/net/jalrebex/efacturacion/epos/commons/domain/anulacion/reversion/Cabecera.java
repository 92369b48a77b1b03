/*
 * Pairs one reversal header with its list of detail lines, both bound by Jackson to fixed JSON
 * keys and both checked in turn by Bean Validation through @Valid.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class Cabecera implements Serializable {

    /**
     * The JSON key is "DCABE", not the field name, so renaming the field leaves the key unchanged.
     */
    @Valid
    @NotNull(message = "{cabecera.cabeceraReversion.valido}")
    @JsonProperty(value = "DCABE", required = true)
    private CabeceraReversion cabeceraReversion;
    @Valid
    @NotNull(message = "{cabecera.detalleReversionList.valido}")
    @JsonProperty(value = "DDETA", required = true)
    private List<DetalleReversion> detalleReversionList;

    public CabeceraReversion getCabeceraReversion() {
        return cabeceraReversion;
    }

    public void setCabeceraReversion(CabeceraReversion cabeceraReversion) {
        this.cabeceraReversion = cabeceraReversion;
    }

    public List<DetalleReversion> getDetalleReversionList() {
        return detalleReversionList;
    }

    public void setDetalleReversionList(List<DetalleReversion> detalleReversionList) {
        this.detalleReversionList = detalleReversionList;
    }

}
