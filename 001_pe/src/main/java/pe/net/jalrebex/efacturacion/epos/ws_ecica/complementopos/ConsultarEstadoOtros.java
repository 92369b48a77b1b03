package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as ConsultarEstadoComprobantes. Only the root element name tells the two requests
 * apart, so the two names must stay distinct.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entConsultarEstado" })
@XmlRootElement(name = "ConsultarEstadoOtros")
public class ConsultarEstadoOtros {

    // A null value drops ent_ConsultarEstado from the request entirely.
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
