/*
 * Holds the vehicle, driver and carrier data of a transport guide, and is validated when
 * GuiaRemision cascades into it. Only modalidadTransporte is required, and it must be exactly 01
 * or 02. Every string limit accepts null, so the other fields are checked only when sent. The
 * fields carry no @JsonProperty and bind under the mapper's default names for the getters and
 * setters.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class GuiaVehiculo {
    /**
     * Must be 1 to 10 characters when present. An empty string fails, while null passes.
     */
    @Size(min = 1, max = 10, message = "{guiaVehiculo.placaVehiculo.longitud}")
    private String placaVehiculo;

    @Size(min = 1, max = 100, message = "{guiaVehiculo.constanciaInscripcionVehiculo.longitud}")
    private String constanciaInscripcionVehiculo;

    @Size(min = 1, max = 50, message = "{guiaVehiculo.marcaVehiculo.longitud}")
    private String marcaVehiculo;

    @Size(min = 1, max = 30, message = "{guiaVehiculo.numeroLicencia.longitud}")
    private String numeroLicencia;

    @Size(min = 1, max = 100, message = "{guiaVehiculo.razonSocialTransportista.longitud}")
    private String razonSocialTransportista;

    /**
     * min and max are both 11, so only a value of exactly 11 characters passes. Ten or twelve
     * characters fail with the same length message, and no check of the characters themselves is
     * made here.
     */
    @Size(min = 11, max = 11, message = "{guiaVehiculo.rucTransportista.longitud}")
    private String rucTransportista;

    /**
     * Must be exactly 2 characters when present: "06" passes, while "6" or "006" fail.
     */
    @Size(min = 2, max = 2, message = "{guiaVehiculo.codigoRucTransportista.longitud}")
    private String codigoRucTransportista;

    @NotNull(message = "{guiaVehiculo.modalidadTransporte.vacio}")
    @Pattern(regexp = "01|02", message = "{guiaVehiculo.modelidadTransporte.patron}")
    private String modalidadTransporte;

    @Decimal(precision = 17, scale = 2, message = "{guiaVehiculo.totalPesoBruto.decimal}")
    private BigDecimal totalPesoBruto;

    /**
     * A unit text of 1 to 3 characters. Nothing links it to totalPesoBruto, so a weight may arrive
     * without a unit, or a unit without a weight.
     */
    @Size(min = 1, max = 3, message = "{guiaVehiculo.totalPesoBrutoUnidad.longitud}")
    private String totalPesoBrutoUnidad;

    public String getPlacaVehiculo() {
        return placaVehiculo;
    }

    public void setPlacaVehiculo(String placaVehiculo) {
        this.placaVehiculo = placaVehiculo;
    }

    public String getConstanciaInscripcionVehiculo() {
        return constanciaInscripcionVehiculo;
    }

    public void setConstanciaInscripcionVehiculo(String constanciaInscripcionVehiculo) {
        this.constanciaInscripcionVehiculo = constanciaInscripcionVehiculo;
    }

    public String getMarcaVehiculo() {
        return marcaVehiculo;
    }

    public void setMarcaVehiculo(String marcaVehiculo) {
        this.marcaVehiculo = marcaVehiculo;
    }

    public String getNumeroLicencia() {
        return numeroLicencia;
    }

    public void setNumeroLicencia(String numeroLicencia) {
        this.numeroLicencia = numeroLicencia;
    }

    public String getRazonSocialTransportista() {
        return razonSocialTransportista;
    }

    public void setRazonSocialTransportista(String razonSocialTransportista) {
        this.razonSocialTransportista = razonSocialTransportista;
    }

    public String getRucTransportista() {
        return rucTransportista;
    }

    public void setRucTransportista(String rucTransportista) {
        this.rucTransportista = rucTransportista;
    }

    public String getCodigoRucTransportista() {
        return codigoRucTransportista;
    }

    public void setCodigoRucTransportista(String codigoRucTransportista) {
        this.codigoRucTransportista = codigoRucTransportista;
    }

    public String getModalidadTransporte() {
        return modalidadTransporte;
    }

    public void setModalidadTransporte(String modalidadTransporte) {
        this.modalidadTransporte = modalidadTransporte;
    }

    public BigDecimal getTotalPesoBruto() {
        return totalPesoBruto;
    }

    public void setTotalPesoBruto(BigDecimal totalPesoBruto) {
        this.totalPesoBruto = totalPesoBruto;
    }

    public String getTotalPesoBrutoUnidad() {
        return totalPesoBrutoUnidad;
    }

    public void setTotalPesoBrutoUnidad(String totalPesoBrutoUnidad) {
        this.totalPesoBrutoUnidad = totalPesoBrutoUnidad;
    }

    @Override
    public String toString() {
        // Strings are quoted, and a null one shows as 'null', because StringBuilder.append writes
        // a null reference as that text. The weight is left unquoted.
        final StringBuilder sb = new StringBuilder("GuiaVehiculo{");
        sb.append("placaVehiculo='").append(placaVehiculo).append('\'');
        sb.append(", constanciaInscripcionVehiculo='").append(constanciaInscripcionVehiculo).append('\'');
        sb.append(", marcaVehiculo='").append(marcaVehiculo).append('\'');
        sb.append(", numeroLicencia='").append(numeroLicencia).append('\'');
        sb.append(", razonSocialTransportista='").append(razonSocialTransportista).append('\'');
        sb.append(", rucTransportista='").append(rucTransportista).append('\'');
        sb.append(", codigoRucTransportista='").append(codigoRucTransportista).append('\'');
        sb.append(", modalidadTransporte='").append(modalidadTransporte).append('\'');
        sb.append(", totalPesoBruto=").append(totalPesoBruto);
        sb.append(", totalPesoBrutoUnidad='").append(totalPesoBrutoUnidad).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
