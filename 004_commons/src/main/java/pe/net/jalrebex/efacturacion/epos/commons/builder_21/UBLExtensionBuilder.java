/*
 * Builds one UBL extension by filling the ExtensionContent of a held UBLExtensionType with an XML
 * fragment, mostly in the tci namespace, and returns the builder from every add method so calls
 * can be chained. initInstance creates the builder with an empty UBLExtensionType, the add methods
 * change it, and getInstance returns it. Most add methods assemble DOM elements in scratch
 * documents, deep-copy them with importNode into the document that owns the root element, and then
 * replace the extension content with that root. The methods built on the shared JAXBContext first
 * read any current content back as an AdditionalInformationType, add to that object, and marshal
 * it back to DOM, so several of them can build up one AdditionalInformation element on the same
 * builder. addPrecioVentaItem also adds to the current root element instead of replacing it, while
 * the remaining methods overwrite whatever an earlier call stored.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMResult;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.RoadTransportType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ValueType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionType;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.EmisorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.InformacionAdicEtiquetaPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.InformacionAdicionalPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosEmisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Etiqueta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.InfoAdicionalRet;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Bonificacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comex;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ComexConceptoPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ComexData;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ComexDescripcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatoAdicionalComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosSecundariosGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Descuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GuiaRemision;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GuiaVehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MedioPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Proveedor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Retencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TipoOperacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.AdditionalInformationType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.AdditionalMonetaryTotalType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.AdditionalPropertyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.DetailType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.DetailValueType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.DriverPartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.InvoiceLineType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.PartyIdentificationType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.PartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.SUNATCarrierPartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.SUNATCostsType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.SUNATEmbededDespatchAdviceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.SUNATRoadTransportType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21.SUNATTransactionType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

public class UBLExtensionBuilder {

    /**
     * Shared by every builder; its only use here is reporting a failure to create the JAXB
     * context.
     */
    private static final Logger logger = LoggerFactory.getLogger(UBLExtensionBuilder.class);
    private static final String SAC_NAME_SPACE = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1";
    private static final String CBC_NAME_SPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2";
    private static final String CAC_NAME_SPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2";
    /**
     * Namespace URI used with the "tci:" prefix for almost every element built by hand here; only
     * addInstructionId uses the cbc and cac namespaces instead.
     */
    private static final String TCI_NAME_SPACE = "http://tempuri.org/";
    /**
     * Created once when the class loads and shared by every builder, bound only to
     * AdditionalInformationType. Only the context is shared: each JAXB-based method creates its
     * own marshaller or unmarshaller from it on each call.
     */
    private static final JAXBContext additionalInformationContext = getJAXBContext();
    /**
     * The extension being built. It stays null until initInstance or setInstance assigns it, and
     * every add method dereferences it, so an add call on a builder made with the plain
     * constructor throws NullPointerException.
     */
    private UBLExtensionType instance;
    /**
     * Returns null instead of throwing when the context cannot be created, after logging the
     * JAXBException. The static field then stays null, and each later call that creates a
     * marshaller or unmarshaller from it fails with NullPointerException instead of a
     * JAXBException.
     */
    private static JAXBContext getJAXBContext() {
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(AdditionalInformationType.class);
        }catch (JAXBException e){
            logger.error("ocurrio un error al crear una instancia mediante JAXBContext", e);
        }
        return context;
    }
    /**
     * Preferred entry point: it pairs a new builder with a new, empty UBLExtensionType, so every
     * add method finds a non-null instance and the JAXB-based ones start with no extension content
     * to unmarshal.
     */
    public static UBLExtensionBuilder initInstance() {
        //crear la instancia
        UBLExtensionBuilder ublExtensionBuilder = new UBLExtensionBuilder();
        //instanciar UBLExtensionType
        ublExtensionBuilder.setInstance(new UBLExtensionType());

        //devolver la clase contructora
        return ublExtensionBuilder;
    }

    /**
     * Agrega el tipo de plantilla y, si existe, el logo.
     * @param tipoPlantilla
     * @param logo
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addTipoPlantilla(String tipoPlantilla, String logo) throws Exception {
        //crear un documento con xml vacio
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear TipoPlantilla
        Element plantilla = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:TipoPlantilla");

        //inyectar valor texto a dom TipoPlantilla
        plantilla.appendChild(cacDocument.createTextNode(tipoPlantilla));

        //crear AdditionalTemplate
        Element additionalTemplate = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalTemplate");

        //inyectar a dom AdditionalTemplate el elemento tipo plantilla
        additionalTemplate.appendChild(plantilla);

        //si tiene logo entonces añadir el tag logo.
        if(false == Strings.isNullOrEmpty(logo)) {
            //crear Logo
            Element logoPlantilla = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:Logo");
            //inyectar valor logo
            logoPlantilla.appendChild(cacDocument.createTextNode(logo));
            //inyectar Logo a AdditionalTemplate
            additionalTemplate.appendChild(logoPlantilla);
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom AdditionalTemplate completo a extensioncontent
        extensionContent.setAny(additionalTemplate);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }

    /**
     * Agrega el número de pedido del cliente.
     * @param numeroPedido
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addNumeroPedido(String numeroPedido) throws Exception {
        //crear un documento con xml vacio
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        //crear AdditionalInformationRequest
        Element additionalInfoRequest = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationRequest");

        // NroPedido is the only child placed under AdditionalInformationRequest. Parent and child
        // come from the same document, so no importNode step is needed before appending.
        Element nroPedido = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:NroPedido");
        // Under DOM setTextContent rules, a null order number leaves NroPedido with no text rather
        // than throwing, so the element is always emitted.
        nroPedido.setTextContent(numeroPedido);

        //inyectar NroPedido
        additionalInfoRequest.appendChild(nroPedido);

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInfoRequest);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }

    /**
     * Builds AdditionalInformationTCI with two children in this order: TCICustomer, holding the
     * fixed Network "TCI", the fixed Integration "POS" and the given PosCode, and then
     * ReceiverMail, holding FirstMail and SecundaryMail. The leaf elements are created in
     * cbcDocument and deep-copied into sacDocument, which owns the root that is finally stored.
     */
    public UBLExtensionBuilder addInformacionTCI(String pos, String correo, String correoSecundario) throws Exception {

        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();
        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear Network
        Element cbcNetwork = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Network");
        //inyectar a dom Network el valor TCI
        cbcNetwork.appendChild(cbcDocument.createTextNode("TCI"));

        //crear Integration
        Element integration = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Integration");
        //inyectar a dom Integration el valor POS
        integration.setTextContent("POS");

        //crear PosCode
        Element posCode = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PosCode");
        //inyectar a dom PosCode
        posCode.setTextContent(pos);

        //crear Correo principal
        Element correoPrincipal = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FirstMail");
        // Both mail elements are emitted whatever the arguments are; a null address yields an
        // empty FirstMail under DOM setTextContent rules.
        correoPrincipal.setTextContent(correo);

        //crear Correo secundario
        Element correoSecunda = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:SecundaryMail");
        // The secondary mail follows the same rule: with a null correoSecundario the SecundaryMail
        // element is still appended under ReceiverMail, only without text.
        correoSecunda.setTextContent(correoSecundario);

        //crear ReceiverMail
        Element tciEmailReceiver = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:ReceiverMail");
        //inyectar correo principal
        tciEmailReceiver.appendChild(sacDocument.importNode(correoPrincipal, true));
        //inyectar correo secundario
        tciEmailReceiver.appendChild(sacDocument.importNode(correoSecunda, true));

        //crear TCICustomer
        Element tciCustomer = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:TCICustomer");
        //inyectar a tcicustomer network
        tciCustomer.appendChild(sacDocument.importNode(cbcNetwork, true));
        //inyectar a tcicustomer integration
        tciCustomer.appendChild(sacDocument.importNode(integration, true));
        //inyectar a tcicustomer pos code
        tciCustomer.appendChild(sacDocument.importNode(posCode, true));

        //crear AdditionalInformationTCI el cual se agrega al UblExtensionType
        Element additionalInfoTCI = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationTCI");
        //inyectar a additionalInfoTCI  TCICustomer
        additionalInfoTCI.appendChild(sacDocument.importNode(tciCustomer, true));
        //inyectar a additionalInfoTCI  correos
        additionalInfoTCI.appendChild(sacDocument.importNode(tciEmailReceiver, true));

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInfoTCI);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }

    /**
     * Turns each retention label into an AdditionalLabel holding a position-based ID, the label
     * text and its value, all under AdditionalInformationClient. A null list throws
     * NullPointerException at the loop. An empty list still stores an AdditionalInformationClient
     * root with no children, which replaces any earlier content.
     */
    public UBLExtensionBuilder addInformacionEtiquetasRetencion(List<Etiqueta> lsEtiquetas) throws Exception {
        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Scratch document for the leaf elements. A node created in one Document cannot be
        // appended to a node of another (DOM raises WRONG_DOCUMENT_ERR), so each leaf is copied
        // into sacDocument with importNode before it is attached.
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root of the fragment, owned by sacDocument, so everything attached to it must be created
        // in or imported into that document.
        Element additionalInfoClient =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationClient");

        // One-based position counter used as the tci:ID of each label; with three labels the IDs
        // come out as 1, 2 and 3 in list order, whatever the labels contain.
        int i = 1;
        // Each element must have a non-null getEtiquetaRetencion(), because both its label and its
        // value are read from that object.
        for (Etiqueta E: lsEtiquetas)
        {
            Element additionalLabel =
                    sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalLabel");

            Element id =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // The ID is the running position and not a field of the label, so reordering the list
            // renumbers the output.
            id.setTextContent(String.valueOf(i));

            Element label =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Label");
            // A null label text leaves tci:Label empty under DOM setTextContent rules.
            label.setTextContent(E.getEtiquetaRetencion().getEtiqueta());

            Element labelValue =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
            labelValue.setTextContent(E.getEtiquetaRetencion().getValor());

            // Children go in the order ID, Label, Value. Each appendChild receives a deep copy
            // made by importNode, so later changes to the cbcDocument originals would not reach
            // the output.
            additionalLabel.appendChild(sacDocument.importNode(id, true));
            additionalLabel.appendChild(sacDocument.importNode(label, true));
            additionalLabel.appendChild(sacDocument.importNode(labelValue, true));
            // The counter is increased before the label is attached, but the ID text was already
            // set, so this order does not affect the numbering.
            i++;
            // Appends a deep copy of the finished label to the root; the copy is what ends up in
            // the extension content.
            additionalInfoClient.appendChild(sacDocument.importNode(additionalLabel, true));
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInfoClient);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;

    }

    /**
    * Información adicional del percepcion, la cual tiene los datos del emisor del comprobante.
     */
    public UBLExtensionBuilder addInformacionAdicionalPerceptionAgentParty(EmisorPercepcion datosEmisor) throws Exception {
        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Scratch document for the leaf elements, which are later imported into sacDocument.
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root of the perception issuer block. Its children, in order, are Website, ElectronicMail
        // and Telephone, each present only when its source string is neither null nor empty.
        Element additionalInformationAgentParty =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationAgentParty");
        // Records whether any child was added. If none was, the method leaves the instance
        // untouched, so content from an earlier call on the same builder survives.
        boolean isadded = false;

        //sitio web
        if(false == Strings.isNullOrEmpty(datosEmisor.getSitioWeb())){
            // Website is added only when getSitioWeb() is neither null nor empty, and it comes
            // first among the children.
            Element cbcWebsite =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Website");
            cbcWebsite.setTextContent(datosEmisor.getSitioWeb());
            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcWebsite, true));
            isadded = true;
        }

        //correo electronico
        if(false == Strings.isNullOrEmpty(datosEmisor.getCorreoContacto())){
            // ElectronicMail takes the contact mail from getCorreoContacto().
            Element cbcElectronicMail =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ElectronicMail");
            cbcElectronicMail.setTextContent("<![CDATA["+datosEmisor.getCorreoContacto()+"]]>");
            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcElectronicMail, true));
            isadded = true;
        }

        //telefono
        if(false == Strings.isNullOrEmpty(datosEmisor.getTelefono())){
            // Telephone is the last optional child; an empty string counts as missing, the same as
            // null.
            Element cbcTelephone =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Telephone");
            cbcTelephone.setTextContent(datosEmisor.getTelefono());
            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcTelephone, true));
            isadded = true;
        }

        // For an issuer with no website, mail or phone, the fragment is thrown away and no
        // extension content is set.
        if (isadded) {
            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();

            //mapear dom additionalinfo completo a extensioncontent
            extensionContent.setAny(additionalInformationAgentParty);

            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }

        //devolver la clase contructora
        return this;

    }

    /**
     * metodo para agregar información adicional de datos del emisor en xml de retencion.
     */
    public UBLExtensionBuilder addInformacionAdicionalRetencionAgentParty(DatosEmisor datosEmisor) throws Exception {
        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Scratch document for the leaf elements, which are later imported into sacDocument.
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root for the retention issuer block. It has the same shape as the perception version,
        // but the mail comes from getCorreoElectronico() of DatosEmisor.
        Element additionalInformationAgentParty =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationAgentParty");
        // Set only when at least one of website, mail or phone is present; if it stays false the
        // current extension content is not replaced.
        boolean isadded = false;

        //sitio web
        if(false == Strings.isNullOrEmpty(datosEmisor.getSitioWeb())){
            // Website first, only when getSitioWeb() is neither null nor empty.
            Element cbcWebsite =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Website");
            cbcWebsite.setTextContent(datosEmisor.getSitioWeb());
            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcWebsite, true));
            isadded = true;
        }

        //correo electronico
        if(false == Strings.isNullOrEmpty(datosEmisor.getCorreoElectronico())){
            // ElectronicMail, only when getCorreoElectronico() is neither null nor empty.
            Element cbcElectronicMail =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ElectronicMail");
            cbcElectronicMail.setTextContent("<![CDATA["+datosEmisor.getCorreoElectronico()+"]]>");
            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcElectronicMail, true));
            isadded = true;
        }

        //telefono
        if(false == Strings.isNullOrEmpty(datosEmisor.getTelefono())){
            // Telephone last, only when getTelefono() is neither null nor empty.
            Element cbcTelephone =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Telephone");
            cbcTelephone.setTextContent(datosEmisor.getTelefono());
            additionalInformationAgentParty.appendChild(sacDocument.importNode(cbcTelephone, true));
            isadded = true;
        }

        // With every field empty, the instance keeps whatever an earlier call stored, or no
        // content at all.
        if (isadded) {
            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();

            //mapear dom additionalinfo completo a extensioncontent
            extensionContent.setAny(additionalInformationAgentParty);

            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }

        //devolver la clase contructora
        return this;

    }
    /**
     * Metodo para agregar informacion adicional(total de retencion de manera literal)
     *
     */
    public UBLExtensionBuilder addInformacionAdicionalRetencion(InfoAdicionalRet infoAdicionalRet) throws Exception {

        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Scratch document for ID and Value, which are imported into sacDocument.
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root holding one AdditionalProperty: the fixed ID "1000" and the total retained, written
        // out in words.
        Element additionalInformation =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformation");

        // The only AdditionalProperty in this fragment; each call stores a new fragment, so
        // repeated calls do not accumulate properties.
        Element additionalProperty =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalProperty");

        // The ID text is a fixed literal and does not depend on the argument.
        Element id =
                cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");

        // identificador fijo de la propiedad adicional
        id.setTextContent("1000");
        // The Value holds getImporteTotalRetLetras(); a null value yields an empty tci:Value.
        Element value =
                cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
        // infoAdicionalRet must not be null, otherwise this getter call throws
        // NullPointerException.
        value.setTextContent(infoAdicionalRet.getImporteTotalRetLetras());

        // ID goes in before Value, which fixes their order inside the property.
        additionalProperty.appendChild(sacDocument.importNode(id, true));

        // Value is appended after ID.
        additionalProperty.appendChild(sacDocument.importNode(value, true));

        // The finished property is copied under the root before the root is stored as the
        // extension content.
        additionalInformation.appendChild(sacDocument.importNode(additionalProperty, true));

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInformation);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }

    /**
     * Same label structure as the retention version: each entry becomes an AdditionalLabel with a
     * one-based ID, a Label and a Value under AdditionalInformationClient. A null list throws
     * NullPointerException, and an empty list stores a root with no children.
     */
    public UBLExtensionBuilder addInformacionEtiquetasPercepcion(List<InformacionAdicEtiquetaPercepcion> lsEtiquetas) throws Exception {
        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Scratch document for the leaf elements, which are imported into sacDocument.
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root owned by sacDocument; each label is attached to it as an imported copy.
        Element additionalInfoClient =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationClient");

        // One-based position used as each label's ID; for two entries the IDs are 1 and 2.
        int i = 1;
        // Each entry must be non-null, because its getters are called directly.
        for (InformacionAdicEtiquetaPercepcion E: lsEtiquetas)
        {
            Element additionalLabel =
                    sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalLabel");

            Element id =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // The ID comes from the running counter, not from the entry.
            id.setTextContent(String.valueOf(i));

            Element label =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Label");
            // The label text is read from getEtiqueta(); null gives an empty element.
            label.setTextContent(E.getEtiqueta());

            Element labelValue =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
            labelValue.setTextContent(E.getEtiqueta());

            // The child order is ID, Label, Value, the same as in the retention labels.
            additionalLabel.appendChild(sacDocument.importNode(id, true));
            additionalLabel.appendChild(sacDocument.importNode(label, true));
            additionalLabel.appendChild(sacDocument.importNode(labelValue, true));
            i++;
            // A deep copy of each label is appended, so the root ends with one AdditionalLabel per
            // list element, in list order.
            additionalInfoClient.appendChild(sacDocument.importNode(additionalLabel, true));
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInfoClient);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;

    }

    /**
     * Metodo para agregar informacion adicional(total del percepcion de manera literal)
     *
     */
    public UBLExtensionBuilder addInformacionAdicionalPercepcion(InformacionAdicionalPercepcion infoAdicionalPer) throws Exception {

        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Scratch document for ID and Value, which are imported into sacDocument.
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root holding one AdditionalProperty with the fixed ID "1000" and the total collected, in
        // words.
        Element additionalInformation =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformation");

        // Only one property is built, so every call replaces the previous fragment.
        Element additionalProperty =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalProperty");

        // The ID is the same fixed literal as in addInformacionAdicionalRetencion.
        Element id =
                cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
        // identificador fijo de la propiedad adicional
        id.setTextContent("1000");

        // The Value is taken from getImpTotalPercibidoLetras().
        Element value =
                cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
        // infoAdicionalPer must not be null; a null amount in words yields an empty tci:Value.
        value.setTextContent(infoAdicionalPer.getImpTotalPercibidoLetras());

        // ID is appended before Value.
        additionalProperty.appendChild(sacDocument.importNode(id, true));

        // Value follows ID inside the property.
        additionalProperty.appendChild(sacDocument.importNode(value, true));

        // The property is copied under the root before that root becomes the extension content.
        additionalInformation.appendChild(sacDocument.importNode(additionalProperty, true));

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInformation);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }

    /**
     * Overload of addInformacionTCI without mail addresses: AdditionalInformationTCI holds only
     * TCICustomer, with Network "TCI", Integration "POS" and the given PosCode, and no
     * ReceiverMail block.
     */
    public UBLExtensionBuilder addInformacionTCI(String pos) throws Exception {

        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();
        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear Network
        Element cbcNetwork = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Network");
        //inyectar a dom Network el valor TCI
        cbcNetwork.appendChild(cbcDocument.createTextNode("TCI"));

        //crear Integration
        Element integration = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Integration");
        //inyectar a dom Integration el valor POS
        integration.setTextContent("POS");

        //crear PosCode
        Element posCode = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PosCode");
        //inyectar a dom PosCode
        posCode.setTextContent(pos);


        //crear TCICustomer
        Element tciCustomer = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:TCICustomer");
        //inyectar a tcicustomer network
        tciCustomer.appendChild(sacDocument.importNode(cbcNetwork, true));
        //inyectar a tcicustomer integration
        tciCustomer.appendChild(sacDocument.importNode(integration, true));
        //inyectar a tcicustomer pos code
        tciCustomer.appendChild(sacDocument.importNode(posCode, true));

        //crear AdditionalInformationTCI el cual se agrega al UblExtensionType
        Element additionalInfoTCI = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationTCI");
        //inyectar a additionalInfoTCI  TCICustomer
        additionalInfoTCI.appendChild(sacDocument.importNode(tciCustomer, true));


        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInfoTCI);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }
    /**
     * Agrega la información adicional del comprobante: tipo de guía, totales, notas, medios de pago
     * y datos secundarios de la guía.
     * tci:InvoiceType (atributo ID="001") es true cuando la información de guía es "1", si no false.
     */
    public UBLExtensionBuilder addMediosDePago(List<MedioPago> lmedioDePago,
                                              GuiaRemision guiaRemision,
                                              List<Texto> lglosario,
                                              MontoTotal montoTotal,
                                              String tipoDocumento,
                                              String moneda,
                                              DatoAdicionalComprobanteGuia datoAdicionalComprobanteGuia) throws Exception {


        //crear un documento with xml vacio creando desde el espacio de nombres sac
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear un documento with xml vacio creando desde el espacio de nombres cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root of the document-level block. Sections are appended in a fixed order: InvoiceType,
        // then the monetary totals, then Notes, then one PaymentMeans per payment and one
        // InformationRelationship per secondary guide entry.
        Element additionalInformationInvoice =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationDocument");

        // Container for the notes; it is attached to the root only when lglosario is not null.
        Element tciNotes =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Notes");

        // Collects ChargeTotalAmount and AllowanceTotalAmount for document types "01" and "03"; it
        // is attached only if it ends up with children.
        Element tciLegalMonetaryTotal =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:LegalMonetaryTotal");

        // Holds the charge total for document type "08" only.
        Element tciRequestedMonetaryTotal =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:RequestedMonetaryTotal");

        // Filled only when guide information is present; its text is "true" or "false".
        Element tciInvoiceType =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:InvoiceType");

        // Set by every section that adds something. If it stays false, the root is discarded and
        // the instance keeps its earlier content.
        boolean tagAI = false;

        // InvoiceType appears only when both the guide data and its informacionDeGuia flag are
        // non-null.
        if (datoAdicionalComprobanteGuia != null
                && datoAdicionalComprobanteGuia.getInformacionDeGuia() != null)
        {

            // Only the exact string "1" maps to "true"; any other value, such as "0" or "2", maps
            // to "false".
            if(datoAdicionalComprobanteGuia.getInformacionDeGuia().equals("1"))
            {
                tciInvoiceType.setTextContent("true");
            }
            else
            {
                tciInvoiceType.setTextContent("false");
            }

            // The ID attribute is the fixed literal "001" in every case.
            tciInvoiceType.setAttribute("ID","001");

            // InvoiceType is the first child, so it comes before any totals, notes or payments.
            additionalInformationInvoice.appendChild(sacDocument.importNode(tciInvoiceType, true));

            tagAI = true;
        }

        // When montoTotal is given, tipoDocumento must not be null, because equals is called on
        // it; the totals depend on the document type.
        if(montoTotal != null)
        {
            // Types "01" and "03" produce LegalMonetaryTotal with a charge and/or an allowance.
            // Type "08" is handled in the next branch, and any other type adds no totals at all.
            if(tipoDocumento.equals("01") || tipoDocumento.equals("03"))
            {
                // BigDecimal.compareTo ignores scale, so the comparisons with 0.00 and with 0 give
                // the same result and the charge is added exactly when it is non-null and
                // non-zero. For example, 0.00 is skipped and 15.5 is added.
                if (montoTotal.getMontoTotalCargoGlobal() != null && (montoTotal.getMontoTotalCargoGlobal().compareTo(BigDecimal.valueOf(0.00)) != 0
                        || montoTotal.getMontoTotalCargoGlobal().compareTo(BigDecimal.valueOf(0)) != 0))
                {
                    Element chargeTotalAmount =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ChargeTotalAmount");
                    // toString keeps the amount's own scale, so 15.5 is written as "15.5", not
                    // "15.50".
                    chargeTotalAmount.setTextContent(montoTotal.getMontoTotalCargoGlobal().toString());
                    // Every amount in this block takes the document currency passed as moneda.
                    chargeTotalAmount.setAttribute("currencyID",moneda);

                    tciLegalMonetaryTotal.appendChild(sacDocument.importNode(chargeTotalAmount, true));
                }

                // Same non-zero test for the global discount; a zero discount such as 0.0 produces
                // no AllowanceTotalAmount.
                if (montoTotal.getMontoDescuentoGlobal() != null && (montoTotal.getMontoDescuentoGlobal().compareTo(BigDecimal.valueOf(0.00)) != 0
                        || montoTotal.getMontoDescuentoGlobal().compareTo(BigDecimal.valueOf(0)) != 0))
                {
                    // The allowance follows the charge inside LegalMonetaryTotal when both are
                    // present.
                    Element allowanceTotalAmount =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:AllowanceTotalAmount");
                    // The text is the discount's BigDecimal.toString(), keeping its scale.
                    allowanceTotalAmount.setTextContent(montoTotal.getMontoDescuentoGlobal().toString());
                    // Same currency attribute as the charge.
                    allowanceTotalAmount.setAttribute("currencyID",moneda);

                    // The allowance is attached only when it is non-zero.
                    tciLegalMonetaryTotal.appendChild(sacDocument.importNode(allowanceTotalAmount, true));
                }

                //solo se agrega si tiene algun cargo o descuento distinto de cero
                if (tciLegalMonetaryTotal.hasChildNodes())
                {
                    // tagAI is set only when a charge or an allowance was actually added, so a
                    // 01/03 document with both amounts zero does not by itself cause content to be
                    // stored.
                    tagAI = true;
                    // LegalMonetaryTotal is attached after InvoiceType.
                    additionalInformationInvoice.appendChild(sacDocument.importNode(tciLegalMonetaryTotal, true));
                }
            }

            // For "08" only the global charge is read, and RequestedMonetaryTotal is attached only
            // when that charge is non-zero.
            if(tipoDocumento.equals("08"))
            {
                // Here a single comparison with zero is enough, because compareTo ignores scale.
                if (montoTotal.getMontoTotalCargoGlobal() != null && montoTotal.getMontoTotalCargoGlobal().compareTo(BigDecimal.valueOf(0.00)) != 0)
                {
                    // The charge goes inside RequestedMonetaryTotal, not inside LegalMonetaryTotal
                    // as for 01/03.
                    Element chargeTotalAmount =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ChargeTotalAmount");
                    // The text is the BigDecimal.toString() of the global charge.
                    chargeTotalAmount.setTextContent(montoTotal.getMontoTotalCargoGlobal().toString());
                    // The currency comes from moneda, as for the 01/03 totals.
                    chargeTotalAmount.setAttribute("currencyID",moneda);

                    // This is the only child RequestedMonetaryTotal receives.
                    tciRequestedMonetaryTotal.appendChild(sacDocument.importNode(chargeTotalAmount, true));

                    // The flag and the attachment are both inside the non-zero branch, so a zero
                    // charge on an "08" document leaves no trace.
                    tagAI = true;
                    // RequestedMonetaryTotal is placed after InvoiceType.
                    additionalInformationInvoice.appendChild(sacDocument.importNode(tciRequestedMonetaryTotal, true));
                }
            }
        }

        // Any non-null list adds Notes and sets the flag, even an empty list, which gives an empty
        // Notes element and still causes the content to be stored.
        if (lglosario != null)
        {
            // Each Texto becomes one Note, in list order; elements must be non-null.
            for (Texto glosario: lglosario)
            {
                // Note elements are created in cbcDocument and copied into the Notes container.
                Element nota =
                        cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Note");
                // The note text comes from getValor().
                nota.setTextContent("<![CDATA["+glosario.getValor()+"]]>");

                // Each Note is copied into Notes before the container itself is copied under the
                // root.
                tciNotes.appendChild(sacDocument.importNode(nota, true));
            }

            // Notes is attached once, after all entries, so it holds every note in order.
            additionalInformationInvoice.appendChild(sacDocument.importNode(tciNotes, true));
            // Set even for an empty list, as described above.
            tagAI = true;
        }

        // Each payment becomes one PaymentMeans with children in this order: ID, PaymentMeansCode,
        // optional InstitutionNote, Amount, optional PaymentDueDay, PaymentDueDate, Note,
        // FinancialInstitutionID, PaymentNote and FinancialInstitutionName.
        if (lmedioDePago != null) {

            // Each payment must have non-null getItem() and getMonto(), because both are converted
            // with toString().
            for (MedioPago medioDePago: lmedioDePago)
            {
                // A separate PaymentMeans element per payment, owned by sacDocument.
                Element tciPaymentMeans =
                        sacDocument.createElementNS(TCI_NAME_SPACE, "tci:PaymentMeans");
                // The ID is the payment's item number as text.
                Element item =
                        cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
                // A null item throws NullPointerException here.
                item.setTextContent(medioDePago.getItem().toString());

                // ID is the first child of each PaymentMeans.
                tciPaymentMeans.appendChild(sacDocument.importNode(item, true));

                // The payment means code is copied as given; no padding is applied to it.
                Element codigoMedioPago =
                        cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PaymentMeansCode");
                String.format("%%0%dd", 3);
                // The code text comes straight from getCodigoMedioPago().
                codigoMedioPago.setTextContent(medioDePago.getCodigoMedioPago());

                // Amount is created here but appended only after the optional InstitutionNote,
                // which keeps the required child order.
                Element montoPagar =
                        cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Amount");
                // getMonto() must be non-null; its toString() keeps the amount's scale.
                montoPagar.setTextContent(medioDePago.getMonto().toString());
                // The currency comes from the payment's own code, not from the moneda parameter.
                montoPagar.setAttribute("currencyID", medioDePago.getCodigoMoneda());


                //creación del tag PaymentMeansCode
                tciPaymentMeans.appendChild(sacDocument.importNode(codigoMedioPago, true));


                //creación del tag InstitutionNote
                if (medioDePago.getNotaInstruccion() != null)
                {
                    // InstitutionNote sits between PaymentMeansCode and Amount, and only when
                    // getNotaInstruccion() is not null.
                    Element notaInstruccion =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:InstitutionNote");
                    // The text comes from getNotaInstruccion().
                    notaInstruccion.setTextContent("<![CDATA["+medioDePago.getNotaInstruccion()+"]]>");

                    // Appended before Amount, as described above.
                    tciPaymentMeans.appendChild(sacDocument.importNode(notaInstruccion, true));
                }

                //creación del tag Amount
                tciPaymentMeans.appendChild(sacDocument.importNode(montoPagar, true));


                //creación del tag PaymentDueDay
                if (medioDePago.getDiasVencimiento() != null)
                {
                    // PaymentDueDay appears only when the number of days is non-null; it is
                    // written with toString().
                    Element diasVencimiento =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PaymentDueDay");
                    // The value is getDiasVencimiento() as text.
                    diasVencimiento.setTextContent(medioDePago.getDiasVencimiento().toString());

                    // Appended after Amount.
                    tciPaymentMeans.appendChild(sacDocument.importNode(diasVencimiento, true));
                }


                //creación del tag PaymentDueDate
                if (medioDePago.getFechaVencimiento() != null)
                {
                    // A new SimpleDateFormat is created for each use, and it formats in the JVM
                    // default time zone with the pattern year-month-day.
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                    // getFechaVencimiento() is non-null here, so format does not receive null.
                    String fecha = sdfDate.format(medioDePago.getFechaVencimiento());

                    // PaymentDueDate is appended after PaymentDueDay when both are present.
                    Element fechaVencimiento =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PaymentDueDate");
                    // The text is the formatted date string.
                    fechaVencimiento.setTextContent(fecha);

                    // Appended to the current payment.
                    tciPaymentMeans.appendChild(sacDocument.importNode(fechaVencimiento, true));
                }

                //creación del tag Note
                if (medioDePago.getNota() != null)
                {
                    // Note uses getNota() as given; the test is only for null, so an empty string
                    // still gives an empty Note.
                    Element nota =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Note");
                    // The note text is set as given.
                    nota.setTextContent(medioDePago.getNota());

                    // Appended to the current payment.
                    tciPaymentMeans.appendChild(sacDocument.importNode(nota, true));
                }

                //creación del tag FinancialInstitutionID
                if (medioDePago.getCodigoBanco() != null)
                {
                    // FinancialInstitutionID appears only when getCodigoBanco() is not null.
                    Element codigoBanco =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FinancialInstitutionID");
                    // The bank code is copied as given.
                    codigoBanco.setTextContent(medioDePago.getCodigoBanco());

                    // Appended to the current payment.
                    tciPaymentMeans.appendChild(sacDocument.importNode(codigoBanco, true));
                }

                //creación del tag PaymentNote
                if (medioDePago.getNumeroCheque() != null)
                {
                    // The cheque number goes into PaymentNote, only when it is not null.
                    Element numeroCheque =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PaymentNote");
                    // The number is copied as given.
                    numeroCheque.setTextContent(medioDePago.getNumeroCheque());

                    // Appended to the current payment.
                    tciPaymentMeans.appendChild(sacDocument.importNode(numeroCheque, true));
                }

                //creación del tag FinancialInstitutionName
                if (medioDePago.getNombreBanco() != null)
                {
                    // FinancialInstitutionName is the last optional child of each payment.
                    Element nombreBanco =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FinancialInstitutionName");
                    // The text comes from getNombreBanco().
                    nombreBanco.setTextContent("<![CDATA["+medioDePago.getNombreBanco()+"]]>");

                    // Appended to the current payment.
                    tciPaymentMeans.appendChild(sacDocument.importNode(nombreBanco, true));
                }

                // Each finished PaymentMeans is added under the root as a sibling, in list order.
                additionalInformationInvoice.appendChild(sacDocument.importNode(tciPaymentMeans, true));
            }
            // Set for any non-null list, so an empty payment list also causes the content to be
            // stored.
            tagAI = true;
        }

        // One InformationRelationship is emitted per secondary guide entry. Inside each,
        // TransportEquipmentID and DriverPerson are optional and the position ID comes last.
        if (guiaRemision != null && guiaRemision.getDatosSecundariosGuia() != null)
        {

            int posicionArreglo = 1;//determina en que posicion esta por cada arreglo suministrado por el cliente
            // Entries must be non-null, because their getters are called directly.
            for (DatosSecundariosGuia datosSecundariosGuia: guiaRemision.getDatosSecundariosGuia())
            {
                // A new relationship element per entry.
                Element informationRelationship =
                        sacDocument.createElementNS(TCI_NAME_SPACE, "tci:InformationRelationship");

                // DriverPerson is attached only if a document number exists, so no empty
                // DriverPerson is emitted.
                Element driverPerson =
                        sacDocument.createElementNS(TCI_NAME_SPACE, "tci:DriverPerson");

                // The relationship's position ID, one-based.
                Element idPosicionArreglo =
                        cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
                // For the second entry the text is "2".
                idPosicionArreglo.setTextContent(String.valueOf(posicionArreglo));

                // TransportEquipmentID is created for every entry but attached only when the plate
                // is non-null.
                Element vehiculoPlaca =
                        cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:TransportEquipmentID");
                // A missing plate simply leaves this child out.
                if (datosSecundariosGuia.getVehiculoPlaca() != null)
                {
                    // The plate is converted with toString().
                    vehiculoPlaca.setTextContent(datosSecundariosGuia.getVehiculoPlaca().toString());
                    // TransportEquipmentID is the first child when present.
                    informationRelationship.appendChild(sacDocument.importNode(vehiculoPlaca, true));

                }


                // A missing document number leaves the DriverPerson out entirely.
                if (datosSecundariosGuia.getNumeroDocumento() != null)
                {
                    // This tci:ID sits inside DriverPerson and is a different element from the
                    // position ID of the relationship.
                    Element numeroDocumento =
                            cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");

                    // The document number is converted with toString().
                    numeroDocumento.setTextContent(datosSecundariosGuia.getNumeroDocumento().toString());
                    // The number goes inside DriverPerson.
                    driverPerson.appendChild(sacDocument.importNode(numeroDocumento, true));

                    //Se añade DriverPerson a InformationRelationship
                    informationRelationship.appendChild(sacDocument.importNode(driverPerson, true));

                }


                // The position ID is appended after the optional children, so here it comes last;
                // addDatosSecundariosGuia puts it first.
                informationRelationship.appendChild(sacDocument.importNode(idPosicionArreglo, true));

                // Each relationship is added under the root in list order.
                additionalInformationInvoice.appendChild(sacDocument.importNode(informationRelationship, true));

                // Increased once per entry, whether or not any optional child was added.
                posicionArreglo++;
            }
            // Set for any non-null guide list, even an empty one.
            tagAI = true;
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(additionalInformationInvoice);

        // When nothing was added, the ExtensionContentType built above is dropped and the instance
        // keeps its previous content.
        if(tagAI)
        {
            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }

        //Devolver la clase contructora
        return this;
    }

    /**
     * Builds AdditionalInformationInvoice with one InformationRelationship per entry. Unlike the
     * guide section of addMediosDePago, every entry must have a non-null plate and document
     * number, and the children are ordered ID, TransportEquipmentID, DriverPerson. A null list
     * throws NullPointerException. An empty list stores a root with no children.
     */
    public UBLExtensionBuilder addDatosSecundariosGuia(List<DatosSecundariosGuia> lDatosSecundariosGuia)
            throws Exception
    {
        // Document that owns the root and every imported copy.
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear un documento with xml vacio creando desde el espacio de nombres cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Named AdditionalInformationInvoice, unlike the AdditionalInformationDocument root built
        // by addMediosDePago.
        Element additionalInformationInvoice =
                sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationInvoice");

        // One-based position written into each relationship's tci:ID.
        int posicionArreglo = 1;

        // Entries must be non-null, because their getters are called directly.
        for (DatosSecundariosGuia datosSecundariosGuia: lDatosSecundariosGuia) {
            // A new relationship element per entry.
            Element informationRelationship =
                    sacDocument.createElementNS(TCI_NAME_SPACE, "tci:InformationRelationship");

            //Creaciones de tags del tag InformationRelationship
            Element driverPerson =
                    sacDocument.createElementNS(TCI_NAME_SPACE, "tci:DriverPerson");
            // The position ID is the first child of each relationship.
            Element idPosicionArreglo =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // For three entries the IDs are 1, 2 and 3 in list order.
            idPosicionArreglo.setTextContent(String.valueOf(posicionArreglo));

            // TransportEquipmentID is always emitted here.
            Element vehiculoPlaca =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:TransportEquipmentID");
            // The plate is required: a null getVehiculoPlaca() throws NullPointerException on
            // toString().
            vehiculoPlaca.setTextContent(datosSecundariosGuia.getVehiculoPlaca().toString());


            //Creacion del tag numeroDocumento
            Element numeroDocumento =
                    cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // The driver document number is required for the same reason.
            numeroDocumento.setTextContent(datosSecundariosGuia.getNumeroDocumento().toString());


            //Se añade el numero de documento a DriverPerson
            driverPerson.appendChild(sacDocument.importNode(numeroDocumento, true));
            //Se añade ID a InformationRelationship
            informationRelationship.appendChild(sacDocument.importNode(idPosicionArreglo, true));
            //Se añade TransportEquipmentID a InformationRelationship
            informationRelationship.appendChild(sacDocument.importNode(vehiculoPlaca, true));
            //Se añade DriverPerson a InformationRelationship
            informationRelationship.appendChild(sacDocument.importNode(driverPerson, true));

            //Se añade InformationRelationship a root
            additionalInformationInvoice.appendChild(sacDocument.importNode(informationRelationship, true));


            // Increased after each entry is attached.
            posicionArreglo++;

        }

        // The content is set without a check for emptiness, so this method replaces any earlier
        // content.
        ExtensionContentType extensionContent = new ExtensionContentType();

        // The root holds all relationships in list order.
        extensionContent.setAny(additionalInformationInvoice);

        // This overwrites whatever an earlier call stored.
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Agrega la información de la sucursal que emitió el comprobante.
     * @param sucursal
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addSucursal(Sucursal sucursal) throws Exception {
        //crear un documento xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear un documento with xml vacio creando desde el espacio de nombres cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear el dom
        Element branch = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:branch");

        //crear direccion address
        if(false == Strings.isNullOrEmpty(sucursal.getDireccion())){
            // Branch children appear in a fixed order: address, district, province, department,
            // phone, BranchName. Each one is present only when its value is neither null nor
            // empty.
            Element direccion = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:address");
            //valor
            direccion.appendChild(cbcDocument.createTextNode("<![CDATA["+sucursal.getDireccion()+"]]>"));
            //inyectar
            branch.appendChild(sacDocument.importNode(direccion, true));
        }

        //crear distrito
        if(false == Strings.isNullOrEmpty(sucursal.getDistrito())){
            // District, only when getDistrito() is neither null nor empty.
            Element distrito = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:district");
            //valor
            distrito.appendChild(cbcDocument.createTextNode(sucursal.getDistrito()));
            //inyectar
            branch.appendChild(sacDocument.importNode(distrito, true));
        }


        //crear provincia
        if(false == Strings.isNullOrEmpty(sucursal.getProvincia())){
            // Province follows the district.
            Element provincia = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:province");
            //valor
            provincia.appendChild(cbcDocument.createTextNode(sucursal.getProvincia()));
            //inyectar
            branch.appendChild(sacDocument.importNode(provincia, true));
        }

        //crear departamento
        if(false == Strings.isNullOrEmpty(sucursal.getDepartamento())){
            // Department follows the province.
            Element departamento = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:department");
            //valor
            departamento.appendChild(cbcDocument.createTextNode(sucursal.getDepartamento()));
            //inyectar
            branch.appendChild(sacDocument.importNode(departamento, true));
        }

        //crear telefono
        if(false == Strings.isNullOrEmpty(sucursal.getTelefono())){
            // Phone follows the department.
            Element telefono = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:phone");
            //valor
            telefono.appendChild(cbcDocument.createTextNode(sucursal.getTelefono()));
            //inyectar
            branch.appendChild(sacDocument.importNode(telefono, true));
        }

        //crear nombre
        if(false == Strings.isNullOrEmpty(sucursal.getNombre())){
            // BranchName comes last. Even with every field empty, an empty tci:branch root is
            // still stored as the content.
            Element nombre = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:BranchName");
            //valor
            nombre.appendChild(cbcDocument.createTextNode("<![CDATA["+sucursal.getNombre()+"]]>"));
            //inyectar
            branch.appendChild(sacDocument.importNode(nombre, true));
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinfosource completo a extensioncontent
        extensionContent.setAny(branch);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //devolver la clase contructora
        return this;
    }

    /**
     * Agrega el documento de identidad del cliente.
     * @param tipoDocumento
     * @param numeroDocumento
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addInstructionId(String tipoDocumento,String numeroDocumento) throws Exception {
        //crear un documento xml vacio
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();
        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Unlike the other methods, this fragment uses the standard UBL cbc and cac namespaces.
        // The ID holds the document number, and its schemeID attribute holds the document type
        // passed in.
        Element Id = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ID");
        // The document number is the element's only text.
        Id.appendChild(cbcDocument.createTextNode(numeroDocumento));
        // schemeID carries tipoDocumento as given.
        Id.setAttribute("schemeID", tipoDocumento);
        // The schemeName, schemeAgencyName and schemeURI attributes are fixed literals that do not
        // depend on the arguments.
        Id.setAttribute("schemeName", "Documento de Identidad");
        Id.setAttribute("schemeAgencyName", "PE:SUNAT");
        // Last fixed attribute on the identity ID.
        Id.setAttribute("schemeURI", "urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");


        // The nesting runs from the inside out: ID inside PartyIdentification, inside IssuerParty,
        // inside AdditionalDocumentReference. The outermost element becomes the extension content.
        Element PartyIdentification = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:PartyIdentification");
        // The ID comes from cbcDocument, so it is imported into cacDocument first.
        PartyIdentification.appendChild(cacDocument.importNode(Id, true));

        // IssuerParty wraps PartyIdentification.
        Element IssuerParty = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:IssuerParty");
        // Imported as a deep copy.
        IssuerParty.appendChild(cacDocument.importNode(PartyIdentification, true));

        // The outermost element is the one stored.
        Element AdditionalDocumentReference = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:AdditionalDocumentReference");
        // Only this copy, with its whole subtree, ends up in the content.
        AdditionalDocumentReference.appendChild(cacDocument.importNode(IssuerParty, true));

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinfosource completo a extensioncontent
        extensionContent.setAny(AdditionalDocumentReference);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //devolver la clase contructora
        return this;
    }

    /**
     * Texto libre para el area adicional, de una a once filas.
     * @param textoLibre
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addTextoLibre(TextoLibre textoLibre) throws Exception {
        //crear un documento xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crea un documento vacio desde el espacio de nombres cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear el Free Text para el area adicional
        Element freeText = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText");

        //crear un free text valor texto por fila
        Element freeText1 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText1");
        //inyectar valor texto a dom text
        freeText1.setTextContent("<![CDATA["+textoLibre.getTexto1()+"]]>");

        //inyectar texto a free text
        freeText.appendChild(sacDocument.importNode(freeText1, true));

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto2())){

            //crear nota valor
            Element freeText2 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText2");
            //inyectar valor texto a dom text
            freeText2.setTextContent("<![CDATA["+textoLibre.getTexto2()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText2, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto3())){

            //crear el freetext3 valor
            Element freeText3 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText3");
            // FreeText1 is always emitted; FreeText2 to FreeText11 are added only when their text
            // is neither null nor empty, and their numbers are kept. For example, with texto2
            // empty and texto3 set, the output holds FreeText1 and FreeText3 but no FreeText2.
            freeText3.setTextContent("<![CDATA["+textoLibre.getTexto3()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText3, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto4())){

            //crear nota valor
            Element freeText4 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText4");
            // Row 4 follows the same rule: it is omitted when empty, without renumbering later
            // rows.
            freeText4.setTextContent("<![CDATA["+textoLibre.getTexto4()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText4, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto5())){

            //crear el freetext5 valor
            Element freeText5 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText5");
            // Row 5 is optional.
            freeText5.setTextContent("<![CDATA["+textoLibre.getTexto5()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText5, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto6())){

            //crear nota valor
            Element freeText6 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText6");
            // Row 6 is optional.
            freeText6.setTextContent("<![CDATA["+textoLibre.getTexto6()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText6, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto7())){

            //crear el freetext7 valor
            Element freeText7 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText7");
            // Row 7 is optional.
            freeText7.setTextContent("<![CDATA["+textoLibre.getTexto7()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText7, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto8())){

            //crear nota valor
            Element freeText8 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText8");
            // Row 8 is optional.
            freeText8.setTextContent("<![CDATA["+textoLibre.getTexto8()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText8, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto9())){

            //crear el freetext9 valor
            Element freeText9 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText9");
            // Row 9 is optional.
            freeText9.setTextContent("<![CDATA["+textoLibre.getTexto9()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText9, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto10())){

            //crear nota valor
            Element freeText10 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText10");
            // Row 10 is optional.
            freeText10.setTextContent("<![CDATA["+textoLibre.getTexto10()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText10, true));

        }

        //validar si las otras 10 filas contienen texto para el area adicional
        if(false == Strings.isNullOrEmpty(textoLibre.getTexto11())){

            //crear nota valor
            Element freeText11 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FreeText11");
            // Row 11 is the last one checked; rows appear in ascending order after FreeText1.
            freeText11.setTextContent("<![CDATA["+textoLibre.getTexto11()+"]]>");
            //inyectar el texto en el nodo free text
            freeText.appendChild(sacDocument.importNode(freeText11, true));

        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //mapear dom additionalinfo completo a extensioncontent
        extensionContent.setAny(freeText);

        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;

    }

    /**
     * Wraps the payment type as the text of PaymentMeans inside AdditionalPaymentMeans. Both
     * elements are created in one document, so they are appended directly without importNode.
     */
    public UBLExtensionBuilder addTipoPago(String tipoPago) throws Exception {
        //crear un documento con xml vacio
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear TipoPago
        Element paymentMean = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:PaymentMeans");
        //Inyectar el tipo de pago
        paymentMean.appendChild(cacDocument.createTextNode(tipoPago));

        //crear AdditionalPaymentMeans
        Element additionalPaymentMeans = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalPaymentMeans");
        //Inyectar paymentmean a additionalpaymentmeans
        additionalPaymentMeans.appendChild(paymentMean);

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //Mapear additionalpaymentmeans completo a extensioncontent
        extensionContent.setAny(additionalPaymentMeans);
        //Establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        //devolver la clase contructora
        return this;
    }

    /**
     * Agrega los destinatarios en copia, serializados como json.
     * @param correoCopia
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addCorreoTerceros(CorreoCopia correoCopia) throws Exception {
        //crear mapper
        ObjectMapper mapper = new ObjectMapper();
        //crear un documento con xml vacio
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear CopyRecipient que almacenara la lista de direcciones json
        Element copyRecipient = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:CopyRecipient");
        //inyectar los correos en copia
        copyRecipient.setTextContent("<![CDATA["+mapper.writeValueAsString(correoCopia)+"]]>");

        //crear MailCopy
        Element mailCopy = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:MailCopy");
        //inyectar a mailcopy las direcciones de correo
        mailCopy.appendChild(copyRecipient);

        //crear el additionalinfo para el cliente integrado
        Element additionalInformationCustomer = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationCustomer");
        //inyectar los correos en copia en additionalinformationcustomer
        additionalInformationCustomer.appendChild(mailCopy);

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear additionalinformationcustomer completo a extensioncontent
        extensionContent.setAny(additionalInformationCustomer);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //devolver la clase contructora
        return this;
    }

    /**
     * añadir un espacio vacio, para la firma digital
     * @return
     */
    public UBLExtensionBuilder addEspacioFirma() {
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //devolver la clase contructora
        return this;
    }

    //agrega el precio de venta por item
    public UBLExtensionBuilder addPrecioVentaItem(Integer orden, BigDecimal precioVentaItem, String codigoMoneda, String unidadMedidaEmisor) throws Exception {

        //crear un documento xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crea un documento vacio desde el espacio de nombres cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Detail and its children are all created in cbcDocument, so the importNode calls below
        // copy within that same document. Detail is attached to the stored root only if it gets at
        // least one child.
        Element detail = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Detail");

        //Orden del ítem
        if(orden != null) {
            // Item carries the line order and is added only when orden is non-null.
            Element itemDetail = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Item");
            // orden is written with its toString().
            itemDetail.appendChild(cbcDocument.createTextNode(orden.toString()));
            // Item is the first child of Detail when present.
            detail.appendChild(cbcDocument.importNode(itemDetail, true));
        }

        // Codido de la unidad del ítem
        if (false == Strings.isNullOrEmpty(unidadMedidaEmisor))
        {
            // UnitCommercialCode is added only when the unit is neither null nor empty.
            Element unitCommercialCode = cbcDocument.createElementNS(TCI_NAME_SPACE,"tci:UnitCommercialCode");
            // The unit code is copied as given.
            unitCommercialCode.setTextContent(unidadMedidaEmisor);
            // It follows Item inside Detail.
            detail.appendChild(cbcDocument.importNode(unitCommercialCode, true));
        }

        //precio de venta por item
        if(precioVentaItem != null && Strings.isNullOrEmpty(codigoMoneda) == false){

            // The price is added only when both the price and the currency are present; a price
            // without a currency is dropped.
            Element priceAmount = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PriceAmountItem");
            //seteamos la moneda
            priceAmount.setAttribute("currencyID", codigoMoneda);

            //seteamos el monto a dos decimales
            precioVentaItem = precioVentaItem.setScale(2, BigDecimal.ROUND_DOWN);

            //set precio
            priceAmount.appendChild(cbcDocument.createTextNode(precioVentaItem.toString()));
            // ROUND_DOWN above truncates toward zero to two decimals, so 12.349 becomes "12.34",
            // -12.349 becomes "-12.34", and 5 becomes "5.00".
            detail.appendChild(cbcDocument.importNode(priceAmount, true));
        }

        //verificamos si existe contenido
        if(detail.hasChildNodes()){

            // If content already exists, its root is reused: it must be an Element, and the new
            // Detail is appended to it, so repeated calls build up Detail siblings under one root.
            // On the first call a new Additionalsellingprice root is created in this call's
            // sacDocument.
            Element additionalSellingPrice = instance.getExtensionContent() != null ? (Element)instance.getExtensionContent().getAny() : sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Additionalsellingprice");
            // After the first call the root belongs to the document created by that first call, so
            // the Detail is imported into that owner document rather than into this call's
            // sacDocument.
            Document ublDocument = additionalSellingPrice.getOwnerDocument();

            // The deep copy is appended in call order, so Details follow the order in which items
            // were added.
            additionalSellingPrice.appendChild(ublDocument.importNode(detail, true));

            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();
            //mapear document detail completo a extensioncontent
            extensionContent.setAny(additionalSellingPrice);

            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }
        // When orden is null, the unit is empty and the price or currency is missing, Detail stays
        // empty and the instance is left unchanged.
        return this;
    }

    /**
     * Agrega la información adicional de un item del comprobante.
     * @param orden
     * @param informacionAdicionalItems
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addInformacionAdicionalItem(Integer orden, List<InformacionAdicionalItem> informacionAdicionalItems) throws Exception{

        //crear el objeto additionalinformation
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        //verificar si se creo.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        //crear el o recuperar invoiceline
        InvoiceLineType invoiceLine = new InvoiceLineType();
        // Each call produces exactly one new InvoiceLine holding one Detail, whose values are the
        // given items in list order.
        DetailType detail = new DetailType();
        // Reuses the InvoiceLine list from the content already stored, so lines from earlier calls
        // stay ahead of the new one.
        List<InvoiceLineType> invoiceLineList = additionalInformation.getInvoiceLine() == null ? new ArrayList<>() : additionalInformation.getInvoiceLine();
        // The Detail and value lists start from the fresh objects created above, so they never
        // contain data from earlier calls.
        List<DetailType> detailList = invoiceLine.getDetail() == null ? new ArrayList<>() : invoiceLine.getDetail();
        // This list collects the values of the given items only.
        List<DetailValueType> valueList = detail.getValue() == null ? new ArrayList<>() : detail.getValue();


        invoiceLine.setId(orden.toString());

        //recorrer los items
        for (InformacionAdicionalItem informacionAdicionalItem: informacionAdicionalItems)
        {
            // Each additional item becomes one DetailValueType holding its value and its concept;
            // the list must not be null.
            DetailValueType value = new DetailValueType();
            // The value is copied as given.
            value.setValor(informacionAdicionalItem.getValor());
            // The concept is copied as given.
            value.setConcepto(informacionAdicionalItem.getConcepto());

            //agregar a la lista de values
            valueList.add(value);
        }

        //actualizar lista de values
        detail.setValue(valueList);
        //agrega el objeto a la lista
        detailList.add(detail);
        //and update the invoiceline details
        invoiceLine.setDetail(detailList);
        //agregar el item a invoicelinelist
        invoiceLineList.add(invoiceLine);
        //actualizar invoicelinelist
        additionalInformation.setInvoiceLine(invoiceLineList);

        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // The result is the root element of the marshalled document, the AdditionalInformation
        // element produced by the ObjectFactory, which the next JAXB-based call can unmarshal
        // again.
        return this;

    }

    public UBLExtensionBuilder addAnticipoPrepago(int orden, Prepago prepago) throws Exception {
        //crear un documento con xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();
        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear el nodo padre advance
        Element advance = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Advance");
        if(prepago.getPrecioReal() != null
                && prepago.getPrecioReal().compareTo(BigDecimal.ZERO) > 0){
            //Crear el nodo payableamount dentro del nodo advance
            Element payableAmountAdvance = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PayableAmountAdvance");
            payableAmountAdvance.appendChild(cbcDocument.createTextNode(prepago.getPrecioReal().toString()));
            advance.appendChild(sacDocument.importNode(payableAmountAdvance, true));
        }

        //crear el detalle del nodo advance
        Element advanceDetail = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdvanceDetail");

        //crear nodo orden dentro de advancedetail
        Element item = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Item");
        item.appendChild(cbcDocument.createTextNode(String.valueOf(orden)));

        if(false == Strings.isNullOrEmpty(prepago.getDescripcion())){

            //crear el nodo description para advancedetail
            Element description = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:description");
            description.appendChild(cbcDocument.createTextNode("<![CDATA["+prepago.getDescripcion()+"]]>"));
            advanceDetail.appendChild(sacDocument.importNode(description, true));

        }

        if(prepago.getValorPrepago() != null){

            //crear el nodo monto para advancedetail
            //Coloca el monto pagado
            Element monto = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ValueAmount");
            monto.appendChild(cbcDocument.createTextNode(prepago.getValorPrepago().setScale(2, BigDecimal.ROUND_DOWN).toString()));
            advanceDetail.appendChild(sacDocument.importNode(monto, true));

        }

        //inyectar item a advance detail
        advanceDetail.appendChild(sacDocument.importNode(item, true));

        //inyectar advance detail a advance
        advance.appendChild(advanceDetail);

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(advance);
        instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Agrega los montos adicionales (gravado y gratuito).
     * @param codigoMoneda
     * @param montosAdicionales
     * @param esMontoGravadoValido
     * @param tipoComprobante
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addMontosAdicionales(String codigoMoneda, MontosAdicionales montosAdicionales,
                                                    boolean esMontoGravadoValido, String tipoComprobante) throws Exception {

        // Starts from an empty object and is replaced below when content exists, so the totals are
        // added to whatever earlier JAXB-based calls stored.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // unmarshal(Node, Class) binds the stored node to AdditionalInformationType by the
        // requested type, not by the element name, so it reads whatever root a previous call left.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Totals from earlier calls stay ahead of the ones added here.
        List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();

        // The taxed amount is considered only when it is non-null; whether it is added then
        // depends on the document type.
        if(montosAdicionales.getMontoGravado() != null) {

            // The payable amount carries the given currency.
            PayableAmountType payableAmount = new PayableAmountType();
            payableAmount.setCurrencyID(codigoMoneda);
            // Only scales below 2 are changed. Going from scale 0 or 1 to 2 just adds zeros, so
            // ROUND_DOWN never drops a digit: 100 becomes 100.00 and 100.5 becomes 100.50, while
            // 100.125 keeps its scale of 3.
            payableAmount.setValue(montosAdicionales.getMontoGravado().scale() < 2 ? montosAdicionales.getMontoGravado().setScale(2, BigDecimal.ROUND_DOWN) : montosAdicionales.getMontoGravado());

            // A new total entry for the taxed amount.
            AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();

            // For the receipt and invoice codes read from SunatProperties, the taxed total is
            // added only when the amount is positive or the caller sets esMontoGravadoValido; for
            // example, 0 on an invoice is dropped unless the flag is true.
            if(tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())){
                // The flag lets a zero or negative taxed amount through for these two document
                // types.
                if(montosAdicionales.getMontoGravado().compareTo(BigDecimal.ZERO) > 0 || esMontoGravadoValido){
                    // The ID code comes from CODIGO_MONTO_GRAVADO.
                    additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRAVADO.val()));
                    // The payable amount is attached to the entry.
                    additionalMonetaryTotal.setPayableAmount(payableAmount);
                    // The entry is appended after any existing ones.
                    additionalMonetaryTotalList.add(additionalMonetaryTotal);
                }
            }else {

                // Every other document type gets the taxed total whatever its sign, including
                // zero.
                additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRAVADO.val()));
                // The same payable amount as above.
                additionalMonetaryTotal.setPayableAmount(payableAmount);
                // The entry is appended after any existing ones.
                additionalMonetaryTotalList.add(additionalMonetaryTotal);
            }
        }

        // The free-of-charge total is added only when it is strictly positive; zero or null is
        // skipped whatever the document type.
        if(montosAdicionales.getMontoGratuito() != null && montosAdicionales.getMontoGratuito().compareTo(BigDecimal.ZERO) > 0) {

            PayableAmountType payableAmount = new PayableAmountType();
            payableAmount = new PayableAmountType();
            // The payable amount carries the given currency.
            payableAmount.setCurrencyID(codigoMoneda);
            // Same scale rule as the taxed amount: 50 becomes 50.00, and values with 2 or more
            // decimals are kept as they are.
            payableAmount.setValue(montosAdicionales.getMontoGratuito().scale() < 2 ? montosAdicionales.getMontoGratuito().setScale(2, BigDecimal.ROUND_DOWN) : montosAdicionales.getMontoGratuito());

            AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
            additionalMonetaryTotal = new AdditionalMonetaryTotalType();
            // The ID code comes from CODIGO_MONTO_GRATUITO.
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRATUITO.val()));
            // The payable amount is attached to the entry.
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            // Appended after the taxed total when both are present.
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
        }

        // Marshals only when the list holds something. The list includes entries from earlier
        // content, so the content is rewritten whenever earlier totals exist even if nothing new
        // was added; with no entries at all the instance is left as it was.
        if(additionalMonetaryTotalList != null && additionalMonetaryTotalList.size() > 0) {

            // The merged list is written back to the object.
            additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);

            //para marshal
            //crear una instancia ObjectFactory
            ObjectFactory sacObjectFactory = new ObjectFactory();
            //Crear un resultado creado desde el modelo jaxb
            DOMResult result = new DOMResult();

            //marshal sabre el objeto AdditionalinfoType
            JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                    .createAdditionalInformation(additionalInformation);

            //marshal el objeto de nuevo al xml dom
            additionalInformationContext
                    .createMarshaller()
                    .marshal(additionalInformationElement, result);

            //obtener el documento
            Document document = (Document)result.getNode();
            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();
            //mapear document additionalinformation completo a extensioncontent
            extensionContent.setAny(document.getDocumentElement());
            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }

        // Returns the builder for chaining.
        return this;
    }

    public UBLExtensionBuilder addPercepcion(String codigoMoneda, Percepcion percepcion) throws Exception {

        // Reads any current content back as AdditionalInformationType, or starts from an empty
        // one, and stores the marshalled AdditionalInformation root as the new content.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Stored content is bound by type with unmarshal(Node, Class), as in the other JAXB-based
        // methods.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // The totals list is taken from the current content or started empty.
        List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Appends one AdditionalMonetaryTotal for the retention amount to the totals already stored,
     * then marshals the whole AdditionalInformation again. Calling it twice gives two retention
     * entries.
     */
    public UBLExtensionBuilder addRetencion(String codigoMoneda, Retencion retencion) throws Exception {

        // Starts empty and is replaced below when content exists.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Totals from earlier calls stay ahead of the new entry.
        List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();

        // The amount carries the given currency.
        PayableAmountType payableAmount = new PayableAmountType();
        // The currency code is copied as given.
        payableAmount.setCurrencyID(codigoMoneda);
        // getValorRetencion() must be non-null. Scales below 2 are padded with zeros, so 18
        // becomes 18.00 and 18.5 becomes 18.50, while 18.125 is kept unchanged.
        payableAmount.setValue(retencion.getValorRetencion().scale() < 2 ? retencion.getValorRetencion().setScale(2, BigDecimal.ROUND_DOWN) : retencion.getValorRetencion());

        // A new total entry for the retention.
        AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
        // The ID code comes from CODIGO_RETENCION in SunatProperties.
        additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_RETENCION.val()));
        // The payable amount is attached to the entry.
        additionalMonetaryTotal.setPayableAmount(payableAmount);
        // The entry is appended to the list.
        additionalMonetaryTotalList.add(additionalMonetaryTotal);

        // The merged list is written back before marshalling.
        additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Agrega la información de la detracción.
     * @param codigoMoneda
     * @param detraccion
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addDetraccion(String codigoMoneda, Detraccion detraccion) throws Exception {

        // Starts empty and is replaced below when content exists, so the detraction is added to
        // earlier totals and properties.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Totals from earlier calls stay ahead of the detraction total.
        List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
        // Properties from earlier calls, such as legends, stay ahead of the detraction properties.
        List<AdditionalPropertyType> additionalPropertyList = additionalInformation.getAdditionalProperty() == null ? new ArrayList<>() : additionalInformation.getAdditionalProperty();

        // The detraction total is always appended, even when there is no reference amount, in
        // which case it carries only its ID.
        AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
        // The ID code comes from CODIGO_DETRACCION_MONTO.
        additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_DETRACCION_MONTO.val()));

        // The reference amount is set only when it is strictly positive.
        if(detraccion.getValorReferencia() != null && detraccion.getValorReferencia().compareTo(BigDecimal.ZERO) > 0) {

            // It is held as a reference amount rather than a payable amount.
            AmountType referenceAmount = new AmountType();
            // The reference amount carries the given currency.
            referenceAmount.setCurrencyID(codigoMoneda);
            // Same scale rule as the other totals: 300 becomes 300.00, and three or more decimals
            // are kept.
            referenceAmount.setValue(detraccion.getValorReferencia().scale() < 2 ? detraccion.getValorReferencia().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getValorReferencia());

            // The reference amount is attached to the detraction total.
            additionalMonetaryTotal.setReferenceAmount(referenceAmount);

        }

        //agrega valor al monto de detraccion
        additionalMonetaryTotalList.add(additionalMonetaryTotal);
        // The totals are written back even when the only new entry is the ID-only total.
        additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);



        // Each property below is appended in this fixed order when its source is non-null. Most
        // checks are for null only, so an empty string still produces an empty property.
        if(detraccion.getNombreRecursoHidrobiologico() != null) {

            // A new property for the name of the hydrobiological resource.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_RHB_NOMBRE.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_RHB_NOMBRE.val()));

            // The value holds the resource name.
            ValueType valueType = new ValueType();
            // The resource name is copied as given.
            valueType.setValue("<![CDATA["+detraccion.getNombreRecursoHidrobiologico()+"]]>");
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The resource description comes next, only when it is not null.
        if(detraccion.getDescripcionRecursoHidrobiologico() != null) {

            // A new property for the description.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_RHB_DESCRIPCION.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_RHB_DESCRIPCION.val()));

            // The value holds the description.
            ValueType valueType = new ValueType();
            // The description is copied as given.
            valueType.setValue("<![CDATA["+detraccion.getDescripcionRecursoHidrobiologico()+"]]>");
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The unloading place comes next, only when it is not null.
        if(detraccion.getLugarDescargaRecursoHidrobiologico() != null) {

            // A new property for the unloading place.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_RHB_LUGAR_DESCARGA.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_RHB_LUGAR_DESCARGA.val()));

            // The value holds the unloading place.
            ValueType valueType = new ValueType();
            // The place is copied as given.
            valueType.setValue("<![CDATA["+detraccion.getLugarDescargaRecursoHidrobiologico()+"]]>");
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The unloading date comes next, only when it is not null.
        if(detraccion.getFechaDescargaRecursoHidrobiologico() != null) {

            // A new property for the unloading date.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_RHB_FECHA_DESCARGA.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_RHB_FECHA_DESCARGA.val()));

            // The value holds the formatted date.
            ValueType valueType = new ValueType();
            // The date is formatted in the JVM default time zone with the pattern year-month-day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date was checked non-null above, so format does not receive null.
            String date = dateFormat.format(detraccion.getFechaDescargaRecursoHidrobiologico());
            // The formatted date is the property value.
            valueType.setValue(date);
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // This check alone rejects empty strings as well as null, so an empty vehicle
        // configuration is omitted.
        if(false == Strings.isNullOrEmpty(detraccion.getConfiguracionVehicular())){

            // A new property for the vehicle configuration.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_CONFIGURACION_VEHICULAR.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_CONFIGURACION_VEHICULAR.val()));

            // The value holds the configuration.
            ValueType valueType = new ValueType();
            // The configuration is copied as given.
            valueType.setValue("<![CDATA["+detraccion.getConfiguracionVehicular()+"]]>");
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The MTC number comes next, only when it is not null.
        if(detraccion.getNumeroMTC() != null){

            // A new property for the MTC number.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_NUMERO_MTC.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_NUMERO_MTC.val()));

            // The value holds the MTC number.
            ValueType valueType = new ValueType();
            // The number is copied as given.
            valueType.setValue(detraccion.getNumeroMTC());
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The origin point comes next, only when it is not null.
        if(detraccion.getPuntoOrigen() != null){

            // A new property for the origin point.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_PUNTO_ORIGEN.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_PUNTO_ORIGEN.val()));

            // The value holds the origin point.
            ValueType valueType = new ValueType();
            // The origin point is copied as given.
            valueType.setValue(detraccion.getPuntoOrigen());
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The destination point comes next, only when it is not null.
        if(detraccion.getPuntoDestino() != null){

            // A new property for the destination point.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_PUNTO_DESTINO.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_PUNTO_DESTINO.val()));

            // The value holds the destination point.
            ValueType valueType = new ValueType();
            // The destination point is copied as given.
            valueType.setValue(detraccion.getPuntoDestino());
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The preliminary reference value is the last property, only when it is not null.
        if(detraccion.getValorReferencialPreliminar() != null){

            // A new property for the preliminary reference value.
            AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
            // The ID code comes from CODIGO_DETRACCION_VALOR_REF_PRELIMINAR.
            additionalProperty.setID(new IDType(SunatProperties.CODIGO_DETRACCION_VALOR_REF_PRELIMINAR.val()));

            // The value holds the amount as text.
            ValueType valueType = new ValueType();
            // Unlike the totals, this value is always set to two decimals with truncation toward
            // zero, so 10.999 becomes "10.99" and 7 becomes "7.00".
            valueType.setValue(detraccion.getValorReferencialPreliminar().setScale(2, BigDecimal.ROUND_DOWN).toString());
            // The value is attached to the property.
            additionalProperty.setValue(valueType);

            // Appended to the property list.
            additionalPropertyList.add(additionalProperty);
        }

        // The list is written back only when it holds something; an empty list can only come from
        // content that already had no properties, so nothing is lost.
        if(false == additionalPropertyList.isEmpty()){
            additionalInformation.setAdditionalProperty(additionalPropertyList);
        }

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Sirve para mandar el monto total de bonificación en el proceso.
     * @param codigoMoneda
     * @param bonificacion
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addBonificacion(String codigoMoneda, Bonificacion bonificacion) throws Exception {

        // Starts empty and is replaced below when content exists, so the bonus total is appended
        // to earlier totals.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Totals from earlier calls stay ahead of the bonus entry.
        List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();

        // The amount carries the given currency.
        PayableAmountType payableAmount = new PayableAmountType();
        // The currency code is copied as given.
        payableAmount.setCurrencyID(codigoMoneda);
        // getValorBonificacion() must be non-null. Scales below 2 are padded with zeros, so 4
        // becomes 4.00, while a value such as 4.005 is kept as it is.
        payableAmount.setValue(bonificacion.getValorBonificacion().scale() < 2 ? bonificacion.getValorBonificacion().setScale(2, BigDecimal.ROUND_DOWN) : bonificacion.getValorBonificacion());

        // A new total entry for the bonus.
        AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
        // The ID code comes from CODIGO_BONIFICACION.
        additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_BONIFICACION.val()));
        // The payable amount is attached to the entry.
        additionalMonetaryTotal.setPayableAmount(payableAmount);
        // Each call appends one more bonus entry.
        additionalMonetaryTotalList.add(additionalMonetaryTotal);
        // The merged list is written back before marshalling.
        additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Sirve para mandar el monto total de descuento en el proceso.
     * @param codigoMoneda
     * @param descuento
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addDescuento(String codigoMoneda, Descuento descuento) throws Exception {

        // Starts empty and is replaced below when content exists, so the discount total is
        // appended to earlier totals.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Totals from earlier calls stay ahead of the discount entry.
        List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();

        // The amount carries the given currency.
        PayableAmountType payableAmount = new PayableAmountType();
        // The currency code is copied as given.
        payableAmount.setCurrencyID(codigoMoneda);
        // getMontoTotalDescuento() must be non-null. Scales below 2 are padded with zeros, so 12.5
        // becomes 12.50, and longer scales are kept.
        payableAmount.setValue(descuento.getMontoTotalDescuento().scale() < 2 ? descuento.getMontoTotalDescuento().setScale(2, BigDecimal.ROUND_DOWN) : descuento.getMontoTotalDescuento());

        // A new total entry for the discount.
        AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
        // The ID code comes from CODIGO_DESCUENTO.
        additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_DESCUENTO.val()));
        // The payable amount is attached to the entry.
        additionalMonetaryTotal.setPayableAmount(payableAmount);
        // Each call appends one more discount entry.
        additionalMonetaryTotalList.add(additionalMonetaryTotal);
        // The merged list is written back before marshalling.
        additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Agrega el tipo de operación como SUNATTransaction.
     * @param tipoOperacion
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addTipoOperacion(TipoOperacion tipoOperacion) throws Exception {

        // Starts empty and is replaced below when content exists, so totals and properties already
        // stored are kept.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // SUNATTransaction holds a single value, so a second call replaces the operation type
        // instead of adding another one.
        SUNATTransactionType sunatTransaction = new SUNATTransactionType();
        // The ID is the operation type's getValor(); tipoOperacion must not be null.
        sunatTransaction.setID(new IDType(tipoOperacion.getValor()));
        // Only the transaction part of the stored object changes.
        additionalInformation.setSUNATTransaction(sunatTransaction);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Builds a SUNATEmbededDespatchAdvice from the referral guide and adds it to the stored
     * AdditionalInformation, marshalling only when the advice is judged non-empty.
     */
    public UBLExtensionBuilder addInformacionGuia(GuiaRemision guiaRemision) throws Exception {

        // Starts empty and is replaced below when content exists.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Collects the despatch parts; it is attached to the stored information only if it ends up
        // non-empty.
        SUNATEmbededDespatchAdviceType seda = new SUNATEmbededDespatchAdviceType();

        if(guiaRemision.getPuntoLlegada() != null){

            guiaRemision.getPuntoLlegada();
            AddressType deliveryAddress = new AddressType();
            if(false == deliveryAddress.equals(new AddressType())){
                seda.setDeliveryAddress(deliveryAddress);
            }
        }

        if(guiaRemision.getPuntoPartida() != null){

            guiaRemision.getPuntoPartida();
            AddressType originAddress = new AddressType();
            if(false == originAddress.equals(new AddressType())){
                seda.setOriginAddress(originAddress);
            }
        }

        // The carrier, driver and road transport parts are built only when the guide has vehicle
        // data.
        if(guiaRemision.getGuiaVehiculo() != null){

            // Vehicle data for the driver license and the vehicle brand.
            GuiaVehiculo guiaVehiculo = guiaRemision.getGuiaVehiculo();

            SUNATCarrierPartyType sunatCarrierParty = new SUNATCarrierPartyType();
            if(false == sunatCarrierParty.equals(new SUNATCarrierPartyType())){
                seda.setSUNATCarrierParty(sunatCarrierParty);
            }

            // A non-empty license number gives exactly one DriverParty, whose Party holds one
            // PartyIdentification with the license as its ID.
            if(false == Strings.isNullOrEmpty(guiaVehiculo.getNumeroLicencia())){

                // Wrapper for the driver.
                DriverPartyType driverParty = new DriverPartyType();
                // Party inside the driver.
                PartyType party = new PartyType();
                // The identification holds the license number.
                PartyIdentificationType pi = new PartyIdentificationType();
                // The license number becomes the ID.
                pi.setID(guiaVehiculo.getNumeroLicencia());
                // Collections.singletonList gives a one-element list that cannot be modified.
                party.setPartyIdentification(Collections.singletonList(pi));
                // The party is attached to the driver.
                driverParty.setParty(party);
                // Replaces any driver list with this single entry.
                seda.setDriverParty(Collections.singletonList(driverParty));
            }

            // Holds the vehicle brand when one is given.
            SUNATRoadTransportType sunatRoadTransport = new SUNATRoadTransportType();
            // The brand is set only when it is neither null nor empty.
            if(false == Strings.isNullOrEmpty(guiaVehiculo.getMarcaVehiculo())){
                // The brand text comes from getMarcaVehiculo().
                sunatRoadTransport.setBrandName(new BrandNameType("<![CDATA["+guiaVehiculo.getMarcaVehiculo()+"]]>"));
            }

            // Compares with a fresh instance, so whether an object without a brand is left out
            // depends on the equals method defined by the generated type.
            if(false == sunatRoadTransport.equals(new SUNATRoadTransportType())) {
                //agrega el transporte vial con la marca del vehiculo
                seda.setSunatRoadTransport(Arrays.asList(sunatRoadTransport));
            }

        }

        // Same test for the whole advice: only when it differs from a new empty instance is it
        // attached and the content marshalled again; otherwise the instance is not changed.
        if(false == seda.equals(new SUNATEmbededDespatchAdviceType())){

            // Replaces any advice already in the stored information.
            additionalInformation.setSUNATEmbededDespatchAdvice(seda);

            //crear una instancia ObjectFactory
            ObjectFactory sacObjectFactory = new ObjectFactory();
            //Crear un resultado creado desde el modelo jaxb
            DOMResult result = new DOMResult();

            //marshal sabre el objeto AdditionalinfoType
            JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                    .createAdditionalInformation(additionalInformation);

            //marshal el objeto de nuevo al xml dom
            additionalInformationContext
                    .createMarshaller()
                    .marshal(additionalInformationElement, result);

            //obtener el documento
            Document document = (Document)result.getNode();
            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();
            //mapear document additionalinformation completo a extensioncontent
            extensionContent.setAny(document.getDocumentElement());
            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Agrega las leyendas como propiedades adicionales.
     * @param leyendas
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addLeyendas(List<Leyenda> leyendas) throws Exception {

        // Starts empty and is replaced below when content exists, so legends are added after
        // properties already stored.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if (instance.getExtensionContent() != null) {

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node) instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Properties from earlier calls stay first in the list.
        List<AdditionalPropertyType> additionalPropertyList = additionalInformation.getAdditionalProperty() == null ? new ArrayList<>() : additionalInformation.getAdditionalProperty();
        // Lists.transform gives a lazy view, and Iterables.addAll walks it once, so apply runs
        // exactly once per legend, in list order. A null list throws NullPointerException.
        Iterables.addAll(additionalPropertyList, Lists.transform(leyendas, new Function<Leyenda, AdditionalPropertyType>() {
            // Nullable mirrors Guava's Function contract; this implementation always returns a new
            // property.
            @Nullable
            @Override
            public AdditionalPropertyType apply(Leyenda leyenda) {

                // Each legend becomes one property.
                AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
                // The ID is the legend code turned into a string with String.valueOf.
                additionalProperty.setID(new IDType(String.valueOf(leyenda.getCodigoLeyenda())));
                // The value is the legend's description.
                additionalProperty.setValue(new ValueType("<![CDATA["+leyenda.getDescripcionLeyenda()+"]]>"));
                // Returns the new property for addAll to append.
                return additionalProperty;
            }
        }));

        // The merged list is written back before marshalling.
        additionalInformation.setAdditionalProperty(additionalPropertyList);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document) result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Adds up to four properties per supplier to the stored AdditionalInformation: "5000" for the
     * file number, "5001" for the executing unit code, "5002" for the selection process number and
     * "5003" for the contract number, each only when its value is neither null nor empty.
     */
    public UBLExtensionBuilder addProveedores(List<Proveedor> proveedores) throws Exception {

        // Starts empty and is replaced below when content exists.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if (instance.getExtensionContent() != null) {

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node) instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // Earlier properties stay first.
        List<AdditionalPropertyType> additionalPropertyList = additionalInformation.getAdditionalProperty() == null ? new ArrayList<>() : additionalInformation.getAdditionalProperty();

        // IDs repeat across suppliers: two suppliers with file numbers give two "5000" properties,
        // in supplier order.
        for (Proveedor proveedor: proveedores) {

            // The file number is added only when it is neither null nor empty.
            if (false == Strings.isNullOrEmpty(proveedor.getNumeroExpediente())) {

                // A new property for the file number.
                AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                // The ID is the fixed literal "5000".
                additionalPropertyType.setID(new IDType("5000"));
                // The value is the file number as given.
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroExpediente()));
                // Appended to the property list.
                additionalPropertyList.add(additionalPropertyType);
            }

            // The executing unit code is added only when it is neither null nor empty.
            if (false == Strings.isNullOrEmpty(proveedor.getCodigoUnidadEjecutora())) {

                // A new property for the unit code.
                AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                // The ID is the fixed literal "5001".
                additionalPropertyType.setID(new IDType("5001"));
                // The value is the unit code as given.
                additionalPropertyType.setValue(new ValueType(proveedor.getCodigoUnidadEjecutora()));
                // Appended to the property list.
                additionalPropertyList.add(additionalPropertyType);
            }

            // The selection process number is added only when it is neither null nor empty.
            if (false == Strings.isNullOrEmpty(proveedor.getNumeroProcesoSeleccion())) {

                // A new property for the process number.
                AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                // The ID is the fixed literal "5002".
                additionalPropertyType.setID(new IDType("5002"));
                // The value is the process number as given.
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroProcesoSeleccion()));
                // Appended to the property list.
                additionalPropertyList.add(additionalPropertyType);
            }

            // The contract number is added only when it is neither null nor empty.
            if (false == Strings.isNullOrEmpty(proveedor.getNumeroContrato())) {

                // A new property for the contract number.
                AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                // The ID is the fixed literal "5003".
                additionalPropertyType.setID(new IDType("5003"));
                // The value is the contract number as given.
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroContrato()));
                // Appended to the property list.
                additionalPropertyList.add(additionalPropertyType);
            }
        }

        // Written back even when no supplier added anything, and the content is marshalled again
        // in any case.
        additionalInformation.setAdditionalProperty(additionalPropertyList);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sobre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document) result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Agrega la placa del vehículo.
     * @param placa
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addPlaca(String placa) throws Exception {

        // Starts empty and is replaced below when content exists.
        AdditionalInformationType additionalInformation = new AdditionalInformationType();

        // Existing content is read back so it is kept.
        if(instance.getExtensionContent() != null){

            //recuperar el additionalinformation
            JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext
                    .createUnmarshaller()
                    .unmarshal((Node)instance.getExtensionContent().getAny(), AdditionalInformationType.class);

            //obtenido usamos el value
            additionalInformation = additionalInformationElement.getValue();
        }

        // SUNATCosts holds a single value, so each call replaces the costs with a road transport
        // that has only the license plate set.
        SUNATCostsType sunatCosts = new SUNATCostsType();
        // Holds the plate.
        RoadTransportType roadTransport = new RoadTransportType();
        // The plate is copied as given.
        roadTransport.setLicensePlateID(placa);
        // The road transport is attached to the costs.
        sunatCosts.setRoadTransport(roadTransport);
        // Replaces any costs already in the stored information.
        additionalInformation.setSUNATCosts(sunatCosts);

        //para marshal
        //crear una instancia ObjectFactory
        ObjectFactory sacObjectFactory = new ObjectFactory();
        //Crear un resultado creado desde el modelo jaxb
        DOMResult result = new DOMResult();

        //marshal sabre el objeto AdditionalinfoType
        JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory
                .createAdditionalInformation(additionalInformation);

        //marshal el objeto de nuevo al xml dom
        additionalInformationContext
                .createMarshaller()
                .marshal(additionalInformationElement, result);

        //obtener el documento
        Document document = (Document)result.getNode();
        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(document.getDocumentElement());
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Información adicional con datos del vehículo.
     * @param vehiculo
     * @return
     * @throws Exception
     */
    public UBLExtensionBuilder addVehiculo(Vehiculo vehiculo) throws Exception {

        //crear el documento sac
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //docuemnto cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //dom additionalinformationvehicle
        Element additionalInformationVehicle = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationVehicle");
        //dom vehicle
        Element vehicle = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Vehicle");

        // Vehicle children follow the order of the checks below, each present only when its value
        // is neither null nor empty. The Vehicle element is always wrapped in
        // AdditionalInformationVehicle and stored, even when it has no children.
        if(false == Strings.isNullOrEmpty(vehiculo.getTransmision()))
        {
            // The transmission value is written to an element named Broadcast.
            Element transmision = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Broadcast");
            // The text comes from getTransmision().
            transmision.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getTransmision()+"]]>"));
            // Each child is copied from cbcDocument into sacDocument before being appended.
            vehicle.appendChild(sacDocument.importNode(transmision, true));
        }
        // Fuel follows the transmission.
        if(false == Strings.isNullOrEmpty(vehiculo.getCombustible()))
        {
            // A new Fuel element.
            Element combustible = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Fuel");
            // The text comes from getCombustible().
            combustible.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getCombustible()+"]]>"));
            //para añadir el "Nodo" a unodo que ya esta
            vehicle.appendChild(sacDocument.importNode(combustible, true));
        }
        //dom clase
        if(false == Strings.isNullOrEmpty(vehiculo.getClase())){
            // Class follows Fuel.
            Element clase = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Class");
            // The text comes from getClase().
            clase.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getClase()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(clase, true));
        }
        // NumberAxle follows Class.
        if(false == Strings.isNullOrEmpty(vehiculo.getEjes())){
            // A new NumberAxle element.
            Element ejes = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:NumberAxle");
            // The text comes from getEjes().
            ejes.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getEjes()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(ejes, true));
        }
        // BodyPart follows NumberAxle.
        if(false == Strings.isNullOrEmpty(vehiculo.getCarroceria())){
            // A new BodyPart element.
            Element carroceria = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:BodyPart");
            // The text comes from getCarroceria().
            carroceria.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getCarroceria()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(carroceria, true));
        }
        // Long follows BodyPart.
        if(false == Strings.isNullOrEmpty(vehiculo.getLongitud())){
            // A new Long element.
            Element longitud = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Long");
            // The text comes from getLongitud().
            longitud.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getLongitud()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(longitud, true));
        }
        // Category follows Long.
        if(false == Strings.isNullOrEmpty(vehiculo.getCategoria())){
            // A new Category element.
            Element categoria = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Category");
            // The text comes from getCategoria().
            categoria.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getCategoria()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(categoria, true));
        }
        //dom anchura ancho
        if(false == Strings.isNullOrEmpty(vehiculo.getAnchura())){
            // Width follows Category.
            Element anchura = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Width");
            // The text comes from getAnchura().
            anchura.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAnchura()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(anchura, true));
        }
        // YearModel follows Width.
        if(false == Strings.isNullOrEmpty(vehiculo.getAnioModelo())){
            // A new YearModel element.
            Element anioModelo = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:YearModel");
            // The text comes from getAnioModelo().
            anioModelo.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAnioModelo()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(anioModelo, true));
        }
        // High follows YearModel.
        if(false == Strings.isNullOrEmpty(vehiculo.getAltura())){
            // A new High element.
            Element altura = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:High");
            // The text comes from getAltura().
            altura.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAltura()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(altura, true));
        }
        // YearManufacture follows High.
        if(false == Strings.isNullOrEmpty(vehiculo.getAnioFabricacion())){
            // A new YearManufacture element.
            Element anioFabricacion = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:YearManufacture");
            // The text comes from getAnioFabricacion().
            anioFabricacion.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAnioFabricacion()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(anioFabricacion, true));
        }
        // DistributionAxle follows YearManufacture.
        if(false == Strings.isNullOrEmpty(vehiculo.getDistribucionEntreEjes())){
            // A new DistributionAxle element.
            Element distribucionEntreEjes = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:DistributionAxle");
            // The text comes from getDistribucionEntreEjes().
            distribucionEntreEjes.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getDistribucionEntreEjes()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(distribucionEntreEjes, true));
        }
        // The Serie element carries the value of getSerieMotor().
        if(false == Strings.isNullOrEmpty(vehiculo.getSerieMotor())){
            // A new Serie element.
            Element serie = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Serie");
            // The text comes from getSerieMotor().
            serie.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getSerieMotor()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(serie, true));
        }
        // weight follows Serie.
        if(false == Strings.isNullOrEmpty(vehiculo.getPeso())){
            // A new weight element.
            Element peso = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:weight");
            // The text comes from getPeso().
            peso.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPeso()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(peso, true));
        }
        // Motor follows weight.
        if(false == Strings.isNullOrEmpty(vehiculo.getMotor())){
            // A new Motor element.
            Element motor = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Motor");
            // The text comes from getMotor().
            motor.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getMotor()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(motor, true));
        }

        // Payload follows Motor.
        if(false == Strings.isNullOrEmpty(vehiculo.getCargaUtil())){
            // A new Payload element.
            Element cargaUtil = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Payload");
            // The text comes from getCargaUtil().
            cargaUtil.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getCargaUtil()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(cargaUtil, true));
        }
        // Color follows Payload.
        if(false == Strings.isNullOrEmpty(vehiculo.getColor())){
            // A new Color element.
            Element color = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Color");
            // The text comes from getColor().
            color.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getColor()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(color, true));
        }
        // GrossWeight follows Color.
        if(false == Strings.isNullOrEmpty(vehiculo.getPesoBruto())){
            // A new GrossWeight element.
            Element pesoBruto = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:GrossWeight");
            // The text comes from getPesoBruto().
            pesoBruto.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPesoBruto()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(pesoBruto, true));
        }
        // Passengers follows GrossWeight.
        if(false == Strings.isNullOrEmpty(vehiculo.getPasajeros())){
            // A new Passengers element.
            Element pasajeros = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Passengers");
            // The text comes from getPasajeros().
            pasajeros.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPasajeros()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(pasajeros, true));
        }
        // Seats follows Passengers.
        if(false == Strings.isNullOrEmpty(vehiculo.getAsiento())){
            // A new Seats element.
            Element asiento = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Seats");
            // The text comes from getAsiento().
            asiento.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAsiento()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(asiento, true));
        }
        // Cylinder follows Seats.
        if(false == Strings.isNullOrEmpty(vehiculo.getNumeroCilindros())){
            // A new Cylinder element.
            Element numeroCilindros = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Cylinder");
            // The text comes from getNumeroCilindros().
            numeroCilindros.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getNumeroCilindros()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(numeroCilindros, true));
        }

        // Door follows Cylinder.
        if(false == Strings.isNullOrEmpty(vehiculo.getPuertas())){
            // A new Door element.
            Element puertas = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Door");
            // The text comes from getPuertas().
            puertas.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPuertas()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(puertas, true));
        }
        // Displacement follows Door.
        if(false == Strings.isNullOrEmpty(vehiculo.getCilindrada())){
            // A new Displacement element.
            Element cilindrada = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Displacement");
            // The text comes from getCilindrada().
            cilindrada.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getCilindrada()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(cilindrada, true));
        }
        // WheelModel follows Displacement.
        if(false == Strings.isNullOrEmpty(vehiculo.getRuedas())){
            // A new WheelModel element.
            Element ruedas = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:WheelModel");
            // The text comes from getRuedas().
            ruedas.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getRuedas()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(ruedas, true));
        }

        // rim follows WheelModel.
        if(false == Strings.isNullOrEmpty(vehiculo.getAro())){
            // A new rim element.
            Element aro = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:rim");
            // The text comes from getAro().
            aro.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAro()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(aro, true));
        }
        // RimSize follows rim.
        if(false == Strings.isNullOrEmpty(vehiculo.getMedidaAro())){
            // A new RimSize element.
            Element medidaAro = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:RimSize");
            // The text comes from getMedidaAro().
            medidaAro.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getMedidaAro()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(medidaAro, true));
        }
        // TireType follows RimSize.
        if(false == Strings.isNullOrEmpty(vehiculo.getTipoNeumatico())){
            // A new TireType element.
            Element tipoNeumatico = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:TireType");
            // The text comes from getTipoNeumatico().
            tipoNeumatico.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getTipoNeumatico()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(tipoNeumatico, true));
        }
        // The traction value is written to an element named Wheel.
        if(false == Strings.isNullOrEmpty(vehiculo.getTraccion())){
            // A new Wheel element.
            Element traccion =cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Wheel");
            // The text comes from getTraccion().
            traccion.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getTraccion()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(traccion, true));
        }
        // MotorPowerHP follows Wheel.
        if(false == Strings.isNullOrEmpty(vehiculo.getPotenciaHP())){
            // A new MotorPowerHP element.
            Element potenciaHP = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:MotorPowerHP");
            // The text comes from getPotenciaHP().
            potenciaHP.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPotenciaHP()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(potenciaHP, true));
        }
        // MotorPowerKW follows MotorPowerHP.
        if(false == Strings.isNullOrEmpty(vehiculo.getPotenciaKW())){
            // A new MotorPowerKW element.
            Element potenciaKW = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:MotorPowerKW");
            // The text comes from getPotenciaKW().
            potenciaKW.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPotenciaKW()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(potenciaKW, true));
        }

        // Plate follows MotorPowerKW.
        if(false == Strings.isNullOrEmpty(vehiculo.getPlaca())){
            // A new Plate element.
            Element placa = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Plate");
            // The text comes from getPlaca().
            placa.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPlaca()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(placa, true));
        }
        // insured follows Plate.
        if(false == Strings.isNullOrEmpty(vehiculo.getAsegurado())){
            // A new insured element.
            Element asegurado = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:insured");
            // The text comes from getAsegurado().
            asegurado.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getAsegurado()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(asegurado, true));
        }
        // accident follows insured.
        if(false == Strings.isNullOrEmpty(vehiculo.getSiniestro())){
            // A new accident element.
            Element siniestro = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:accident");
            // The text comes from getSiniestro().
            siniestro.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getSiniestro()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(siniestro, true));
        }
        // policy follows accident.
        if(false == Strings.isNullOrEmpty(vehiculo.getPoliza())){
            // A new policy element.
            Element poliza = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:policy");
            // The text comes from getPoliza().
            poliza.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPoliza()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(poliza, true));
        }
        // owner is the last vehicle child.
        if(false == Strings.isNullOrEmpty(vehiculo.getPropietario())){
            // A new owner element.
            Element propietario = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:owner");
            // The text comes from getPropietario().
            propietario.appendChild(cbcDocument.createTextNode("<![CDATA["+vehiculo.getPropietario()+"]]>"));
            // Imported and appended to Vehicle.
            vehicle.appendChild(sacDocument.importNode(propietario, true));
        }

        //dom vehicle al dom principal
        additionalInformationVehicle.appendChild(sacDocument.importNode(vehicle, true));

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(additionalInformationVehicle);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Builds AdditionalInformationGrilla with one Linea per observation that has a description or
     * a value. Each Linea is built in sacDocument and then copied into cacDocument, which owns the
     * root that is stored, even when the root has no children.
     */
    public UBLExtensionBuilder addObservaciones(List<Observacion> observaciones) throws Exception {

        // Document where each Linea is assembled before it is copied into cacDocument.
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //docuemnto cac
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //crear dom additionalInformationGrid
        Element additionalInformationGrid = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationGrilla");


        // A null list throws NullPointerException, and its elements must be non-null.
        for (Observacion observacion: observaciones)
        {

            // A line is kept when either side is present; only when both the description and the
            // value are null or empty is it skipped.
            if (false == Strings.isNullOrEmpty(observacion.getDescripcion()) || false == Strings.isNullOrEmpty(observacion.getValor())) {

                //dom linea
                Element linea = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Linea");
                //description
                Element description = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Description");
                // A missing description becomes an empty string, so every kept line still has both
                // Description and Value.
                description.appendChild(cbcDocument.createTextNode("<![CDATA["+Strings.nullToEmpty(observacion.getDescripcion())+"]]>"));
                // Description is the first child of the line.
                linea.appendChild(sacDocument.importNode(description, true));

                //value
                Element value = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
                // A missing value is turned into an empty string in the same way.
                value.appendChild(cbcDocument.createTextNode("<![CDATA["+Strings.nullToEmpty(observacion.getValor())+"]]>"));
                // Value follows Description.
                linea.appendChild(sacDocument.importNode(value, true));


                // The Linea is copied into the document that owns the root.
                additionalInformationGrid.appendChild(cacDocument.importNode(linea, true));
            }
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document additionalinformation completo a extensioncontent
        extensionContent.setAny(additionalInformationGrid);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //retorno
        return this;
    }

    /**
     * Turns each discount gloss into one Note under TotalAllowanceNote, in list order. An empty
     * list still stores an empty TotalAllowanceNote, and a null list throws NullPointerException.
     */
    public UBLExtensionBuilder addGlosasDescuento(List<GlosaDescuento> glosasDescuento) throws Exception {
        //crear un documento xml vacio
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();


        //crea un documento vacio desde el espacio de nombres cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();


        // Root owned by sacDocument; the notes are copied into it.
        Element totalAllowanceNote = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:TotalAllowanceNote");


        // Elements must be non-null.
        for (GlosaDescuento glosaDescuento: glosasDescuento) {
            // A new Note per gloss, created in cbcDocument.
            Element note =  cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Note");
            // The text comes from getValor().
            note.appendChild(cbcDocument.createTextNode("<![CDATA["+glosaDescuento.getValor()+"]]>"));

            // Each Note is imported before being appended.
            totalAllowanceNote.appendChild(sacDocument.importNode(note, true));
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear document totalAllowanceNote completo a extensioncontent
        extensionContent.setAny(totalAllowanceNote);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //devolver la clase contructora
        return this;
    }

    /**
     * Builds AdditionalInformationComex from the foreign trade data. Children are appended in the
     * order of the checks below, each only when its value is present, and a Shipment element is
     * added last when at least one shipment amount was set.
     */
    public UBLExtensionBuilder addComex(Comex comex) throws Exception {

        //docuemnto cac
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //raiz de la informacion comex
        Element additionalInformationComex = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationComex");
        // Collects freight, handling, dispatch and destination expenses and insurance; it is
        // placed after every other child, and only if it has children.
        Element shipment = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:Shipment");

        // Without ComexData nothing is built.
        ComexData comexData = comex.getComexData();
        // Returns before touching the instance, so earlier content stays as it was.
        if(comexData == null) return this;

        // ComexIndicator is the first child when present.
        if(false == Strings.isNullOrEmpty(comexData.getIndicador())){
            // A new ComexIndicator element.
            Element indicador = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ComexIndicator");
            // The indicator is copied as given.
            indicador.setTextContent(comexData.getIndicador());
            // Imported into cacDocument and appended.
            additionalInformationComex.appendChild(cacDocument.importNode(indicador, true));
        }

        //crear el carrier
        if(false == Strings.isNullOrEmpty(comexData.getCarrier())){

            //crear raiz
            Element carrier = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:ExportingCarrier");
            //crear nombre
            Element name = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Name");
            // The carrier name goes inside ExportingCarrier/Name.
            name.setTextContent("<![CDATA["+comexData.getCarrier()+"]]>");
            //mapearlo a carrier
            carrier.appendChild(cacDocument.importNode(name, true));
            //inyectar a carrier la informacion en additionalinfo comex
            additionalInformationComex.appendChild(cacDocument.importNode(carrier, true));
        }

        //TransportContract
        if(false == Strings.isNullOrEmpty(comexData.getNumeroBL())){

            //crear raiz
            Element transportContract = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:TransportContract");
            //crear completarlo
            Element id = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // The BL number goes inside TransportContract/ID.
            id.setTextContent("<![CDATA["+comexData.getNumeroBL()+"]]>");
            //mapearlo a transport contract
            transportContract.appendChild(cacDocument.importNode(id, true));
            //inyectar a additioninfo comex
            additionalInformationComex.appendChild(cacDocument.importNode(transportContract, true));
        }

        //StartDate dentro de EstimatedDeliveryPeriod
        if (comexData.getFechaEmbarque() != null) {
            // Joda's DateTime formats in the JVM default time zone with the pattern
            // year-month-day. The shipping date ends up in EstimatedDeliveryPeriod/StartDate.
            String fechaEmbarque = new DateTime(comexData.getFechaEmbarque()).toString("yyyy-MM-dd");

            //crear el raiz del estimated delivery
            Element estimatedDeliveryPeriod = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:EstimatedDeliveryPeriod");
            //crear el raiz del star date
            Element startDate = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:StartDate");
            //colocar valor a startdate
            startDate.setTextContent(fechaEmbarque);
            //mapear startdate al objeto estimateddelivery
            estimatedDeliveryPeriod.appendChild(cacDocument.importNode(startDate, true));
            //mapear estimateddelivery a additionalinfo
            additionalInformationComex.appendChild(cacDocument.importNode(estimatedDeliveryPeriod, true));
        }

        //crear referencia (direccion)
        if(false == Strings.isNullOrEmpty(comexData.getReferenciaExportacion())){

            //crear el raiz reference
            Element reference = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Reference");
            //colocar el valor
            reference.setTextContent("<![CDATA["+comexData.getReferenciaExportacion()+"]]>");
            // The export reference is appended directly under the root.
            additionalInformationComex.appendChild(cacDocument.importNode(reference, true));
        }

        //codigo puerto de embarque (FirstArrivalPortLocation)
        if(false == Strings.isNullOrEmpty(comexData.getCodigoPuertoEmbarque())){
            //crear el raiz FirstArrivalPortLocation
            Element firstArrivalPortLocation = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:FirstArrivalPortLocation");
            //crear ID secundario
            Element ID = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // The same boarding port code fills both FirstArrivalPortLocation and
            // LastExitPortLocation, so one value gives two elements.
            ID.setTextContent(comexData.getCodigoPuertoEmbarque());
            firstArrivalPortLocation.appendChild(cacDocument.importNode(ID, true));
            //inyectar el firstarrivalportLocation a additionaInfoComex pincipal
            additionalInformationComex.appendChild(cacDocument.importNode(firstArrivalPortLocation, true));
        }

        //codigo puerto de embarque (LastExitPortLocation)
        if(false == Strings.isNullOrEmpty(comexData.getCodigoPuertoEmbarque())){
            //crear el raiz lastexitport
            Element lastExitPortLocation = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:LastExitPortLocation");
            //crear ID secundario
            Element ID = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ID");
            // The second copy of the port code, under LastExitPortLocation.
            ID.setTextContent(comexData.getCodigoPuertoEmbarque());
            lastExitPortLocation.appendChild(cacDocument.importNode(ID, true));
            //inyectar el raiz a additiondalinfo comex
            additionalInformationComex.appendChild(cacDocument.importNode(lastExitPortLocation, true));
        }

        //NetWT se construye el raíz
        if(false == Strings.isNullOrEmpty(comexData.getPesoNetoXUM()) || comexData.getPesoNeto() != null){

            // NetWT is emitted when either the unit or the weight is present, holding UnitCode
            // and/or Value as child elements.
            Element netWT = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:NetWT");

            //unitcode valida si esta vacio
            if(false == Strings.isNullOrEmpty(comexData.getPesoNetoXUM()))
            {
                // A new UnitCode child.
                Element unitCode = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:UnitCode");
                // The unit is copied as given.
                unitCode.setTextContent(comexData.getPesoNetoXUM());
                //ahora asignar
                netWT.appendChild(cacDocument.importNode(unitCode, true));
            }

            //value valida si esta vacio
            if(comexData.getPesoNeto() != null)
            {
                // A new Value child.
                Element value = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
                // toPlainString avoids exponent notation, so a weight of 1E+3 is written as
                // "1000".
                value.setTextContent(comexData.getPesoNeto().toPlainString());
                netWT.appendChild(cacDocument.importNode(value, true));
            }

            //mapeo de netWT
            additionalInformationComex.appendChild(cacDocument.importNode(netWT, true));
        }

        //GrossWT se construye el raíz
        if(false == Strings.isNullOrEmpty(comexData.getPesoBrutoXUM()) || comexData.getPesoBruto() != null){

            // GrossWT follows the same rules as NetWT.
            Element grossWT = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:GrossWT");

            //unitcode valida si esta vacio
            if(false == Strings.isNullOrEmpty(comexData.getPesoBrutoXUM()))
            {
                // A new UnitCode child.
                Element unitCode = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:UnitCode");
                // The unit is copied as given.
                unitCode.setTextContent(comexData.getPesoBrutoXUM());
                //ahora asignar
                grossWT.appendChild(cacDocument.importNode(unitCode, true));
            }

            //value valida si esta vacio
            if(comexData.getPesoBruto() != null)
            {
                // A new Value child.
                Element value = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value");
                // The gross weight is written without exponent notation.
                value.setTextContent(comexData.getPesoBruto().toPlainString());
                grossWT.appendChild(cacDocument.importNode(value, true));
            }

            //mapeo de grossWT a adicioninfo
            additionalInformationComex.appendChild(cacDocument.importNode(grossWT, true));
        }

        //Export Confirmation Number
        if(false == Strings.isNullOrEmpty(comexData.getNumeroConfirmacion())){

            //crear el raiz de numero de confirmación
            Element confirmationNumber = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ConfirmationNumber");
            //asignar el valor
            confirmationNumber.setTextContent(comexData.getNumeroConfirmacion());
            //insertar al raiz
            additionalInformationComex.appendChild(cacDocument.importNode(confirmationNumber, true));
        }

        //Marks and other numbers
        if(false == Strings.isNullOrEmpty(comexData.getMarcas())) {
            // Marks are appended directly under the root.
            Element marks = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Marks");
            marks.setTextContent("<![CDATA[" + comexData.getMarcas() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(marks, true));
        }

        //información de flete directamente a shipment
        if(comexData.getMontoFlete() != null){

            //creacion del root
            Element freightAllowanceCharge = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:FreightAllowanceCharge");
            //asignar el monto
            Element amount = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Amount");
            // The freight amount goes into Shipment/FreightAllowanceCharge/Amount, not directly
            // under the root.
            amount.setTextContent(comexData.getMontoFlete().toPlainString());
            freightAllowanceCharge.appendChild(cacDocument.importNode(amount, true));

            // Shipment is created in cacDocument, and this copy becomes its child.
            shipment.appendChild(cacDocument.importNode(freightAllowanceCharge, true));
        }

        // Vessel
        if(false == Strings.isNullOrEmpty(comexData.getEmbarcacion())) {
            // Vessel is appended under the root.
            Element vessel = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Vessel");
            vessel.setTextContent("<![CDATA[" + comexData.getEmbarcacion() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(vessel, true));
        }

        // Port Loading
        if(false == Strings.isNullOrEmpty(comexData.getPuertoEmbarque())) {
            // PortLoading comes from getPuertoEmbarque(), a different field from the port code
            // used above.
            Element portLoading = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PortLoading");
            portLoading.setTextContent("<![CDATA[" + comexData.getPuertoEmbarque() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(portLoading, true));
        }

        // Port landing
        if(false == Strings.isNullOrEmpty(comexData.getPuertoDesembarque())) {
            // Portlanding comes from getPuertoDesembarque().
            Element portLanding = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Portlanding");
            portLanding.setTextContent("<![CDATA[" + comexData.getPuertoDesembarque() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(portLanding, true));
        }

        // Insurer
        if(false == Strings.isNullOrEmpty(comexData.getAsegurador())) {
            // Insurer is appended under the root.
            Element insurer = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Insurer");
            insurer.setTextContent("<![CDATA[" + comexData.getAsegurador() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(insurer, true));
        }

        // ConditionSale is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getCondicionVenta())){
            Element conditionSale = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ConditionSale");
            conditionSale.setTextContent("<![CDATA[" + comexData.getCondicionVenta() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(conditionSale, true));
        }

        // IntermediaryBank is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getBancoIntermediario())){
            Element intermediaryBank = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:IntermediaryBank");
            intermediaryBank.setTextContent("<![CDATA[" + comexData.getBancoIntermediario() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(intermediaryBank, true));
        }

        // Incoterm is copied as given.
        if(false == Strings.isNullOrEmpty(comexData.getIncoterm())){
            Element incoterm = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Incoterm");
            incoterm.setTextContent(comexData.getIncoterm());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(incoterm, true));
        }

        // Operator is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getOperador())){
            Element operator = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Operator");
            operator.setTextContent("<![CDATA[" + comexData.getOperador() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(operator, true));
        }

        // The proforma number is written to an element named Order.
        if(false == Strings.isNullOrEmpty(comexData.getProforma())){
            Element order = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Order");
            order.setTextContent(comexData.getProforma());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(order, true));
        }

        // Coil holds the coil count with toString().
        if(comexData.getqBobinasEmbarque() != null){
            Element coil = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Coil");
            coil.setTextContent(comexData.getqBobinasEmbarque().toString());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(coil, true));
        }

        // pallets holds the pallet count with toString().
        if(comexData.getqPaletasEmbarque() != null){
            Element pallets = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:pallets");
            pallets.setTextContent(comexData.getqPaletasEmbarque().toString());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(pallets, true));
        }

        // ExportDate is formatted like the shipping date.
        if (comexData.getFechaExportacion() != null) {
            // Year-month-day in the default time zone.
            String fechaExportacion = new DateTime(comexData.getFechaExportacion()).toString("yyyy-MM-dd");

            Element exportDate = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ExportDate");
            exportDate.setTextContent(fechaExportacion);
            additionalInformationComex.appendChild(cacDocument.importNode(exportDate, true));
        }

        // IncotermDetail is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getDescripcionIncotermAplicado())){
            Element incotermDetail = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:IncotermDetail");
            incotermDetail.setTextContent("<![CDATA[" + comexData.getDescripcionIncotermAplicado() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(incotermDetail, true));
        }

        // ConditionLetterGuarantee is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getCondicionCartaFianza())){
            Element condLetterGuarantine = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ConditionLetterGuarantee");
            condLetterGuarantine.setTextContent("<![CDATA[" + comexData.getCondicionCartaFianza() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(condLetterGuarantine, true));
        }

        // NumberLetterGuarantine is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getNumeroCartaFianza())){
            Element numberLetterGuarantine = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:NumberLetterGuarantine");
            numberLetterGuarantine.setTextContent("<![CDATA[" + comexData.getNumeroCartaFianza() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(numberLetterGuarantine, true));
        }

        // BoardingType is present only when the value is neither null nor empty.
        if(false == Strings.isNullOrEmpty(comexData.getTipoEmbarque())){
            Element boardingType = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:BoardingType");
            boardingType.setTextContent("<![CDATA[" + comexData.getTipoEmbarque() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(boardingType, true));
        }

        //quantity
        if(false == Strings.isNullOrEmpty(comexData.getqProductosXUM()) || comexData.getqProductosComex() != null)
        {
            // Unlike NetWT, Quantity carries the unit as a UnitCode attribute and the amount as
            // its text.
            Element quantity = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Quantity");

            if(false == Strings.isNullOrEmpty(comexData.getqProductosXUM()))
            {
                // The attribute is set only when a unit is given.
                quantity.setAttribute("UnitCode", comexData.getqProductosXUM());
            }

            if(comexData.getqProductosComex() != null)
            {
                // The quantity is written without exponent notation.
                quantity.setTextContent(comexData.getqProductosComex().toPlainString());
            }

            additionalInformationComex.appendChild(cacDocument.importNode(quantity, true));
        }


        //tamaño mercaderia
        if(false == Strings.isNullOrEmpty(comexData.getTamanioMercaderiaXUM())
                || comexData.getTamanioMercaderia() != null)
        {
            // merchandiseSize uses the same attribute-plus-text form as Quantity.
            Element merchandiseSize = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:merchandiseSize");

            if(false == Strings.isNullOrEmpty(comexData.getTamanioMercaderiaXUM())){
                // The attribute is set only when a unit is given.
                merchandiseSize.setAttribute("UnitCode", comexData.getTamanioMercaderiaXUM());
            }

            if(comexData.getTamanioMercaderia() != null){
                // The size is written without exponent notation.
                merchandiseSize.setTextContent(comexData.getTamanioMercaderia().toPlainString());
            }

            additionalInformationComex.appendChild(cacDocument.importNode(merchandiseSize, true));
        }


        // PackingList
        if(false == Strings.isNullOrEmpty(comexData.getListaEmpaqueCOMEX())) {
            // PackingList is present only when the value is neither null nor empty.
            Element packingList = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PackingList");
            packingList.setTextContent("<![CDATA[" + comexData.getListaEmpaqueCOMEX() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(packingList, true));
        }

        //HandlingTotalAmount va en shipment (y no en additionalinfocomex)
        if(comexData.getMontoManejoCarga() != null)
        {
            // The handling amount goes under Shipment.
            Element handlingTotalAmount = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:HandlingTotalAmount");
            // The amount is written without exponent notation.
            handlingTotalAmount.setTextContent(comexData.getMontoManejoCarga().toPlainString());

            // Appended to Shipment, not to the root.
            shipment.appendChild(cacDocument.importNode(handlingTotalAmount, true));
        }

        //descripcion de la mercadería
        if(comex.getComexDescripcion() != null && false == comex.getComexDescripcion().isEmpty())
        {
            // DescriptionMerchandise is added only for a non-empty list, with one Detail per
            // description in list order.
            Element descriptionMerchandise = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:DescriptionMerchandise");

            for (ComexDescripcion descripcion: comex.getComexDescripcion()) {
                // A new Detail per description.
                Element detail = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Detail");
                // The text comes from getDescripcionMercaderia().
                detail.setTextContent("<![CDATA["+descripcion.getDescripcionMercaderia()+"]]>");
                // Imported into cacDocument before being appended.
                descriptionMerchandise.appendChild(cacDocument.importNode(detail, true));
            }

            additionalInformationComex.appendChild(cacDocument.importNode(descriptionMerchandise, true));
        }


        // Each payment concept becomes a Concept element holding an inner Concept with the text
        // and an Amount, each optional. An outer Concept is appended even when both inner parts
        // are missing.
        if(comex.getComexConceptoPagos() != null && false == comex.getComexConceptoPagos().isEmpty())
        {
            for (ComexConceptoPago concepto: comex.getComexConceptoPagos()) {

                // The outer Concept is created in cacDocument, the root's own document, so it is
                // appended without importNode.
                Element concept = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:Concept");

                //concepto (cbc:concept)
                if(false == Strings.isNullOrEmpty(concepto.getConcepto())){
                    // The inner element has the same name as its parent.
                    Element cbcConcept = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Concept");
                    cbcConcept.setTextContent("<![CDATA["+concepto.getConcepto()+"]]>");
                    //mapear
                    concept.appendChild(cacDocument.importNode(cbcConcept, true));
                }

                //monto pago
                if(concepto.getMontoPago() != null){
                    // The amount goes inside the outer Concept.
                    Element amount = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Amount");
                    // The amount is written without exponent notation.
                    amount.setTextContent(concepto.getMontoPago().toPlainString());
                    //mapear
                    concept.appendChild(cacDocument.importNode(amount, true));
                }

                //mapear dentro de additionalinfocomex
                additionalInformationComex.appendChild(concept);

            }
        }

        // BasedIncoterm
        if(false == Strings.isNullOrEmpty(comexData.getIncotermBaseExportacion())) {
            // BasedIncoterm is present only when the value is neither null nor empty.
            Element basedIncoterm = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:BasedIncoterm");
            basedIncoterm.setTextContent("<![CDATA[" + comexData.getIncotermBaseExportacion() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(basedIncoterm, true));
        }

        // The entry date goes in a plain Date element.
        if (comexData.getFechaIngreso() != null) {
            // Year-month-day in the default time zone.
            String fechaIngreso = new DateTime(comexData.getFechaIngreso()).toString("yyyy-MM-dd");

            // A new Date element.
            Element date = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Date");
            date.setTextContent(fechaIngreso);
            additionalInformationComex.appendChild(cacDocument.importNode(date, true));
        }

        // AirLine
        if(false == Strings.isNullOrEmpty(comexData.getAerolinea())) {
            // AirLine is present only when the value is neither null nor empty.
            Element airline = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:AirLine");
            airline.setTextContent("<![CDATA[" + comexData.getAerolinea() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(airline, true));
        }

        // Lot
        if(false == Strings.isNullOrEmpty(comexData.getNroLote())) {
            // Lot is present only when the value is neither null nor empty.
            Element lot = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Lot");
            lot.setTextContent("<![CDATA[" + comexData.getNroLote() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(lot, true));
        }

        // GuideCode
        if(false == Strings.isNullOrEmpty(comexData.getCodigoGuia())) {
            // GuideCode is present only when the value is neither null nor empty.
            Element guideCode = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:GuideCode");
            guideCode.setTextContent("<![CDATA[" + comexData.getCodigoGuia() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(guideCode, true));
        }

        // Policy
        if(false == Strings.isNullOrEmpty(comexData.getNroPoliza())) {
            // Policy is present only when the value is neither null nor empty.
            Element policy = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Policy");
            policy.setTextContent("<![CDATA[" + comexData.getNroPoliza() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(policy, true));
        }

        // Sunad
        if(false == Strings.isNullOrEmpty(comexData.getNroSUNAD())) {
            // Sunad is present only when the value is neither null nor empty.
            Element nroSUNAD = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Sunad");
            nroSUNAD.setTextContent("<![CDATA[" + comexData.getNroSUNAD() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(nroSUNAD, true));
        }

        // Manifest
        if(false == Strings.isNullOrEmpty(comexData.getManifesto())) {
            // Manifest is present only when the value is neither null nor empty.
            Element manifest = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Manifest");
            manifest.setTextContent("<![CDATA[" + comexData.getManifesto() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(manifest, true));
        }

        // Day
        if(false == Strings.isNullOrEmpty(comexData.getDiasServicio())) {
            // Day holds the service days.
            Element day = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Day");
            day.setTextContent("<![CDATA[" + comexData.getDiasServicio() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(day, true));
        }

        // TypeFreight
        if(false == Strings.isNullOrEmpty(comexData.getTipoCarga())) {
            // TypeFreight holds the cargo type.
            Element typeFreight = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:TypeFreight");
            typeFreight.setTextContent("<![CDATA[" + comexData.getTipoCarga() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(typeFreight, true));
        }

        // Aduana
        if(false == Strings.isNullOrEmpty(comexData.getAgenciaAduanas())) {
            // Aduana holds the customs agency.
            Element aduana = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Aduana");
            aduana.setTextContent("<![CDATA[" + comexData.getAgenciaAduanas() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(aduana, true));
        }

        // CustomerBroker
        if(false == Strings.isNullOrEmpty(comexData.getRazonSocialAgenciaAduanas())) {
            // CustomerBroker holds the agency's business name.
            Element customerBroker = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:CustomerBroker");
            customerBroker.setTextContent("<![CDATA[" + comexData.getRazonSocialAgenciaAduanas() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(customerBroker, true));
        }

        // RepresentativeAgent
        if(false == Strings.isNullOrEmpty(comexData.getRazonSocialRepresentante())) {
            // RepresentativeAgent holds the representative's business name.
            Element representativeAgent = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:RepresentativeAgent");
            representativeAgent.setTextContent("<![CDATA[" + comexData.getRazonSocialRepresentante() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(representativeAgent, true));
        }

        // Volume
        if(false == Strings.isNullOrEmpty(comexData.getUnidadVolProducto())
                || false == Strings.isNullOrEmpty(comexData.getVolProducto()))
        {
            // Volume is created in cacDocument and uses the attribute-plus-text form; it is
            // emitted when the unit or the volume string is non-empty.
            Element volume = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:Volume");

            if(false == Strings.isNullOrEmpty(comexData.getUnidadVolProducto())){
                // The unit becomes the UnitCode attribute.
                volume.setAttribute("UnitCode", comexData.getUnidadVolProducto());
            }

            if(comexData.getVolProducto() != null){
                // The volume string is copied as given.
                volume.setTextContent(comexData.getVolProducto());
            }

            additionalInformationComex.appendChild(cacDocument.importNode(volume, true));
        }

        // Line
        if(false == Strings.isNullOrEmpty(comexData.getLineaViaje())) {
            // Line holds the voyage line.
            Element line = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Line");
            line.setTextContent("<![CDATA[" + comexData.getLineaViaje() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(line, true));
        }

        // Trip
        if(false == Strings.isNullOrEmpty(comexData.getNumeroViaje())) {
            // Trip holds the voyage number as given.
            Element trip = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Trip");
            trip.setTextContent(comexData.getNumeroViaje());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(trip, true));
        }

        // Operation
        if(false == Strings.isNullOrEmpty(comexData.getNumeroOperacion())) {
            // Operation holds the operation number as given.
            Element operation = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Operation");
            operation.setTextContent(comexData.getNumeroOperacion());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(operation, true));
        }

        // StartingDate
        if(comexData.getFechaPartidaNave() != null){
            // The departure date uses the same year-month-day format as the other dates.
            String fechaPartida = new DateTime(comexData.getFechaPartidaNave()).toString("yyyy-MM-dd");
            // A new StartingDate element.
            Element startingDate = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:StartingDate");
            startingDate.setTextContent(fechaPartida);
            //mapear
            additionalInformationComex.appendChild(cacDocument.importNode(startingDate, true));
        }

        // ArrivalDate
        if(comexData.getFechaHoraLlegadaNave() != null){
            // Unlike the plain dates, ArrivalDate also carries the time in 24-hour form, in the
            // default time zone.
            String fechaHoraLlegadaNave = new DateTime(comexData.getFechaHoraLlegadaNave()).toString("yyyy-MM-dd HH:mm:ss");
            // A new ArrivalDate element.
            Element arrivalDate = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ArrivalDate");
            arrivalDate.setTextContent(fechaHoraLlegadaNave);
            //mapear
            additionalInformationComex.appendChild(cacDocument.importNode(arrivalDate, true));
        }

        // ShipLength
        if(comexData.getEsloraNave() != null){
            // The ship length is written without exponent notation.
            Element shipLength = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ShipLength");
            shipLength.setTextContent(comexData.getEsloraNave().toPlainString());
            //mapear
            additionalInformationComex.appendChild(cacDocument.importNode(shipLength, true));
        }

        // StartBoardingShip
        if(comexData.getInicioEmbarqueNave() != null){
            // The start of boarding also includes hours, minutes and seconds.
            String inicioEmbarqueNave = new DateTime(comexData.getInicioEmbarqueNave()).toString("yyyy-MM-dd HH:mm:ss");
            // A new StartBoardingShip element.
            Element startBoardingShip = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:StartBoardingShip");
            startBoardingShip.setTextContent(inicioEmbarqueNave);
            //mapear
            additionalInformationComex.appendChild(cacDocument.importNode(startBoardingShip, true));
        }

        // terminoDesembarqueNave
        if(comexData.getTerminoDesembarqueNave() != null){
            // The end of unloading also includes hours, minutes and seconds.
            String terminoDesembarqueNave = new DateTime(comexData.getTerminoDesembarqueNave()).toString("yyyy-MM-dd HH:mm:ss");
            // A new EndLandingShip element.
            Element endLandingShip = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:EndLandingShip");
            endLandingShip.setTextContent(terminoDesembarqueNave);
            //mapear
            additionalInformationComex.appendChild(cacDocument.importNode(endLandingShip, true));
        }

        // Trb
        if(false == Strings.isNullOrEmpty(comexData.getToneladasRegistroBruto())) {
            // Trb holds the gross register tonnage string as given.
            Element trb = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Trb");
            trb.setTextContent(comexData.getToneladasRegistroBruto());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(trb, true));
        }

        // The estimated arrival is written as a date only, without the time.
        if(comexData.getTiempoArriboEstimado() != null){
            // Year-month-day in the default time zone.
            String tiempoArribo = new DateTime(comexData.getTiempoArriboEstimado()).toString("yyyy-MM-dd");
            // A new EstimatedTimeArrival element.
            Element estTimeArrival = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:EstimatedTimeArrival");
            estTimeArrival.setTextContent(tiempoArribo);
            //mapear
            additionalInformationComex.appendChild(cacDocument.importNode(estTimeArrival, true));
        }

        // Travel
        if(false == Strings.isNullOrEmpty(comexData.getCodigoViaje())) {
            // Travel is present only when the value is neither null nor empty.
            Element travel = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Travel");
            travel.setTextContent("<![CDATA[" + comexData.getCodigoViaje() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(travel, true));
        }

        // Booking
        if(false == Strings.isNullOrEmpty(comexData.getBkng())) {
            // Booking holds the value of getBkng().
            Element bkng = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Booking");
            bkng.setTextContent("<![CDATA[" + comexData.getBkng() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(bkng, true));
        }

        // montoGastosDespacho
        if(comexData.getGastoDespachoMercaderia() != null){
            // Dispatch expenses go under Shipment.
            Element officeExpenses = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:OfficeExpenses");
            officeExpenses.setTextContent(comexData.getGastoDespachoMercaderia().toPlainString());
            //mapear
            shipment.appendChild(cacDocument.importNode(officeExpenses, true));
        }

        // expensesDestination
        if(comexData.getGastoDestinoMercaderia() != null){
            // Destination expenses go under Shipment.
            Element expensesDestination = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ExpensesDestination");
            expensesDestination.setTextContent(comexData.getGastoDestinoMercaderia().toPlainString());
            //mapear
            shipment.appendChild(cacDocument.importNode(expensesDestination, true));
        }

        // InsuranceValueAmount
        if(comexData.getMontoSeguro() != null){
            // The insurance amount goes under Shipment.
            Element insuranceValueAmount = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:InsuranceValueAmount");
            insuranceValueAmount.setTextContent(comexData.getMontoSeguro().toPlainString());
            //mapear
            shipment.appendChild(cacDocument.importNode(insuranceValueAmount, true));
        }

        // wayBillFather
        if(false == Strings.isNullOrEmpty(comexData.getGuiaAereaPadre())) {
            // WaybillFather holds the parent air waybill.
            Element wayBillFather = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:WaybillFather");
            wayBillFather.setTextContent("<![CDATA[" + comexData.getGuiaAereaPadre() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(wayBillFather, true));
        }

        // wayBillSon
        if(false == Strings.isNullOrEmpty(comexData.getGuiaAereaHijo())) {
            // WaybillSon holds the child air waybill.
            Element wayBillSon = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:WaybillSon");
            wayBillSon.setTextContent("<![CDATA[" + comexData.getGuiaAereaHijo() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(wayBillSon, true));
        }

        // invoiceCommercial
        if(false == Strings.isNullOrEmpty(comexData.getFacturaComercial())) {
            // InvoiceCommercial holds the commercial invoice.
            Element invoiceCommercial = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:InvoiceCommercial");
            invoiceCommercial.setTextContent("<![CDATA[" + comexData.getFacturaComercial() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(invoiceCommercial, true));
        }

        // Ship
        if(false == Strings.isNullOrEmpty(comexData.getNombreNave())) {
            // Ship holds the ship name.
            Element ship = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Ship");
            ship.setTextContent("<![CDATA[" + comexData.getNombreNave() + "]]>");
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(ship, true));
        }

        // FOBValue
        if(comexData.getMontoFOB() != null){
            // FOBValue is written without exponent notation.
            Element fobValue = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:FOBValue");
            fobValue.setTextContent(comexData.getMontoFOB().toPlainString());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(fobValue, true));
        }

        // CIFValue
        if(comexData.getMontoCIF() != null){
            // CIFValue is the last root child before Shipment.
            Element cifValue = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:CIFValue");
            cifValue.setTextContent(comexData.getMontoCIF().toPlainString());
            //agregar a su rama
            additionalInformationComex.appendChild(cacDocument.importNode(cifValue, true));
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();

        //adding the shipent
        //existe algún campo?
        if(shipment.hasChildNodes()) {
            // Shipment already belongs to cacDocument, so it is appended directly and ends up as
            // the last child.
            additionalInformationComex.appendChild(shipment);
        }


        //mapear additionalInformationComex
        extensionContent.setAny(additionalInformationComex);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        //devolver
        return this;
    }

    /**
     * Builds AdditionalInformationhealth from the medical fields, in a fixed order, each present
     * only when its value is present. The content is set only if at least one child was added, so
     * empty medical data keeps the earlier content.
     */
    public UBLExtensionBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception {

        //docuemnto cac
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //raiz de la informacion medica
        Element informationHealth = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationhealth");

        // Business, the patient's company, is the first child.
        if(false == Strings.isNullOrEmpty(informacionMedica.getEmpresaPaciente()))
        {
            // A new Business element.
            Element business = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Business");
            // The text comes from getEmpresaPaciente().
            business.setTextContent("<![CDATA[" + informacionMedica.getEmpresaPaciente() + "]]>");
            // Imported into cacDocument and appended.
            informationHealth.appendChild(cacDocument.importNode(business, true));
        }

        // Patient follows Business.
        if(false == Strings.isNullOrEmpty(informacionMedica.getDatosPaciente()))
        {
            // A new Patient element.
            Element patient = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Patient");
            // The text comes from getDatosPaciente().
            patient.setTextContent("<![CDATA[" + informacionMedica.getDatosPaciente() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(patient, true));
        }

        // Holder is the insurance policyholder.
        if(false == Strings.isNullOrEmpty(informacionMedica.getTitularSeguroMedico()))
        {
            // A new Holder element.
            Element holder = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Holder");
            // The text comes from getTitularSeguroMedico().
            holder.setTextContent("<![CDATA[" + informacionMedica.getTitularSeguroMedico() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(holder, true));
        }

        // Guarantee holds the guarantee letter.
        if(false == Strings.isNullOrEmpty(informacionMedica.getCartaGarantia()))
        {
            // A new Guarantee element.
            Element guarantee = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Guarantee");
            // The text comes from getCartaGarantia().
            guarantee.setTextContent("<![CDATA[" + informacionMedica.getCartaGarantia() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(guarantee, true));
        }

        // Oam holds the medical care order.
        if(false == Strings.isNullOrEmpty(informacionMedica.getOrdenAtencionMedica()))
        {
            // A new Oam element.
            Element oam = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Oam");
            // The text comes from getOrdenAtencionMedica().
            oam.setTextContent("<![CDATA[" + informacionMedica.getOrdenAtencionMedica() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(oam, true));
        }

        // CareOrder holds the care order.
        if(false == Strings.isNullOrEmpty(informacionMedica.getOrdenAtencion()))
        {
            // A new CareOrder element.
            Element careOrder = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:CareOrder");
            // The text comes from getOrdenAtencion().
            careOrder.setTextContent("<![CDATA[" + informacionMedica.getOrdenAtencion() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(careOrder, true));
        }

        // Insurance holds the insurer's name.
        if(false == Strings.isNullOrEmpty(informacionMedica.getNombreAseguradora()))
        {
            // A new Insurance element.
            Element insurance = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Insurance");
            // The text comes from getNombreAseguradora().
            insurance.setTextContent("<![CDATA[" + informacionMedica.getNombreAseguradora() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(insurance, true));
        }

        // ClinicHistory holds the clinical record number.
        if(false == Strings.isNullOrEmpty(informacionMedica.getNumeroHistoriaClinica()))
        {
            // A new ClinicHistory element.
            Element clinicHistory = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ClinicHistory");
            // The text comes from getNumeroHistoriaClinica().
            clinicHistory.setTextContent("<![CDATA[" + informacionMedica.getNumeroHistoriaClinica() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(clinicHistory, true));
        }

        // The patient charges are written to an element named Coinsurance.
        if(false == Strings.isNullOrEmpty(informacionMedica.getCargosPaciente()))
        {
            // A new Coinsurance element.
            Element coinsurance = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Coinsurance");
            // The text comes from getCargosPaciente().
            coinsurance.setTextContent("<![CDATA[" + informacionMedica.getCargosPaciente() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(coinsurance, true));
        }

        // Doctor holds the physician's name.
        if(false == Strings.isNullOrEmpty(informacionMedica.getNombreMedico()))
        {
            // A new Doctor element.
            Element doctor = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Doctor");
            // The text comes from getNombreMedico().
            doctor.setTextContent("<![CDATA[" + informacionMedica.getNombreMedico() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(doctor, true));
        }

        // CMP holds the physician's registration number.
        if(false == Strings.isNullOrEmpty(informacionMedica.getNumeroColegiaturaMedico()))
        {
            // A new CMP element.
            Element cmp = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:CMP");
            // The text comes from getNumeroColegiaturaMedico().
            cmp.setTextContent("<![CDATA[" + informacionMedica.getNumeroColegiaturaMedico() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(cmp, true));
        }

        // Office holds the consulting room number.
        if(false == Strings.isNullOrEmpty(informacionMedica.getNumeroConsultorio()))
        {
            // A new Office element.
            Element office = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Office");
            // The text comes from getNumeroConsultorio().
            office.setTextContent("<![CDATA[" + informacionMedica.getNumeroConsultorio() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(office, true));
        }

        // RoomNumber holds the room number.
        if(false == Strings.isNullOrEmpty(informacionMedica.getNumeroHabitacion()))
        {
            // A new RoomNumber element.
            Element roomNumber = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:RoomNumber");
            // The text comes from getNumeroHabitacion().
            roomNumber.setTextContent("<![CDATA[" + informacionMedica.getNumeroHabitacion() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(roomNumber, true));
        }

        // The admission date is present only when it is non-null.
        if(informacionMedica.getFechaAdmision() != null)
        {
            // A new SimpleDateFormat in the JVM default time zone, pattern year-month-day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date was checked non-null, so format does not receive null.
            String date = dateFormat.format(informacionMedica.getFechaAdmision());

            // A new ConsultationDate element.
            Element consultationDate = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ConsultationDate");
            // The text is the formatted date.
            consultationDate.setTextContent(date);
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(consultationDate, true));
        }

        // The admission time is kept as a string, not parsed.
        if(false == Strings.isNullOrEmpty(informacionMedica.getHoraAdmision()))
        {
            // A new ConsultationTime element.
            Element consultationTime = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:ConsultationTime");
            // The text comes from getHoraAdmision().
            consultationTime.setTextContent("<![CDATA[" +informacionMedica.getHoraAdmision() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(consultationTime, true));
        }

        // The discharge date uses the same formatting as the admission date.
        if(informacionMedica.getFechaAlta() != null)
        {

            // A new SimpleDateFormat in the JVM default time zone, pattern year-month-day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date was checked non-null, so format does not receive null.
            String date = dateFormat.format(informacionMedica.getFechaAlta());

            // A new DischargeDate element.
            Element dischargeDate = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:DischargeDate");
            // The text is the formatted date.
            dischargeDate.setTextContent(date);
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(dischargeDate, true));
        }

        // The discharge time is kept as a string.
        if(false == Strings.isNullOrEmpty(informacionMedica.getHoraAlta()))
        {
            // A new DischargeTime element.
            Element dischargeTime = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:DischargeTime");
            // The text comes from getHoraAlta().
            dischargeTime.setTextContent("<![CDATA[" + informacionMedica.getHoraAlta() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(dischargeTime, true));
        }

        // The customer's total payment is a string here, not a number.
        if(false == Strings.isNullOrEmpty(informacionMedica.getTotalPagoCliente()))
        {
            // A new PatientPaymentAmount element.
            Element patientPaymentAmount = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:PatientPaymentAmount");
            // The text comes from getTotalPagoCliente().
            patientPaymentAmount.setTextContent("<![CDATA[" + informacionMedica.getTotalPagoCliente() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(patientPaymentAmount, true));
        }

        // User is the last child.
        if(false == Strings.isNullOrEmpty(informacionMedica.getUsuarioFacturacion()))
        {
            // A new User element.
            Element user = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:User");
            // The text comes from getUsuarioFacturacion().
            user.setTextContent("<![CDATA[" + informacionMedica.getUsuarioFacturacion() + "]]>");
            // Imported and appended.
            informationHealth.appendChild(cacDocument.importNode(user, true));
        }

        // With no fields present, the fragment is discarded and the instance keeps its previous
        // content.
        if(informationHealth.hasChildNodes())
        {
            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();
            //mapear document del informationhealth completo a extensioncontent
            extensionContent.setAny(informationHealth);
            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);
        }

        // Returns the builder for chaining.
        return this;
    }

    /**
     * Builds AdditionalInformationGrillaCuenta with one Linea per account that has at least one
     * non-empty field. The root is stored even when every line was skipped, and it replaces
     * earlier content.
     */
    public UBLExtensionBuilder addCuentasBancarias(List<CuentaBancaria> cuentas) throws Exception {

        //crear el documento sac
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //docuemnto cac
        Document cacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root owned by cacDocument; each Linea is built in sacDocument and copied into it.
        Element accountGridAdditionalInfo = cacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationGrillaCuenta");

        // A null list throws NullPointerException, and its elements must be non-null.
        for (CuentaBancaria cuenta: cuentas) {

            // A new Linea per account, kept only if it gets at least one child.
            Element linea = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Linea");
            // Description is the first child when present.
            if(false == Strings.isNullOrEmpty(cuenta.getDescripcion()))
            {
                // A new Description element.
                Element description = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Description");
                // The text comes from getDescripcion().
                description.setTextContent("<![CDATA[" + cuenta.getDescripcion() + "]]>");
                // Imported into sacDocument and appended to the line.
                linea.appendChild(sacDocument.importNode(description, true));
            }

            // Value1 to Value4 follow Description, each present only when it is neither null nor
            // empty.
            if(false == Strings.isNullOrEmpty(cuenta.getValue1()))
            {
                // A new Value1 element.
                Element value1 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value1");
                // The text comes from getValue1().
                value1.setTextContent("<![CDATA[" + cuenta.getValue1() + "]]>");
                // Imported and appended to the line.
                linea.appendChild(sacDocument.importNode(value1, true));
            }

            // Value2 is optional.
            if(false == Strings.isNullOrEmpty(cuenta.getValue2()))
            {
                // A new Value2 element.
                Element value2 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value2");
                // The text comes from getValue2().
                value2.setTextContent("<![CDATA[" + cuenta.getValue2() + "]]>");
                // Imported and appended to the line.
                linea.appendChild(sacDocument.importNode(value2, true));
            }

            // Value3 is optional.
            if(false == Strings.isNullOrEmpty(cuenta.getValue3()))
            {
                // A new Value3 element.
                Element value3 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value3");
                // The text comes from getValue3().
                value3.setTextContent("<![CDATA[" + cuenta.getValue3() + "]]>");
                // Imported and appended to the line.
                linea.appendChild(sacDocument.importNode(value3, true));
            }

            // Value4 is the last optional value.
            if(false == Strings.isNullOrEmpty(cuenta.getValue4()))
            {
                // A new Value4 element.
                Element value4 = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Value4");
                // The text comes from getValue4().
                value4.setTextContent("<![CDATA[" + cuenta.getValue4() + "]]>");
                // Imported and appended to the line.
                linea.appendChild(sacDocument.importNode(value4, true));
            }

            // An account with every field empty produces no Linea at all.
            if(linea.hasChildNodes())
            {
                // The line is copied into cacDocument, which owns the root.
                accountGridAdditionalInfo.appendChild(cacDocument.importNode(linea, true));
            }
        }

        //instanciar modelo ExtensionContentType
        ExtensionContentType extensionContent = new ExtensionContentType();
        //mapear dom principal completo al extensioncontent
        extensionContent.setAny(accountGridAdditionalInfo);
        //y establecer el extensionContent al UBLExtensionType
        instance.setExtensionContent(extensionContent);
        // Returns the builder for chaining.
        return this;
    }

    /**
     * Builds AdditionalInformationEducation containing one Education element whose children follow
     * the order of the checks below. It is stored only when at least one field is present.
     */
    public UBLExtensionBuilder addInformacionEducacion(InformacionEducacion informacionEducacion) throws Exception {
        //crear el documento sac
        Document sacDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        //cbc
        Document cbcDocument = DocumentBuilderFactory
                .newInstance()
                .newDocumentBuilder()
                .newDocument();

        // Root and Education are both created in sacDocument, so Education is later appended to
        // the root without importNode.
        Element infoEducation = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:AdditionalInformationEducation");
        // Container for the student fields.
        Element education = sacDocument.createElementNS(TCI_NAME_SPACE, "tci:Education");

        // AlumnCode, the student code, is the first child.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getCodigoAlumno())){

            // A new AlumnCode element.
            Element studentCode = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:AlumnCode");
            // The text comes from getCodigoAlumno().
            studentCode.setTextContent("<![CDATA[" + informacionEducacion.getCodigoAlumno() + "]]>");
            // Imported into sacDocument and appended.
            education.appendChild(sacDocument.importNode(studentCode, true));
        }

        // Faculty follows the student code.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getFacultad())){

            // A new Faculty element.
            Element faculty = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Faculty");
            // The text comes from getFacultad().
            faculty.setTextContent("<![CDATA[" + informacionEducacion.getFacultad() + "]]>");
            // Imported and appended.
            education.appendChild(sacDocument.importNode(faculty, true));
        }

        // Sede follows Faculty.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getSede())){

            // A new Sede element.
            Element sede = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Sede");
            // The text comes from getSede().
            sede.setTextContent("<![CDATA[" + informacionEducacion.getSede() + "]]>");
            // Imported and appended.
            education.appendChild(sacDocument.importNode(sede, true));
        }

        // The semester code is written to an element named Level.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getCodigoSemestre())){

            // A new Level element.
            Element level = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:Level");
            // The text comes from getCodigoSemestre().
            level.setTextContent("<![CDATA[" + informacionEducacion.getCodigoSemestre() + "]]>");
            // Imported and appended.
            education.appendChild(sacDocument.importNode(level, true));
        }

        // QuotaNumber holds the installment number.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getNumeroCuota())){

            // A new QuotaNumber element.
            Element quotaNumber = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:QuotaNumber");
            // The text comes from getNumeroCuota().
            quotaNumber.setTextContent("<![CDATA[" + informacionEducacion.getNumeroCuota() + "]]>");
            // Imported and appended.
            education.appendChild(sacDocument.importNode(quotaNumber, true));
        }

        // AlumnName holds the student's name.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getNombreAlumno())){

            // A new AlumnName element.
            Element studentName = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:AlumnName");
            // The text comes from getNombreAlumno().
            studentName.setTextContent("<![CDATA[" + informacionEducacion.getNombreAlumno() + "]]>");
            // Imported and appended.
            education.appendChild(sacDocument.importNode(studentName, true));
        }
        // AcademicCareer is the last child.
        if(false == Strings.isNullOrEmpty(informacionEducacion.getCarreraAcademica())){

            // A new AcademicCareer element.
            Element career = cbcDocument.createElementNS(TCI_NAME_SPACE, "tci:AcademicCareer");
            // The text comes from getCarreraAcademica().
            career.setTextContent("<![CDATA[" + informacionEducacion.getCarreraAcademica() + "]]>");
            // Imported and appended.
            education.appendChild(sacDocument.importNode(career, true));
        }

        // With every field empty, nothing is stored and the previous content stays.
        if(education.hasChildNodes())
        {
            //instanciar modelo ExtensionContentType
            ExtensionContentType extensionContent = new ExtensionContentType();
            //mapear infoEducation completo a extensioncontent

            infoEducation.appendChild(education);
            // The root, now holding Education, becomes the content.
            extensionContent.setAny(infoEducation);
            //y establecer el extensionContent al UBLExtensionType
            instance.setExtensionContent(extensionContent);

        }

        // Returns the builder for chaining.
        return this;
    }

    //obtener pojo
    public UBLExtensionType getInstance() {
        // Returns the same object the builder keeps changing, so further add calls after this also
        // change what the caller holds.
        return instance;
    }

    //establecer pojo completo
    public void setInstance(UBLExtensionType instance) {
        // Replaces the extension being built. Later JAXB-based calls read back the content of the
        // new object, and a null here makes every add method throw NullPointerException.
        this.instance = instance;
    }
}
