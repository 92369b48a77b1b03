package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "entOtorgarComprobante"
})
@XmlRootElement(name = "OtorgarComprobante")
public class OtorgarComprobante {

  // The XML type is anonymous, so this class is matched only by its root element name. Its single
  // child is written as ent_OtorgarComprobante in the package namespace and is omitted entirely
  // when null.
  @XmlElement(name = "ent_OtorgarComprobante")
  protected EneOtorgarComprobante entOtorgarComprobante;

  /**
   * Obtiene el valor de la propiedad entOtorgarComprobante.
   *
   * @return possible object is {@link EneOtorgarComprobante }
   */
  public EneOtorgarComprobante getEntOtorgarComprobante() {
    return entOtorgarComprobante;
  }

  /**
   * Define el valor de la propiedad entOtorgarComprobante.
   *
   * @param value allowed object is {@link EneOtorgarComprobante }
   */
  public void setEntOtorgarComprobante(EneOtorgarComprobante value) {
    this.entOtorgarComprobante = value;
  }

}
