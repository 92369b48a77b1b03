/*
 * Serves the REST side of the voucher state exchange with a point-of-sale client. One operation
 * lists vouchers whose granted, read, rejected or annulled states the client has not yet
 * confirmed. The other records the client's confirmation of those states. The listing reads rows
 * from VoucherStateQueryRepository, turns each into a series/number pair with formatted dates and
 * rejection details, and keeps only rows that validarNuevosEstadosDocumento finds new or changed
 * against the stored VoucherStateConfirm. The confirmation checks each reported voucher against
 * the stored request flags, creates or updates a VoucherStateConfirm through VoucherStateService,
 * and collects mismatches in a failure list.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConfirmComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConfirmResponseState;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultResponseState;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseComprobantesFailsState;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConfirmEstadoComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultaEstadoComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseEstadoComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRechazo;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.TipoRechazo;
import pe.net.jalrebex.efacturacion.epos.entity.VoucherStateConfirm;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.VoucherStateQueryRepository;
import pe.net.jalrebex.efacturacion.epos.service.VoucherStateService;

/**
 * Registered as a bean only when the EposConditions.RestFullIntegration condition holds, so these
 * operations exist only in that integration mode.
 */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class ResponseStateProcessorRest {

    private final static Logger logger = LoggerFactory.getLogger(ResponseStateProcessorRest.class);
    /**
     * Source of all reads here: the state listing, request lookup by identifier, rejection types
     * and existing confirmations.
     */
    @Autowired
    private VoucherStateQueryRepository voucherStateQueryRepository;

    /**
     * Used only to load the Request entity that a new or updated confirmation is linked to.
     */
    @Autowired
    private RequestCommandRepository requestCommandRepository;

    /**
     * Persists new and updated confirmations; a returned id of 0 is not counted as confirmed.
     */
    @Autowired
    private VoucherStateService voucherStateService;

    @Autowired
    private EposProperties eposProperties;

    /**
     * Joins the caller's transaction or starts a read-only one, so the listing query and the
     * per-row lookups below all run inside it.
     */
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public ResponseConsultaEstadoComprobante processConsulStateResponse(RequestConsultResponseState requestConsultResponseState) {
        ResponseConsultaEstadoComprobante responseConsultaEstadoComprobante = new ResponseConsultaEstadoComprobante();
        List<Map<String, Object>> registros = null;
        // Each row is a column map; the keys read below (rqIdentificador, the fecha* dates,
        // motivoRechazo, rqIdSolicitud and the IN_* flags) must carry exactly these names in this
        // query's result.
        registros = voucherStateQueryRepository.getConsultaEstadosTCI(requestConsultResponseState.getTipoComprobante(), requestConsultResponseState.getCantidad());
        ArrayList<ResponseEstadoComprobante> lstResponseEstado = new ArrayList<>();
        if (registros.size() > 0) {
            String serie = "";
            String numero = "";
            for (Map<String, Object> registro : registros) {
                ResponseEstadoComprobante responseEstadoComprobante = new ResponseEstadoComprobante();
                ResponseRechazo responseRechazo = new ResponseRechazo();
                if (registro.get("rqIdentificador") != null) {
                    // The identifier is split on dashes and only the first two tokens are used,
                    // e.g. F001-123 gives series F001 and number 123; an identifier must therefore
                    // contain a dash, or the second nextToken has nothing to return and throws.
                    StringTokenizer tokens = new StringTokenizer(registro.get("rqIdentificador").toString(), "-");
                    serie = tokens.nextToken();
                    numero = tokens.nextToken();
                } else {
                    // Reset on each row so that a null identifier does not carry over the previous
                    // row's series and number.
                    serie = "";
                    numero = "";
                }
                responseEstadoComprobante.setSerie(serie);
                responseEstadoComprobante.setNumero(numero);
                // Null dates become empty strings rather than being left out; present ones are
                // normalised through formatDate.
                if (registro.get("fechaOtorgado") != null) {
                    responseEstadoComprobante.setFechaOtorgado(formatDate(registro.get("fechaOtorgado").toString()));
                } else {
                    responseEstadoComprobante.setFechaOtorgado("");
                }
                if (registro.get("fechaLeido") != null) {
                    responseEstadoComprobante.setFechaLeido(formatDate(registro.get("fechaLeido").toString()));
                } else {
                    responseEstadoComprobante.setFechaLeido("");
                }
                if (registro.get("fechaAnulado") != null) {
                    responseEstadoComprobante.setFechaAnulado(formatDate(registro.get("fechaAnulado").toString()));
                } else {
                    responseEstadoComprobante.setFechaAnulado("");
                }
                // The first pattern skips four-character series starting with R or a digit. Since
                // digits are already caught there, in effect only four-character series starting
                // with P reach the rejection block: e.g. P001 gets rejection details, while F001
                // and R001 do not.
                if (!serie.matches("(R|0|1|2|3|4|5|6|7|8|9)\\w{3}")) { // Series distintas a R y numericas
                    if (serie.matches("(P|0|1|2|3|4|5|6|7|8|9)\\w{3}")) { // Series P
                        // motivoRechazo must be present whenever fechaRechazado is, since toString
                        // is called on it directly.
                        if (registro.get("fechaRechazado") != null) {
                            responseRechazo.setFechaRechazo(formatDate(registro.get("fechaRechazado").toString()));
                            responseRechazo.setCodigoTipoRechazo(registro.get("motivoRechazo").toString());
                            // An unknown rejection code still yields a response, with placeholder
                            // text instead of a type and description.
                            TipoRechazo tipoRechazo = voucherStateQueryRepository.getByRequestDescripcionRechazo(registro.get("motivoRechazo").toString());
                            if (tipoRechazo != null) {
                                responseRechazo.setTipoRechazo(tipoRechazo.getTipo() + " - " + tipoRechazo.getDescripcion());
                            } else {
                                responseRechazo.setTipoRechazo("Tipo de Rechazo <NO MAPEADO>");
                            }
                        } else {
                            responseRechazo.setFechaRechazo("");
                            responseRechazo.setCodigoTipoRechazo("");
                            responseRechazo.setTipoRechazo("");
                        }
                    }
                }
                // For series outside the P branch, the attached rejection object keeps none of its
                // fields set.
                responseEstadoComprobante.setRechazo(responseRechazo);
                // Rows are filtered out only after being fully built, so the reported count can be
                // lower than the rows read; e.g. 5 rows of which 2 are already fully confirmed
                // yield 3.
                if (validarNuevosEstadosDocumento(registro)) {
                    lstResponseEstado.add(responseEstadoComprobante);
                }
            }
            responseConsultaEstadoComprobante.setLstComprobantes(lstResponseEstado);
            // The count comes from the filtered list, not from the rows the query returned.
            responseConsultaEstadoComprobante.setCantidadRespuesta(responseConsultaEstadoComprobante.getLstComprobantes().size());
            responseConsultaEstadoComprobante.setCodigoRespuesta(10);
            responseConsultaEstadoComprobante.setMensajeRespuesta("Se han encontrado :" + String.valueOf(responseConsultaEstadoComprobante.getLstComprobantes().size()) + " registros");
        } else {
            // With no rows, an empty list and a count of 0 are returned, still with code 10.
            responseConsultaEstadoComprobante.setLstComprobantes(lstResponseEstado);
            responseConsultaEstadoComprobante.setCantidadRespuesta(registros.size());
            responseConsultaEstadoComprobante.setCodigoRespuesta(10);
            responseConsultaEstadoComprobante.setMensajeRespuesta("Se han encontrado :" + String.valueOf(registros.size()) + " registros");
        }
        return responseConsultaEstadoComprobante;
    }

    /**
     * Always runs in its own transaction and rolls back on any exception, checked or not; e.g. a
     * non-numeric flag on the third voucher also undoes the saves of the first two.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public ResponseConfirmEstadoComprobante processConfirmStateResponse(RequestConfirmResponseState requestConfirmResponseState) {
        ResponseConfirmEstadoComprobante responseConfirmEstadoComprobante = new ResponseConfirmEstadoComprobante();
        int comprobantesConfirmados = 0;
        ArrayList<ResponseComprobantesFailsState> lstComprpbantesFail = new ArrayList<>();

        // Each voucher is judged on its own: it is either counted after a successful save or added
        // to the failure list. The one exception is a save returning id 0, which leaves the
        // voucher in neither.
        for (RequestConfirmComprobante comprobante : requestConfirmResponseState.getLstComprobantes()) {
            // The key joins series and number with a dash, the same format split in
            // processConsulStateResponse; only the first matching row is used.
            List<Map<String, Object>> rSolicitud = voucherStateQueryRepository.getByIdentificadorSolciitud(comprobante.getSerie() + "-" + comprobante.getNumero(), comprobante.getTipoComprobante());
            if (rSolicitud.size() > 0) {
                VoucherStateConfirm vcs = voucherStateQueryRepository.getByRequestIdConfirmacionEstado(Integer.valueOf(rSolicitud.get(0).get("rqIdSolicitud").toString()));
                if (vcs == null) { // Crear Confirmación de estado 

                    VoucherStateConfirm voucherStateConfirm = new VoucherStateConfirm();
                    Integer idSolicitud = Integer.valueOf(rSolicitud.get(0).get("rqIdSolicitud").toString());
                    Request requestSolicitud = requestCommandRepository.findOne(idSolicitud);
                    voucherStateConfirm.setRequest(requestSolicitud);
                    // Each flag must be a numeric string, or Integer.valueOf throws. A non-zero
                    // flag stamps the current time as its confirmation date, and zero leaves that
                    // date null.
                    voucherStateConfirm.setGrantedCO(Integer.valueOf(comprobante.getOtorgado()));
                    if (Integer.valueOf(comprobante.getOtorgado()) != 0) {
                        voucherStateConfirm.setGrantDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        voucherStateConfirm.setGrantDateCO(null);
                    }
                    voucherStateConfirm.setReadCO(Integer.valueOf(comprobante.getLeido()));
                    if (Integer.valueOf(comprobante.getLeido()) != 0) {
                        voucherStateConfirm.setReadingDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        voucherStateConfirm.setReadingDateCO(null);
                    }
                    voucherStateConfirm.setRejectedCO(Integer.valueOf(comprobante.getRechazado()));
                    if (Integer.valueOf(comprobante.getRechazado()) != 0) {
                        voucherStateConfirm.setRejectionDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        voucherStateConfirm.setRejectionDateCO(null);
                    }
                    voucherStateConfirm.setAnnulmentCO(Integer.valueOf(comprobante.getAnulado()));
                    if (Integer.valueOf(comprobante.getAnulado()) != 0) {
                        voucherStateConfirm.setAnnulmentDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        voucherStateConfirm.setAnnulmentDateCO(null);
                    }
                    voucherStateConfirm.setCreatedAt(new Date(System.currentTimeMillis()));
                    // Creation and update time share the same Date instance on a new confirmation.
                    voucherStateConfirm.setUpdatedAt(voucherStateConfirm.getCreatedAt());

                    // Annulment is derived from whether an annulment date exists, while the other
                    // three states come from flag columns; missing values count as "0".
                    String esAnulado = rSolicitud.get(0).get("esFechaAnulado") != null ? "1" : "0";
                    String esOtorgado = rSolicitud.get(0).get("esOtorgado") != null ? rSolicitud.get(0).get("esOtorgado").toString() : "0";
                    String esLeido = rSolicitud.get(0).get("esLeido") != null ? rSolicitud.get(0).get("esLeido").toString() : "0";
                    String esRechazado = rSolicitud.get(0).get("esRechazado") != null ? rSolicitud.get(0).get("esRechazado").toString() : "0";
                    // Flags are compared as strings, so the client must send exactly the text the
                    // stored value prints as, e.g. "1"; "01" would not match. The new confirmation
                    // is saved only when all four agree, and otherwise nothing is saved and the
                    // voucher is reported as failed.
                    if (esOtorgado.equals(comprobante.getOtorgado()) && esLeido.equals(comprobante.getLeido()) && esRechazado.equals(comprobante.getRechazado()) && esAnulado.equals(comprobante.getAnulado())) {
                        voucherStateConfirm = voucherStateService.save(voucherStateConfirm);
                        // An id of 0 is treated as not stored, so the voucher is not counted.
                        if (voucherStateConfirm.getId() != 0) {
                            comprobantesConfirmados++;
                        }
                    } else {
                        ResponseComprobantesFailsState responseComprobantesFailsState = new ResponseComprobantesFailsState();
                        responseComprobantesFailsState.setTipoComprobante(comprobante.getTipoComprobante());
                        responseComprobantesFailsState.setSerie(comprobante.getSerie());
                        responseComprobantesFailsState.setNumero(comprobante.getNumero());
                        lstComprpbantesFail.add(responseComprobantesFailsState);
                    }

                } else { //Actualizar Confirmación de estado
                    Integer idSolicitud = Integer.valueOf(rSolicitud.get(0).get("rqIdSolicitud").toString());
                    Request requestSolicitud = requestCommandRepository.findOne(idSolicitud);
                    // Whether each confirmation date was already set is captured before the flags
                    // and dates are overwritten below, because the save condition further down
                    // needs the previous state.
                    boolean bFechaOtorgadoCO = vcs.getGrantDateCO() != null;
                    boolean bFechaLeidoCO = vcs.getReadingDateCO() != null;
                    boolean bFechaAnuladoCO = vcs.getAnnulmentDateCO() != null;
                    boolean bFechaRechazadoCO = vcs.getRejectionDateCO() != null;
                    vcs.setRequest(requestSolicitud);
                    vcs.setGrantedCO(Integer.valueOf(comprobante.getOtorgado()));
                    if (Integer.valueOf(comprobante.getOtorgado()) != 0) {
                        vcs.setGrantDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        vcs.setGrantDateCO(null);
                    }
                    vcs.setReadCO(Integer.valueOf(comprobante.getLeido()));
                    if (Integer.valueOf(comprobante.getLeido()) != 0) {
                        vcs.setReadingDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        vcs.setReadingDateCO(null);
                    }
                    vcs.setRejectedCO(Integer.valueOf(comprobante.getRechazado()));
                    if (Integer.valueOf(comprobante.getRechazado()) != 0) {
                        vcs.setRejectionDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        vcs.setRejectionDateCO(null);
                    }
                    vcs.setAnnulmentCO(Integer.valueOf(comprobante.getAnulado()));
                    if (Integer.valueOf(comprobante.getAnulado()) != 0) {
                        vcs.setAnnulmentDateCO(new Date(System.currentTimeMillis()));
                    } else {
                        vcs.setAnnulmentDateCO(null);
                    }

                    // Only updatedAt changes here; createdAt keeps its original value.
                    vcs.setUpdatedAt(new Date(System.currentTimeMillis()));
                    String esAnulado = rSolicitud.get(0).get("esFechaAnulado") != null ? "1" : "0";
                    String esOtorgado = rSolicitud.get(0).get("esOtorgado") != null ? rSolicitud.get(0).get("esOtorgado").toString() : "0";
                    String esLeido = rSolicitud.get(0).get("esLeido") != null ? rSolicitud.get(0).get("esLeido").toString() : "0";
                    String esRechazado = rSolicitud.get(0).get("esRechazado") != null ? rSolicitud.get(0).get("esRechazado").toString() : "0";
                    if (esOtorgado.equals(comprobante.getOtorgado()) && esLeido.equals(comprobante.getLeido()) && esRechazado.equals(comprobante.getRechazado()) && esAnulado.equals(comprobante.getAnulado())) {
                        // Beyond matching the stored flags, an update is saved only if at least
                        // one state is newly confirmed: it is now 1 while its confirmation date
                        // was previously unset. E.g. suppose an earlier confirmation had otorgado
                        // 1 with a date and leido 0 without one. If the client sends otorgado 1
                        // and leido 1 matching the request, the leido clause holds and the update
                        // is saved. Resending the earlier values leaves every clause false, so the
                        // voucher goes to the failure list.
                        if ((vcs.getGrantedCO() == Integer.valueOf(comprobante.getOtorgado()) && bFechaOtorgadoCO == false && vcs.getGrantedCO() == 1)
                                || (vcs.getReadCO() == Integer.valueOf(comprobante.getLeido()) && bFechaLeidoCO == false && vcs.getReadCO() == 1)
                                || (vcs.getAnnulmentCO() == Integer.valueOf(comprobante.getAnulado()) && bFechaAnuladoCO == false && vcs.getAnnulmentCO() == 1)
                                || (vcs.getRejectedCO() == Integer.valueOf(comprobante.getRechazado()) && bFechaRechazadoCO == false && vcs.getRejectedCO() == 1)) {
                            // está bien
                            vcs = voucherStateService.save(vcs);
                            if (vcs.getId() != 0) {
                                comprobantesConfirmados++;
                            }
                        } else {
                            //El estado no es correcto
                            ResponseComprobantesFailsState responseComprobantesFailsState = new ResponseComprobantesFailsState();
                            responseComprobantesFailsState.setTipoComprobante(comprobante.getTipoComprobante());
                            responseComprobantesFailsState.setSerie(comprobante.getSerie());
                            responseComprobantesFailsState.setNumero(comprobante.getNumero());
                            lstComprpbantesFail.add(responseComprobantesFailsState);
                        }

                    } else {
                        // no existe coincidencia
                        ResponseComprobantesFailsState responseComprobantesFailsState = new ResponseComprobantesFailsState();
                        responseComprobantesFailsState.setTipoComprobante(comprobante.getTipoComprobante());
                        responseComprobantesFailsState.setSerie(comprobante.getSerie());
                        responseComprobantesFailsState.setNumero(comprobante.getNumero());
                        lstComprpbantesFail.add(responseComprobantesFailsState);
                    }

                }
            } else { // El comprobante es inexistente
                // No request matches the series, number and type, so the voucher is reported as
                // failed.
                ResponseComprobantesFailsState responseComprobantesFailsState = new ResponseComprobantesFailsState();
                responseComprobantesFailsState.setTipoComprobante(comprobante.getTipoComprobante());
                responseComprobantesFailsState.setSerie(comprobante.getSerie());
                responseComprobantesFailsState.setNumero(comprobante.getNumero());
                lstComprpbantesFail.add(responseComprobantesFailsState);
            }
        } // Fin ciclo de comprobantes confirmados
        // Code 10 is returned even when every voucher failed, so the caller must read the counts
        // and the failure list.
        responseConfirmEstadoComprobante.setCodigoRespuesta(10);
        responseConfirmEstadoComprobante.setMensajeRespuesta("Se confirmaron correctamente " + String.valueOf(comprobantesConfirmados) + " y fallos " + String.valueOf(lstComprpbantesFail.size()));
        responseConfirmEstadoComprobante.setLstCompronbantesFallados(lstComprpbantesFail);
        return responseConfirmEstadoComprobante;
    }

    /**
     * Decides whether a listed row is returned to the client. It is always returned when no
     * confirmation exists yet for its request id; otherwise only when a state the client confirmed
     * as 0 now reads differently in the row.
     */
    private boolean validarNuevosEstadosDocumento(Map<String, Object> registro) {
        boolean showDocument = false;
        /* Identificar proceso de verificar estados Documento a EPOS*/
        VoucherStateConfirm vcs = voucherStateQueryRepository.getByRequestIdConfirmacionEstado(Integer.valueOf(registro.get("rqIdSolicitud").toString()));
        if (vcs == null) {
            // El documento aun no ha confirmado sus estados enviar estados.
            showDocument = true;
        } else {
            /* El Documento ya ha confirmado sus estados*/
            String esAnulado = registro.get("fechaAnulado") != null ? "1" : "0";
            // The listing query exposes the flags as IN_OTORGADO, IN_LEIDO and IN_RECHAZADO,
            // unlike the es* keys used in the confirmation lookup; annulment again comes from
            // whether a date is present.
            String esOtorgado = registro.get("IN_OTORGADO") != null ? registro.get("IN_OTORGADO").toString() : "0";
            String esLeido = registro.get("IN_LEIDO") != null ? registro.get("IN_LEIDO").toString() : "0";
            String esRechazado = registro.get("IN_RECHAZADO") != null ? registro.get("IN_RECHAZADO").toString() : "0";
            // A state counts as changed only if it was confirmed as 0 and now differs. E.g.
            // confirmed leido 0 with IN_LEIDO 1 returns the row, but confirmed leido 1 with
            // IN_LEIDO 0 does not return it on that state alone.
            if ((Integer.valueOf(esOtorgado) != vcs.getGrantedCO() && vcs.getGrantedCO() == 0)
                    || (Integer.valueOf(esLeido) != vcs.getReadCO() && vcs.getReadCO() == 0)
                    || (Integer.valueOf(esRechazado) != vcs.getRejectedCO() && vcs.getRejectedCO() == 0)
                    || (Integer.valueOf(esAnulado) != vcs.getAnnulmentCO() && vcs.getAnnulmentCO() == 0)) {
                //Hay un cambio en los estados del documento enviar respuesta 
                showDocument = true;
            }

        }
        /* Fin Identificar proceso de verificar estados Documento a EPOS*/
        return showDocument;

    }

    /**
     * Normalises a date string to yyyy-MM-dd HH:mm:ss by parsing and reformatting it with the same
     * pattern.
     */
    private String formatDate(String fecha) {
        // A new formatter is made on each call, since SimpleDateFormat holds mutable state and is
        // not safe to share across threads.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatDate = "";
        try {

            // parse reads from the start and ignores trailing text, so a timestamp string ending
            // in fractional seconds such as .0 comes back cut to whole seconds. Text that does not
            // start with the full pattern, such as a date without a time, fails to parse.
            formatDate = dt.format(dt.parse(fecha)).toString();
        } catch (ParseException e) {
            // On failure the stack trace is printed and the empty string is returned, the same
            // value used for absent dates.
            e.printStackTrace();
        }

        return formatDate;
    }
}
