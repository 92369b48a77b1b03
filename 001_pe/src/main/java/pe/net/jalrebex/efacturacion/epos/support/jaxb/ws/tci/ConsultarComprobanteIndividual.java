/*
 * Request body for the ConsultarComprobanteIndividual call, a root element whose one child,
 * oENconsulta, carries the query; the field spelling differs from the XML name, which the element
 * annotation sets.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "oeNconsulta"
})
@XmlRootElement(name = "ConsultarComprobanteIndividual")
public class ConsultarComprobanteIndividual {

    @XmlElement(name = "oENconsulta")
    protected ENComprobanteConsulta oeNconsulta;

    // Returns null until a query is set or unmarshalled.
    public ENComprobanteConsulta getOENconsulta() {
        return oeNconsulta;
    }

    public void setOENconsulta(ENComprobanteConsulta value) {
        this.oeNconsulta = value;
    }

}
