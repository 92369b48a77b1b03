/*
 * JAXB binding for the point-of-sale registration reply: a code and a description, written in that
 * fixed element order.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuestaPuntoVenta", propOrder = { "codigo", "descripcion" })
public class ENRespuestaPuntoVenta {

	// nillable = true writes a null field as an element marked xsi:nil instead of leaving it out;
	// Descripcion below behaves the same.
	@XmlElement(name = "Codigo", nillable = true)
	protected String codigo;
	@XmlElement(name = "Descripcion", nillable = true)
	protected String descripcion;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String value) {
		this.codigo = value;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String value) {
		this.descripcion = value;
	}

}
