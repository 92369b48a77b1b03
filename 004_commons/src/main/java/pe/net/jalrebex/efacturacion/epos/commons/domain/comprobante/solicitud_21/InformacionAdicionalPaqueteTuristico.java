/*
 * Holds the tourist-package details of a receipt request: the passport country code, the
 * traveller's name, an identity document type code and the document number. It is a plain bean
 * filled by Jackson and checked by Bean Validation. Its fields use the same annotations as the
 * matching fields of InformacionAdicionalBeneficioHospedaje, but under their own message keys.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.CodigoDePaisValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class InformacionAdicionalPaqueteTuristico {

    @CodigoDePaisValido(message = "{informacionAdicionalPaqueteTuristico.codigoPaisPasaporte.propiedad}")
    private String codigoPaisPasaporte;

    /**
     * When present the name must be 3 to 200 characters long; null skips the check and '' fails
     * it.
     */
    @Size(min = 3, max = 200, message = "{informacionAdicionalPaqueteTuristico.razonSocial.longitud}")
    private String razonSocial;

    @TipoDocumentoIdentidadValido(message = "{informacionAdicionalPaqueteTuristico.codigoTipoDocumento.propiedad}")
    private String codigoTipoDocumento;

    /**
     * Jackson derives the JSON name numerodeDocumento from the accessors, which differs from
     * numeroDocumento in the lodging class, so the two payloads are not interchangeable; only a
     * 20-character ceiling applies.
     */
    @Size(min = 0, max = 20, message = "{informacionAdicionalPaqueteTuristico.numerodeDocumento.longitud}")
    private String numerodeDocumento;

    public String getCodigoPaisPasaporte() {
        return codigoPaisPasaporte;
    }

    public void setCodigoPaisPasaporte(String codigoPaisPasaporte) {
        this.codigoPaisPasaporte = codigoPaisPasaporte;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    public String getNumerodeDocumento() {
        return numerodeDocumento;
    }

    public void setNumerodeDocumento(String numerodeDocumento) {
        this.numerodeDocumento = numerodeDocumento;
    }

    @Override
    public String toString() {
        // A null field prints as the quoted text 'null', which looks the same as a field holding
        // that literal word.
        final StringBuilder sb = new StringBuilder("InformacionAdicionalPaqueteTuristico{codigoPaisPasaporte='");
        sb.append(codigoPaisPasaporte).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
        sb.append(", numerodeDocumento='").append(numerodeDocumento).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
