package pe.net.jalrebex.efacturacion.epos.rest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.util.StreamUtils;
import org.w3c.dom.Document;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import pe.net.jalrebex.efacturacion.epos.EposTestServer;
import pe.net.jalrebex.efacturacion.epos.entity.RemoteVoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.SunatState;
import pe.net.jalrebex.efacturacion.epos.entity.SunatStateMessage;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherState;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.SunatStateCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.VoucherStateCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/** What the REST API tests share: the request samples, the JSON calls and the look-ups in what the server stored. */
final class RestApi {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** A request sample of src/test/resources/requests, e.g. "ubl_20/RQ_..._01_F001-1_....txt". */
    static String sample(String path) throws Exception {
        try (InputStream in = RestApi.class.getResourceAsStream("/requests/" + path)) {
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        }
    }

    static JsonNode post(EposTestServer server, String api, Object body) throws Exception {
        return JSON.readTree(server.postJson(api, body).getBody());
    }

    /** POSTs {nombreArchivo, contenidoArchivo} with the RQ text in base64, as a point of sale sends it. */
    static JsonNode register(EposTestServer server, String api, String name, String rq) throws Exception {
        return post(server, api, map("nombreArchivo", name,
                "contenidoArchivo", DatatypeConverter.printBase64Binary(rq.getBytes(StandardCharsets.UTF_8))));
    }

    /** The text of a QR code image given in base64. */
    static String qrText(String base64Image) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(DatatypeConverter.parseBase64Binary(base64Image)));
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** The stored row of a voucher ("ruc-type-serie-number"): xml, rsCodeQR, idMetadata (the request id)... */
    static Map<String, Object> stored(EposTestServer server, String voucher) {
        List<Map<String, Object>> rows = server.context().getBean(RequestQueryRepository.class).getMetadataForVoucherIdentificator(voucher);
        return rows.get(rows.size() - 1);
    }

    /** The signed XML stored for a request name "RQ_ruc_type_serie-number_date_time". */
    static String xml(EposTestServer server, String name) {
        String[] parts = name.split("_");
        return new String((byte[]) stored(server, parts[1] + "-" + parts[2] + "-" + parts[3]).get("xml"), StandardCharsets.UTF_8);
    }

    static Request request(EposTestServer server, String voucher) {
        return server.context().getBean(RequestCommandRepository.class).findOne((Integer) stored(server, voucher).get("idMetadata"));
    }

    /** A SUNAT answer (RS_RESSU) for a voucher, stored as the download of the states stores it. */
    static void saveSunatState(EposTestServer server, String voucher, String state, Date answeredAt) {
        SunatState sunatState = new SunatState();
        sunatState.setName("RS_RESSU_" + voucher);
        sunatState.setSunatState(state);
        sunatState.setSunatResponseAt(answeredAt);
        sunatState.setStateAsEnum(RemoteVoucherState.PENDING);
        sunatState.setCreatedAt(new Date());
        sunatState.setUpdatedAt(sunatState.getCreatedAt());
        sunatState.setRequest(request(server, voucher));
        SunatStateMessage message = new SunatStateMessage();
        message.setCode(state);
        message.setDescription("El comprobante " + voucher + " ha sido aceptado");
        message.setSunatState(sunatState);
        sunatState.addMessage(message);
        server.context().getBean(SunatStateCommandRepository.class).save(sunatState);
    }

    /** A voucher state (RS_ESTCO) "granted", stored as the download of the voucher states stores it. */
    static void saveVoucherState(EposTestServer server, String voucher, Date grantedAt) {
        VoucherState granted = new VoucherState();
        granted.setName("RS_ESTCO_" + voucher);
        granted.setGranted(1);
        granted.setGrantDate(grantedAt);
        granted.setRead(0);
        granted.setRejected(0);
        granted.setStateAsEnum(RemoteVoucherState.PENDING);
        granted.setRequest(request(server, voucher));
        server.context().getBean(VoucherStateCommandRepository.class).save(granted);
    }

    /** Checks the enveloped signature of a stored XML with the key of the test keystore (RSA-SHA1, as the server signs). */
    static boolean signatureValid(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(EposTestServer.keystore())) {
            keyStore.load(in, "epos123".toCharArray());
        }
        DOMValidateContext context = new DOMValidateContext(
                KeySelector.singletonKeySelector(keyStore.getCertificate("epos").getPublicKey()),
                document.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0));
        // SHA-1 is refused by the JDK's secure validation, not by the signature standard.
        context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
        return XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context).validate(context);
    }
}
