/*
 * Binds the schema type ENErrorComunicacion with three string elements in a fixed order:
 * CodigoError, DescripcionError and TrazaError. Each field is read and written directly, and a
 * null field leaves its element out, so an unset object marshals empty.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENErrorComunicacion", propOrder = {
    "codigoError",
    "descripcionError",
    "trazaError"
})
public class ENErrorComunicacion {

    // All three elements are plain strings. No format is imposed on CodigoError, so a
    // numeric-looking code still arrives as text.
    @XmlElement(name = "CodigoError")
    protected String codigoError;
    @XmlElement(name = "DescripcionError")
    protected String descripcionError;
    @XmlElement(name = "TrazaError")
    protected String trazaError;

    public String getCodigoError() {
        return codigoError;
    }

    public void setCodigoError(String value) {
        this.codigoError = value;
    }

    public String getDescripcionError() {
        return descripcionError;
    }

    public void setDescripcionError(String value) {
        this.descripcionError = value;
    }

    public String getTrazaError() {
        return trazaError;
    }

    public void setTrazaError(String value) {
        this.trazaError = value;
    }

}
