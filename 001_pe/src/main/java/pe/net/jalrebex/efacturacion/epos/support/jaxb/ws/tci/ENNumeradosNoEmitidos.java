/*
 * Binds the schema type ENNumeradosNoEmitidos as one entry with six elements, which propOrder
 * writes in a fixed order: an integer Item followed by five strings. Fields are bound directly, so
 * the getters and setters only read and store values without checks. Item always appears in the
 * output, while each string element is omitted when its field is null.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENNumeradosNoEmitidos", propOrder = {
    "item",
    "codigoTipoDocumento",
    "serieDocumento",
    "numeroDocumento",
    "motivoBaja",
    "codigoTipoComprobanteRef"
})
public class ENNumeradosNoEmitidos {

    // Item is a primitive int, so it is always marshalled and reads 0 if never set. For example,
    // entries built without calling setItem all carry Item 0.
    @XmlElement(name = "Item")
    protected int item;
    @XmlElement(name = "CodigoTipoDocumento")
    protected String codigoTipoDocumento;
    @XmlElement(name = "SerieDocumento")
    protected String serieDocumento;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    // MotivoBaja is free text with no length or content check here. Whatever string is set is
    // written unchanged.
    @XmlElement(name = "MotivoBaja")
    protected String motivoBaja;
    // CodigoTipoComprobanteRef comes last in propOrder, so it is the final child element written
    // after MotivoBaja.
    @XmlElement(name = "CodigoTipoComprobanteRef")
    protected String codigoTipoComprobanteRef;

    public int getItem() {
        return item;
    }

    public void setItem(int value) {
        this.item = value;
    }

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String value) {
        this.codigoTipoDocumento = value;
    }

    public String getSerieDocumento() {
        return serieDocumento;
    }

    public void setSerieDocumento(String value) {
        this.serieDocumento = value;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    public String getMotivoBaja() {
        return motivoBaja;
    }

    public void setMotivoBaja(String value) {
        this.motivoBaja = value;
    }

    public String getCodigoTipoComprobanteRef() {
        return codigoTipoComprobanteRef;
    }

    public void setCodigoTipoComprobanteRef(String value) {
        this.codigoTipoComprobanteRef = value;
    }

}
