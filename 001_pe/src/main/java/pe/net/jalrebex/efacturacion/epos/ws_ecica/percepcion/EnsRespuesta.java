/*
 * Maps ens_Respuesta, whose five fields JAXB binds directly in the declared order: a level, a
 * message, a hash string, an XML name and an error code. RegistrarComprobantePercepcionResponse
 * holds it as its result.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_Respuesta", propOrder = { "atNivelResultado", "atMensajeResultado", "atCodigoHash", "atNombreXML", "atCodigoError" })
public class EnsRespuesta
{

	// Unlike the other result classes in this package, this level is a boolean, so its accessor is
	// isAtNivelResultado and an absent element reads as false.
	@XmlElement(name = "at_NivelResultado")
	protected boolean atNivelResultado;
	@XmlElement(name = "at_MensajeResultado")
	protected String atMensajeResultado;
	@XmlElement(name = "at_CodigoHash")
	protected String atCodigoHash;
	@XmlElement(name = "at_NombreXML")
	protected String atNombreXML;
	// An int, so it reads 0 whenever the element is missing from the XML.
	@XmlElement(name = "at_CodigoError")
	protected int atCodigoError;

	public boolean isAtNivelResultado()
	{
		return atNivelResultado;
	}

	public void setAtNivelResultado(boolean value)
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

	public String getAtCodigoHash()
	{
		return atCodigoHash;
	}

	public void setAtCodigoHash(String value)
	{
		this.atCodigoHash = value;
	}

	public String getAtNombreXML()
	{
		return atNombreXML;
	}

	public void setAtNombreXML(String value)
	{
		this.atNombreXML = value;
	}

	public int getAtCodigoError()
	{
		return atCodigoError;
	}

	public void setAtCodigoError(int value)
	{
		this.atCodigoError = value;
	}

}
