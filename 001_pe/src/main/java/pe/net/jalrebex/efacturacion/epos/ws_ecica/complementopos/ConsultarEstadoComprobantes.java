package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the field below directly, so these accessors are not used when marshalling. propOrder
 * lists the Java field name, so a field rename must be made there too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConsultarEstado" })
@XmlRootElement(name = "ConsultarEstadoComprobantes")
public class ConsultarEstadoComprobantes {

    // The wire name keeps its underscore. A null value leaves the element out of the request.
    @XmlElement(name = "ent_ConsultarEstado")
    protected EneConsultarEstado entConsultarEstado;

    /**
     * Obtiene el valor de la propiedad entConsultarEstado.
     * 
     * @return possible object is
     *         {@link EneConsultarEstado }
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
