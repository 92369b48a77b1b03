package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares the child element name ent_ConsultarRespuesta with ConsultarRespuestaComprobantes. It
 * holds EneConsultarRespuestaResumen instead and differs on the wire only by its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConsultarRespuesta"
})
@XmlRootElement(name = "ConsultarRespuestaResumen_POS")
public class ConsultarRespuestaResumenPOS {

    // Omitted from the request when null.
    @XmlElement(name = "ent_ConsultarRespuesta")
    protected EneConsultarRespuestaResumen entConsultarRespuesta;

    /**
     * Obtiene el valor de la propiedad entConsultarRespuesta.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarRespuestaResumen }
     *     
     */
    public EneConsultarRespuestaResumen getEntConsultarRespuesta() {
        return entConsultarRespuesta;
    }

    /**
     * Define el valor de la propiedad entConsultarRespuesta.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarRespuestaResumen }
     *     
     */
    public void setEntConsultarRespuesta(EneConsultarRespuestaResumen value) {
        this.entConsultarRespuesta = value;
    }

}
