package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for ConsultarEstadoComprobantes. With FIELD access JAXB reads the field
 * directly, so logic added to the accessors is bypassed during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConsultarEstado"
})
@XmlRootElement(name = "ConsultarEstadoComprobantes")
public class ConsultarEstadoComprobantes {

    // If left null, the element is omitted from the request entirely.
    @XmlElement(name = "ent_ConsultarEstado")
    protected EneConsultarEstado entConsultarEstado;

    /**
     * Obtiene el valor de la propiedad entConsultarEstado.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarEstado }
     *     
     */
    public EneConsultarEstado getEntConsultarEstado() {
        return entConsultarEstado;
    }

    /**
     * Define el valor de la propiedad entConsultarEstado.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarEstado }
     *     
     */
    public void setEntConsultarEstado(EneConsultarEstado value) {
        this.entConsultarEstado = value;
    }

}
