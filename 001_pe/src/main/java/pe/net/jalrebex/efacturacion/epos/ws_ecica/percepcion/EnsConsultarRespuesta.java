/*
 * Maps the XML type ens_ConsultarRespuesta: an integer level, a message and a nested
 * ArrayOfEnResultadoRespuestaComprobante. Because access is by field, JAXB reads and writes the
 * three fields directly and emits them in propOrder sequence. The getters and setters serve Java
 * callers only.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarRespuesta", propOrder = { "atNivelResultado", "atMensajeResultado", "lResultadoRespuestaComprobante" })
public class EnsConsultarRespuesta
{

	// As a primitive this reads 0 when the element is absent, so a missing level and a received 0
	// cannot be told apart.
	@XmlElement(name = "at_NivelResultado")
	protected int atNivelResultado;
	@XmlElement(name = "at_MensajeResultado")
	protected String atMensajeResultado;
	@XmlElement(name = "l_ResultadoRespuestaComprobante")
	protected ArrayOfEnResultadoRespuestaComprobante lResultadoRespuestaComprobante;

	public int getAtNivelResultado()
	{
		return atNivelResultado;
	}

	public void setAtNivelResultado(int value)
	{
		this.atNivelResultado = value;
	}

	public String getAtMensajeResultado()
	{
		return atMensajeResultado;
	}

	public void setAtMensajeResultado(String value)
	{
		this.atMensajeResultado = value;
	}

	public ArrayOfEnResultadoRespuestaComprobante getLResultadoRespuestaComprobante()
	{
		return lResultadoRespuestaComprobante;
	}

	public void setLResultadoRespuestaComprobante(ArrayOfEnResultadoRespuestaComprobante value)
	{
		this.lResultadoRespuestaComprobante = value;
	}

}
