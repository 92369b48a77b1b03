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
        "registrarComprobanteRetencionResult"
})
@XmlRootElement(name = "RegistrarComprobanteRetencionResponse")
public class RegistrarComprobanteRetencionResponse {

  // The reply carries an EnsRespuesta under RegistrarComprobanteRetencionResult. If that element
  // is absent the getter returns null, so check it before reading the level, hash or error code.
  @XmlElement(name = "RegistrarComprobanteRetencionResult")
  protected EnsRespuesta registrarComprobanteRetencionResult;

  /**
   * Obtiene el valor de la propiedad registrarComprobanteRetencionResult.
   *
   * @return possible object is {@link EnsRespuesta }
   */
  public EnsRespuesta getRegistrarComprobanteRetencionResult() {
    return registrarComprobanteRetencionResult;
  }

  /**
   * Define el valor de la propiedad registrarComprobanteRetencionResult.
   *
   * @param value allowed object is {@link EnsRespuesta }
   */
  public void setRegistrarComprobanteRetencionResult(EnsRespuesta value) {
    this.registrarComprobanteRetencionResult = value;
  }

}
