/*
 * Stand-in for the eGestor ComplementoPOS web service (ASMX, SOAP 1.2) that the ePOS server uses for reversions (RV) of
 * retentions and perceptions: RegistrarRR_POS records the summary sent, ConsultarRespuestaResumen_POS lists the
 * recorded summaries not yet confirmed with their answer, and ConfirmarRespuestaResumen_POS marks them confirmed.
 */
package pe.net.jalrebex.efacturacion.epos.stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ComplementoPosStandIn extends SoapStandIn {

    static final String NAMESPACE = "http://tempuri.org/";
    public static final String PATH = "/WS_eCica/ComplementoPOS/ServicioComplementoPOS.asmx";

    private static class Summary {
        long key;
        String identifier;
        String xmlName;
        String issueDate;
        Date recordedAt;
        boolean confirmed;
    }

    /** Recorded summaries by unique identifier, in the order they came. */
    private final Map<String, Summary> summaries = new LinkedHashMap<String, Summary>();

    public ComplementoPosStandIn() {
        super(NAMESPACE);
    }

    /** Argument: port (default 8086). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        new ComplementoPosStandIn().start(port, PATH);
        System.out.println("ComplementoPOS stand-in listening on http://127.0.0.1:" + port + PATH);
    }

    @Override
    protected synchronized Element answer(Element request, Document response) {
        if ("RegistrarRR_POS".equals(request.getLocalName())) {
            return register(request, response);
        }
        if ("ConsultarRespuestaResumen_POS".equals(request.getLocalName())) {
            return query(request, response);
        }
        if ("ConfirmarRespuestaResumen_POS".equals(request.getLocalName())) {
            return confirm(request, response);
        }
        return null;
    }

    private Element register(Element request, Document response) {
        String identifier = text(request, "at_IdentificadorUnico");
        String ruc = text(request, "at_NumeroDocumentoIdentidad");
        List<Element> vouchers = all(request, "en_ComprobantesRevertidos");
        String error = null;
        if (identifier.isEmpty()) {
            error = "El identificador unico del resumen es obligatorio";
        } else if (vouchers.isEmpty()) {
            error = "El resumen de reversion no tiene comprobantes";
        } else if (summaries.containsKey(identifier)) {
            error = "El resumen " + identifier + " ya fue registrado";
        }
        Element root = element(response, "RegistrarRR_POSResponse");
        Element result = add(response, root, "RegistrarRR_POSResult", null);
        add(response, result, "at_NivelResultado", Boolean.toString(error == null));
        if (error == null) {
            Summary summary = new Summary();
            summary.key = summaries.size() + 1;
            summary.identifier = identifier;
            summary.xmlName = ruc + "-RR-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + summary.key;
            summary.issueDate = text(request, "at_FechaComprobante");
            summary.recordedAt = new Date();
            summaries.put(identifier, summary);
            add(response, result, "at_MensajeResultado", "Resumen registrado");
            add(response, result, "at_NombreXML", summary.xmlName);
            add(response, result, "at_CodigoError", "0");
        } else {
            add(response, result, "at_MensajeResultado", error);
            add(response, result, "at_CodigoError", "1");
        }
        return root;
    }

    private Element query(Element request, Document response) {
        String count = text(request, "at_CantidadConsultar");
        int max = count.isEmpty() ? 10 : Integer.parseInt(count);
        List<Summary> pending = new ArrayList<Summary>();
        for (Summary summary : summaries.values()) {
            if (!summary.confirmed && pending.size() < max) {
                pending.add(summary);
            }
        }
        Element root = element(response, "ConsultarRespuestaResumen_POSResponse");
        Element result = add(response, root, "ConsultarRespuestaResumen_POSResult", null);
        add(response, result, "at_NivelResultado", "1");
        add(response, result, "at_CantidadResumenes", Integer.toString(pending.size()));
        Element list = add(response, result, "l_Resumenes", null);
        for (Summary summary : pending) {
            Element entry = add(response, list, "en_Resumen", null);
            add(response, entry, "at_NombreResumen", summary.xmlName);
            add(response, entry, "at_FechaEmisionComprobantes", new SimpleDateFormat("dd/MM/yyyy H:mm:ss").format(summary.recordedAt));
            add(response, entry, "at_IdentificadorUnico", summary.identifier);
            add(response, entry, "at_LlaveResumen", Long.toString(summary.key));
            Element answer = add(response, entry, "ent_RespuestaResumen", null);
            add(response, answer, "at_TipoRespuesta", "0");
            add(response, answer, "at_Descripcion", "Aceptado");
            add(response, answer, "at_FechaRespuesta", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            add(response, answer, "at_NumeroRespuesta", "0");
            add(response, answer, "at_NombreXML", summary.xmlName);
            Element messages = add(response, answer, "at_Mensaje", null);
            add(response, messages, "string", "0|El resumen " + summary.xmlName + " ha sido aceptado");
        }
        return root;
    }

    private Element confirm(Element request, Document response) {
        int confirmed = 0;
        for (Element entry : all(request, "en_ConfirmaResumen")) {
            Summary summary = summaries.get(text(entry, "at_IdentificadorUnico"));
            if (summary == null) {
                String key = text(entry, "at_LlaveResumen");
                for (Summary candidate : summaries.values()) {
                    if (Long.toString(candidate.key).equals(key)) {
                        summary = candidate;
                    }
                }
            }
            if (summary != null && !summary.confirmed) {
                summary.confirmed = true;
                confirmed++;
            }
        }
        Element root = element(response, "ConfirmarRespuestaResumen_POSResponse");
        Element result = add(response, root, "ConfirmarRespuestaResumen_POSResult", null);
        add(response, result, "at_NivelResultado", confirmed > 0 ? "1" : "0");
        add(response, result, "at_MensajeResultado", confirmed + " resumen(es) confirmado(s)");
        return root;
    }
}
