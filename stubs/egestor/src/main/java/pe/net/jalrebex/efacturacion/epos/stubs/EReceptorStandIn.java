/*
 * Stand-in for the eGestor eReceptor web service (SOAP 1.2), operation RegistrarPuntoVenta only, used by the ePOS server's
 * "admin/auth-pos". It registers the point of sale sent; a second registration answers "-1" with the reasons
 * (code, name or MAC already registered) for what is already there.
 */
package pe.net.jalrebex.efacturacion.epos.stubs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EReceptorStandIn extends SoapStandIn {

    static final String NAMESPACE = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/";
    public static final String PATH = "/WCF_Receptor/Emisor/ServicioEmisor.svc/soap12";

    private final Set<String> codes = new HashSet<String>();
    private final Set<String> names = new HashSet<String>();
    private final Set<String> macs = new HashSet<String>();

    public EReceptorStandIn() {
        super(NAMESPACE);
    }

    /** Argument: port (default 80, the port the ePOS server calls). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        new EReceptorStandIn().start(port, PATH);
        System.out.println("eReceptor stand-in listening on http://127.0.0.1:" + port + PATH);
    }

    @Override
    protected synchronized Element answer(Element request, Document response) {
        if (!"RegistrarPuntoVenta".equals(request.getLocalName())) {
            return null;
        }
        String ruc = text(request, "RucEmisor");
        String code = ruc + "/" + text(request, "CodigoPuntoVenta");
        String name = ruc + "/" + text(request, "NombrePuntoVenta");
        String mac = text(request, "MacPuntoVenta");
        List<String> reasons = new ArrayList<String>();
        if (ruc.isEmpty() || mac.isEmpty()) {
            reasons.add("El RUC del emisor y la direccion MAC son obligatorios");
        } else {
            if (codes.contains(code)) {
                reasons.add("El Codigo del punto de venta ya existe");
            }
            if (names.contains(name)) {
                reasons.add("El nombre del punto de venta ya existe");
            }
            if (macs.contains(mac)) {
                reasons.add("La direccion MAC del punto de venta ya existe");
            }
        }
        if (reasons.isEmpty()) {
            codes.add(code);
            names.add(name);
            macs.add(mac);
        }
        Element root = element(response, "RegistrarPuntoVentaResponse");
        Element result = add(response, root, "RegistrarPuntoVentaResult", null);
        add(response, result, "Codigo", reasons.isEmpty() ? "0" : "-1");
        add(response, result, "Descripcion", reasons.isEmpty() ? "Punto de venta registrado" : String.join(",", reasons));
        return root;
    }
}
