package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entResumenReversion" })
@XmlRootElement(name = "RegistrarRR_POS")
public class RegistrarRRPOS {

	// The element is ent_ResumenReversion and the root is RegistrarRR_POS, both with underscores
	// that the Java names drop. The annotations, not the Java names, must match the service.
	@XmlElement(name = "ent_ResumenReversion")
	protected EneResumenReversion entResumenReversion;

	/**
	 * Gets the value of the entResumenReversion property.
	 * 
	 * @return possible object is {@link EneResumenReversion }
	 * 
	 */
	public EneResumenReversion getEntResumenReversion() {
		return entResumenReversion;
	}

	/**
	 * Sets the value of the entResumenReversion property.
	 * 
	 * @param value
	 *            allowed object is {@link EneResumenReversion }
	 * 
	 */
	public void setEntResumenReversion(EneResumenReversion value) {
		this.entResumenReversion = value;
	}

}
