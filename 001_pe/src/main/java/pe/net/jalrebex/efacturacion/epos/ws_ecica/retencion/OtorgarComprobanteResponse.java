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
        "otorgarComprobanteResult"
})
@XmlRootElement(name = "OtorgarComprobanteResponse")
public class OtorgarComprobanteResponse {

  // The reply's child element is OtorgarComprobanteResult, with a capital O and no ent_ prefix. If
  // the annotation name is changed, replies no longer match, and this field is left null without
  // any error.
  @XmlElement(name = "OtorgarComprobanteResult")
  protected EnsOtorgarComprobante otorgarComprobanteResult;

  /**
   * Obtiene el valor de la propiedad otorgarComprobanteResult.
   *
   * @return possible object is {@link EnsOtorgarComprobante }
   */
  public EnsOtorgarComprobante getOtorgarComprobanteResult() {
    return otorgarComprobanteResult;
  }

  /**
   * Define el valor de la propiedad otorgarComprobanteResult.
   *
   * @param value allowed object is {@link EnsOtorgarComprobante }
   */
  public void setOtorgarComprobanteResult(EnsOtorgarComprobante value) {
    this.otorgarComprobanteResult = value;
  }

}
