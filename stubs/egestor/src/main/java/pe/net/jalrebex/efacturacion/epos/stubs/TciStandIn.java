/*
 * Stand-in for the eGestor TCI web service (ASMX, SOAP 1.2) that the ePOS server uses for comunicados de baja (CB):
 * RegistrarComunicacionBaja records the CB sent and ConsultarComprobanteIndividual answers the state of a recorded one.
 */
package pe.net.jalrebex.efacturacion.epos.stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TciStandIn extends SoapStandIn {

    static final String NAMESPACE = "http://tempuri.org/";
    public static final String PATH = "/WS_TCI/Service.asmx";

    /** Recorded CBs by RUC and client id, with the time they were recorded. */
    private final Map<String, Date> recorded = new HashMap<String, Date>();
    private final Set<String> documents = new HashSet<String>();

    public TciStandIn() {
        super(NAMESPACE);
    }

    /** Argument: port (default 8085). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        new TciStandIn().start(port, PATH);
        System.out.println("TCI stand-in listening on http://127.0.0.1:" + port + PATH);
    }

    @Override
    protected synchronized Element answer(Element request, Document response) {
        if ("RegistrarComunicacionBaja".equals(request.getLocalName())) {
            return register(request, response);
        }
        if ("ConsultarComprobanteIndividual".equals(request.getLocalName())) {
            return query(request, response);
        }
        return null;
    }

    private Element register(Element request, Document response) {
        String ruc = text(first(request, "oENEmpresa"), "Ruc");
        String key = ruc + "/" + text(request, "IdCliente");
        List<String> errors = new ArrayList<String>();
        List<Element> items = all(request, "ENNumeradosNoEmitidos");
        if (ruc.isEmpty() || text(request, "IdCliente").isEmpty()) {
            errors.add("El RUC de la empresa y el identificador del cliente son obligatorios");
        }
        if (items.isEmpty()) {
            errors.add("La comunicacion de baja no tiene comprobantes");
        }
        List<String> documentKeys = new ArrayList<String>();
        for (Element item : items) {
            String document = ruc + "-" + text(item, "CodigoTipoDocumento") + "-" + text(item, "SerieDocumento") + "-"
                    + text(item, "NumeroDocumento");
            if (text(item, "MotivoBaja").isEmpty()) {
                errors.add("El motivo de baja del comprobante " + document + " es obligatorio");
            }
            if (documents.contains(document) || recorded.containsKey(key)) {
                errors.add("El comprobante " + document + " ya fue comunicado de baja");
            }
            documentKeys.add(document);
        }
        if (errors.isEmpty()) {
            recorded.put(key, new Date());
            documents.addAll(documentKeys);
        }
        Element root = element(response, "RegistrarComunicacionBajaResponse");
        add(response, root, "RegistrarComunicacionBajaResult", Boolean.toString(errors.isEmpty()));
        if (!errors.isEmpty()) {
            Element list = add(response, root, "ListaError", null);
            for (String error : errors) {
                Element entry = add(response, list, "ENErrorComunicacion", null);
                add(response, entry, "CodigoError", "1");
                add(response, entry, "DescripcionError", error);
            }
        }
        return root;
    }

    private Element query(Element request, Document response) {
        String key = text(request, "RucEmpresa") + "/" + text(request, "IdResumenCliente");
        Date recordedAt = recorded.get(key);
        Element root = element(response, "ConsultarComprobanteIndividualResponse");
        Element result = add(response, root, "ConsultarComprobanteIndividualResult", null);
        add(response, result, "Respuesta", recordedAt == null ? "-2" : "0");
        add(response, result, "DescripcionRespuesta", recordedAt == null ? "No existe el comprobante" : "Aceptado");
        if (recordedAt != null) {
            add(response, result, "FechaRespuesta", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(recordedAt));
        }
        return root;
    }
}
