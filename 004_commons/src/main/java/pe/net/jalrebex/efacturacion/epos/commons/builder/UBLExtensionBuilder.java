/*
 * Assembles the content of one UBL extension for SUNAT electronic documents. The builder holds a
 * single UBLExtensionType, and each add method fills it and returns the builder so calls can be
 * chained. Most add methods build a fresh DOM fragment from domain objects, element by element,
 * and replace the extension content with it, so on one builder only the last of those calls
 * survives. The methods that go through the shared JAXB context for AdditionalInformationType work
 * differently: they read back any existing content, extend its totals, properties or other parts,
 * and marshal the whole tree again, so several of them can be chained. addPrecioVentaItem also
 * appends to whatever element is already stored. Callers start from initInstance and read the
 * result with getInstance.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;
import com.google.common.base.Strings;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.EmisorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.InformacionAdicEtiquetaPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.InformacionAdicionalPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosEmisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Etiqueta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.InfoAdicionalRet;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalInformationType;
import static pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties.*;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import javax.annotation.Nullable;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.dom.DOMResult;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.RoadTransportType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AdditionalAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CustomerAssignedAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.GrossWeightMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TransportAuthorizationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TransportModeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ValueType;
import org.joda.time.DateTime;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Bonificacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comex;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ComexConceptoPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ComexData;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ComexDescripcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Descuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GuiaRemision;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GuiaVehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Localizacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Proveedor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Retencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TipoOperacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalMonetaryTotalType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalPropertyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.DriverPartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATCarrierPartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATCostsType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATEmbededDespatchAdviceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATRoadTransportType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATTransactionType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;
import un.unece.uncefact.codelist.specification._66411._2001.UnitCodeContentType;

// Builder methods that create UBL extension content (SUNAT and CAC/CBC elements)
// and store it on the current instance.
public class UBLExtensionBuilder {
    private static final Logger logger = LoggerFactory.getLogger(UBLExtensionBuilder.class);
    /**
     * Namespace URIs for the sac, cbc and cac prefixes. Each is paired with a prefixed qualified
     * name in createElementNS. Many later methods repeat the same URIs as string literals instead
     * of these constants, so a namespace change has to be made in both places.
     */
    private static final String SAC_NAME_SPACE = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1";
    private static final String CBC_NAME_SPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2";
    private static final String CAC_NAME_SPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2";
    /**
     * Built once when the class loads and shared by every builder instance. A JAXBContext may be
     * shared across threads, whereas Marshaller and Unmarshaller objects may not. That is why each
     * method below creates its own marshaller or unmarshaller from this context.
     */
    private static final JAXBContext additionalInformationContext = getJAXBContext();
    /**
     * The extension being built. Every add method writes its result through setExtensionContent on
     * this object, so it must be set before the first add call, as initInstance does.
     */
    private UBLExtensionType instance;

    // Returns null when the context cannot be created; the error is only logged.
    private static JAXBContext getJAXBContext() {
        JAXBContext context = null;
        try {
            // Binds AdditionalInformationType together with the classes statically reachable from
            // it. That covers the monetary totals, properties, transaction, despatch advice and
            // costs types that the merging methods read and write.
            context = JAXBContext.newInstance(AdditionalInformationType.class);
        } catch (JAXBException e) {
            logger.error("ocurrio un error al crear una instancia mediante JAXBContext", e);
        }
        return context;
    }

    /**
     * Preferred entry point. The implicit constructor leaves instance null, so any add method
     * would fail when it stores its result. This factory installs an empty UBLExtensionType before
     * returning the builder.
     */
    public static UBLExtensionBuilder initInstance() {
        UBLExtensionBuilder ublExtensionBuilder = new UBLExtensionBuilder();
        ublExtensionBuilder.setInstance(new UBLExtensionType());
        return ublExtensionBuilder;
    }

    /**
     * Builds cac:AdditionalTemplate holding cac:TipoPlantilla with the given text. A cac:Logo
     * follows it only when logo is non-empty. All nodes come from one document, so no importNode
     * is needed.
     */
    public UBLExtensionBuilder addTipoPlantilla(String tipoPlantilla, String logo) throws Exception {
        // The new document serves only as an element factory and owner; the element later handed
        // to setAny stays owned by it.
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element plantilla = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:TipoPlantilla");
        plantilla.appendChild(cacDocument.createTextNode(tipoPlantilla));
        Element additionalTemplate = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:AdditionalTemplate");
        additionalTemplate.appendChild(plantilla);

        // Strings.isNullOrEmpty treats null and the empty string alike, so either leaves the logo
        // out. A value made only of spaces still produces a Logo element.
        if (false == Strings.isNullOrEmpty(logo)) {
            Element logoPlantilla = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:Logo");
            logoPlantilla.appendChild(cacDocument.createTextNode(logo));
            additionalTemplate.appendChild(logoPlantilla);
        }

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalTemplate);
        // setExtensionContent swaps in a brand-new ExtensionContentType, so nothing stored by an
        // earlier add call on this builder remains afterwards.
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Wraps numeroPedido in cac:NroPedido inside cac:AdditionalInformationRequest and replaces the
     * extension content. There is no empty check.
     */
    public UBLExtensionBuilder addNumeroPedido(String numeroPedido) throws Exception {
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element additionalInfoRequest = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:AdditionalInformationRequest");

        Element nroPedido = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:NroPedido");
        // Under the DOM rules for setTextContent, a null numeroPedido leaves NroPedido with no
        // text child rather than failing.
        nroPedido.setTextContent(numeroPedido);
        additionalInfoRequest.appendChild(nroPedido);
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoRequest);
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Builds sac:AdditionalInformationTCI. It holds a sac:TCICustomer with the fixed Network text
     * TCI, the fixed Integration text POS and the given PosCode, followed by sac:ReceiverMail with
     * FirstMail and SecundaryMail. Both mail elements are always written; a null mail gives an
     * empty element.
     */
    public UBLExtensionBuilder addInformacionTCI(String pos, String correo, String correoSecundario) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // cbc children are created in a second document and copied in with importNode(deep). DOM
        // rejects appendChild of a node owned by another document with WRONG_DOCUMENT_ERR. The
        // same create-then-import pattern repeats throughout the class.
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element cbcNetwork = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Network");
        cbcNetwork.appendChild(cbcDocument.createTextNode("TCI"));
        Element integration = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Integration");
        integration.setTextContent("POS");
        Element posCode = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:PosCode");
        posCode.setTextContent(pos);
        Element correoPrincipal = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:FirstMail");
        correoPrincipal.setTextContent(correo);
        Element correoSecunda = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:SecundaryMail");
        correoSecunda.setTextContent(correoSecundario);

        Element tciEmailReceiver = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:ReceiverMail");
        // importNode makes a copy, so the tree holds the copies and not correoPrincipal and
        // correoSecunda themselves. The order of these two appends fixes the output order:
        // FirstMail, then SecundaryMail.
        tciEmailReceiver.appendChild(sacDocument.importNode(correoPrincipal, true));
        tciEmailReceiver.appendChild(sacDocument.importNode(correoSecunda, true));

        Element tciCustomer = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:TCICustomer");
        tciCustomer.appendChild(sacDocument.importNode(cbcNetwork, true));
        tciCustomer.appendChild(sacDocument.importNode(integration, true));
        tciCustomer.appendChild(sacDocument.importNode(posCode, true));

        // The customer block is appended before the mail block; swapping these appends would swap
        // the two children in the output.
        Element additionalInfoTCI = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationTCI");
        additionalInfoTCI.appendChild(sacDocument.importNode(tciCustomer, true));
        additionalInfoTCI.appendChild(sacDocument.importNode(tciEmailReceiver, true));

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoTCI);
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Emits one sac:AdditionalLabel per Etiqueta under sac:AdditionalInformationClient, in list
     * order. Each label carries a running cbc:ID, a cbc:Label and a cbc:Value, both taken from
     * getEtiquetaRetencion(). An empty list still replaces the content with an empty
     * AdditionalInformationClient. A null list throws NullPointerException when the loop starts.
     */
    public UBLExtensionBuilder addInformacionEtiquetasRetencion(List<Etiqueta> lsEtiquetas) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInfoClient = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationClient");

        // Running counter for cbc:ID. Three labels receive IDs 1, 2 and 3 regardless of any
        // identifier inside the Etiqueta objects.
        int i = 1;
        for (Etiqueta E : lsEtiquetas) {
            // <sac:AdditionalLabel>
            Element additionalLabel = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalLabel");

            // <cbc:ID>
            Element id = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ID");
            id.setTextContent(String.valueOf(i));
            // <cbc:Label>
            Element label = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Label");
            // getEtiquetaRetencion() must be non-null for every element; otherwise this line
            // throws and no content is stored for the call.
            label.setTextContent(E.getEtiquetaRetencion().getEtiqueta());
            // <cbc:Value>
            Element labelValue = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Value");
            labelValue.setTextContent(E.getEtiquetaRetencion().getValor());

            additionalLabel.appendChild(sacDocument.importNode(id, true));
            additionalLabel.appendChild(sacDocument.importNode(label, true));
            additionalLabel.appendChild(sacDocument.importNode(labelValue, true));

            i++;
            // additionalLabel already belongs to sacDocument, yet importNode still makes a deep
            // copy. The copy is what ends up in the tree.
            additionalInfoClient.appendChild(sacDocument.importNode(additionalLabel, true));
        }

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoClient);
        this.instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Collects the issuer's website, contact mail and telephone as cbc children of
     * sac:AdditionalInformationAgentParty, in that order and each only when non-empty. The isadded
     * flag keeps the existing extension content untouched when all three are missing, instead of
     * replacing it with an empty element.
     */
    public UBLExtensionBuilder addInformacionAdicionalPerceptionAgentParty(EmisorPercepcion datosEmisor) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInformationAgentParty = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationAgentParty");

        // Set by any of the three blocks below; it decides whether the final store happens at all.
        boolean isadded = false;
        // Sitio web.
        if (false == Strings.isNullOrEmpty(datosEmisor.getSitioWeb())) {
            Element cbcWebsite = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Website");
            cbcWebsite.setTextContent(datosEmisor.getSitioWeb());

            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcWebsite, true));
            isadded = true;
        }

        // Correo de Contacto.
        if (false == Strings.isNullOrEmpty(datosEmisor.getCorreoContacto())) {
            Element cbcElectronicMail = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ElectronicMail");
            // The CDATA markers are concatenated into ordinary text, so the DOM holds them as
            // characters of a plain text node, not as a CDATA section node.
            cbcElectronicMail.setTextContent("<![CDATA[" + datosEmisor.getCorreoContacto() + "]]>");

            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcElectronicMail, true));
            isadded = true;
        }
        
        // Fono.
        if (false == Strings.isNullOrEmpty(datosEmisor.getTelefono())) {
            Element cbcTelephone = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Telephone");
            cbcTelephone.setTextContent(datosEmisor.getTelefono());

            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcTelephone, true));
            isadded = true;
        }

        // With website, mail and phone all empty, this skip leaves whatever an earlier add call
        // stored.
        if (isadded) {
            ExtensionContentType extensionContent = new ExtensionContentType();

            extensionContent.setAny(additionalInformationAgentParty);
            this.instance.setExtensionContent(extensionContent);
        }

        return this;
    }

    /**
     * Same output shape and skip rule as the perception variant. Here the mail comes from
     * getCorreoElectronico of DatosEmisor, and a DatosEmisor with none of the three fields leaves
     * the content as it was.
     */
    public UBLExtensionBuilder addInformacionAdicionalRetencionAgentParty(DatosEmisor datosEmisor) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInformationAgentParty = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationAgentParty");

        boolean isadded = false;
        // Sitio web.
        if (false == Strings.isNullOrEmpty(datosEmisor.getSitioWeb())) {
            Element cbcWebsite = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Website");
            cbcWebsite.setTextContent(datosEmisor.getSitioWeb());

            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcWebsite, true));
            isadded = true;
        }

        // Correo de Contacto.
        if (false == Strings.isNullOrEmpty(datosEmisor.getCorreoElectronico())) {
            Element cbcElectronicMail = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ElectronicMail");
            cbcElectronicMail.setTextContent("<![CDATA[" + datosEmisor.getCorreoElectronico() + "]]>");

            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcElectronicMail, true));
            isadded = true;
        }

        // Fono.
        if (false == Strings.isNullOrEmpty(datosEmisor.getTelefono())) {
            Element cbcTelephone = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Telephone");
            cbcTelephone.setTextContent(datosEmisor.getTelefono());

            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcTelephone, true));
            isadded = true;
        }

        if (isadded) {
            ExtensionContentType extensionContent = new ExtensionContentType();

            extensionContent.setAny(additionalInformationAgentParty);
            this.instance.setExtensionContent(extensionContent);
        }

        return this;
    }

    /**
     * Produces sac:AdditionalInformation with a single sac:AdditionalProperty whose cbc:ID is the
     * fixed text 1000 and whose cbc:Value is getImporteTotalRetLetras. It builds the DOM by hand
     * rather than through the JAXB context. So, unlike addMontosAdicionales and the other merging
     * methods, it discards whatever the extension already held.
     */
    public UBLExtensionBuilder addInformacionAdicionalRetencion(InfoAdicionalRet infoAdicionalRet) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        // <sac:AdditionalInformation>
        Element additionalInformation = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformation");
        // <sac:AdditionalProperty>
        Element additionalProperty = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalProperty");
        // <cbc:ID>
        Element id = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ID");
        id.setTextContent("1000");
        // <cbc:Value>
        Element value = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Value");
        value.setTextContent(infoAdicionalRet.getImporteTotalRetLetras());

        additionalProperty.appendChild(sacDocument.importNode(id, true));
        additionalProperty.appendChild(sacDocument.importNode(value, true));
        // The property is completed with ID then Value before it is copied into its parent,
        // because importNode copies the subtree as it stands at call time.
        additionalInformation.appendChild(sacDocument.importNode(additionalProperty, true));

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformation);
        this.instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Uses the same numbering scheme as the retention labels: cbc:ID counts 1, 2, 3 in list order
     * under sac:AdditionalInformationClient. The text is read directly from each
     * InformacionAdicEtiquetaPercepcion rather than from a nested object.
     */
    public UBLExtensionBuilder addInformacionEtiquetasPercepcion(List<InformacionAdicEtiquetaPercepcion> lsEtiquetas) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInfoClient = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationClient");

        int i = 1;
        for (InformacionAdicEtiquetaPercepcion E : lsEtiquetas) {
            // <sac:AdditionalLabel>
            Element additionalLabel = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalLabel");

            // <cbc:ID>
            Element id = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ID");
            id.setTextContent(String.valueOf(i));
            // <cbc:Label>
            Element label = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Label");
            label.setTextContent(E.getEtiqueta());
            // <cbc:Value>
            Element labelValue = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Value");
            labelValue.setTextContent(E.getEtiqueta());

            additionalLabel.appendChild(sacDocument.importNode(id, true));
            additionalLabel.appendChild(sacDocument.importNode(label, true));
            additionalLabel.appendChild(sacDocument.importNode(labelValue, true));

            i++;
            additionalInfoClient.appendChild(sacDocument.importNode(additionalLabel, true));
        }

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoClient);
        this.instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Mirror of addInformacionAdicionalRetencion. It writes one AdditionalProperty with ID 1000
     * and Value getImpTotalPercibidoLetras as a fresh element that replaces the current content.
     */
    public UBLExtensionBuilder addInformacionAdicionalPercepcion(InformacionAdicionalPercepcion infoAdicionalPer) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        // <sac:AdditionalInformation>
        Element additionalInformation = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformation");
        // <sac:AdditionalProperty>
        Element additionalProperty = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalProperty");
        // <cbc:ID>
        Element id = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ID");
        id.setTextContent("1000");
        // <cbc:Value>
        Element value = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Value");
        // A null amount-in-words leaves cbc:Value without text, following the DOM rule for
        // setTextContent(null).
        value.setTextContent(infoAdicionalPer.getImpTotalPercibidoLetras());

        additionalProperty.appendChild(sacDocument.importNode(id, true));
        additionalProperty.appendChild(sacDocument.importNode(value, true));
        additionalInformation.appendChild(sacDocument.importNode(additionalProperty, true));

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformation);
        this.instance.setExtensionContent(extensionContent);

        return this;

    }

    /**
     * Shorter form of addInformacionTCI. It writes only the TCICustomer block (Network TCI,
     * Integration POS, PosCode) and no sac:ReceiverMail, so no mail parameters are needed.
     */
    public UBLExtensionBuilder addInformacionTCI(String pos) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element cbcNetwork = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Network");
        cbcNetwork.appendChild(cbcDocument.createTextNode("TCI"));
        Element integration = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Integration");
        integration.setTextContent("POS");
        Element posCode = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:PosCode");
        posCode.setTextContent(pos);

        Element tciCustomer = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:TCICustomer");
        tciCustomer.appendChild(sacDocument.importNode(cbcNetwork, true));
        tciCustomer.appendChild(sacDocument.importNode(integration, true));
        tciCustomer.appendChild(sacDocument.importNode(posCode, true));

        Element additionalInfoTCI = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationTCI");
        additionalInfoTCI.appendChild(sacDocument.importNode(tciCustomer, true));

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoTCI);
        this.instance.setExtensionContent(extensionContent);

        return this;
    }

/**
 * Builds XML extension content for a UBL extension and attaches it to the
 * extension instance held by this builder.
 */
  public UBLExtensionBuilder addSucursal(Sucursal sucursal) throws Exception {
    /**
     * <code>
     *  <sac:branch>
     *      <cbc:address>
     *          <![CDATA[Dirección]]>
     *      </cbc:address>
     *      <cbc:district>PURUS</cbc:district>
     *      <cbc:province>UCAYALI</cbc:province>
     *      <cbc:department>UCAYALI</cbc:department>
     *      <cbc:phone>Teléfono</cbc:phone>
     *      <cbc:BranchName>
     *          <![CDATA[Nombre de sucursal]]>
     *      </cbc:BranchName>
     *  </sac:branch>
     * </code>
     */

    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // Each of the six fields is written only when non-empty: a Sucursal with only a district
    // yields sac:branch with a single cbc:district child. With no field set, the content is still
    // replaced by an empty sac:branch. Address and branch name get CDATA marker text; the other
    // four are plain.
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // These literal URIs equal SAC_NAME_SPACE and CBC_NAME_SPACE above; keep both in step if a
    // namespace ever changes.
    Element branch = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:branch");
    if (!Strings.isNullOrEmpty(sucursal.getDireccion())) {
      Element direccion = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:address");
      // createTextNode stores the marker text literally, the same as the setTextContent calls
      // elsewhere in the class.
      direccion.appendChild(cbcDocument.createTextNode("<![CDATA[" + sucursal.getDireccion() + "]]>"));
      branch.appendChild(sacDocument.importNode(direccion, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getDistrito())) {
      Element distrito = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:district");
      distrito.appendChild(cbcDocument.createTextNode(sucursal.getDistrito()));
      branch.appendChild(sacDocument.importNode(distrito, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getProvincia())) {
      Element provincia = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:province");
      provincia.appendChild(cbcDocument.createTextNode(sucursal.getProvincia()));
      branch.appendChild(sacDocument.importNode(provincia, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getDepartamento())) {
      Element departamento = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:department");
      departamento.appendChild(cbcDocument.createTextNode(sucursal.getDepartamento()));
      branch.appendChild(sacDocument.importNode(departamento, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getTelefono())) {
      Element telefono = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:phone");
      telefono.appendChild(cbcDocument.createTextNode(sucursal.getTelefono()));
      branch.appendChild(sacDocument.importNode(telefono, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getNombre())) {
      Element nombre = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BranchName");
      nombre.appendChild(cbcDocument.createTextNode("<![CDATA[" + sucursal.getNombre() + "]]>"));
      branch.appendChild(sacDocument.importNode(nombre, true));
    }
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(branch);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * FreeText1 is written unconditionally. When getTexto1() is null, string concatenation puts the
   * word null between the markers. FreeText2 to FreeText11 appear only when non-empty, always in
   * numeric order, so gaps are possible, for example 1, 2 and 5.
   */
  public UBLExtensionBuilder addTextoLibre(TextoLibre textoLibre) throws Exception {
    /**
     * <code>
     *  <sac:FreeText>
     *      <cbc:FreeText1>
     *          <![CDATA[Texto Libre 1]]>
     *      </cbc:FreeText1>
     *      <cbc:FreeText2>
     *          <![CDATA[Texto Libre 2]]>
     *      </cbc:FreeText2>
     *      ...
     *      <cbc:FreeText11>
     *          <![CDATA[Texto Libre 11]]>
     *      </cbc:FreeText11>
     *  </sac:FreeText>
     * </code>
     */

    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element freeText = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:FreeText");
    Element freeText1 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText1");
    // No emptiness check for the first text, unlike the ten blocks that follow.
    freeText1.setTextContent("<![CDATA[" + textoLibre.getTexto1() + "]]>");
    freeText.appendChild(sacDocument.importNode(freeText1, true));
    if (!Strings.isNullOrEmpty(textoLibre.getTexto2())) {
      Element freeText2 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText2");
      freeText2.setTextContent("<![CDATA[" + textoLibre.getTexto2() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText2, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto3())) {
      Element freeText3 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText3");
      freeText3.setTextContent("<![CDATA[" + textoLibre.getTexto3() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText3, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto4())) {
      Element freeText4 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText4");
      freeText4.setTextContent("<![CDATA[" + textoLibre.getTexto4() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText4, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto5())) {
      Element freeText5 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText5");
      freeText5.setTextContent("<![CDATA[" + textoLibre.getTexto5() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText5, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto6())) {
      Element freeText6 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText6");
      freeText6.setTextContent("<![CDATA[" + textoLibre.getTexto6() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText6, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto7())) {
      Element freeText7 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText7");
      freeText7.setTextContent("<![CDATA[" + textoLibre.getTexto7() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText7, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto8())) {
      Element freeText8 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText8");
      freeText8.setTextContent("<![CDATA[" + textoLibre.getTexto8() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText8, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto9())) {
      Element freeText9 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText9");
      freeText9.setTextContent("<![CDATA[" + textoLibre.getTexto9() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText9, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto10())) {
      Element freeText10 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText10");
      freeText10.setTextContent("<![CDATA[" + textoLibre.getTexto10() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText10, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto11())) {
      Element freeText11 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText11");
      freeText11.setTextContent("<![CDATA[" + textoLibre.getTexto11() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText11, true));
    }
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(freeText);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Wraps tipoPago in cac:PaymentMeans inside cac:AdditionalPaymentMeans and replaces prior
   * content. Both elements come from one document, so they are appended without import.
   */
  public UBLExtensionBuilder addTipoPago(String tipoPago) throws Exception {
    /**
     * <code>
     *  <cac:AdditionalPaymentMeans>
     *      <cac:PaymentMeans>Efectivo</cac:PaymentMeans>
     *  </cac:AdditionalPaymentMeans>
     * </code>
     */
    Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element paymentMean = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:PaymentMeans");
    paymentMean.appendChild(cacDocument.createTextNode(tipoPago));
    Element additionalPaymentMeans = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:AdditionalPaymentMeans");
    additionalPaymentMeans.appendChild(paymentMean);
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(additionalPaymentMeans);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Serializes the whole CorreoCopia into JSON with a new Jackson ObjectMapper. The JSON is
   * stored, wrapped in CDATA marker text, as cbc:CopyRecipient under sac:MailCopy under
   * sac:AdditionalInformationCustomer. The JSON keys follow Jackson's default bean mapping of
   * CorreoCopia's getters. A serialization error propagates as the declared Exception.
   */
  public UBLExtensionBuilder addCorreoTerceros(CorreoCopia correoCopia) throws Exception {
    /**
     * <code>
     * <sac:AdditionalInformationCustomer>
     *    <sac:MailCopy>
     *        <cbc:CopyRecipient>
     *            <![CDATA[{"correoPara":"usuario@correo.example","asunto":"Fact./Guia","vinculo":"Ver factura aqui.","adicionales":"Soporte","seMuestraTick":true}]]>
     *        </cbc:CopyRecipient>
     *    </sac:MailCopy>
     *  </sac:AdditionalInformationCustomer>
     * </code>
     */
    ObjectMapper mapper = new ObjectMapper();
    // This single document also creates the cbc and sac elements. They all share one owner
    // document, so appendChild works directly.
    Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element copyRecipient = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CopyRecipient");
    // writeValueAsString is called before any element is attached, so a failure here leaves the
    // extension unchanged.
    copyRecipient.setTextContent("<![CDATA[" + mapper.writeValueAsString(correoCopia) + "]]>");
    Element mailCopy = cacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:MailCopy");
    mailCopy.appendChild(copyRecipient);
    Element additionalInformationCustomer = cacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AdditionalInformationCustomer");
    additionalInformationCustomer.appendChild(mailCopy);
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(additionalInformationCustomer);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Replaces the extension content with a new ExtensionContentType and puts nothing inside it.
   * Content placed by earlier calls on this builder is dropped.
   */
  public UBLExtensionBuilder addEspacioFirma() {
    ExtensionContentType extensionContent = new ExtensionContentType();
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Adds one sac:InvoiceLine with an item number, the issuer's unit code and a price, each only
   * when its inputs allow. The line is appended to the element already stored as extension
   * content, or to a new sac:Additionalsellingprice when there is none. Repeated calls on one
   * builder therefore collect one InvoiceLine per item under the same parent.
   */
  public UBLExtensionBuilder addPrecioVentaItem(Integer orden, BigDecimal precioVentaItem, String codigoMoneda, String unidadMedidaEmisor) throws Exception {
    /**
     * <code>
     * ETIQUETAS ADICIONALES A CADA ITEM, PARA MOSTRAR PRECIOS DE PLATAFORMA TERCERO
     *  <sac:InvoiceLine>
     *      <cbc:Item>1</cbc:Item>
     *      <cbc:UnitCommercialCode>AA</cbc:UnitCommercialCode>
     *      <cbc:PriceAmountItem currencyID="PEN">25.89</cbc:PriceAmountItem>
     *  </sac:InvoiceLine>
     * </code>
     */

    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element invoiceLine = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:InvoiceLine");
    // cbc:Item is written only if orden is present and at least one of the other two parts will
    // also be written, so a line never holds the item number alone. Example: orden 1, empty unit,
    // price 25.89 with currency PEN gives Item 1 followed by PriceAmountItem 25.89.
    if (null != orden && (false == Strings.isNullOrEmpty(unidadMedidaEmisor) || (null != precioVentaItem && false == Strings.isNullOrEmpty(codigoMoneda)))) {
      Element item = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Item");
      item.appendChild(cbcDocument.createTextNode(orden.toString()));
      invoiceLine.appendChild(sacDocument.importNode(item, true));
    }
    if (!Strings.isNullOrEmpty(unidadMedidaEmisor)) {
      Element unitCommercialCode = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:UnitCommercialCode");
      // The unit code is stored plain, without CDATA marker text.
      unitCommercialCode.setTextContent(unidadMedidaEmisor);
      invoiceLine.appendChild(sacDocument.importNode(unitCommercialCode, true));
    }
    // The price needs both a value and a currency code; with either missing, neither the price
    // element nor the currencyID attribute is written.
    if (null != precioVentaItem && !Strings.isNullOrEmpty(codigoMoneda)) {
      Element priceAmount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PriceAmountItem");
      priceAmount.setAttribute("currencyID", codigoMoneda);
      // ROUND_DOWN truncates toward zero, so 25.899 becomes 25.89 and 25.8 becomes 25.80.
      // Reassigning the parameter affects only this local variable.
      precioVentaItem = precioVentaItem.setScale(2, BigDecimal.ROUND_DOWN);
      priceAmount.appendChild(cbcDocument.createTextNode(precioVentaItem.toString()));
      invoiceLine.appendChild(sacDocument.importNode(priceAmount, true));
    }
    // A line with no children is dropped, and the stored content stays exactly as it was.
    if (invoiceLine.hasChildNodes()) {
      // Appends to the existing extension content if there is one
      Element additionalSellingPrice = null != this.instance.getExtensionContent() ? this.instance.getExtensionContent().getAny() : sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Additionalsellingprice");
      // The line is imported into the owner document of the target parent. That document differs
      // from sacDocument when an earlier call created the parent, and appendChild would otherwise
      // fail with a wrong-document error.
      Document ublDocument = additionalSellingPrice.getOwnerDocument();
      additionalSellingPrice.appendChild(ublDocument.importNode(invoiceLine, true));
      // A fresh ExtensionContentType is stored even when the parent was reused; its any is the
      // same, now longer, element.
      ExtensionContentType extensionContent = new ExtensionContentType();
      extensionContent.setAny(additionalSellingPrice);
      this.instance.setExtensionContent(extensionContent);
    }
    return this;
  }

  /**
   * Builds sac:Advance for one prepayment. It holds cbc:PayableAmountAdvance from getPrecioReal
   * only when that is positive, then sac:AdvanceDetail with an optional description, an optional
   * TotalAmount, the item number orden and the mandatory ValueAmount. The result replaces prior
   * content, so each call keeps only its own advance.
   */
  public UBLExtensionBuilder addAnticipoPrepago(int orden, Prepago prepago) throws Exception {
    /**
     * <code>
     * <sac:Advance>
     *   <cbc:PayableAmountAdvance>118.000</cbc:PayableAmountAdvance>
     *   <sac:AdvanceDetail>
     *       <cbc:description>
     *           <![CDATA[Descripción del anticipo]]>
     *       </cbc:description>
     *       <cbc:TotalAmount>118.00</cbc:TotalAmount>
     *       <cbc:Item>1</cbc:Item>
     *       <cbc:ValueAmount>118.00</cbc:ValueAmount>
     *   </sac:AdvanceDetail>
     * </sac:Advance>
     * </code>
     */
    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element advance = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Advance");
    // A null, zero or negative real price leaves PayableAmountAdvance out, and sac:Advance then
    // holds only the detail.
    if (null != prepago.getPrecioReal() && prepago.getPrecioReal().compareTo(BigDecimal.ZERO) > 0) {
      Element payableAmountAdvance = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PayableAmountAdvance");
      // The real price is written with its own scale, unlike the detail amounts below, which are
      // cut to two decimals.
      payableAmountAdvance.appendChild(cbcDocument.createTextNode(prepago.getPrecioReal().toString()));
      advance.appendChild(sacDocument.importNode(payableAmountAdvance, true));
    }
    // The detail is created in sacDocument, the same owner as advance, so it can be appended below
    // without import.
    Element advanceDetail = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AdvanceDetail");
    Element item = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Item");
    item.appendChild(cbcDocument.createTextNode(String.valueOf(orden)));
    
    // Se agrega la descripción si existe en el objeto prepago, de otra manera se omite
    if (!Strings.isNullOrEmpty(prepago.getDescripcion())) {
    	Element description = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:description");
        description.appendChild(cbcDocument.createTextNode("<![CDATA[" + prepago.getDescripcion() + "]]>"));
        advanceDetail.appendChild(sacDocument.importNode(description, true));
    }
    
    // El monto total se agrega solo si existe
    if (prepago.getMontoPrepago() != null) {
      Element monto = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:TotalAmount");
      // Truncated to two decimals: 118.009 becomes 118.00, and 118 becomes 118.00.
      monto.appendChild(cbcDocument.createTextNode(prepago.getMontoPrepago().setScale(2, BigDecimal.ROUND_DOWN).toString()));
      advanceDetail.appendChild(sacDocument.importNode(monto, true));
    }

    Element valor = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ValueAmount");
    // getValorPrepago() must be non-null; there is no guard, and setScale on null throws
    // NullPointerException.
    valor.appendChild(cbcDocument.createTextNode(prepago.getValorPrepago().setScale(2, BigDecimal.ROUND_DOWN).toString()));

    // Item and ValueAmount are appended after the optional elements. With everything present, the
    // detail order is description, TotalAmount, Item, ValueAmount.
    advanceDetail.appendChild(sacDocument.importNode(item, true));
    advanceDetail.appendChild(sacDocument.importNode(valor, true));
    advance.appendChild(advanceDetail);
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(advance);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

/*
 * Builder that attaches SUNAT additional information (monetary totals,
 * perceptions, retentions and applied rates) to a UBL extension.
 */
   public UBLExtensionBuilder addMontosAdicionales(String codigoMoneda, MontosAdicionales montosAdicionales, boolean esMontoGravadoValido, String tipoComprobante)
         throws Exception {
      // Starts from an empty AdditionalInformationType or, when content exists, from that content
      // read back through the shared JAXB context. Earlier totals, properties and other parts are
      // therefore kept and extended.
      AdditionalInformationType additionalInformation = new AdditionalInformationType();
      if (this.instance.getExtensionContent() != null) {
         // unmarshal(Node, Class) binds by the declared type rather than by the root element's
         // name. Whatever element is stored is read as AdditionalInformationType, with no check
         // that it came from a merging method.
         JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
         additionalInformation = additionalInformationElement.getValue();
      }
 
      // Reuses the list from the unmarshalled object when there is one, so new totals follow the
      // existing ones; otherwise it starts empty.
      List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
      PayableAmountType payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
      // Rounding mode 1 is BigDecimal.ROUND_DOWN, but it applies only when the scale is below two,
      // where it merely pads: 100 becomes 100.00 and 12.5 becomes 12.50, while 12.345 keeps three
      // decimals. getMontoGravado must be non-null.
      payableAmount.setValue(montosAdicionales.getMontoGravado().scale() < 2 ? montosAdicionales.getMontoGravado().setScale(2, 1) : montosAdicionales.getMontoGravado());
      AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      // For codes equal to CODIGO_BOLETA or CODIGO_FACTURA, the taxed total is added only when
      // positive or when esMontoGravadoValido is true. Any other tipoComprobante always gets it,
      // zero included. tipoComprobante must be non-null because equals is called on it.
      if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
         if (montosAdicionales.getMontoGravado().compareTo(BigDecimal.ZERO) > 0 || esMontoGravadoValido) {
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRAVADO.val()));
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
         }
      } else {
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRAVADO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      // New payableAmount and total objects are created for each block. The previous ones are
      // already in the list, and mutating them would change the stored entry.
      payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
      payableAmount.setValue(montosAdicionales.getMontoInafecto().scale() < 2 ? montosAdicionales.getMontoInafecto().setScale(2, 1) : montosAdicionales.getMontoInafecto());
      additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      // For boleta and factura codes, the unaffected amount is added only when positive; there is
      // no flag here. Example: a factura with inafecto 0 skips this entry, while another document
      // type adds it as 0.00.
      if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
         if (montosAdicionales.getMontoInafecto().compareTo(BigDecimal.ZERO) > 0) {
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_INAFECTO.val()));
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
         }
      } else {
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_INAFECTO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
      // getMontoExonerado must be non-null, because scale() is read before the positivity check.
      payableAmount.setValue(montosAdicionales.getMontoExonerado().scale() < 2 ? montosAdicionales.getMontoExonerado().setScale(2, 1) : montosAdicionales.getMontoExonerado());
      additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      // The exempt amount follows the same rule as the unaffected amount: positive-only for boleta
      // and factura, always added for other types.
      if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
         if (montosAdicionales.getMontoExonerado().compareTo(BigDecimal.ZERO) > 0) {
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_EXONERADO.val()));
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
         }
      } else {
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_EXONERADO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      // The free amount is optional for every document type; null or non-positive values add
      // nothing.
      if (montosAdicionales.getMontoGratuito() != null && montosAdicionales.getMontoGratuito().compareTo(BigDecimal.ZERO) > 0) {
         payableAmount = new PayableAmountType();
         payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
         payableAmount.setValue(montosAdicionales.getMontoGratuito().scale() < 2 ? montosAdicionales.getMontoGratuito().setScale(2, 1) : montosAdicionales.getMontoGratuito());
         additionalMonetaryTotal = new AdditionalMonetaryTotalType();
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRATUITO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      // Content is re-marshalled only when at least one total exists; otherwise the extension
      // keeps what it held. Example: a factura with gravado 0, inafecto 0, exonerado 0, no free
      // amount and the flag false, on an empty builder, adds no total, so nothing is marshalled.
      if (additionalMonetaryTotalList != null && additionalMonetaryTotalList.size() > 0) {
         additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);
         ObjectFactory sacObjectFactory = new ObjectFactory();
         DOMResult result = new DOMResult();
         // The ObjectFactory supplies the JAXBElement wrapper that names the root element the
         // marshaller writes.
         JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory.createAdditionalInformation(additionalInformation);
         additionalInformationContext.createMarshaller().marshal(additionalInformationElement, result);
         // Marshalling into a DOMResult that was given no node lets the marshaller create a new
         // Document. Its root element becomes the new any content, replacing the one that was
         // unmarshalled.
         Document document = (Document)result.getNode();
         ExtensionContentType extensionContent = new ExtensionContentType();
         extensionContent.setAny(document.getDocumentElement());
         this.instance.setExtensionContent(extensionContent);
      }

      return this;
   }
 
   /**
    * Appends one monetary total tagged CODIGO_PERCEPCION, using the regime code as the ID's
    * schemeID when present. TotalAmount, ReferenceAmount and PayableAmount are each set only when
    * positive. The entry is added and the tree re-marshalled even when all three amounts are
    * absent, leaving a total with only its ID.
    */
   public UBLExtensionBuilder addPercepcion(String codigoMoneda, Percepcion percepcion) throws Exception {
      AdditionalInformationType additionalInformation = new AdditionalInformationType();
      if (this.instance.getExtensionContent() != null) {
         JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
         additionalInformation = additionalInformationElement.getValue();
      }
 
      List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
      AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_PERCEPCION.val()));
      // The schemeID is set on the IDType created just above, so it stays with this total.
      if (percepcion.getCodigoRegimen() != null) {
         additionalMonetaryTotal.getID().setSchemeID(percepcion.getCodigoRegimen());
      }

      if (percepcion.getTotalIncluidoPercepcion() != null && percepcion.getTotalIncluidoPercepcion().compareTo(BigDecimal.ZERO) > 0) {
         AmountType totalAmount = new AmountType();
         // valueOf is the enum's lookup by constant name, so codigoMoneda must match a constant
         // exactly. An unknown code throws IllegalArgumentException and a null one
         // NullPointerException, before anything is stored.
         totalAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
         // Pads to two decimals only when fewer are present: 1180 becomes 1180.00.
         totalAmount.setValue(percepcion.getTotalIncluidoPercepcion().scale() < 2 ? percepcion.getTotalIncluidoPercepcion().setScale(2, 1) : percepcion.getTotalIncluidoPercepcion());
         additionalMonetaryTotal.setTotalAmount(totalAmount);
      }

      if (percepcion.getBaseImponiblePercepcion() != null && percepcion.getBaseImponiblePercepcion().compareTo(BigDecimal.ZERO) > 0) {
         AmountType referenceAmount = new AmountType();
         referenceAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
         referenceAmount.setValue(percepcion.getBaseImponiblePercepcion().scale() < 2 ? percepcion.getBaseImponiblePercepcion().setScale(2, 1) : percepcion.getBaseImponiblePercepcion());
         additionalMonetaryTotal.setReferenceAmount(referenceAmount);
      }

      if (percepcion.getMontoPercepcion() != null && percepcion.getMontoPercepcion().compareTo(BigDecimal.ZERO) > 0) {
         PayableAmountType payableAmount = new PayableAmountType();
         payableAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
         payableAmount.setValue(percepcion.getMontoPercepcion().scale() < 2 ? percepcion.getMontoPercepcion().setScale(2, 1) : percepcion.getMontoPercepcion());
         additionalMonetaryTotal.setPayableAmount(payableAmount);
      }

      // The total is appended after any existing totals, so a later addRetencion on the same
      // builder writes its total after this one.
      additionalMonetaryTotalList.add(additionalMonetaryTotal);
      additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);
      ObjectFactory sacObjectFactory = new ObjectFactory();
      DOMResult result = new DOMResult();
      JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory.createAdditionalInformation(additionalInformation);
      additionalInformationContext.createMarshaller().marshal(additionalInformationElement, result);
      Document document = (Document)result.getNode();
      ExtensionContentType extensionContent = new ExtensionContentType();
      extensionContent.setAny(document.getDocumentElement());
      this.instance.setExtensionContent(extensionContent);
      return this;
   }

   /**
    * Writes sac:AdditionalPerception containing sac:RegimeCode and sac:AppliedRate, each only when
    * its Percepcion value is non-null. The element is stored only if at least one of them was
    * added. It builds raw DOM instead of merging through JAXB, so when it stores, it replaces any
    * totals that addPercepcion put on the same builder.
    */
   public UBLExtensionBuilder addTasaAplicada(Percepcion percepcion) throws Exception {
      Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element AdditionalPerception = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AdditionalPerception");
      Element regimeCode = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:RegimeCode");
      Element appliedRate = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AppliedRate");
      if (percepcion.getCodigoRegimen() != null) {
         regimeCode.appendChild(sacDocument.createTextNode(percepcion.getCodigoRegimen()));
         AdditionalPerception.appendChild(regimeCode);
      }

      if (percepcion.getTasaAplicada() != null) {
         // The rate is written through toString as returned, with no scaling to two decimals.
         appliedRate.appendChild(sacDocument.createTextNode(percepcion.getTasaAplicada().toString()));
         AdditionalPerception.appendChild(appliedRate);
      }

      // Same two conditions as the blocks above, so the stored element always has at least one
      // child; with both values null, the previous content remains.
      if (percepcion.getCodigoRegimen() != null || percepcion.getTasaAplicada() != null) {
         ExtensionContentType extensionContent = new ExtensionContentType();
         extensionContent.setAny(AdditionalPerception);
         this.instance.setExtensionContent(extensionContent);
      }

      return this;
   }

   /**
    * Appends a single CODIGO_RETENCION total whose PayableAmount is getValorRetencion, padded to
    * two decimals when needed (45.5 becomes 45.50), then re-marshals. Unlike addPercepcion, there
    * is no positivity check: a zero or negative value is written too, and a null one throws.
    */
   public UBLExtensionBuilder addRetencion(String codigoMoneda, Retencion retencion) throws Exception {
      AdditionalInformationType additionalInformation = new AdditionalInformationType();
      if (this.instance.getExtensionContent() != null) {
         JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
         additionalInformation = additionalInformationElement.getValue();
      }
 
      List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
      PayableAmountType payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
      payableAmount.setValue(retencion.getValorRetencion().scale() < 2 ? retencion.getValorRetencion().setScale(2, 1) : retencion.getValorRetencion());
      AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_RETENCION.val()));
      additionalMonetaryTotal.setPayableAmount(payableAmount);
      additionalMonetaryTotalList.add(additionalMonetaryTotal);
      additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);
      ObjectFactory sacObjectFactory = new ObjectFactory();
      DOMResult result = new DOMResult();
      JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory.createAdditionalInformation(additionalInformation);
      additionalInformationContext.createMarshaller().marshal(additionalInformationElement, result);
      Document document = (Document)result.getNode();
      ExtensionContentType extensionContent = new ExtensionContentType();
      extensionContent.setAny(document.getDocumentElement());
      this.instance.setExtensionContent(extensionContent);
      return this;
   }

// Builds the SUNAT additional information held in the extension content of a UBL extension.
	public UBLExtensionBuilder addDetraccion(String codigoMoneda, Detraccion detraccion) throws Exception {
		// Appends one CODIGO_DETRACCION_MONTO total: the amount always, the reference value and
		// percentage only when positive. It then adds additional properties for goods or services,
		// account number, hydrobiological resources and land transport, each only when its value
		// is present, and re-marshals everything.
		AdditionalInformationType additionalInfo = new AdditionalInformationType();
		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationTypeJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInfo = informationTypeJAXBElement.getValue();
		}

		List<AdditionalMonetaryTotalType> additionalMonetaryTotalTypes = additionalInfo.getAdditionalMonetaryTotal() == null ? new ArrayList<AdditionalMonetaryTotalType>() : additionalInfo.getAdditionalMonetaryTotal();
		// Properties are gathered in their own list. An existing property list is written back
		// only when this call adds something, which leaves it as it was otherwise.
		List<AdditionalPropertyType> additionalPropertyTypes = additionalInfo.getAdditionalProperty() == null ? new ArrayList<AdditionalPropertyType>() : additionalInfo.getAdditionalProperty();

		AdditionalMonetaryTotalType monetary = new AdditionalMonetaryTotalType();
		monetary.setID(new IDType(CODIGO_DETRACCION_MONTO.val()));
		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
		// getMontoDetraccion must be non-null; there is no guard before scale() is read.
		payableAmountType.setValue((detraccion.getMontoDetraccion().scale() < 2 ? detraccion.getMontoDetraccion().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getMontoDetraccion()));
		monetary.setPayableAmount(payableAmountType);

		// A null, zero or negative reference value leaves ReferenceAmount unset on this total.
		if (detraccion.getValorReferencia() != null && detraccion.getValorReferencia().compareTo(BigDecimal.ZERO) > 0) {
			AmountType amountType = new AmountType();
			amountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
			amountType.setValue((detraccion.getValorReferencia().scale() < 2 ? detraccion.getValorReferencia().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getValorReferencia()));
			monetary.setReferenceAmount(amountType);
		}

		if (detraccion.getPorcentajeDetraccion() != null && detraccion.getPorcentajeDetraccion().compareTo(BigDecimal.ZERO) > 0) {
			PercentType percentType = new PercentType();
			// The percentage is padded the same way: 12 becomes 12.00 and 12.5 becomes 12.50,
			// while 12.345 is kept.
			percentType.setValue((detraccion.getPorcentajeDetraccion().scale() < 2 ? detraccion.getPorcentajeDetraccion().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getPorcentajeDetraccion()));
			monetary.setPercent(percentType);
		}

		additionalMonetaryTotalTypes.add(monetary);
		additionalInfo.setAdditionalMonetaryTotal(additionalMonetaryTotalTypes);

		/// Propiedades
		if (detraccion.getValorBienServicio() != null) {
			// Property IDs come from SunatProperties constants. The check here is for null, not
			// empty, so an empty string still yields a property holding only the CDATA marker
			// text.
			AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
			additionalPropertyType.setID(new IDType(CODIGO_DETRACCION_BIENES_SERVICIOS.val()));
			ValueType valueType = new ValueType();
			valueType.setValue("<![CDATA[" + detraccion.getValorBienServicio() + "]]>");
			additionalPropertyType.setValue(valueType);
			additionalPropertyTypes.add(additionalPropertyType);
		}

		if (detraccion.getNumeroCuenta() != null) {
			AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
			additionalPropertyType.setID(new IDType(CODIGO_DETRACCION_NUMERO_CUENTA.val()));
			ValueType valueType = new ValueType();
			valueType.setValue("<![CDATA[" + detraccion.getNumeroCuenta() + "]]>");
			additionalPropertyType.setValue(valueType);
			additionalPropertyTypes.add(additionalPropertyType);
		}

		// Detraccion de recursos hidrobiologicos (RHB)
		if (detraccion.getNombreRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_NOMBRE.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getNombreRecursoHidrobiologico() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getDescripcionRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_DESCRIPCION.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getDescripcionRecursoHidrobiologico() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getLugarDescargaRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_LUGAR_DESCARGA.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getLugarDescargaRecursoHidrobiologico() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getFechaDescargaRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_FECHA_DESCARGA.val()));
			ValueType valueAtributoExtra = new ValueType();
			// A SimpleDateFormat is created on each call because the class is not thread-safe. It
			// formats in the JVM default time zone, so the same instant can give a different day
			// on servers in different zones.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String fDescarga = simpleDateFormat.format(detraccion.getFechaDescargaRecursoHidrobiologico());
			valueAtributoExtra.setValue(fDescarga);
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}

		// Detraccion de transporte terrestre
		if (!Strings.isNullOrEmpty(detraccion.getConfiguracionVehicular())) {
			// The vehicle configuration, unlike its neighbours, is skipped when empty as well as
			// when null.
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_CONFIGURACION_VEHICULAR.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getConfiguracionVehicular() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getNumeroMTC() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_NUMERO_MTC.val()));
			ValueType valueAtributoExtra = new ValueType();
			// The MTC number, origin and destination are stored as given, without the CDATA marker
			// text used for the other text properties.
			valueAtributoExtra.setValue(detraccion.getNumeroMTC());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getPuntoOrigen() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_PUNTO_ORIGEN.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue(detraccion.getPuntoOrigen());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getPuntoDestino() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_PUNTO_DESTINO.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue(detraccion.getPuntoDestino());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getValorReferencialPreliminar() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_VALOR_REF_PRELIMINAR.val()));
			ValueType valueAtributoExtra = new ValueType();
			// The preliminary reference value is always cut to two decimals, whatever its scale:
			// 150.789 becomes 150.78 and 150 becomes 150.00.
			valueAtributoExtra.setValue(detraccion.getValorReferencialPreliminar().setScale(2, BigDecimal.ROUND_DOWN).toString());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}

		// When no property was added and none existed, the property list is not set, so the
		// marshalled output has no AdditionalProperty elements.
		if (!additionalPropertyTypes.isEmpty()) {
			additionalInfo.setAdditionalProperty(additionalPropertyTypes);
		}

		ObjectFactory factory = new ObjectFactory();
		DOMResult domResult = new DOMResult();

		JAXBElement<AdditionalInformationType> element = factory.createAdditionalInformation(additionalInfo);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		// A marshalling failure throws before the store below, leaving the extension with its
		// previous content.
		marshaller.marshal(element, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());

		instance.setExtensionContent(extensionContentType);
		return this;
	}

	/**
	 * Appends one CODIGO_BONIFICACION total whose payable amount is getValorBonificacion, padded
	 * to two decimals when below that scale. It then re-marshals the whole AdditionalInformation,
	 * keeping entries added by earlier merging calls.
	 */
	public UBLExtensionBuilder addBonificacion(String codigoMoneda, Bonificacion bonificacion) throws Exception {
		AdditionalInformationType additionalInfo = new AdditionalInformationType();
		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationTypeJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInfo = informationTypeJAXBElement.getValue();
		}
		List<AdditionalMonetaryTotalType> additionalMonetaryTotalTypes = additionalInfo.getAdditionalMonetaryTotal() == null ? new ArrayList<AdditionalMonetaryTotalType>() : additionalInfo.getAdditionalMonetaryTotal();

		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
		// ROUND_DOWN drops no digits here, since it applies only when the scale grows: 20 becomes
		// 20.00.
		payableAmountType.setValue((bonificacion.getValorBonificacion().scale() < 2 ? bonificacion.getValorBonificacion().setScale(2, BigDecimal.ROUND_DOWN) : bonificacion.getValorBonificacion()));

		AdditionalMonetaryTotalType bonificacionTotal = new AdditionalMonetaryTotalType();

		bonificacionTotal.setID(new IDType(CODIGO_BONIFICACION.val()));
		bonificacionTotal.setPayableAmount(payableAmountType);

		additionalMonetaryTotalTypes.add(bonificacionTotal);

		additionalInfo.setAdditionalMonetaryTotal(additionalMonetaryTotalTypes);

		ObjectFactory factory = new ObjectFactory();
		DOMResult domResult = new DOMResult();

		JAXBElement<AdditionalInformationType> element = factory.createAdditionalInformation(additionalInfo);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(element, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());

		instance.setExtensionContent(extensionContentType);
		return this;
	}

	/**
	 * Same flow as addBonificacion, with ID CODIGO_DESCUENTO and the amount from
	 * getMontoTotalDescuento, which must be non-null.
	 */
	public UBLExtensionBuilder addDescuento(String codigoMoneda, Descuento descuento) throws Exception {
		AdditionalInformationType additionalInfo = new AdditionalInformationType();
		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationTypeJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInfo = informationTypeJAXBElement.getValue();
		}
		List<AdditionalMonetaryTotalType> additionalMonetaryTotalTypes = additionalInfo.getAdditionalMonetaryTotal() == null ? new ArrayList<AdditionalMonetaryTotalType>() : additionalInfo.getAdditionalMonetaryTotal();

		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
		// A discount already carrying two or more decimals, such as 3.456, is written unchanged.
		payableAmountType.setValue((descuento.getMontoTotalDescuento().scale() < 2 ? descuento.getMontoTotalDescuento().setScale(2, BigDecimal.ROUND_DOWN) : descuento.getMontoTotalDescuento()));

		AdditionalMonetaryTotalType bonificacionTotal = new AdditionalMonetaryTotalType();

		bonificacionTotal.setID(new IDType(CODIGO_DESCUENTO.val()));
		bonificacionTotal.setPayableAmount(payableAmountType);
		additionalMonetaryTotalTypes.add(bonificacionTotal);

		additionalInfo.setAdditionalMonetaryTotal(additionalMonetaryTotalTypes);

		ObjectFactory factory = new ObjectFactory();
		DOMResult domResult = new DOMResult();

		JAXBElement<AdditionalInformationType> element = factory.createAdditionalInformation(additionalInfo);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(element, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());
		instance.setExtensionContent(extensionContentType);
		return this;
	}

	/**
	 * Sets the SUNATTransaction ID from tipoOperacion.getValor(). It overwrites any transaction
	 * set before but keeps totals and properties, then re-marshals.
	 */
	public UBLExtensionBuilder addTipoOperacion(TipoOperacion tipoOperacion) throws Exception {
		AdditionalInformationType additionalInformation = new AdditionalInformationType();

		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInformation = informationJAXBElement.getValue();
		}

		SUNATTransactionType sunatTransactionType = new SUNATTransactionType();
		sunatTransactionType.setID(new IDType(tipoOperacion.getValor()));
		additionalInformation.setSUNATTransaction(sunatTransactionType);

		ObjectFactory objectFactory = new ObjectFactory();

		DOMResult domResult = new DOMResult();
		JAXBElement<AdditionalInformationType> jaxbElement = objectFactory.createAdditionalInformation(additionalInformation);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(jaxbElement, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());

		instance.setExtensionContent(extensionContentType);
		return this;
	}

/**
 * The add* methods add additional information (guide data, legends, suppliers
 * and plate number) to a UBL extension, by unmarshalling the existing content,
 * updating it and marshalling it back.
 */
    public UBLExtensionBuilder addInformacionGuia(final GuiaRemision guiaRemision) throws Exception {
        // Builds a SUNATEmbededDespatchAdvice from the remission guide: delivery and origin
        // addresses, carrier party, driver, road transport, transport mode and gross weight, each
        // filled only from non-empty fields. Each sub-object is compared with a newly constructed
        // instance of its type and left out when they are equal.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }
        final SUNATEmbededDespatchAdviceType seda = new SUNATEmbededDespatchAdviceType();
        // Delivery point mapping: ubigeo becomes the address ID, province becomes CityName and
        // department becomes CountrySubentity, each set only when non-empty.
        if (guiaRemision.getPuntoLlegada() != null) {
            final Localizacion puntoLlegada = guiaRemision.getPuntoLlegada();
            final AddressType deliveryAddress = new AddressType();
            if (!Strings.isNullOrEmpty(puntoLlegada.getUbigeo())) {
                deliveryAddress.setID(new IDType(puntoLlegada.getUbigeo()));
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getDireccion())) {
                // Street and urbanisation get CDATA marker text; ubigeo, district, province,
                // department and country code are stored plain.
                deliveryAddress.setStreetName("<![CDATA[" + puntoLlegada.getDireccion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getUrbanizacion())) {
                deliveryAddress.setCitySubdivisionName("<![CDATA[" + puntoLlegada.getUrbanizacion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getDistrito())) {
                deliveryAddress.setDistrict(puntoLlegada.getDistrito());
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getProvincia())) {
                deliveryAddress.setCityName(puntoLlegada.getProvincia());
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getDepartamento())) {
                deliveryAddress.setCountrySubentity(puntoLlegada.getDepartamento());
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getCodigoPais())) {
                final CountryType country = new CountryType();
                country.setIdentificationCode(puntoLlegada.getCodigoPais());
                deliveryAddress.setCountry(country);
            }
            // The address is left out when it equals a newly built AddressType; that comparison is
            // how this method tests whether any field was set.
            if (!deliveryAddress.equals(new AddressType())) {
                seda.setDeliveryAddress(deliveryAddress);
            }
        }
        // The origin point is mapped field for field like the delivery point, into OriginAddress.
        if (guiaRemision.getPuntoPartida() != null) {
            final Localizacion puntoPartida = guiaRemision.getPuntoPartida();
            final AddressType originAddress = new AddressType();
            if (!Strings.isNullOrEmpty(puntoPartida.getUbigeo())) {
                originAddress.setID(new IDType(puntoPartida.getUbigeo()));
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getDireccion())) {
                originAddress.setStreetName("<![CDATA[" + puntoPartida.getDireccion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getUrbanizacion())) {
                originAddress.setCitySubdivisionName("<![CDATA[" + puntoPartida.getUrbanizacion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getDistrito())) {
                originAddress.setDistrict(puntoPartida.getDistrito());
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getProvincia())) {
                originAddress.setCityName(puntoPartida.getProvincia());
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getDepartamento())) {
                originAddress.setCountrySubentity(puntoPartida.getDepartamento());
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getCodigoPais())) {
                final CountryType country = new CountryType();
                country.setIdentificationCode(puntoPartida.getCodigoPais());
                originAddress.setCountry(country);
            }
            if (!originAddress.equals(new AddressType())) {
                seda.setOriginAddress(originAddress);
            }
        }
        // Carrier, driver, vehicle data, transport mode and gross weight all depend on
        // guiaVehiculo; without it, only the two addresses can be filled.
        if (guiaRemision.getGuiaVehiculo() != null) {
            final GuiaVehiculo guiaVehiculo = guiaRemision.getGuiaVehiculo();
            final SUNATCarrierPartyType sunatCarrierParty = new SUNATCarrierPartyType();
            if (!Strings.isNullOrEmpty(guiaVehiculo.getRucTransportista())) {
                // Carrier RUC, its code and its legal name fill the carrier party. The code and
                // the legal entity go into one-element immutable lists from
                // Collections.singletonList.
                sunatCarrierParty.setCustomerAssignedAccountID(new CustomerAssignedAccountIDType(guiaVehiculo.getRucTransportista()));
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getCodigoRucTransportista())) {
                final AdditionalAccountIDType additionalAccId = new AdditionalAccountIDType(guiaVehiculo.getCodigoRucTransportista());
                sunatCarrierParty.setAdditionalAccountID(Collections.singletonList(additionalAccId));
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getRazonSocialTransportista())) {
                final PartyType party = new PartyType();
                final PartyLegalEntityType ple = new PartyLegalEntityType();
                ple.setRegistrationName("<![CDATA[" + guiaVehiculo.getRazonSocialTransportista() + "]]>");
                party.setPartyLegalEntity(Collections.singletonList(ple));
                sunatCarrierParty.setParty(party);
            }
            // Uses the same equality test as the addresses: a carrier with nothing set is not
            // attached.
            if (!sunatCarrierParty.equals(new SUNATCarrierPartyType())) {
                seda.setSUNATCarrierParty(sunatCarrierParty);
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getNumeroLicencia())) {
                final DriverPartyType driverParty = new DriverPartyType();
                final PartyType party = new PartyType();
                final PartyIdentificationType pi = new PartyIdentificationType();
                pi.setID(guiaVehiculo.getNumeroLicencia());
                party.setPartyIdentification(Collections.singletonList(pi));
                driverParty.setParty(party);
                // The driver exists only when a licence number is given; seda then carries a
                // one-element driver list.
                seda.setDriverParty(Collections.singletonList(driverParty));
            }
            final SUNATRoadTransportType sunatRoadTransport = new SUNATRoadTransportType();
            if (!Strings.isNullOrEmpty(guiaVehiculo.getPlacaVehiculo())) {
                sunatRoadTransport.setLicensePlateID(guiaVehiculo.getPlacaVehiculo());
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getConstanciaInscripcionVehiculo())) {
                final TransportAuthorizationCodeType tac = new TransportAuthorizationCodeType(guiaVehiculo.getConstanciaInscripcionVehiculo());
                sunatRoadTransport.setTransportAuthorizationCode(tac);
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getMarcaVehiculo())) {
                sunatRoadTransport.setBrandName(new BrandNameType("<![CDATA[" + guiaVehiculo.getMarcaVehiculo() + "]]>"));
            }
            // Plate, authorization code and brand form one road-transport entry, wrapped in a
            // fixed-size list from Arrays.asList.
            if (!sunatRoadTransport.equals(new SUNATRoadTransportType())) {
                seda.setSunatRoadTransport(Arrays.asList(sunatRoadTransport));
            }
            // Transport mode is stored directly on seda, outside the road-transport entry.
            if (!Strings.isNullOrEmpty(guiaVehiculo.getModalidadTransporte())) {
                seda.setTransportModeCode(new TransportModeCodeType(guiaVehiculo.getModalidadTransporte()));
            }
            // Gross weight needs both a unit code and a value. UnitCodeContentType.fromValue maps
            // the unit text, and the value is stored as returned.
            if (!Strings.isNullOrEmpty(guiaVehiculo.getTotalPesoBrutoUnidad()) && guiaVehiculo.getTotalPesoBruto() != null) {
                final GrossWeightMeasureType gwm = new GrossWeightMeasureType();
                gwm.setUnitCode(UnitCodeContentType.fromValue(guiaVehiculo.getTotalPesoBrutoUnidad()));
                gwm.setValue(guiaVehiculo.getTotalPesoBruto());
                seda.setGrossWeightMeasure(gwm);
            }
        }
        // When nothing at all was set, nothing is marshalled and the extension content stays
        // exactly as before, including any despatch advice from an earlier call.
        if (!seda.equals(new SUNATEmbededDespatchAdviceType())) {
            // Only the despatch part is replaced; totals, properties and other parts read from
            // existing content are marshalled back with it.
            additionalInformation.setSUNATEmbededDespatchAdvice(seda);
            final ObjectFactory sacObjectFactory = new ObjectFactory();
            final DOMResult result = new DOMResult();
            final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
            additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
            final Document document = (Document) result.getNode();
            final ExtensionContentType extensionContent = new ExtensionContentType();
            extensionContent.setAny(document.getDocumentElement());
            this.instance.setExtensionContent(extensionContent);
        }
        return this;
    }

    /**
     * Turns each Leyenda into an AdditionalProperty whose ID is the text of getCodigoLeyenda and
     * whose value is the description wrapped in CDATA marker text. The new properties follow the
     * existing ones, and the tree is re-marshalled. An empty list adds nothing but still
     * re-marshals.
     */
    public UBLExtensionBuilder addLeyendas(final List<Leyenda> leyendas) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }
        final List<AdditionalPropertyType> additionalPropertyList = (additionalInformation.getAdditionalProperty() == null) ? new ArrayList<>() : additionalInformation.getAdditionalProperty();
        // Lists.transform returns a lazy view; Iterables.addAll walks it once and calls apply for
        // each element, so the conversion runs here. apply never returns null, whatever the
        // annotation says.
        Iterables.addAll(additionalPropertyList, Lists.transform(leyendas, new Function<Leyenda, AdditionalPropertyType>() {
            @Nullable
            @Override
            public AdditionalPropertyType apply(Leyenda leyenda) {
                final AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
                // String.valueOf turns the legend code into its text form for the ID.
                additionalProperty.setID(new IDType(String.valueOf(leyenda.getCodigoLeyenda())));
                additionalProperty.setValue(new ValueType("<![CDATA[" + leyenda.getDescripcionLeyenda() + "]]>"));
                return additionalProperty;
            }
        }));
        additionalInformation.setAdditionalProperty(additionalPropertyList);
        final ObjectFactory sacObjectFactory = new ObjectFactory();
        final DOMResult result = new DOMResult();
        final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
        additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
        final Document document = (Document) result.getNode();
        final ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(document.getDocumentElement());
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * For each Proveedor, appends up to four properties in fixed order: numeroExpediente under ID
     * 5000, codigoUnidadEjecutora under 5001, numeroProcesoSeleccion under 5002 and numeroContrato
     * under 5003, skipping empty ones. Two suppliers with every field set yield eight properties,
     * with the ID sequence repeated.
     */
    public UBLExtensionBuilder addProveedores(final List<Proveedor> proveedores) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }
        final List<AdditionalPropertyType> additionalPropertyList = (additionalInformation.getAdditionalProperty() == null) ? new ArrayList<>() : additionalInformation.getAdditionalProperty();
        // A null list throws NullPointerException here before anything is stored; an empty list
        // re-marshals the existing content unchanged.
        for (final Proveedor proveedor : proveedores) {
            if (!Strings.isNullOrEmpty(proveedor.getNumeroExpediente())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5000"));
                // Supplier values are stored plain, without CDATA marker text.
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroExpediente()));
                additionalPropertyList.add(additionalPropertyType);
            }
            if (!Strings.isNullOrEmpty(proveedor.getCodigoUnidadEjecutora())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5001"));
                additionalPropertyType.setValue(new ValueType(proveedor.getCodigoUnidadEjecutora()));
                additionalPropertyList.add(additionalPropertyType);
            }
            if (!Strings.isNullOrEmpty(proveedor.getNumeroProcesoSeleccion())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5002"));
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroProcesoSeleccion()));
                additionalPropertyList.add(additionalPropertyType);
            }
            if (!Strings.isNullOrEmpty(proveedor.getNumeroContrato())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5003"));
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroContrato()));
                additionalPropertyList.add(additionalPropertyType);
            }
        }
        additionalInformation.setAdditionalProperty(additionalPropertyList);
        final ObjectFactory sacObjectFactory = new ObjectFactory();
        final DOMResult result = new DOMResult();
        final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
        additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
        final Document document = (Document) result.getNode();
        final ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(document.getDocumentElement());
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Replaces the SUNATCosts part with one holding a RoadTransport whose LicensePlateID is placa,
     * keeps the other parts read from existing content, and re-marshals. placa is not checked for
     * null or empty.
     */
    public UBLExtensionBuilder addPlaca(final String placa) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }

        final SUNATCostsType sunatCosts = new SUNATCostsType();
        final RoadTransportType roadTransport = new RoadTransportType();
        roadTransport.setLicensePlateID(placa);
        sunatCosts.setRoadTransport(roadTransport);
        additionalInformation.setSUNATCosts(sunatCosts);

        final ObjectFactory sacObjectFactory = new ObjectFactory();
        final DOMResult result = new DOMResult();
        final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
        additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
        final Document document = (Document) result.getNode();
        final ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(document.getDocumentElement());
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Writes each non-empty Vehiculo field as a cbc element under sac:Vehicle inside
     * sac:AdditionalInformationVehicle, in the fixed order of the blocks below, with CDATA marker
     * text around each value. The result replaces earlier content.
     */
    public UBLExtensionBuilder addVehiculo(Vehiculo vehiculo) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInformationVehicle = sacDocument
                .createElementNS(
                        "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1",
                        "sac:AdditionalInformationVehicle");
        // Fields go into sac:Vehicle, which is copied into the outer element only after every
        // block has run, because importNode copies the subtree as it is at that moment.
        Element vehicle = sacDocument.createElementNS(
                "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Vehicle");

        /**
         * Transmision
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getTransmision())) {
            Element transmision = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Broadcast");
            // Element names are fixed by these blocks, not by the Vehiculo getters: transmision
            // becomes cbc:Broadcast, ejes becomes cbc:NumberAxle and carroceria becomes
            // cbc:BodyPart. Consumers must expect these tags.
            transmision.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getTransmision() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(transmision, true));
        }

        /**
         * Combustible
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCombustible())) {
            Element combustible = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Fuel");
            combustible.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCombustible() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(combustible, true));
        }

        /**
         * Clase
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getClase())) {
            Element clase = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Class");
            clase.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getClase() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(clase, true));
        }

        /**
         * Numero Ejes
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getEjes())) {
            Element ejes = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:NumberAxle");
            ejes.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getEjes() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(ejes, true));
        }

        /**
         * Carroceria
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCarroceria())) {
            Element carroceria = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BodyPart");
            carroceria.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCarroceria() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(carroceria, true));
        }

        /**
         * Longitud
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getLongitud())) {
            Element longitud = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Long");
            longitud.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getLongitud() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(longitud, true));
        }

        /**
         * Categoria
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCategoria())) {
            Element categoria = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Category");
            categoria.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCategoria() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(categoria, true));
        }

        /**
         * Anchura
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAnchura())) {
            Element anchura = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Width");
            anchura.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAnchura() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(anchura, true));
        }

        /**
         * Anio Modelo
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAnioModelo())) {
            Element anioModelo = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:YearModel");
            anioModelo.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAnioModelo() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(anioModelo, true));
        }

        /**
         * Altura
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAltura())) {
            Element altura = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:High");
            altura.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAltura() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(altura, true));
        }

        /**
         * Anio Fabricacion
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAnioFabricacion())) {
            Element anioFabricacion = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:YearManufacture");
            anioFabricacion.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAnioFabricacion() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(anioFabricacion, true));
        }

        /**
         * Distribucion Entre Ejes
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getDistribucionEntreEjes())) {
            Element distribucionEntreEjes = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:DistributionAxle");
            distribucionEntreEjes
                    .appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getDistribucionEntreEjes() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(distribucionEntreEjes, true));
        }

        /**
         * Serie Motor
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getSerieMotor())) {
            Element serie = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Serie");
            serie.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getSerieMotor() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(serie, true));
        }

        /**
         * Peso
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPeso())) {
            Element peso = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:weight");
            // cbc:weight and cbc:GrossWeight are separate elements fed by getPeso and
            // getPesoBruto, and both may appear in the same vehicle.
            peso.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPeso() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(peso, true));
        }

        /**
         * Motor
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getMotor())) {
            Element motor = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Motor");
            motor.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getMotor() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(motor, true));
        }

        /**
         * Carga Util
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCargaUtil())) {
            Element cargaUtil = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Payload");
            cargaUtil.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCargaUtil() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(cargaUtil, true));
        }

        /**
         * Color
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getColor())) {
            Element color = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Color");
            color.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getColor() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(color, true));
        }

        /**
         * Peso Bruto
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPesoBruto())) {
            Element pesoBruto = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:GrossWeight");
            pesoBruto.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPesoBruto() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(pesoBruto, true));
        }

        /**
         * Pasajeros
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPasajeros())) {
            Element pasajeros = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Passengers");
            pasajeros.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPasajeros() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(pasajeros, true));
        }

        /**
         * Asiento
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAsiento())) {
            Element asiento = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Seats");
            asiento.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAsiento() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(asiento, true));
        }

        /**
         * Numero Cilindros
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getNumeroCilindros())) {
            Element numeroCilindros = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Cylinder");
            numeroCilindros.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getNumeroCilindros() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(numeroCilindros, true));
        }

        /**
         * Puertas
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPuertas())) {
            Element puertas = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Door");
            puertas.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPuertas() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(puertas, true));
        }

        /**
         * Cilindrada
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCilindrada())) {
            Element cilindrada = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Displacement");
            cilindrada.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCilindrada() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(cilindrada, true));
        }

        /**
         * Ruedas
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getRuedas())) {
            Element ruedas = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:WheelModel");
            ruedas.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getRuedas() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(ruedas, true));
        }

        /**
         * Aro
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAro())) {
            Element aro = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:rim");
            // cbc:rim in lower case and cbc:RimSize are distinct names. XML names are
            // case-sensitive, so their spelling must match what consumers read.
            aro.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAro() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(aro, true));
        }

        /**
         * Medida Aro
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getMedidaAro())) {
            Element medidaAro = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:RimSize");
            medidaAro.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getMedidaAro() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(medidaAro, true));
        }

        /**
         * Tipo Neumatico
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getTipoNeumatico())) {
            Element tipoNeumatico = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:TireType");
            tipoNeumatico.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getTipoNeumatico() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(tipoNeumatico, true));
        }

        /**
         * Traccion
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getTraccion())) {
            Element traccion = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Wheel");
            traccion.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getTraccion() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(traccion, true));
        }

        /**
         * Potencia HP
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPotenciaHP())) {
            Element potenciaHP = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:MotorPowerHP");
            // Horsepower and kilowatt values go into two separate elements with no conversion
            // between them; either, both or neither may appear.
            potenciaHP.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPotenciaHP() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(potenciaHP, true));
        }

        /**
         * Potencia KW
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPotenciaKW())) {
            Element potenciaKW = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:MotorPowerKW");
            potenciaKW.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPotenciaKW() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(potenciaKW, true));
        }

        /**
         * Placa
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPlaca())) {
            Element placa = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Plate");
            // cbc:Plate lives inside this vehicle block, independently of addPlaca, which stores a
            // LicensePlateID through JAXB instead.
            placa.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPlaca() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(placa, true));
        }

        /**
         * Asegurado
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAsegurado())) {
            Element asegurado = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:insured");
            // The last four blocks use lower-case names: cbc:insured, cbc:accident, cbc:policy and
            // cbc:owner.
            asegurado.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAsegurado() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(asegurado, true));
        }

        /**
         * Siniestro
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getSiniestro())) {
            Element siniestro = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:accident");
            siniestro.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getSiniestro() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(siniestro, true));
        }

        /**
         * Poliza
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPoliza())) {
            Element poliza = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:policy");
            poliza.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPoliza() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(poliza, true));
        }

        /**
         * Propietario
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPropietario())) {
            Element propietario = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:owner");
            propietario.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPropietario() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(propietario, true));
        }

        /**
         * Vehicle
         */
        additionalInformationVehicle.appendChild(sacDocument.importNode(vehicle, true));

        // Stored without a check for children, unlike addInformacionMedica, so a Vehiculo with
        // every field empty still replaces the content with an empty Vehicle element.
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformationVehicle);
        instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Builds cac:AdditionalInformationGrilla with one sac:Linea per observation that has a
     * description or a value. Each line holds cbc:Description then cbc:Value; a missing half
     * becomes empty text through nullToEmpty, so both children are always present.
     */
    public UBLExtensionBuilder addObservaciones(List<Observacion> observaciones) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInformationGrid = cacDocument.createElementNS(
                "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:AdditionalInformationGrilla");

        for (Observacion observacion : observaciones) {
            // An observation is skipped only when both fields are empty. One with a description
            // and a null value is kept, and its Value text is just the CDATA markers.
            if (!(Strings.isNullOrEmpty(observacion.getDescripcion()) && Strings.isNullOrEmpty(observacion.getValor()))) {
                Element linea = sacDocument.createElementNS(
                        "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Linea");

                Element description = cbcDocument.createElementNS(
                        "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Description");
                description.appendChild(cbcDocument.createTextNode("<![CDATA[" + Strings.nullToEmpty(observacion.getDescripcion()) + "]]>"));
                linea.appendChild(sacDocument.importNode(description, true));

                Element value = cbcDocument.createElementNS(
                        "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value");
                value.appendChild(cbcDocument.createTextNode("<![CDATA[" + Strings.nullToEmpty(observacion.getValor()) + "]]>"));
                linea.appendChild(sacDocument.importNode(value, true));

                // The line is imported into cacDocument, owner of the grid element; sacDocument
                // and cbcDocument serve only as element factories.
                additionalInformationGrid.appendChild(cacDocument.importNode(linea, true));
            }
        }

        // The grid is stored even when every observation was skipped, replacing earlier content
        // with an empty grid.
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformationGrid);
        instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Writes one cbc:Note per GlosaDescuento, in list order, under sac:TotalAllowanceNote. There
     * is no empty check, and the content is replaced even when the list is empty.
     */
    public UBLExtensionBuilder addGlosasDescuento(List<GlosaDescuento> glosasDescuento) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element totalAllowanceNote = sacDocument.createElementNS(
                "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:TotalAllowanceNote");

        for (GlosaDescuento glosaDescuento : glosasDescuento) {
            Element note = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Note");
            // A null valor still yields a note, whose text is the word null between the markers,
            // produced by string concatenation.
            note.appendChild(cbcDocument.createTextNode("<![CDATA[" + glosaDescuento.getValor() + "]]>"));
            totalAllowanceNote.appendChild(sacDocument.importNode(note, true));
        }

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(totalAllowanceNote);
        instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Adds the foreign-trade (comex) details from a Comex object into the UBL
     * extension content.
     */
    public UBLExtensionBuilder addComex(Comex comex) throws Exception {
    	// The comex container and a cac:Shipment holder are created first. Shipment collects only
    	// the freight, handling, dispatch, destination and insurance amounts, and it is attached
    	// as the last child only if it received one of them.
    	Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInformationComex = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:AdditionalInformationComex");
        Element shipment = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:Shipment");
        
        ComexData comexData = comex.getComexData();
        
        // A Comex without ComexData returns before any change, so the extension keeps its previous
        // content, and its descriptions and payment concepts are not written either.
        if(comexData == null) return this;
        
        if(false == Strings.isNullOrEmpty(comexData.getIndicador())) {
        	Element indicador = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ComexIndicator");
        	// The indicator is stored plain. Most free-text fields below receive CDATA marker
        	// text, while codes, numbers and dates stay plain.
        	indicador.setTextContent(comexData.getIndicador());
        	additionalInformationComex.appendChild(cacDocument.importNode(indicador, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getCarrier())) {
        	// The carrier name is nested as cbc:Name inside cac:ExportingCarrier rather than
        	// placed directly on the container.
        	Element carrier = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:ExportingCarrier");
        	Element name = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Name");
        	name.setTextContent("<![CDATA[" + comexData.getCarrier() + "]]>");
        	carrier.appendChild(cacDocument.importNode(name, true));
        	additionalInformationComex.appendChild(cacDocument.importNode(carrier, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getNumeroBL())) {
        	// getNumeroBL is written as cbc:ID inside cac:TransportContract.
        	Element transportContract = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:TransportContract");
        	Element id = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ID");
        	id.setTextContent("<![CDATA[" + comexData.getNumeroBL() + "]]>");
        	transportContract.appendChild(cacDocument.importNode(id, true));
        	additionalInformationComex.appendChild(cacDocument.importNode(transportContract, true));
        }
        
        if(comexData.getFechaEmbarque() != null) {
        	// Joda's DateTime reads the value as an instant and formats it in the default time
        	// zone; the pattern yyyy-MM-dd keeps only the day.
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

        if(false == Strings.isNullOrEmpty(comexData.getCodigoPuertoEmbarque())) {
	    	// The port code is nested as cbc:ID inside a cac location element.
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
	            
        // NetWT is written when either the unit or the weight is given, and each child only when
        // its own value exists. A weight without a unit yields NetWT containing only cbc:Value.
        if(false == Strings.isNullOrEmpty(comexData.getPesoNetoXUM()) || comexData.getPesoNeto() != null) {
        	Element netWT = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:NetWT");
        	if(false == Strings.isNullOrEmpty(comexData.getPesoNetoXUM())) {
        		Element unitCode = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:UnitCode");
        		unitCode.setTextContent(comexData.getPesoNetoXUM());
        		netWT.appendChild(cacDocument.importNode(unitCode, true));
        	}
        	if(comexData.getPesoNeto() != null){
                Element value = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value");
                // toPlainString avoids exponent notation, so a weight held as 1E+3 is written as
                // 1000.
                value.setTextContent(comexData.getPesoNeto().toPlainString());
                netWT.appendChild(cacDocument.importNode(value, true));
            }
        	additionalInformationComex.appendChild(cacDocument.importNode(netWT, true));
        }
        
        // GrossWT follows the same unit-or-value rule as NetWT, using the gross-weight getters.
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
	        // The confirmation number, Incoterm, proforma, voyage number, operation number and
	        // gross register tonnage are written without CDATA marker text.
	        confirmationNumber.setTextContent(comexData.getNumeroConfirmacion());
	    	additionalInformationComex.appendChild(cacDocument.importNode(confirmationNumber, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getMarcas())) {
	        Element marks = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Marks");
	        marks.setTextContent("<![CDATA[" + comexData.getMarcas() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(marks, true));
        }
        
        // The freight amount goes into shipment, not directly into the comex container.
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
            // The proforma value is written as cbc:Order.
            order.setTextContent(comexData.getProforma());
            additionalInformationComex.appendChild(cacDocument.importNode(order, true));
        }
        
        if(comexData.getqBobinasEmbarque() != null) {
	    	Element coil = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Coil");
	        // Coil and pallet counts are written through toString of their types, with no scaling.
	        coil.setTextContent(comexData.getqBobinasEmbarque().toString());
	        additionalInformationComex.appendChild(cacDocument.importNode(coil, true));
        }
        
        if(comexData.getqPaletasEmbarque() != null) { 
        	Element pallets = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:pallets");
            pallets.setTextContent(comexData.getqPaletasEmbarque().toString());
            additionalInformationComex.appendChild(cacDocument.importNode(pallets, true));
        }
        
        // The export date keeps only the day, formatted the same way as the shipment date.
        if(comexData.getFechaExportacion() != null) {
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
        
        if(false == Strings.isNullOrEmpty(comexData.getqProductosXUM()) || comexData.getqProductosComex() != null) {        
	    	Element quantity = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Quantity");
	    	if(false == Strings.isNullOrEmpty(comexData.getqProductosXUM())) {
	    		// For cbc:Quantity the unit is an attribute named UnitCode, unlike NetWT and
	    		// GrossWT, which carry it as a child element.
	    		quantity.setAttribute("UnitCode", comexData.getqProductosXUM());
	        }
	    	// With a unit but no quantity, the element is written with the attribute and no text.
	    	if(comexData.getqProductosComex() != null) quantity.setTextContent(comexData.getqProductosComex().toPlainString());                
	        additionalInformationComex.appendChild(cacDocument.importNode(quantity, true));
        }
        
        if(false == Strings.isNullOrEmpty(comexData.getTamanioMercaderiaXUM()) || comexData.getTamanioMercaderia() != null) {        
	    	// merchandiseSize follows the same attribute-plus-text rule as Quantity.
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
        
        // The handling amount joins shipment, like the freight charge.
        if(comexData.getMontoManejoCarga() != null) {        
	    	Element handlingTotalAmount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:HandlingTotalAmount");
	        handlingTotalAmount.setTextContent(comexData.getMontoManejoCarga().toPlainString());
	        shipment.appendChild(cacDocument.importNode(handlingTotalAmount, true));
        }
        
        // Descriptions and payment concepts come from Comex itself, not from ComexData. Each list
        // is processed only when it is non-null and non-empty.
        if( comex.getComexDescripcion() != null && false == comex.getComexDescripcion().isEmpty()) {
        	Element descriptionMerchandise = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:DescriptionMerchandise");
        	for(ComexDescripcion descripcion : comex.getComexDescripcion()) {
	        	// Each description becomes one cbc:Detail inside a single
	        	// cac:DescriptionMerchandise, in list order.
	        	Element detail = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Detail");
	            detail.setTextContent("<![CDATA[" + descripcion.getDescripcionMercaderia() + "]]>");
	            descriptionMerchandise.appendChild(cacDocument.importNode(detail, true));
        	}
        	additionalInformationComex.appendChild(cacDocument.importNode(descriptionMerchandise, true));
        }
        
        if(comex.getComexConceptoPagos() != null && false == comex.getComexConceptoPagos().isEmpty()) {
        	for(ComexConceptoPago concepto : comex.getComexConceptoPagos()) {
	        	// Concept elements are created by cacDocument, the container's owner, so they are
	        	// appended directly. One cac:Concept is added per ComexConceptoPago, even when
	        	// both its concept and its amount are empty.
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
	        	additionalInformationComex.appendChild(conceptElement);
        	}
        }
        
        // Based Incoterm text comes after the payment concepts, so in the output it follows every
        // cac:Concept.
        if(false == Strings.isNullOrEmpty(comexData.getIncotermBaseExportacion())) {        
	    	Element basedIncoterm = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BasedIncoterm");
	        basedIncoterm.setTextContent("<![CDATA[" + comexData.getIncotermBaseExportacion() + "]]>");
	        additionalInformationComex.appendChild(cacDocument.importNode(basedIncoterm, true));
        }
        
        if(comexData.getFechaIngreso() != null) {
        	String fechaIngreso = new DateTime(comexData.getFechaIngreso()).toString("yyyy-MM-dd");
	    	// getFechaIngreso is written as cbc:Date, with the day only.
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
        
        if(false == Strings.isNullOrEmpty(comexData.getUnidadVolProducto()) || false == Strings.isNullOrEmpty(comexData.getVolProducto())) {
	    	// cbc:Volume is created in cacDocument under the cbc namespace; its unit goes in the
	    	// UnitCode attribute.
	    	Element volume = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Volume");
	
	    	if(false == Strings.isNullOrEmpty(comexData.getUnidadVolProducto())) {
		    	volume.setAttribute("UnitCode", comexData.getUnidadVolProducto());
			}
	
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
	        trip.setTextContent(comexData.getNumeroViaje());
	        additionalInformationComex.appendChild(cacDocument.importNode(trip, true));
       }
       
       if(false == Strings.isNullOrEmpty(comexData.getNumeroOperacion())) {
	    	Element operation = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Operation");
	        operation.setTextContent(comexData.getNumeroOperacion());
	        additionalInformationComex.appendChild(cacDocument.importNode(operation, true));
       }
       
       if(comexData.getFechaPartidaNave() != null) {
        	String fechaPartida = new DateTime(comexData.getFechaPartidaNave()).toString("yyyy-MM-dd");        	
	    	Element startingDate = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:StartingDate");
	        startingDate.setTextContent(fechaPartida);
	        additionalInformationComex.appendChild(cacDocument.importNode(startingDate, true));
       }
       
       if(comexData.getFechaHoraLlegadaNave() != null) {
        	// Arrival date, boarding start and landing end keep the time of day with the pattern
        	// yyyy-MM-dd HH:mm:ss; the other dates keep only the day.
        	String fechaHoraLlegadaNave = new DateTime(comexData.getFechaHoraLlegadaNave()).toString("yyyy-MM-dd HH:mm:ss");     	
	    	Element arrivalDate = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ArrivalDate");
	        arrivalDate.setTextContent(fechaHoraLlegadaNave);
	        additionalInformationComex.appendChild(cacDocument.importNode(arrivalDate, true));
       }
       
       if(comexData.getEsloraNave() != null) {
	    	Element shipLength = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ShipLength");
	        // The ship length is written as a plain decimal through toPlainString.
	        shipLength.setTextContent(comexData.getEsloraNave().toPlainString());
	        additionalInformationComex.appendChild(cacDocument.importNode(shipLength, true));
       }

       if(comexData.getInicioEmbarqueNave() != null) {
        	String inicioEmbarqueNave = new DateTime(comexData.getInicioEmbarqueNave()).toString("yyyy-MM-dd HH:mm:ss");
	    	Element startBoardingShip = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:StartBoardingShip");
	        startBoardingShip.setTextContent(inicioEmbarqueNave);
	        additionalInformationComex.appendChild(cacDocument.importNode(startBoardingShip, true));
       }
       
       if(comexData.getTerminoDesembarqueNave() != null) {
        	String terminoDesembarqueNave = new DateTime(comexData.getTerminoDesembarqueNave()).toString("yyyy-MM-dd HH:mm:ss");
	    	Element endLandingShip = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:EndLandingShip");
	        endLandingShip.setTextContent(terminoDesembarqueNave);
	        additionalInformationComex.appendChild(cacDocument.importNode(endLandingShip, true));
       }        
       
       if(false == Strings.isNullOrEmpty(comexData.getToneladasRegistroBruto())) {
	    	Element trb = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Trb");
	        trb.setTextContent(comexData.getToneladasRegistroBruto());
	        additionalInformationComex.appendChild(cacDocument.importNode(trb, true));
       }
       
       if(comexData.getTiempoArriboEstimado() != null) {
        	// The estimated arrival keeps only the day, unlike the arrival date above.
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
       
       // Dispatch and destination expenses and insurance are also routed into shipment.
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
       
       // FOB and CIF amounts go directly under the comex container, not into shipment.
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
    
        ExtensionContentType extensionContent = new ExtensionContentType();
        // Shipment is attached after every other child, so when present it is always last. The
        // content is replaced even when the container ends up with no children.
        if(shipment.hasChildNodes()) {
        	additionalInformationComex.appendChild(shipment);
        }
        extensionContent.setAny(additionalInformationComex);
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

	/**
	 * Collects the non-empty health fields as cbc children of cac:AdditionalInformationhealth in
	 * fixed order, with admission and discharge dates formatted as yyyy-MM-dd. The content is
	 * replaced only when at least one child was added; otherwise the builder's current content
	 * stays.
	 */
	public UBLExtensionBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception {
		Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element informationHealth = cacDocument.createElementNS(
				"urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2",
				"cac:AdditionalInformationhealth");
		// Company, patient, holder and guarantee letter come first, each wrapped in CDATA marker
		// text under an English-named cbc element such as cbc:Patient.
		if (false == Strings.isNullOrEmpty(informacionMedica.getEmpresaPaciente())) {
			Element business = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Business");
			business.setTextContent("<![CDATA[" + informacionMedica.getEmpresaPaciente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(business, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getDatosPaciente())) {
			Element patient = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Patient");
			patient.setTextContent("<![CDATA[" + informacionMedica.getDatosPaciente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(patient, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getTitularSeguroMedico())) {
			Element holder = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Holder");
			holder.setTextContent("<![CDATA[" + informacionMedica.getTitularSeguroMedico() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(holder, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getCartaGarantia())) {
			Element guarantee = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Guarantee");
			guarantee.setTextContent("<![CDATA[" + informacionMedica.getCartaGarantia() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(guarantee, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getOrdenAtencionMedica())) {
			Element oam = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Oam");
			oam.setTextContent("<![CDATA[" + informacionMedica.getOrdenAtencionMedica() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(oam, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getOrdenAtencion())) {
			Element careOrder = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CareOrder");
			careOrder.setTextContent("<![CDATA[" + informacionMedica.getOrdenAtencion() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(careOrder, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNombreAseguradora())) {
			Element insurance = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Insurance");
			insurance.setTextContent("<![CDATA[" + informacionMedica.getNombreAseguradora() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(insurance, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroHistoriaClinica())) {
			Element clinicHistory = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ClinicHistory");
			clinicHistory.setTextContent("<![CDATA[" + informacionMedica.getNumeroHistoriaClinica() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(clinicHistory, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getCargosPaciente())) {
			// getCargosPaciente is written as cbc:Coinsurance.
			Element coinsurance = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Coinsurance");
			coinsurance.setTextContent("<![CDATA[" + informacionMedica.getCargosPaciente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(coinsurance, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNombreMedico())) {
			Element doctor = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Doctor");
			doctor.setTextContent("<![CDATA[" + informacionMedica.getNombreMedico() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(doctor, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroColegiaturaMedico())) {
			Element cmp = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CMP");
			cmp.setTextContent("<![CDATA[" + informacionMedica.getNumeroColegiaturaMedico() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(cmp, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroConsultorio())) {
			Element office = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Office");
			office.setTextContent("<![CDATA[" + informacionMedica.getNumeroConsultorio() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(office, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getNumeroHabitacion())) {
			Element roomNumber = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:RoomNumber");
			roomNumber.setTextContent("<![CDATA[" + informacionMedica.getNumeroHabitacion() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(roomNumber, true));
		}
		if (informacionMedica.getFechaAdmision() != null) {
			// A new SimpleDateFormat is used each time because instances are not thread-safe; it
			// formats in the default time zone.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String date = dateFormat.format(informacionMedica.getFechaAdmision());
			Element consultationDate = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConsultationDate");
			consultationDate.setTextContent(date);
			informationHealth.appendChild(cacDocument.importNode(consultationDate, true));
		}
		// Admission and discharge times arrive as strings and get CDATA marker text, separate from
		// the date elements.
		if (false == Strings.isNullOrEmpty(informacionMedica.getHoraAdmision())) {
			Element consultationTime = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ConsultationTime");
			consultationTime.setTextContent("<![CDATA[" + informacionMedica.getHoraAdmision() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(consultationTime, true));
		}
		if (informacionMedica.getFechaAlta() != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String date = dateFormat.format(informacionMedica.getFechaAlta());
			Element dischargeDate = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:DischargeDate");
			dischargeDate.setTextContent(date);
			informationHealth.appendChild(cacDocument.importNode(dischargeDate, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getHoraAlta())) {
			Element dischargeTime = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:DischargeTime");
			dischargeTime.setTextContent("<![CDATA[" + informacionMedica.getHoraAlta() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(dischargeTime, true));
		}
		// The patient payment total is a string, so no scaling or currency attribute is applied.
		if (false == Strings.isNullOrEmpty(informacionMedica.getTotalPagoCliente())) {
			Element patientPaymentAmount = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PatientPaymentAmount");
			patientPaymentAmount.setTextContent("<![CDATA[" + informacionMedica.getTotalPagoCliente() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(patientPaymentAmount, true));
		}
		if (false == Strings.isNullOrEmpty(informacionMedica.getUsuarioFacturacion())) {
			Element user = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:User");
			user.setTextContent("<![CDATA[" + informacionMedica.getUsuarioFacturacion() + "]]>");
			informationHealth.appendChild(cacDocument.importNode(user, true));
		}
		if (informationHealth.hasChildNodes()) {
			ExtensionContentType extensionContent = new ExtensionContentType();
			extensionContent.setAny(informationHealth);
			this.instance.setExtensionContent(extensionContent);
		}
		return this;
	}

	/**
	 * Builds cac:AdditionalInformationGrillaCuenta with one sac:Linea per account that has at
	 * least one non-empty field among the description and Value1 to Value4. The grid itself is
	 * always stored, even when empty, replacing prior content.
	 */
	public UBLExtensionBuilder addCuentasBancarias(List<CuentaBancaria> cuentas) throws Exception {
		Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element accountGridAdditionalInfo = cacDocument.createElementNS(
				"urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2",
				"cac:AdditionalInformationGrillaCuenta");
		// A null list throws NullPointerException here; an empty one yields an empty grid.
		for (CuentaBancaria cuenta : cuentas) {
			Element linea = sacDocument.createElementNS(
					"urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Linea");

			if (false == Strings.isNullOrEmpty(cuenta.getDescripcion())) {
				Element description = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Description");
				description.setTextContent("<![CDATA[" + cuenta.getDescripcion() + "]]>");
				linea.appendChild(sacDocument.importNode(description, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue1())) {
				Element value1 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value1");
				value1.setTextContent("<![CDATA[" + cuenta.getValue1() + "]]>");
				linea.appendChild(sacDocument.importNode(value1, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue2())) {
				Element value2 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value2");
				value2.setTextContent("<![CDATA[" + cuenta.getValue2() + "]]>");
				linea.appendChild(sacDocument.importNode(value2, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue3())) {
				Element value3 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value3");
				value3.setTextContent("<![CDATA[" + cuenta.getValue3() + "]]>");
				linea.appendChild(sacDocument.importNode(value3, true));
			}
			if (false == Strings.isNullOrEmpty(cuenta.getValue4())) {
				Element value4 = cbcDocument.createElementNS(
						"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value4");
				value4.setTextContent("<![CDATA[" + cuenta.getValue4() + "]]>");
				linea.appendChild(sacDocument.importNode(value4, true));
			}
			// An account whose five fields are all empty is skipped, so the number of lines can be
			// lower than the list size.
			if (linea.hasChildNodes()) {
				accountGridAdditionalInfo.appendChild(cacDocument.importNode(linea, true));
			}
		}
		ExtensionContentType extensionContent = new ExtensionContentType();
		extensionContent.setAny(accountGridAdditionalInfo);
		this.instance.setExtensionContent(extensionContent);
		return this;
	}

	/**
	 * Fills sac:Education with the non-empty student fields and stores it inside
	 * sac:AdditionalInformationEducation only when at least one field was added; otherwise earlier
	 * content stays.
	 */
	public UBLExtensionBuilder addInformacionEducacion(InformacionEducacion informacionEducacion) throws Exception {
		Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

		Element infoEducation = sacDocument.createElementNS(
				"urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1",
				"sac:AdditionalInformationEducation");
		Element education = sacDocument.createElementNS(
				"urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Education");

		if (false == Strings.isNullOrEmpty(informacionEducacion.getCodigoAlumno())) {
			Element studentCode = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AlumnCode");
			studentCode.setTextContent("<![CDATA[" + informacionEducacion.getCodigoAlumno() + "]]>");
			education.appendChild(sacDocument.importNode(studentCode, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getFacultad())) {
			Element faculty = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Faculty");
			faculty.setTextContent("<![CDATA[" + informacionEducacion.getFacultad() + "]]>");
			education.appendChild(sacDocument.importNode(faculty, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getSede())) {
			Element sede = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2",
					"cbc:Sede");
			sede.setTextContent("<![CDATA[" + informacionEducacion.getSede() + "]]>");
			education.appendChild(sacDocument.importNode(sede, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getCodigoSemestre())) {
			// The semester code is written as cbc:Level, and the student code and name as
			// cbc:AlumnCode and cbc:AlumnName.
			Element level = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Level");
			level.setTextContent("<![CDATA[" + informacionEducacion.getCodigoSemestre() + "]]>");
			education.appendChild(sacDocument.importNode(level, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getNumeroCuota())) {
			Element quotaNumber = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:QuotaNumber");
			quotaNumber.setTextContent("<![CDATA[" + informacionEducacion.getNumeroCuota() + "]]>");
			education.appendChild(sacDocument.importNode(quotaNumber, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getNombreAlumno())) {
			Element studentName = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AlumnName");
			studentName.setTextContent("<![CDATA[" + informacionEducacion.getNombreAlumno() + "]]>");
			education.appendChild(sacDocument.importNode(studentName, true));
		}
		if (false == Strings.isNullOrEmpty(informacionEducacion.getCarreraAcademica())) {
			Element career = cbcDocument.createElementNS(
					"urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:AcademicCareer");
			career.setTextContent("<![CDATA[" + informacionEducacion.getCarreraAcademica() + "]]>");
			education.appendChild(sacDocument.importNode(career, true));
		}
		if (education.hasChildNodes()) {
			ExtensionContentType extensionContent = new ExtensionContentType();
			// education belongs to sacDocument, like infoEducation, so it is appended without
			// import, and only after the emptiness check has passed.
			infoEducation.appendChild(education);
			extensionContent.setAny(infoEducation);
			this.instance.setExtensionContent(extensionContent);
		}
		return this;
	}

	/**
	 * Returns the live UBLExtensionType, not a copy, so later add calls on this builder keep
	 * changing the object already handed out.
	 */
	public UBLExtensionType getInstance() {
		return instance;
	}

	/**
	 * Replaces the target object. Add calls made after this write into the new instance, and the
	 * previous one keeps what it already had.
	 */
	public void setInstance(UBLExtensionType instance) {
		this.instance = instance;
	}
}
