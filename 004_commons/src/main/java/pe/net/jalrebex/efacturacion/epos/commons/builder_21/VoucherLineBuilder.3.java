package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import java.text.SimpleDateFormat;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ValueQuantityType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.RecursosHidrologicos;

/**
 * Builder that assembles a UBL invoice line. Hydrobiological resource details
 * are turned into additional item properties on the line's item.
 */
public class VoucherLineBuilder {

    private InvoiceLineType instance;

    /**
     * Adds one additional item property per non-null field, in the fixed order 3001 to 3006, and
     * returns this for chaining. A null argument leaves the line untouched. Empty strings are not
     * filtered and still produce a property.
     */
    public VoucherLineBuilder addRecursosHidrologicos(RecursosHidrologicos recursosHidrologicos) {
        if (recursosHidrologicos == null)
            return this;
        // Properties are appended, so calling this twice adds duplicate entries.
        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
        ItemPropertyType itemProperty;
        {
            if (recursosHidrologicos.getMatriculaEmbarcacion() != null) {
                // Each property needs a fresh object because the item keeps the reference it is
                // given. Reusing one would make the entries alias each other.
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getMatriculaEmbarcacion());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Matrícula de la embarcación");
                // Each code pairs with the name text and list attributes below, which identify the
                // code list named by the URI.
                itemProperty.setNameCode(new NameCodeType("3001"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getNombreEmbarcacion() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getNombreEmbarcacion());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Nombre de la embarcación");
                itemProperty.setNameCode(new NameCodeType("3002"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getDescripcionEspecie() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getDescripcionEspecie());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Tipo de especie vendida");
                itemProperty.setNameCode(new NameCodeType("3003"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getLugarDescarga() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getLugarDescarga());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Lugar de descarga");
                itemProperty.setNameCode(new NameCodeType("3004"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getFechaDescarga() != null) {
                itemProperty = new ItemPropertyType();
                String fecha;
                // yyyy-MM-dd is the lexical form newXMLGregorianCalendar accepts as a date with no
                // time or zone. For example, 5 March 2021 becomes "2021-03-05". Formatting uses
                // the JVM default time zone, which decides the calendar day.
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                fecha = sdfDate.format(recursosHidrologicos.getFechaDescarga());
                try {
                    // The date goes in UsabilityPeriod.StartDate rather than Value. The period is
                    // set before the factory call, so if that call throws, the property is still
                    // added with a period that has no start date.
                    itemProperty.setUsabilityPeriod(new PeriodType());
                    itemProperty.getUsabilityPeriod().setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
                } catch (DatatypeConfigurationException ex) {
                }
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Fecha de descarga");
                itemProperty.setNameCode(new NameCodeType("3005"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getCantidaEspecie() != null) {
                itemProperty = new ItemPropertyType();
                // The quantity goes in ValueQuantity rather than Value.
                ValueQuantityType valueQuantity = new ValueQuantityType();
                valueQuantity.setValue(recursosHidrologicos.getCantidaEspecie());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Cantidad de especie vendida");
                itemProperty.setNameCode(new NameCodeType("3006"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                // The unit code is optional. Without it, the quantity is emitted with no unit.
                if (recursosHidrologicos.getUnidadDeMedida() != null)
                    valueQuantity.setUnitCode(recursosHidrologicos.getUnidadDeMedida());
                itemProperty.setValueQuantity(valueQuantity);
                item.addAdditionalItemProperty(itemProperty);
            }
        }
        return this;
    }
}
