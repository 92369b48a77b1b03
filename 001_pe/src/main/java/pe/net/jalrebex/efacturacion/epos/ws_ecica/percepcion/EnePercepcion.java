/*
 * JAXB binding for ene_Percepcion, which groups issuer, receiver, perception data and additional
 * information as nested objects, followed by a boolean flag. With FIELD access JAXB binds the five
 * protected fields directly, and propOrder writes the four nested blocks first and
 * at_ControlOtorgamiento last. The accessors only get and set fields, so nothing here validates or
 * links the parts; any consistency between issuer, receiver and data rests with the code that
 * fills them.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD) 
@XmlType(name = "ene_Percepcion", propOrder = {
    "entEmisor",
    "entReceptor",
    "entDatosPercepcion",
    "entInformacionAdicionales",
    "atControlOtorgamiento"
})

public class EnePercepcion {

    // Each nested block, this one included, is omitted from the XML when null.
    @XmlElement(name = "ent_Emisor")
    protected EnEmisorPercepcion entEmisor;
    @XmlElement(name = "ent_Receptor")
    protected EnReceptorPercepcion entReceptor;
    @XmlElement(name = "ent_DatosPercepcion")
    protected EnDatosPercepcion entDatosPercepcion;
    @XmlElement(name = "ent_InformacionAdicionales")
    protected EnInformacionAdicionalesPercepcion entInformacionAdicionales;
    // Primitive boolean: it is false when the element is missing and always marshalled, so the
    // flag can never be left unspecified.
    @XmlElement(name = "at_ControlOtorgamiento")
    protected boolean atControlOtorgamiento;

    public EnEmisorPercepcion getEntEmisor() {
        return entEmisor;
    }

    public void setEntEmisor(EnEmisorPercepcion value) {
        this.entEmisor = value;
    }

    public EnReceptorPercepcion getEntReceptor() {
        return entReceptor;
    }

    public void setEntReceptor(EnReceptorPercepcion value) {
        this.entReceptor = value;
    }

    public EnDatosPercepcion getEntDatosPercepcion() {
        return entDatosPercepcion;
    }

    public void setEntDatosPercepcion(EnDatosPercepcion value) {
        this.entDatosPercepcion = value;
    }

    public EnInformacionAdicionalesPercepcion getEntInformacionAdicionales() {
        return entInformacionAdicionales;
    }

    public void setEntInformacionAdicionales(EnInformacionAdicionalesPercepcion value) {
        this.entInformacionAdicionales = value;
    }
    
    // The getter uses the is prefix as usual for a boolean. JAXB ignores it here because binding
    // goes through the field.
    public boolean isAtControlOtorgamiento() {
        return atControlOtorgamiento;
    }

    public void setAtControlOtorgamiento(boolean value) {
        this.atControlOtorgamiento = value;
    }
}
