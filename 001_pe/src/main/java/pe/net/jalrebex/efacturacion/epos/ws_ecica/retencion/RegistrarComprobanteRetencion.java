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
        "entRetencion"
})
@XmlRootElement(name = "RegistrarComprobanteRetencion")
public class RegistrarComprobanteRetencion {

  // This is the sole child of the RegistrarComprobanteRetencion root. Leaving it null sends the
  // root with no ent_Retencion element at all, rather than an empty one.
  @XmlElement(name = "ent_Retencion")
  protected EneRetencion entRetencion;

  /**
   * Obtiene el valor de la propiedad entRetencion.
   *
   * @return possible object is {@link EneRetencion }
   */
  public EneRetencion getEntRetencion() {
    return entRetencion;
  }

  /**
   * Define el valor de la propiedad entRetencion.
   *
   * @param value allowed object is {@link EneRetencion }
   */
  public void setEntRetencion(EneRetencion value) {
    this.entRetencion = value;
  }

}
