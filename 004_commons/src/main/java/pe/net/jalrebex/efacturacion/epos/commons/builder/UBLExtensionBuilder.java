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

// Builder methods that create UBL extension content (SUNAT and CAC/CBC elements)
// and store it on the current instance.
public class UBLExtensionBuilder {
    private static final Logger logger = LoggerFactory.getLogger(UBLExtensionBuilder.class);
    private static final String SAC_NAME_SPACE = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1";
    private static final String CBC_NAME_SPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2";
    private static final String CAC_NAME_SPACE = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2";
    /**
     * Built once when the class loads and shared by all builders. It is null if creation failed.
     */
    private static final JAXBContext additionalInformationContext = getJAXBContext();
    /**
     * Holds a single extension. Every add method replaces its ExtensionContent, so after several
     * calls only the content from the last call that reaches setExtensionContent remains.
     */
    private UBLExtensionType instance;

    // Returns null when the context cannot be created; the error is only logged.
    private static JAXBContext getJAXBContext() {
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(AdditionalInformationType.class);
        } catch (JAXBException e) {
            logger.error("ocurrio un error al crear una instancia mediante JAXBContext", e);
        }
        return context;
    }

    /**
     * Entry point that gives the builder a fresh UBLExtensionType. The add methods dereference
     * instance, so a builder created with new and never given one fails on its first add call.
     */
    public static UBLExtensionBuilder initInstance() {
        UBLExtensionBuilder ublExtensionBuilder = new UBLExtensionBuilder();
        ublExtensionBuilder.setInstance(new UBLExtensionType());
        return ublExtensionBuilder;
    }

    /**
     * Wraps cac:TipoPlantilla, and cac:Logo when one is given, in cac:AdditionalTemplate.
     * ParserConfigurationException from the DOM builder is passed on to the caller.
     */
    public UBLExtensionBuilder addTipoPlantilla(String tipoPlantilla, String logo) throws Exception {
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element plantilla = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:TipoPlantilla");
        plantilla.appendChild(cacDocument.createTextNode(tipoPlantilla));
        Element additionalTemplate = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:AdditionalTemplate");
        additionalTemplate.appendChild(plantilla);

        // The logo is optional: a null or empty value leaves cac:Logo out entirely instead of
        // emitting an empty element.
        if (false == Strings.isNullOrEmpty(logo)) {
            Element logoPlantilla = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:Logo");
            logoPlantilla.appendChild(cacDocument.createTextNode(logo));
            additionalTemplate.appendChild(logoPlantilla);
        }

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalTemplate);
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Stores cac:AdditionalInformationRequest with a single cac:NroPedido child.
     */
    public UBLExtensionBuilder addNumeroPedido(String numeroPedido) throws Exception {
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element additionalInfoRequest = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:AdditionalInformationRequest");

        Element nroPedido = cacDocument.createElementNS(CAC_NAME_SPACE, "cac:NroPedido");
        nroPedido.setTextContent(numeroPedido);
        additionalInfoRequest.appendChild(nroPedido);
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoRequest);
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Builds sac:AdditionalInformationTCI with sac:TCICustomer first and sac:ReceiverMail second.
     * It differs from the single-argument overload only by the mail block.
     */
    public UBLExtensionBuilder addInformacionTCI(String pos, String correo, String correoSecundario) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        // Network and Integration are fixed to "TCI" and "POS". Only PosCode, FirstMail and
        // SecundaryMail come from the arguments.
        Element cbcNetwork = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Network");
        cbcNetwork.appendChild(cbcDocument.createTextNode("TCI"));
        Element integration = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Integration");
        integration.setTextContent("POS");
        Element posCode = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:PosCode");
        // A null pos leaves cbc:PosCode present but empty, because setTextContent(null) sets no
        // text.
        posCode.setTextContent(pos);
        Element correoPrincipal = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:FirstMail");
        correoPrincipal.setTextContent(correo);
        Element correoSecunda = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:SecundaryMail");
        correoSecunda.setTextContent(correoSecundario);

        // Both mail elements are always emitted, empty when the argument is null.
        Element tciEmailReceiver = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:ReceiverMail");
        // Elements built in cbcDocument belong to another document and cannot be appended
        // directly: appendChild throws WRONG_DOCUMENT_ERR. importNode(..., true) deep-copies them
        // into sacDocument first.
        tciEmailReceiver.appendChild(sacDocument.importNode(correoPrincipal, true));
        tciEmailReceiver.appendChild(sacDocument.importNode(correoSecunda, true));

        Element tciCustomer = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:TCICustomer");
        tciCustomer.appendChild(sacDocument.importNode(cbcNetwork, true));
        tciCustomer.appendChild(sacDocument.importNode(integration, true));
        tciCustomer.appendChild(sacDocument.importNode(posCode, true));

        Element additionalInfoTCI = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationTCI");
        additionalInfoTCI.appendChild(sacDocument.importNode(tciCustomer, true));
        additionalInfoTCI.appendChild(sacDocument.importNode(tciEmailReceiver, true));

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoTCI);
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Turns each Etiqueta into a numbered sac:AdditionalLabel with Label and Value taken from
     * getEtiquetaRetencion().
     */
    public UBLExtensionBuilder addInformacionEtiquetasRetencion(List<Etiqueta> lsEtiquetas) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInfoClient = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalInformationClient");

        // IDs are 1-based positions in list order, so three labels get IDs 1, 2 and 3.
        int i = 1;
        for (Etiqueta E : lsEtiquetas) {
            // <sac:AdditionalLabel>
            Element additionalLabel = sacDocument.createElementNS(SAC_NAME_SPACE, "sac:AdditionalLabel");

            // <cbc:ID>
            Element id = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ID");
            // Text must be set before the import below, because importNode takes a copy and later
            // changes to this element would not reach the tree.
            id.setTextContent(String.valueOf(i));
            // <cbc:Label>
            Element label = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Label");
            // getEtiquetaRetencion() must not return null for any list element.
            label.setTextContent(E.getEtiquetaRetencion().getEtiqueta());
            // <cbc:Value>
            Element labelValue = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Value");
            labelValue.setTextContent(E.getEtiquetaRetencion().getValor());

            // Children are appended in the order ID, Label, Value.
            additionalLabel.appendChild(sacDocument.importNode(id, true));
            additionalLabel.appendChild(sacDocument.importNode(label, true));
            additionalLabel.appendChild(sacDocument.importNode(labelValue, true));

            i++;
            additionalInfoClient.appendChild(sacDocument.importNode(additionalLabel, true));
        }

        // An empty list still stores an empty AdditionalInformationClient and replaces any earlier
        // content. A null list throws NullPointerException at the loop.
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInfoClient);
        this.instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Builds sac:AdditionalInformationAgentParty from whichever of website, contact mail and phone
     * are non-empty, in that order.
     */
    public UBLExtensionBuilder addInformacionAdicionalPerceptionAgentParty(EmisorPercepcion datosEmisor) throws Exception {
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
        if (false == Strings.isNullOrEmpty(datosEmisor.getCorreoContacto())) {
            Element cbcElectronicMail = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:ElectronicMail");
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

        // Content is stored only when at least one of website, mail or phone is non-empty. When
        // all three are null or empty, whatever extension content the instance already had is left
        // in place. A null datosEmisor throws NullPointerException at the first getter.
        if (isadded) {
            ExtensionContentType extensionContent = new ExtensionContentType();

            extensionContent.setAny(additionalInformationAgentParty);
            this.instance.setExtensionContent(extensionContent);
        }

        return this;
    }

    /**
     * Retention counterpart of the perception agent-party method. The mail comes from
     * getCorreoElectronico().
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

        // Same rule as the perception variant: with no field filled in, earlier extension content
        // is kept unchanged.
        if (isadded) {
            ExtensionContentType extensionContent = new ExtensionContentType();

            extensionContent.setAny(additionalInformationAgentParty);
            this.instance.setExtensionContent(extensionContent);
        }

        return this;
    }

    /**
     * Stores one sac:AdditionalProperty under sac:AdditionalInformation. The value is the
     * retention total in words.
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
        // Fixed property ID, the same one the perception variant uses.
        id.setTextContent("1000");
        // <cbc:Value>
        Element value = cbcDocument.createElementNS(CBC_NAME_SPACE, "cbc:Value");
        value.setTextContent(infoAdicionalRet.getImporteTotalRetLetras());

        additionalProperty.appendChild(sacDocument.importNode(id, true));
        additionalProperty.appendChild(sacDocument.importNode(value, true));
        additionalInformation.appendChild(sacDocument.importNode(additionalProperty, true));

        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformation);
        this.instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Perception counterpart of the retention label method, with the same 1-based numbering.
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
     * Same structure as the retention variant, carrying the perceived total in words.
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
     * Variant without the sac:ReceiverMail block. Its output replaces any content stored earlier.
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
}
