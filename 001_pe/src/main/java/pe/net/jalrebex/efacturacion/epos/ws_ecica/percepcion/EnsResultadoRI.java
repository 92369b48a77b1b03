/*
 * Maps ens_ResultadoRI: an integer level, a message and one EnResultadoConsultarRI, all filled and
 * written by JAXB straight through the fields in propOrder sequence.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ResultadoRI", propOrder = { "atNivelResultado", "atMensajeResultado", "entResultado" })
public class EnsResultadoRI
{

	@XmlElement(name = "at_NivelResultado")
	protected int atNivelResultado;
	@XmlElement(name = "at_MensajeResultado")
	protected String atMensajeResultado;
	// Stays null when ent_Resultado is absent from the XML, so callers must check it before
	// reading what it contains.
	@XmlElement(name = "ent_Resultado")
	protected EnResultadoConsultarRI entResultado;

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

	public EnResultadoConsultarRI getEntResultado()
	{
		return entResultado;
	}

	public void setEntResultado(EnResultadoConsultarRI value)
	{
		this.entResultado = value;
	}

}
