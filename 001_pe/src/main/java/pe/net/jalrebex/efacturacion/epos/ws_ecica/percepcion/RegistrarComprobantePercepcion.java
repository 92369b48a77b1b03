/*
 * Root element RegistrarComprobantePercepcion carrying a single EnePercepcion; set it before
 * marshalling, since a null field yields the root element with no content.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entPercepcion" })
@XmlRootElement(name = "RegistrarComprobantePercepcion")
public class RegistrarComprobantePercepcion
{

	@XmlElement(name = "ent_Percepcion")
	protected EnePercepcion entPercepcion;

	public EnePercepcion getEntPercepcion()
	{
		return entPercepcion;
	}

	public void setEntPercepcion(EnePercepcion value)
	{
		this.entPercepcion = value;
	}

}
