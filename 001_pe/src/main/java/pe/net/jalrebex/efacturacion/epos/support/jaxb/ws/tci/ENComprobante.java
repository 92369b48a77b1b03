/*
 * Binds the schema type ENComprobante. Its static nested classes are JAXB types for anonymous
 * complex types, which an empty @XmlType name marks. The outer class declares no field, and
 * neither does any nested class, so under field access each one marshals to an element with no
 * child content. The nested classes are static, so JAXB can build them through their implicit
 * no-argument constructors without an enclosing ENComprobante instance.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobante")
public class ENComprobante {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteNotaCreditoDocRefDetalleDescuentoCargo {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobantePropiedadesAdicionalesInvoice {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Dtvehiculos {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDetalleDescuentoCargo {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteNotaCreditoDocRefDetalle {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtAdicionales {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteHospedaje {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDescuentoCargoCabecera {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteImpuestos {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDescuentoCargoDetalle {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteNotaCreditoDetalleDocRef {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComercioExterior {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDescuentoCargo {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComercioExteriorDetalle {

    }

    /**
     * Like its siblings, this class holds no fields. Element content for it would need fields
     * added here, because with field access unannotated getter and setter pairs are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDetalle {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtReceptor {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteNotaCreditoDetalleDocRefDetalle {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteOtrosDocumentos {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteNotaCreditoDetalleDocRefDetalleDescuentoCargo {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteMontosAdicionales {

    }

    /**
     * This class is separate from its outer class even though the names match. Its Java name is
     * ENComprobante.DtComprobante, while the outer class carries the named schema type
     * ENComprobante.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobante {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtAgenteCarga {

    }

    /**
     * The lower-case letter in Dtvendedor, as in Dtvehiculos, belongs to the Java class name only.
     * Anonymous types take no XML name from their class, so element names come from whatever
     * property refers to them.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Dtvendedor {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteGuia {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteMotivoDocumentoSustento {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDetalleImpuesto {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtFormaPago {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtNotificacion {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteDetraccion {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteMotivoDocumento {

    }

    /**
     * TablaAdjuntos has no Dt prefix, unlike the other nested classes, but it follows the same
     * pattern: an anonymous type with no fields.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TablaAdjuntos {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobantePropiedadesAdicionales {

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtComprobanteNotaCreditoDocRef {

    }

    /**
     * The order of the nested classes does not affect marshalling. Element order comes only from a
     * propOrder, and neither the outer class nor any nested class declares one.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DtTerminosFormaPago {

    }

}
