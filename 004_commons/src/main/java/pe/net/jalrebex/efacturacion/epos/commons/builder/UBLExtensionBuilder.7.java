package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;
import javax.xml.parsers.DocumentBuilderFactory;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comex;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ComexConceptoPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ComexData;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ComexDescripcion;

/**
 * Builds the content of a UBL extension. addComex returns this so calls can be chained.
 */
public class UBLExtensionBuilder {

    /**
     * addComex writes into this extension, and the class never assigns it, so it must be set
     * before addComex is called.
     */
    private UBLExtensionType instance;

    /**
     * Adds the foreign-trade (comex) details from a Comex object into the UBL
     * extension content.
     */
    public UBLExtensionBuilder addComex(Comex comex) throws Exception {
    	// Aggregate elements are built in cacDocument and basic elements in cbcDocument. Only
    	// cacDocument owns the final tree that is handed to the extension.
    	Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        // Every child found below is appended to this element in the order of the checks, so
        // moving a block changes the element order in the output XML.
        Element additionalInformationComex = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:AdditionalInformationComex");
        Element shipment = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:Shipment");
        
        // comex must not be null; this dereference is the first use of it and would throw a
        // NullPointerException.
        ComexData comexData = comex.getComexData();
        
        // When there is no ComexData, the method returns before touching instance, so any
        // extension content set earlier is kept. Payment concepts and descriptions are then
        // skipped as well, even if they are present on comex.
        if(comexData == null) return this;
        
        // Text fields are checked with isNullOrEmpty, so an empty string is skipped in the same
        // way as null. A string of only blanks still passes the check and is written.
        if(false == Strings.isNullOrEmpty(comexData.getIndicador())) {
        	Element indicador = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ComexIndicator");
        	indicador.setTextContent(comexData.getIndicador());
        	// Elements made by cbcDocument belong to another DOM document, so each must pass
        	// through importNode before it is appended under a cacDocument node, or appendChild
        	// throws WRONG_DOCUMENT_ERR. The deep import copies the subtree as it stands at that
        	// moment, so a later edit to the original never reaches the output.
        	additionalInformationComex.appendChild(cacDocument.importNode(indicador, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getCarrier())) {
        	Element carrier = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:ExportingCarrier");
        	Element name = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Name");
        	name.setTextContent("<![CDATA[" + comexData.getCarrier() + "]]>");
        	// The Name copy is attached to carrier before carrier itself is imported, because the
        	// deep import of carrier copies whatever children it already holds. Reversing these
        	// two lines would emit an ExportingCarrier with no Name.
        	carrier.appendChild(cacDocument.importNode(name, true));
        	additionalInformationComex.appendChild(cacDocument.importNode(carrier, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getNumeroBL())) {
        	Element transportContract = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:TransportContract");
        	Element id = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ID");
        	id.setTextContent("<![CDATA[" + comexData.getNumeroBL() + "]]>");
        	transportContract.appendChild(cacDocument.importNode(id, true));
        	additionalInformationComex.appendChild(cacDocument.importNode(transportContract, true));
        }
        
        if(comexData.getFechaEmbarque() != null) {
        	// Joda converts the stored value in the JVM default time zone, and the pattern keeps
        	// only the date, so the time of day is dropped. Near midnight the zone alone can
        	// change the day that is written.
        	String fechaEmbarque = new DateTime(comexData.getFechaEmbarque()).toString("yyyy-MM-dd");
	    	Element estimatedDeliveryPeriod = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:EstimatedDeliveryPeriod");
	    	Element startDate = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:StartDate");
	    	startDate.setTextContent(fechaEmbarque);
	    	estimatedDeliveryPeriod.appendChild(cacDocument.importNode(startDate, true));
	    	additionalInformationComex.appendChild(cacDocument.importNode(estimatedDeliveryPeriod, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getReferenciaExportacion())) {
	    	Element reference = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Reference");
	    	reference.setTextContent("<![CDATA[" + comexData.getReferenciaExportacion() + "]]>");
	    	additionalInformationComex.appendChild(cacDocument.importNode(reference, true));
        }

        // The boarding port code fills FirstArrivalPortLocation here. The block below writes the
        // same code into LastExitPortLocation, so both elements appear together or not at all.
        if(false == Strings.isNullOrEmpty(comexData.getCodigoPuertoEmbarque())) {
	    	Element firstArrivalPortLocation = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:FirstArrivalPortLocation");
	    	Element ID = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ID");
	    	ID.setTextContent(comexData.getCodigoPuertoEmbarque());
	    	firstArrivalPortLocation.appendChild(cacDocument.importNode(ID, true));
	    	additionalInformationComex.appendChild(cacDocument.importNode(firstArrivalPortLocation, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getCodigoPuertoEmbarque())) {
	    	Element lastExitPortLocation = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:LastExitPortLocation");
	    	Element ID = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ID");
	    	ID.setTextContent(comexData.getCodigoPuertoEmbarque());
	    	lastExitPortLocation.appendChild(cacDocument.importNode(ID, true));
	    	additionalInformationComex.appendChild(cacDocument.importNode(lastExitPortLocation, true));
        }
	            
        // The NetWT group is written when either the unit or the weight is present, so it may hold
        // only UnitCode or only Value. Here the unit goes in a child element, unlike Quantity and
        // merchandiseSize further down, which carry it as a UnitCode attribute.
        if(false == Strings.isNullOrEmpty(comexData.getPesoNetoXUM()) || comexData.getPesoNeto() != null) {
        	Element netWT = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:NetWT");
        	if(false == Strings.isNullOrEmpty(comexData.getPesoNetoXUM())) {
        		Element unitCode = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:UnitCode");
        		unitCode.setTextContent(comexData.getPesoNetoXUM());
        		netWT.appendChild(cacDocument.importNode(unitCode, true));
        	}
        	if(comexData.getPesoNeto() != null){
                Element value = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value");
                // toPlainString keeps the number out of exponent notation; for example, a weight
                // of 1E+3 is written as 1000, and 2.50 keeps its trailing zero as 2.50.
                value.setTextContent(comexData.getPesoNeto().toPlainString());
                netWT.appendChild(cacDocument.importNode(value, true));
            }
        	additionalInformationComex.appendChild(cacDocument.importNode(netWT, true));
        }
        
        // Same rule as NetWT: either the unit or the weight alone is enough to emit GrossWT, with
        // only the children that are present.
        if(false == Strings.isNullOrEmpty(comexData.getPesoBrutoXUM()) || comexData.getPesoBruto() != null) {
        	Element grossWT = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:GrossWT");
        	if(false == Strings.isNullOrEmpty(comexData.getPesoBrutoXUM())) {
        		Element unitCode = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:UnitCode");
        		unitCode.setTextContent(comexData.getPesoBrutoXUM());
        		grossWT.appendChild(cacDocument.importNode(unitCode, true));
        	}
        	if(comexData.getPesoBruto() != null){
                Element value = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value");
                value.setTextContent(comexData.getPesoBruto().toPlainString());
                grossWT.appendChild(cacDocument.importNode(value, true));
            }
        	additionalInformationComex.appendChild(cacDocument.importNode(grossWT, true));
        }
            
        if(false == Strings.isNullOrEmpty(comexData.getNumeroConfirmacion())) {
	        Element confirmationNumber = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConfirmationNumber");
	        confirmationNumber.setTextContent(comexData.getNumeroConfirmacion());
	    	additionalInformationComex.appendChild(cacDocument.importNode(confirmationNumber, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getMarcas())) {
	        Element marks = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Marks");
	        marks.setTextContent("<![CDATA[" + comexData.getMarcas() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(marks, true));
        }
        
        // Amount fields such as freight, handling, office expenses, destination expenses and
        // insurance go under shipment, not directly under AdditionalInformationComex. They are
        // collected there and attached at the end of the method.
        if(comexData.getMontoFlete() != null) {
        	Element freightAllowanceCharge = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:FreightAllowanceCharge");
            Element amount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Amount");
            amount.setTextContent(comexData.getMontoFlete().toPlainString());
            freightAllowanceCharge.appendChild(cacDocument.importNode(amount, true));
            shipment.appendChild(cacDocument.importNode(freightAllowanceCharge, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getEmbarcacion())) {
            Element vessel = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Vessel");
    		vessel.setTextContent("<![CDATA[" + comexData.getEmbarcacion() + "]]>");
    		additionalInformationComex.appendChild(cacDocument.importNode(vessel, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getPuertoEmbarque())) {
        	Element portLoading = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PortLoading");
        	portLoading.setTextContent("<![CDATA[" + comexData.getPuertoEmbarque() + "]]>");
        	additionalInformationComex.appendChild(cacDocument.importNode(portLoading, true));
        }

        if(false == Strings.isNullOrEmpty(comexData.getPuertoDesembarque())) {
        	Element portLanding = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Portlanding");
            portLanding.setTextContent("<![CDATA[" + comexData.getPuertoDesembarque() + "]]>");
            additionalInformationComex.appendChild(cacDocument.importNode(portLanding, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getAsegurador())) {
        	Element insurer = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Insurer");
            insurer.setTextContent("<![CDATA[" + comexData.getAsegurador() + "]]>");
            additionalInformationComex.appendChild(cacDocument.importNode(insurer, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getCondicionVenta())) {
        	Element conditionSale = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConditionSale");
            conditionSale.setTextContent("<![CDATA[" + comexData.getCondicionVenta() + "]]>");
            additionalInformationComex.appendChild(cacDocument.importNode(conditionSale, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getBancoIntermediario())) {
        	Element intermediaryBank = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:IntermediaryBank");
            intermediaryBank.setTextContent("<![CDATA[" + comexData.getBancoIntermediario() + "]]>");
            additionalInformationComex.appendChild(cacDocument.importNode(intermediaryBank, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getIncoterm())) {
        	Element incoterm = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Incoterm");
            // The incoterm code is written as given, with no wrapper text, unlike the incoterm
            // detail further down.
            incoterm.setTextContent(comexData.getIncoterm());
            additionalInformationComex.appendChild(cacDocument.importNode(incoterm, true));
        }        
        
        if(false == Strings.isNullOrEmpty(comexData.getOperador())) {
	    	Element operator = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Operator");
	        operator.setTextContent("<![CDATA[" + comexData.getOperador() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(operator, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getProforma())) {
        	Element order = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Order");
            order.setTextContent(comexData.getProforma());
            additionalInformationComex.appendChild(cacDocument.importNode(order, true));
        }
        
        // Count fields are written with toString and only a null check, so zero is still emitted
        // as 0.
        if(comexData.getqBobinasEmbarque() != null) {
	    	Element coil = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Coil");
	        // Unlike the BigDecimal amounts, this uses toString, so the value is written exactly
	        // as that type renders itself.
	        coil.setTextContent(comexData.getqBobinasEmbarque().toString());
	        additionalInformationComex.appendChild(cacDocument.importNode(coil, true));
        }
        
        if(comexData.getqPaletasEmbarque() != null) { 
        	Element pallets = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:pallets");
            pallets.setTextContent(comexData.getqPaletasEmbarque().toString());
            additionalInformationComex.appendChild(cacDocument.importNode(pallets, true));
        }
        
        if(comexData.getFechaExportacion() != null) {
        	// Export, departure and entry dates all use the same date-only pattern in the default
        	// time zone.
        	String fechaExportacion = new DateTime(comexData.getFechaExportacion()).toString("yyyy-MM-dd");        	
	    	Element exportDate = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ExportDate");
	        exportDate.setTextContent(fechaExportacion);
	        additionalInformationComex.appendChild(cacDocument.importNode(exportDate, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getDescripcionIncotermAplicado())) {        
	    	Element incotermDetail = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:IncotermDetail");
	        incotermDetail.setTextContent("<![CDATA[" + comexData.getDescripcionIncotermAplicado() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(incotermDetail, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getCondicionCartaFianza())) {
	    	Element condLetterGuarantine = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConditionLetterGuarantee");
	        condLetterGuarantine.setTextContent("<![CDATA[" + comexData.getCondicionCartaFianza() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(condLetterGuarantine, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getNumeroCartaFianza())) {        
	    	Element numberLetterGuarantine = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:NumberLetterGuarantine");
	        numberLetterGuarantine.setTextContent("<![CDATA[" + comexData.getNumeroCartaFianza() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(numberLetterGuarantine, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getTipoEmbarque())) {
        	Element boardingType = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BoardingType");
            boardingType.setTextContent("<![CDATA[" + comexData.getTipoEmbarque() + "]]>");
            additionalInformationComex.appendChild(cacDocument.importNode(boardingType, true));
        }
        
        // Either the unit or the amount alone emits a Quantity element. With a unit and no amount,
        // the element carries only the attribute and has no text.
        if(false == Strings.isNullOrEmpty(comexData.getqProductosXUM()) || comexData.getqProductosComex() != null) {        
	    	Element quantity = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Quantity");
	    	if(false == Strings.isNullOrEmpty(comexData.getqProductosXUM())) {
	    		// setAttribute adds a plain attribute with no namespace, named exactly UnitCode.
	    		quantity.setAttribute("UnitCode", comexData.getqProductosXUM());
	        }
	    	if(comexData.getqProductosComex() != null) quantity.setTextContent(comexData.getqProductosComex().toPlainString());                
	        additionalInformationComex.appendChild(cacDocument.importNode(quantity, true));
        }
        
        // Same pattern as Quantity: the unit is an attribute, and the size is optional text.
        if(false == Strings.isNullOrEmpty(comexData.getTamanioMercaderiaXUM()) || comexData.getTamanioMercaderia() != null) {        
	    	Element merchandiseSize = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:merchandiseSize");
	    	if(false == Strings.isNullOrEmpty(comexData.getTamanioMercaderiaXUM())) {
	            merchandiseSize.setAttribute("UnitCode", comexData.getTamanioMercaderiaXUM());
	        }
	    	if(comexData.getTamanioMercaderia() != null) {
	    		merchandiseSize.setTextContent(comexData.getTamanioMercaderia().toPlainString());
	    	}
	        additionalInformationComex.appendChild(cacDocument.importNode(merchandiseSize, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getListaEmpaqueCOMEX())) {        
	    	Element packingList = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PackingList");
	        packingList.setTextContent("<![CDATA[" + comexData.getListaEmpaqueCOMEX() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(packingList, true));
        }
        
        // Handling is a BigDecimal amount, written in plain notation under shipment.
        if(comexData.getMontoManejoCarga() != null) {        
	    	Element handlingTotalAmount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:HandlingTotalAmount");
	        handlingTotalAmount.setTextContent(comexData.getMontoManejoCarga().toPlainString());
	        shipment.appendChild(cacDocument.importNode(handlingTotalAmount, true));
        }
        
        // An empty description list is treated like a null one, so DescriptionMerchandise is
        // written only when it has at least one Detail. There is one Detail per list entry, in
        // list order.
        if( comex.getComexDescripcion() != null && false == comex.getComexDescripcion().isEmpty()) {
        	Element descriptionMerchandise = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:DescriptionMerchandise");
        	for(ComexDescripcion descripcion : comex.getComexDescripcion()) {
	        	Element detail = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Detail");
	            detail.setTextContent("<![CDATA[" + descripcion.getDescripcionMercaderia() + "]]>");
	            descriptionMerchandise.appendChild(cacDocument.importNode(detail, true));
        	}
        	additionalInformationComex.appendChild(cacDocument.importNode(descriptionMerchandise, true));
        }
        
        // Each payment entry produces its own Concept element, directly under
        // AdditionalInformationComex. An entry with neither a concept text nor an amount still
        // adds an empty Concept.
        if(comex.getComexConceptoPagos() != null && false == comex.getComexConceptoPagos().isEmpty()) {
        	for(ComexConceptoPago concepto : comex.getComexConceptoPagos()) {
	        	Element conceptElement = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:Concept");
	        	if(false == Strings.isNullOrEmpty(concepto.getConcepto())) {
		        	Element cbcConcept = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Concept");
		        	cbcConcept.setTextContent("<![CDATA[" + concepto.getConcepto() + "]]>");        	
		        	conceptElement.appendChild(cacDocument.importNode(cbcConcept, true));
	        	}
	        	if(concepto.getMontoPago() != null) {
		        	Element amount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Amount");
		        	amount.setTextContent(concepto.getMontoPago().toPlainString());        	
		        	conceptElement.appendChild(cacDocument.importNode(amount, true));
	        	}
	        	// conceptElement was created by cacDocument itself, so it is appended directly
	        	// with no import; its children were imported when they were added.
	        	additionalInformationComex.appendChild(conceptElement);
        	}
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getIncotermBaseExportacion())) {        
	    	Element basedIncoterm = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BasedIncoterm");
	        basedIncoterm.setTextContent("<![CDATA[" + comexData.getIncotermBaseExportacion() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(basedIncoterm, true));
        }
        
        if(comexData.getFechaIngreso() != null) {
        	// The entry date follows the same date-only rule as the boarding and export dates.
        	String fechaIngreso = new DateTime(comexData.getFechaIngreso()).toString("yyyy-MM-dd");
	    	Element date = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Date");
	        date.setTextContent(fechaIngreso);
	        additionalInformationComex.appendChild(cacDocument.importNode(date, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getAerolinea())) {
	    	Element airline = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AirLine");
	        airline.setTextContent("<![CDATA[" + comexData.getAerolinea() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(airline, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getNroLote())) {
	    	Element lot = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Lot");
	        lot.setTextContent("<![CDATA[" + comexData.getNroLote() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(lot, true));
        }
           
        if(false == Strings.isNullOrEmpty(comexData.getCodigoGuia())) {
	    	Element guideCode = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:GuideCode");
	        guideCode.setTextContent("<![CDATA[" + comexData.getCodigoGuia() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(guideCode, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getNroPoliza())) {
	    	Element policy = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Policy");
	        policy.setTextContent("<![CDATA[" + comexData.getNroPoliza() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(policy, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getNroSUNAD())) {
	    	Element nroSUNAD = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Sunad");
	        nroSUNAD.setTextContent("<![CDATA[" + comexData.getNroSUNAD() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(nroSUNAD, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getManifesto())) {
	    	Element manifest = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Manifest");
	        manifest.setTextContent("<![CDATA[" + comexData.getManifesto() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(manifest, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getDiasServicio())) {
	    	Element day = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Day");
	        day.setTextContent("<![CDATA[" + comexData.getDiasServicio() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(day, true));
        } 
        
        if(false == Strings.isNullOrEmpty(comexData.getTipoCarga())) {
	    	Element typeFreight = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:TypeFreight");
	        typeFreight.setTextContent("<![CDATA[" + comexData.getTipoCarga() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(typeFreight, true));
        }
           
        if(false == Strings.isNullOrEmpty(comexData.getAgenciaAduanas())) {
	    	Element aduana = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Aduana");
	        aduana.setTextContent("<![CDATA[" + comexData.getAgenciaAduanas() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(aduana, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getRazonSocialAgenciaAduanas())) {
	    	Element customerBroker = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CustomerBroker");
	        customerBroker.setTextContent("<![CDATA[" + comexData.getRazonSocialAgenciaAduanas() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(customerBroker, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getRazonSocialRepresentante())) {
	    	Element representativeAgent = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:RepresentativeAgent");
	        representativeAgent.setTextContent("<![CDATA[" + comexData.getRazonSocialRepresentante() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(representativeAgent, true));
        }
        
        // Unlike the other measures, the volume value is a string, and the test is for null or
        // empty, not just null.
        if(false == Strings.isNullOrEmpty(comexData.getUnidadVolProducto()) || false == Strings.isNullOrEmpty(comexData.getVolProducto())) {
	    	Element volume = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cac:Volume");
	
	    	if(false == Strings.isNullOrEmpty(comexData.getUnidadVolProducto())) {
		    	volume.setAttribute("UnitCode", comexData.getUnidadVolProducto());
			}
	
	    	// This tests only for null. If the value is an empty string while the unit is set,
	    	// setTextContent receives an empty string and the element has no text.
	    	if(comexData.getVolProducto() != null) {
		    	volume.setTextContent(comexData.getVolProducto());
			}
	                
	        additionalInformationComex.appendChild(cacDocument.importNode(volume, true));
       }
        
       if(false == Strings.isNullOrEmpty(comexData.getLineaViaje())) {
	    	Element line = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Line");
	        line.setTextContent("<![CDATA[" + comexData.getLineaViaje() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(line, true));
       }
       
       if(false == Strings.isNullOrEmpty(comexData.getNumeroViaje())) {
	    	Element trip = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Trip");
	        // Trip and operation numbers are written without the CDATA marker text that most other
	        // free-text fields receive.
	        trip.setTextContent(comexData.getNumeroViaje());
	        additionalInformationComex.appendChild(cacDocument.importNode(trip, true));
       }
       
       if(false == Strings.isNullOrEmpty(comexData.getNumeroOperacion())) {
	    	Element operation = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Operation");
	        operation.setTextContent(comexData.getNumeroOperacion());
	        additionalInformationComex.appendChild(cacDocument.importNode(operation, true));
       }
       
       if(comexData.getFechaPartidaNave() != null) {
        	// The departure date is date only, while the arrival on the next block keeps its time.
        	String fechaPartida = new DateTime(comexData.getFechaPartidaNave()).toString("yyyy-MM-dd");        	
	    	Element startingDate = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:StartingDate");
	        startingDate.setTextContent(fechaPartida);
	        additionalInformationComex.appendChild(cacDocument.importNode(startingDate, true));
       }
       
       if(comexData.getFechaHoraLlegadaNave() != null) {
        	// This field and the other ship boarding and landing timestamps keep the time as well,
        	// using a 24-hour HH clock and a space between the date and the time. Most date fields
        	// here are written as date only.
        	String fechaHoraLlegadaNave = new DateTime(comexData.getFechaHoraLlegadaNave()).toString("yyyy-MM-dd HH:mm:ss");     	
	    	Element arrivalDate = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ArrivalDate");
	        arrivalDate.setTextContent(fechaHoraLlegadaNave);
	        additionalInformationComex.appendChild(cacDocument.importNode(arrivalDate, true));
       }
       
       if(comexData.getEsloraNave() != null) {
	    	Element shipLength = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ShipLength");
	        shipLength.setTextContent(comexData.getEsloraNave().toPlainString());
	        additionalInformationComex.appendChild(cacDocument.importNode(shipLength, true));
       }

       if(comexData.getInicioEmbarqueNave() != null) {
        	// Same date-time pattern as the arrival timestamp, including seconds.
        	String inicioEmbarqueNave = new DateTime(comexData.getInicioEmbarqueNave()).toString("yyyy-MM-dd HH:mm:ss");
	    	Element startBoardingShip = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:StartBoardingShip");
	        startBoardingShip.setTextContent(inicioEmbarqueNave);
	        additionalInformationComex.appendChild(cacDocument.importNode(startBoardingShip, true));
       }
       
       if(comexData.getTerminoDesembarqueNave() != null) {
        	// The end of landing uses the same date-time pattern as the start of boarding.
        	String terminoDesembarqueNave = new DateTime(comexData.getTerminoDesembarqueNave()).toString("yyyy-MM-dd HH:mm:ss");
	    	Element endLandingShip = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:EndLandingShip");
	        endLandingShip.setTextContent(terminoDesembarqueNave);
	        additionalInformationComex.appendChild(cacDocument.importNode(endLandingShip, true));
       }        
       
       if(false == Strings.isNullOrEmpty(comexData.getToneladasRegistroBruto())) {
	    	// The tonnage is a string written as is, with no number formatting.
	    	Element trb = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Trb");
	        trb.setTextContent(comexData.getToneladasRegistroBruto());
	        additionalInformationComex.appendChild(cacDocument.importNode(trb, true));
       }
       
       if(comexData.getTiempoArriboEstimado() != null) {
        	// Only the date part is written for the estimated arrival, even though the name
        	// suggests a time.
        	String tiempoArribo = new DateTime(comexData.getTiempoArriboEstimado()).toString("yyyy-MM-dd");
        	Element estTimeArrival = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:EstimatedTimeArrival");
        	estTimeArrival.setTextContent(tiempoArribo);
	        additionalInformationComex.appendChild(cacDocument.importNode(estTimeArrival, true));
       }        
       
       if(false == Strings.isNullOrEmpty(comexData.getCodigoViaje())) {
	    	Element travel = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Travel");
	        travel.setTextContent("<![CDATA[" + comexData.getCodigoViaje() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(travel, true));
       }
       
       if(false == Strings.isNullOrEmpty(comexData.getBkng())) {
           Element bkng = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Booking");
	       bkng.setTextContent("<![CDATA[" + comexData.getBkng() + "]]>");
           additionalInformationComex.appendChild(cacDocument.importNode(bkng, true));
       }
       
       // Office and destination expenses also go under shipment, after any freight and handling
       // already added there.
       if(comexData.getGastoDespachoMercaderia() != null) {
	       	Element officeExpenses = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:OfficeExpenses");
	    	officeExpenses.setTextContent(comexData.getGastoDespachoMercaderia().toPlainString());
	    	shipment.appendChild(cacDocument.importNode(officeExpenses, true));
       }

       if(comexData.getGastoDestinoMercaderia() != null) {
	       	Element expensesDestination = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ExpensesDestination");
	       	expensesDestination.setTextContent(comexData.getGastoDestinoMercaderia().toPlainString());
	        shipment.appendChild(cacDocument.importNode(expensesDestination, true));
       }
       
       // Insurance is the last amount that can land in shipment before shipment is attached.
       if(comexData.getMontoSeguro() != null) {
	    	Element insuranceValueAmount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:InsuranceValueAmount");
	        insuranceValueAmount.setTextContent(comexData.getMontoSeguro().toPlainString());
	        shipment.appendChild(cacDocument.importNode(insuranceValueAmount, true));
       }
       
       if(false == Strings.isNullOrEmpty(comexData.getGuiaAereaPadre())) {
	    	Element wayBillFather = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:WaybillFather");
	        wayBillFather.setTextContent("<![CDATA[" + comexData.getGuiaAereaPadre() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(wayBillFather, true));
       }       
       
       if(false == Strings.isNullOrEmpty(comexData.getGuiaAereaHijo())) {
	    	Element wayBillSon = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:WaybillSon");
	        wayBillSon.setTextContent("<![CDATA[" + comexData.getGuiaAereaHijo() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(wayBillSon, true));
       } 
       
       if(false == Strings.isNullOrEmpty(comexData.getFacturaComercial())) {
	    	Element invoiceCommercial = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:InvoiceCommercial");
	        invoiceCommercial.setTextContent("<![CDATA[" + comexData.getFacturaComercial() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(invoiceCommercial, true));
       }       
       
       if(false == Strings.isNullOrEmpty(comexData.getNombreNave())) {
	    	Element ship = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Ship");
	        ship.setTextContent("<![CDATA[" + comexData.getNombreNave() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(ship, true));
       }
       
       // FOB and CIF values are written in plain notation directly under
       // AdditionalInformationComex, not under shipment.
       if(comexData.getMontoFOB() != null) {
	    	Element fobValue = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FOBValue");
	        fobValue.setTextContent(comexData.getMontoFOB().toPlainString());
	        additionalInformationComex.appendChild(cacDocument.importNode(fobValue, true));
       }        
       
       if(comexData.getMontoCIF() != null) {
	    	Element cifValue = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CIFValue");
	        cifValue.setTextContent(comexData.getMontoCIF().toPlainString());
	        additionalInformationComex.appendChild(cacDocument.importNode(cifValue, true));
       }
    
        // The extension content is created here, after the tree is complete. It is set even when
        // no optional field produced a child, which leaves AdditionalInformationComex empty.
        ExtensionContentType extensionContent = new ExtensionContentType();
        // Shipment is appended only when at least one amount field was added to it, so an empty
        // cac:Shipment is never emitted. Because it is appended here, it always comes last inside
        // AdditionalInformationComex, wherever its fields were set above.
        if(shipment.hasChildNodes()) {
        	// shipment was created by cacDocument, so it needs no importNode; this attaches the
        	// node itself, not a copy.
        	additionalInformationComex.appendChild(shipment);
        }
        // The element is stored as the any content of the extension, with shipment already inside
        // it when present.
        extensionContent.setAny(additionalInformationComex);
        // Each call replaces the whole extension content, so a second addComex call discards what
        // the first one built. The instance field must already be non-null here, or this line
        // throws a NullPointerException.
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

}
