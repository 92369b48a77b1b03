package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENAutenticacionJaxb;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRegistroPuntoVenta", propOrder = {
    "autenticacion",
    "rucEmisor",
    "codigoPuntoVenta",
    "nombrePuntoVenta",
    "macPuntoVenta",
    "idEmpresa"
})
public class ENRegistroPuntoVenta {

    // Credentials object from the tci package; null leaves the Autenticacion element out.
    @XmlElement(name = "Autenticacion")
    protected ENAutenticacionJaxb autenticacion;
    @XmlElement(name = "RucEmisor")
    protected String rucEmisor;
    @XmlElement(name = "CodigoPuntoVenta")
    protected String codigoPuntoVenta;
    @XmlElement(name = "NombrePuntoVenta")
    protected String nombrePuntoVenta;
    @XmlElement(name = "MacPuntoVenta")
    protected String macPuntoVenta;
    // Primitive int, so IdEmpresa is always written. An unset value goes out as 0 rather than
    // being omitted.
    @XmlElement(name = "IdEmpresa")
    protected int idEmpresa;

    /**
     * Gets the value of the rucEmisor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRucEmisor() {
        return rucEmisor;
    }

    /**
     * Sets the value of the rucEmisor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRucEmisor(String value) {
        this.rucEmisor = value;
    }

    /**
     * Gets the value of the codigoPuntoVenta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoPuntoVenta() {
        return codigoPuntoVenta;
    }

    /**
     * Sets the value of the codigoPuntoVenta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoPuntoVenta(String value) {
        this.codigoPuntoVenta = value;
    }

    /**
     * Gets the value of the nombrePuntoVenta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNombrePuntoVenta() {
        return nombrePuntoVenta;
    }

    /**
     * Sets the value of the nombrePuntoVenta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNombrePuntoVenta(String value) {
        this.nombrePuntoVenta = value;
    }

    /**
     * Gets the value of the macPuntoVenta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacPuntoVenta() {
        return macPuntoVenta;
    }

    /**
     * Sets the value of the macPuntoVenta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacPuntoVenta(String value) {
        this.macPuntoVenta = value;
    }

    /**
     * Gets the value of the idEmpresa property.
     * 
     */
    public int getIdEmpresa() {
        return idEmpresa;
    }

    /**
     * Sets the value of the idEmpresa property.
     * 
     */
    public void setIdEmpresa(int value) {
        this.idEmpresa = value;
    }

    // These accessors sit at the end of the class, but element order comes only from propOrder,
    // never from member order.
    public ENAutenticacionJaxb getAutenticacion() {
        return autenticacion;
    }

    public void setAutenticacion(ENAutenticacionJaxb autenticacion) {
        this.autenticacion = autenticacion;
    }
}
