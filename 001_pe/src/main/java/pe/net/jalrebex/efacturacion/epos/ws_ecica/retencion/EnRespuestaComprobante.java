package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field. propOrder must list all five fields, and the two int fields are written even
 * when never set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_RespuestaComprobante", propOrder = { "atTipoRespuesta", "atDescripcion", "atFechaRespuesta",
	"atCodigoRespuesta", "atMensaje" })
public class EnRespuestaComprobante {

    //Propiedades
    @XmlElement(name = "at_TipoRespuesta")
    protected int atTipoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    @XmlElement(name = "at_FechaRespuesta")
    protected String atFechaRespuesta;
    // These are primitive ints, so an absent at_TipoRespuesta or at_CodigoRespuesta reads back as
    // 0, which cannot be told apart from a real 0.
    @XmlElement(name = "at_CodigoRespuesta")
    protected int atCodigoRespuesta;
    // Messages come as a wrapper of strings. The field is null when the element is missing, so
    // check it before iterating.
    @XmlElement(name = "at_Mensaje")
    protected ArrayOfString atMensaje;

    // Método GET para la propiedad atTipoRespuesta.
    public int getAtTipoRespuesta() {
	return atTipoRespuesta;
    }

    // Método SET para la propiedad atTipoRespuesta.
    public void setAtTipoRespuesta(int value) {
	this.atTipoRespuesta = value;
    }

    // Método GET para la propiedad atDescripcion.
    public String getAtDescripcion() {
	return atDescripcion;
    }

    // Método SET para la propiedad atDescripcion.
    public void setAtDescripcion(String value) {
	this.atDescripcion = value;
    }

    // Método GET para la propiedad atFechaRespuesta.
    public String getAtFechaRespuesta() {
	return atFechaRespuesta;
    }

    // Método SET para la propiedad atFechaRespuesta.
    public void setAtFechaRespuesta(String value) {
	this.atFechaRespuesta = value;
    }

    // Método GET para la propiedad atCodigoRespuesta.
    public int getAtCodigoRespuesta() {
	return atCodigoRespuesta;
    }

    // Método SET para la propiedad atCodigoRespuesta.
    public void setAtCodigoRespuesta(int value) {
	this.atCodigoRespuesta = value;
    }

    // Método GET para la propiedad atMensaje.
    public ArrayOfString getAtMensaje() {
	return atMensaje;
    }

    // Método SET para la propiedad atMensaje.
    public void setAtMensaje(ArrayOfString value) {
	this.atMensaje = value;
    }

}
