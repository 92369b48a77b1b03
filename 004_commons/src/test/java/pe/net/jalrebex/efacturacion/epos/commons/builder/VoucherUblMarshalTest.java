/*
 * Drives the voucher builders end to end and checks what they produce. The two invoice tests fill
 * request objects and build an invoice through a fluent builder chain. They marshal it with a JAXB
 * context of the three root document types, parse the text with a namespace-aware DOM and look up
 * elements by namespace and local name. Then they unmarshal the same text back. The smaller tests
 * call single builders directly and check one value on the resulting object. The helpers at the
 * bottom hold the marshalling, parsing and lookup steps that both invoice tests share.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TipoOperacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DirecFiscalReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.ObjectFactory;

/**
 * A UBL 2.0 and a UBL 2.1 invoice built by the commons builders marshal with the UBL and SUNAT
 * namespaces (root, cbc, sac) and read back into the project's own document types.
 */
public class VoucherUblMarshalTest {

    /**
     * Namespace URIs the DOM lookups match against; each must equal what the marshalled document
     * uses, or the lookups find nothing.
     */
    private static final String INVOICE_NS = "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2";
    private static final String CBC = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2";
    private static final String CAC = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2";
    private static final String SAC = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1";

    /**
     * Builds a UBL 2.0 invoice from a header, the two parties, tax, a total, one line and
     * additional information with a plate. It then reads back the document ID, the first
     * additional total, the transaction type and the plate.
     */
    @Test
    public void invoiceUbl20() throws Exception {
        Emisor emisor = new Emisor();
        emisor.setTipoDocumentoIdentidad("6");
        emisor.setNumeroDocumentoIdentidad("20100066603");
        emisor.setRazonSocial("EMPRESA DE PRUEBA SAC");
        emisor.setNombreComercial("PRUEBA");
        emisor.setUbigeo("150101");
        emisor.setNombreCalle("AV. LIMA 123");
        emisor.setCodigoPais("PE");
        Cabecera cabecera = new Cabecera();
        cabecera.setTipoComprobante("01");
        // Serie F001 with number 123 should come out as cbc:ID F001-123, both at the root and
        // again after unmarshalling.
        cabecera.setSerie("F001");
        cabecera.setNumero(123);
        cabecera.setCodigoMoneda("PEN");
        cabecera.setFechaEmision(new Date());
        Receptor receptor = new Receptor();
        receptor.setTipoDocumentoIdentidad("6");
        receptor.setNumeroDocumentoIdentidad("20512345678");
        receptor.setRazonSocial("CLIENTE SAC");
        IGV igv = new IGV();
        igv.setCodigoTipoIgv(1000);
        igv.setMontoExplicitoIgv(new BigDecimal("18.00"));
        igv.setMontoTributoIgv(new BigDecimal("18.00"));
        MontoTotal montoTotal = new MontoTotal();
        montoTotal.setMontoTotal(new BigDecimal("118.00"));
        Item item = new Item();
        item.setItem(1);
        item.setUnidadMedida("NIU");
        item.setCantidad(BigDecimal.ONE);
        item.setValorVentaItem(new BigDecimal("100.00"));
        item.setValorVentaUnitario(new BigDecimal("100.00"));
        item.setPrecioVentaUnitario(new BigDecimal("118.00"));
        item.setCodigoTipoPrecio("01");
        item.setDeterminanteGratuidad(1);
        item.setCodigoTipoIgv(1000);
        item.setCodigoTipoAfectacionIgv("10");
        item.setMontoExplicitoIgv(new BigDecimal("18.00"));
        item.setDescripcion("PRODUCTO");
        Detalle detalle = new Detalle();
        detalle.setItem(item);
        MontosAdicionales montos = new MontosAdicionales();
        montos.setMontoGravado(new BigDecimal("100.00"));
        montos.setMontoInafecto(BigDecimal.ZERO);
        montos.setMontoExonerado(BigDecimal.ZERO);
        // Valor 01 is expected back as the cbc:ID of sac:SUNATTransaction.
        TipoOperacion tipoOperacion = new TipoOperacion();
        tipoOperacion.setValor("01");
        InformacionAdicional informacion = new InformacionAdicional();
        informacion.setMontosAdicionales(montos);
        informacion.setTipoOperacion(tipoOperacion);
        // The plate must reappear as cac:RoadTransport/cbc:LicensePlateID inside sac:SUNATCosts.
        informacion.setPlaca("ABC-123");

        // The chain returns the builder after each add call. getVoucherBaseBuilder().getInstance()
        // then hands back the InvoiceType that all the calls filled in.
        InvoiceType invoice = VoucherBuilder.initInstance("POS01")
                .addEmisor(emisor)
                .addCabecera(cabecera)
                .addReceptor(receptor)
                .addIgv(igv, "PEN")
                .addMontoTotal(montoTotal, "PEN")
                .addDetalleVenta(Collections.singletonList(detalle), "PEN")
                .addInformacionAdicional("PEN", informacion, true)
                .addReferenciaFirma("20100066603")
                .addEspacioFirma()
                .getVoucherBaseBuilder().getInstance();

        // The same context as the print manager's signVoucherMarshaller.
        JAXBContext context = JAXBContext.newInstance(InvoiceType.class, DebitNoteType.class, CreditNoteType.class);
        // createInvoice wraps the invoice in a JAXBElement that supplies the root element name and
        // namespace the marshaller writes.
        String xml = marshal(context, new ObjectFactory().createInvoice(invoice));
        Document document = parse(xml);

        assertRoot(document, "F001-123");
        // first returns the earliest match in document order at any depth. So this asserts that
        // the first sac:AdditionalMonetaryTotal written carries cbc:ID 1001, not just that one
        // exists.
        Element total = first(document, SAC, "AdditionalMonetaryTotal");
        assertEquals("1001", first(total, CBC, "ID").getTextContent());
        assertEquals("01", first(first(document, SAC, "SUNATTransaction"), CBC, "ID").getTextContent());
        // Looking up RoadTransport under SUNATCosts, and then LicensePlateID under it, checks
        // where the plate is nested, not only that it is present.
        Element roadTransport = first(first(document, SAC, "SUNATCosts"), CAC, "RoadTransport");
        assertEquals("ABC-123", first(roadTransport, CBC, "LicensePlateID").getTextContent());

        // Reading the same text back through the same context shows the output is accepted by the
        // project's own types, not just well formed.
        Object read = context.createUnmarshaller().unmarshal(new StringReader(xml));
        assertTrue(read instanceof InvoiceType);
        assertEquals("F001-123", ((InvoiceType) read).getIDValue());
    }

    /**
     * Runs the same round trip for UBL 2.1 with a smaller input: no tax block and no lines, only
     * header, parties, total and additional information with a plate.
     */
    @Test
    public void invoiceUbl21() throws Exception {
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor emisor = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor();
        emisor.setTipoDocumentoIdentidad("6");
        emisor.setNumeroDocumentoIdentidad("20100066603");
        emisor.setRazonSocial("EMPRESA DE PRUEBA SAC");
        emisor.setNombreComercial("PRUEBA");
        emisor.setUbigeo("150101");
        emisor.setNombreCalle("AV. LIMA 123");
        emisor.setCodigoPais("PE");
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera cabecera = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera();
        cabecera.setTipoComprobante("01");
        cabecera.setSerie("F002");
        // F002 with number 7 should yield the document ID F002-7.
        cabecera.setNumero(7);
        cabecera.setCodigoMoneda("PEN");
        cabecera.setFechaEmision(new Date());
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor receptor = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor();
        receptor.setTipoDocumentoIdentidad("6");
        receptor.setNumeroDocumentoIdentidad("20512345678");
        receptor.setRazonSocial("CLIENTE SAC");
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal montoTotal = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal();
        montoTotal.setMontoTotal(new BigDecimal("118.00"));
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales montos = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales();
        montos.setMontoGravado(new BigDecimal("100.00"));
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional informacion = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional();
        informacion.setMontosAdicionales(montos);
        informacion.setPlaca("XYZ-789");

        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType invoice =
                pe.net.jalrebex.efacturacion.epos.commons.builder_21.VoucherBuilder.initInstance("POS01")
                .addEmisor(emisor)
                .addCabecera(cabecera)
                .addReceptor(receptor)
                .addMontoTotal(montoTotal, "PEN")
                .addInformacionAdicional("PEN", informacion, true)
                .addReferenciaFirma("20100066603")
                .addEspacioFirma()
                .getVoucherBaseBuilder().getInstance();

        // The context lists the 2.1 invoice, debit note and credit note types, so text with any of
        // these three roots can be read back.
        JAXBContext context = JAXBContext.newInstance(
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType.class,
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType.class,
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType.class);
        String xml = marshal(context, new pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.ObjectFactory().createInvoice(invoice));
        Document document = parse(xml);

        assertRoot(document, "F002-7");
        assertEquals("1001", first(first(document, SAC, "AdditionalMonetaryTotal"), CBC, "ID").getTextContent());
        // This looks up LicensePlateID anywhere under SUNATCosts. Since getElementsByTagNameNS
        // searches all descendants, it passes whether the ID is a direct child or nested deeper.
        assertEquals("XYZ-789", first(first(document, SAC, "SUNATCosts"), CBC, "LicensePlateID").getTextContent());

        // 002_jalrebex casts the unmarshalled root straight to the 2.1 type.
        pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType read =
                (pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType) context.createUnmarshaller().unmarshal(new StringReader(xml));
        // Reaching this line means the cast above succeeded; the ID read back must then be F002-7.
        assertEquals("F002-7", read.getIDValue());
    }

    /**
     * Checks how a credit note reference turns its sustentos text into discrepancy descriptions.
     */
    @Test
    public void sustentoEntreComillasConComaEsUnaDescripcion() throws Exception {
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral referencia =
                new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral();
        referencia.setSerie("F001");
        referencia.setNumero("1");
        referencia.setCodigoMotivo("07");
        // Two quoted values are separated by a comma, and the first one itself contains a comma. A
        // plain split on commas would give three pieces, so the expected count of 2 shows that
        // quoted commas are kept.
        referencia.setSustentos("\"DEVOLUCION, PARCIAL\",\"OTRO\"");

        CreditNoteType creditNote = CreditNoteBuilder.initInstance("POS01").addReferenciaGeneral(referencia).getInstance();

        assertEquals(2, creditNote.getDiscrepancyResponseAtIndex(0).getDescriptionCount());
        // The stored value drops the quotes and carries the CDATA markers as literal characters in
        // the string.
        assertEquals("<![CDATA[DEVOLUCION, PARCIAL]]>", creditNote.getDiscrepancyResponseAtIndex(0).getDescriptionAtIndex(0).getValue());
    }

    /**
     * Checks that delivery data given to the 2.1 supplier party builder reaches the party's postal
     * address.
     */
    @Test
    public void entregaBienServicioUbl21LlevaDireccion() throws Exception {
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.EntregaBienServicio entrega =
                new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.EntregaBienServicio();
        entrega.setUbigeo("150101");
        entrega.setDireccion("AV. LIMA 123");

        oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType supplierParty =
                pe.net.jalrebex.efacturacion.epos.commons.builder_21.SupplierPartyBuilder.initInstance()
                .addEntregaBienServicio(entrega).getInstance();

        // The ubigeo set on the delivery must come back as the postal address cbc:ID. A missing
        // party or address would fail here with a NullPointerException.
        assertEquals("150101", supplierParty.getParty().getPostalAddress().getIDValue());
    }

    /**
     * A line built from passenger transport data alone, with no item added first, must still carry
     * that data on an item.
     */
    @Test
    public void transportePasajerosEnLineaSinItemQuedaEnLaLinea() {
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TransportePasajeros transporte =
                new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TransportePasajeros();
        transporte.setNumeroAsiento("12A");

        oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType line =
                pe.net.jalrebex.efacturacion.epos.commons.builder_21.VoucherLineBuilder.initInstance()
                .addTransporteDePasajeros(transporte).getInstance();

        // getItem must be non-null here, so the builder has to create the item itself. The seat
        // number 12A is expected as the value of its first additional item property.
        assertEquals("12A", line.getItem().getAdditionalItemPropertyAtIndex(0).getValueValue());
    }

    /**
     * Checks that the prepayments given to a 2.0 credit note builder and to a 2.1 debit note
     * builder each become their own Advance extension, numbered from 1 in input order.
     */
    @Test
    public void cadaPrepagoDeUnaNotaLlevaSuAnticipo() throws Exception {
        Prepago primero = new Prepago();
        primero.setValorPrepago(new BigDecimal("10.00"));
        Prepago segundo = new Prepago();
        segundo.setValorPrepago(new BigDecimal("20.00"));
        List<String> items = new ArrayList<String>();
        for (oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType extension : CreditNoteVoucherBuilder
                .initInstance("POS01").addPrepagos(Arrays.asList(primero, segundo)).getCreditNoteBuilder().getInstance()
                .getUBLExtensions().getUBLExtension()) {
            // Each extension's content is reduced to item:value, or to null when it is not an
            // Advance element.
            items.add(advance(extension.getExtensionContent().getAny()));
        }
        // Expected: one non-Advance extension first, then Advance 1 with 10.00 and Advance 2 with
        // 20.00. The decimals keep the scale of the BigDecimals set above.
        assertEquals("[null, 1:10.00, 2:20.00]", items.toString());

        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago primero21 = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago();
        primero21.setValorPrepago(new BigDecimal("10.00"));
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago segundo21 = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago();
        segundo21.setValorPrepago(new BigDecimal("20.00"));
        // The list is reused for the 2.1 run, so it has to be emptied before collecting again.
        items.clear();
        for (oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionType extension : pe.net.jalrebex.efacturacion.epos.commons.builder_21.DebitNoteVoucherBuilder
                .initInstance("POS01").addPrepagos(Arrays.asList(primero21, segundo21), "PEN", "6", "20100066603").getDebitNoteBuilder()
                .getInstance().getUBLExtensions().getUBLExtension()) {
            items.add(advance(extension.getExtensionContent().getAny()));
        }
        // The 2.1 builder takes three more arguments but must still yield the same sequence.
        assertEquals("[null, 1:10.00, 2:20.00]", items.toString());
    }

    /**
     * Feeds the same perception receiver to both the 2.0 and the 2.1 receiver party builders. Both
     * must give its document type, 1, as the schemeID of the first party identification.
     */
    @Test
    public void receptorDePercepcionConDniLlevaSuTipoDeDocumento() {
        ReceptorPercepcion receptor = new ReceptorPercepcion();
        receptor.setTipoDocIdentidad("1");
        receptor.setNumDocIdentidad("12345678");
        receptor.setRazonSocial("JUAN PEREZ");
        // This address has no fields set, so both builders must cope with empty address data.
        DirecFiscalReceptorPercepcion direccion = new DirecFiscalReceptorPercepcion();

        assertEquals("1", ReceiverPartyBuilder.initInstance().addReceptor(receptor, direccion).getInstance()
                .getPartyIdentificationAtIndex(0).getID().getSchemeID());
        assertEquals("1", pe.net.jalrebex.efacturacion.epos.commons.builder_21.ReceiverPartyBuilder.initInstance()
                .addReceptor(receptor, direccion).getInstance().getPartyIdentificationAtIndex(0).getID().getSchemeID());
    }

    /**
     * Passing null for the other involved parties must still leave the receiver's identification
     * on the customer party.
     */
    @Test
    public void receptorSinOtrosInvolucradosQuedaEnLaParte() throws Exception {
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor receptor = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor();
        receptor.setTipoDocumentoIdentidad("6");
        receptor.setNumeroDocumentoIdentidad("20512345678");
        receptor.setRazonSocial("CLIENTE SAC");

        assertEquals("20512345678", pe.net.jalrebex.efacturacion.epos.commons.builder_21.CustomerPartyBuilder.initInstance()
                .addReceptorWithOtrosInvolucrados(receptor, null).getInstance().getParty().getPartyIdentificationAtIndex(0).getIDValue());
    }

    /** "item:value" of an Advance extension content, null for any other content. */
    private static String advance(Object content) {
        // getAny returns the raw content object. Only a DOM Element named Advance counts, so
        // content held as a JAXBElement or any other object gives null.
        if (!(content instanceof Element) || !"Advance".equals(((Element) content).getLocalName())) {
            return null;
        }
        Element advance = (Element) content;
        // Both lookups search descendants in any namespace and take the first match. A missing
        // Item or ValueAmount makes item(0) null, and the test fails with a NullPointerException.
        return advance.getElementsByTagNameNS("*", "Item").item(0).getTextContent() + ":"
                + advance.getElementsByTagNameNS("*", "ValueAmount").item(0).getTextContent();
    }

    private static String marshal(JAXBContext context, JAXBElement<?> element) throws Exception {
        Marshaller marshaller = context.createMarshaller();
        // The writer holds characters, so this setting only affects the encoding named in the XML
        // declaration.
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        StringWriter writer = new StringWriter();
        marshaller.marshal(element, writer);
        return writer.toString();
    }

    private static Document parse(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness the parser leaves getNamespaceURI and getLocalName null, and
        // every namespaced lookup in this class would come back empty.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    private static void assertRoot(Document document, String id) {
        Element root = document.getDocumentElement();
        assertEquals(INVOICE_NS, root.getNamespaceURI());
        assertEquals("Invoice", root.getLocalName());
        String rootId = null;
        // Walks direct children only, because a tree-wide search could hit a nested cbc:ID, such
        // as the one under sac:AdditionalMonetaryTotal, before the root's own. If there were
        // several direct cbc:ID children, the last one would win.
        for (org.w3c.dom.Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (CBC.equals(node.getNamespaceURI()) && "ID".equals(node.getLocalName())) {
                rootId = node.getTextContent();
            }
        }
        // A null rootId here means the root had no direct cbc:ID child.
        assertEquals(id, rootId);
    }

    private static Element first(Document document, String ns, String name) {
        return first(document.getDocumentElement(), ns, name);
    }

    private static Element first(Element parent, String ns, String name) {
        // Matches at any depth below parent and returns the first match in document order.
        Element element = (Element) parent.getElementsByTagNameNS(ns, name).item(0);
        // Throwing an AssertionError that names the element and namespace turns a missing element
        // into a readable test failure, instead of a NullPointerException in the caller.
        if (element == null) {
            throw new AssertionError("no " + name + " in " + ns + " under " + parent.getLocalName());
        }
        return element;
    }
}
