/*
 * Maps ens_OtorgarComprobante, which holds only a level and a message; OtorgarComprobanteResponse
 * carries it as its result element.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_OtorgarComprobante", propOrder = { "atNivelResultado", "atMensajeResultado" })
public class EnsOtorgarComprobante
{

	// Always written when marshalled, even if never set, because an int cannot be null; an unset
	// value goes out as 0.
	@XmlElement(name = "at_NivelResultado")
	protected int atNivelResultado;
	@XmlElement(name = "at_MensajeResultado")
	protected String atMensajeResultado;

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

}
