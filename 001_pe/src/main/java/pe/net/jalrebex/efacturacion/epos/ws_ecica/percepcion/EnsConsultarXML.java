/*
 * Maps ens_ConsultarXML: an integer level, a message and one nested EnResultadoConsultarXML, bound
 * field by field by JAXB in propOrder sequence.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarXML", propOrder = { "atNivelResultado", "atMensajeResultado", "entResultadoXML" })
public class EnsConsultarXML
{

	@XmlElement(name = "at_NivelResultado")
	protected int atNivelResultado;
	@XmlElement(name = "at_MensajeResultado")
	protected String atMensajeResultado;
	// Null until it is set or unmarshalled. With the default non-nillable element, a null
	// reference is left out of marshalled XML rather than written empty, so readers should test it
	// before use.
	@XmlElement(name = "ent_ResultadoXML")
	protected EnResultadoConsultarXML entResultadoXML;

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

	public EnResultadoConsultarXML getEntResultadoXML()
	{
		return entResultadoXML;
	}

	public void setEntResultadoXML(EnResultadoConsultarXML value)
	{
		this.entResultadoXML = value;
	}

}
