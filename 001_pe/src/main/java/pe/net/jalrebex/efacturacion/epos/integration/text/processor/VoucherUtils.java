/*
 * Builds the response objects returned for electronic voucher requests, and checks raw
 * pipe-delimited request and response text. The voucher success builders (invoice, retention,
 * perception and dispatch guide) take the parsed request plus RequestMetadata and rename the
 * request file by replacing its first three characters with "RS_". They use one delimiter object
 * as both start and end, read the voucher (the first one where the file holds a list), take the
 * hash from the tenth "|" field of the metadata barcode, and add one message with code 10. The
 * createInvalid* builders fill placeholder values and turn ValidationError lists into messages.
 * The text checkers split content on "\n", treat each line's first "|" field as its tag, and count
 * "|" characters to judge how many fields a tag carries; the BeanIO helpers turn reader exceptions
 * into ValidationError lists or one joined message. Apart from one constant no state is kept, so
 * the helpers can be called in any order.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.beanio.BeanIOException;
import org.beanio.BeanReaderException;
import org.beanio.RecordContext;
import org.beanio.UnexpectedRecordException;
import org.jooq.tools.StringUtils;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.CabeceraGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ArchivoPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.CabeceraPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ComprobantePercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.DocumentoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.MensajePercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaCodigoBarras;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaDelimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.CabeceraRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

/**
 * Every member except validateCbContingencia is static, so only that method needs an instance; no
 * instance fields exist, so any instance behaves the same.
 */
public class VoucherUtils {
    /**
     * Resolved once, when the class is initialised, from the EposErrorCodes constant, so each read
     * sees the same Integer.
     */
    private static final Integer NOT_SATISFIES_CONDITIONS = EposErrorCodes.CB_COMPROBANTE_NO_CUMPLE_CONDICIONES.val();

    /**
     * Builds the success response for one parsed invoice request. The request file name, the
     * issuer, the header and the metadata barcode must all be present, because each is
     * dereferenced without a null check. The barcode text must split on "|" into at least ten
     * fields. When isBarcodeAsImage is false, the metadata QR code text is also used.
     */
    public static Respuesta createValidRespuesta(Solicitud solicitud, RequestMetadata metadata, boolean isBarcodeAsImage) {
        Respuesta respuesta = new Respuesta();
        String rqFilename = solicitud.getInicio().getNombreArchivo(); // solicitud.filename
        // Keeps everything after the first three characters and prefixes "RS_", so "RQ_ABC.txt"
        // becomes "RS_ABC.txt". A name of exactly three characters gives "RS_"; a shorter one
        // makes substring throw StringIndexOutOfBoundsException.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        RespuestaDelimitador delimitador = RespuestaDelimitador.create(solicitud.getInicio());
        // The delimiter built from the request start record is then overwritten with the response
        // name and fixed counts of one correct and zero incorrect, because this builder always
        // reports a single signed voucher.
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);

        // Start and end hold the same instance, so any later change made through getInicio also
        // shows through getFin.
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);

        Comprobante comprobante = solicitud.getComprobante();
        Emisor emisor = comprobante.getEmisor();
        Cabecera solicitudCabecera = comprobante.getCabecera();

        //Cabecera
        RespuestaCabecera respuestaCabecera = RespuestaCabecera.create(emisor, solicitudCabecera);

        // Joins issuer document number, voucher type and identifier with "-". For example
        // "20100070970", "01" and "F001-123" give "20100070970-01-F001-123". Guava's Joiner throws
        // NullPointerException if any of the three parts is null.
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                                                               comprobante.getCabecera().getTipoComprobante(),
                                                               comprobante.getCabecera().getIdentificador()));

        // In image mode the header barcode holds that joined name with every "-" turned into "_",
        // for example "20100070970_01_F001_123". Otherwise the header keeps what
        // RespuestaCabecera.create set, and the QR text travels in a separate
        // RespuestaCodigoBarras on the response.
        if(isBarcodeAsImage){
            respuestaCabecera.setCodigoBarras(xmlFilename.replace("-", "_"));
        }else{
            RespuestaCodigoBarras bc = new RespuestaCodigoBarras();
            bc.setValorCodigoBarras(metadata.getQrcode());
            respuesta.setCodigoBarras(bc);
        }

        // Splitter keeps empty fields, so "a||b" yields three items and positions stay aligned.
        // Index 9 is the tenth field; a barcode with fewer fields throws
        // IndexOutOfBoundsException, and a null barcode fails inside Splitter.
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        respuestaCabecera.setCodigoHash(values.get(9));

        respuesta.setCabecera(respuestaCabecera);

        RespuestaMensaje rm = new RespuestaMensaje();
        rm.setCodigoMensaje(10);
        rm.setMensaje("Comprobante de pago firmado exitosamente");

        // Collections.singletonList is immutable, so a caller that later adds a message to this
        // list gets UnsupportedOperationException. The retention, perception and guide builders
        // use an ArrayList instead.
        respuesta.setMensajes(Collections.singletonList(rm));
        return respuesta;
    }
    
    /**
     * Same steps, file-name rule, barcode choice and tenth-field hash as createValidRespuesta
     * above. The difference is that it reads the solicitud_21 request types and builds the
     * delimiter and header through the create21 factories.
     */
    public static Respuesta createValidRespuesta21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud, RequestMetadata metadata, boolean isBarcodeAsImage) {
        Respuesta respuesta = new Respuesta();
        String rqFilename = solicitud.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming: the first three characters are dropped, so the request file name
        // must be at least three characters long.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        RespuestaDelimitador delimitador = RespuestaDelimitador.create21(solicitud.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);

        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);

        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante = solicitud.getComprobante();
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor emisor = comprobante.getEmisor();
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera solicitudCabecera = comprobante.getCabecera();

        //Cabecera
        RespuestaCabecera respuestaCabecera = RespuestaCabecera.create21(emisor, solicitudCabecera);

        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                                                               comprobante.getCabecera().getTipoComprobante(),
                                                               comprobante.getCabecera().getIdentificador()));

        // The same image and QR split as the other invoice builder: either the underscored name
        // goes into the header, or the QR text goes into its own barcode object.
        if(isBarcodeAsImage){
            respuestaCabecera.setCodigoBarras(xmlFilename.replace("-", "_"));
        }else{
            RespuestaCodigoBarras bc = new RespuestaCodigoBarras();
            bc.setValorCodigoBarras(metadata.getQrcode());
            respuesta.setCodigoBarras(bc);
        }

        // Also takes the tenth "|" field of the metadata barcode as the hash, with the same
        // minimum of ten fields.
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        respuestaCabecera.setCodigoHash(values.get(9));

        respuesta.setCabecera(respuestaCabecera);

        RespuestaMensaje rm = new RespuestaMensaje();
        rm.setCodigoMensaje(10);
        rm.setMensaje("Comprobante de pago firmado exitosamente");

        respuesta.setMensajes(Collections.singletonList(rm));
        return respuesta;
    }

    /**
     * Builds a retention-specific response (ArchivoRetencionResponse) from the first retention
     * voucher in the file. The header is never assigned here; every header setter goes through
     * respuesta.getCabecera(), so a new ArchivoRetencionResponse must already carry a header and a
     * mutable answer list.
     */
    public static ArchivoRetencionResponse createValidRespuesta(ArchivoRetencion archivoRetencion, RequestMetadata metadata, boolean isBarcodeAsImage) {
        ArchivoRetencionResponse respuesta = new ArchivoRetencionResponse();
        String rqFilename = archivoRetencion.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming; a request name shorter than three characters throws.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        Delimitador delimitador = Delimitador.create(archivoRetencion.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        // Only the first voucher of the list is read, and an empty list throws
        // IndexOutOfBoundsException.
        ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
        comprobanteRetencion.getDatosEmisor();
        CabeceraRetencion solicitudCabecera = comprobanteRetencion.getCabeceraRetencion();
        //Cabecera
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera.create(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor(), solicitudCabecera);
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
                archivoRetencion.getInicio().getTipoComprobante(),
                solicitudCabecera.getSerie() + "-" + solicitudCabecera.getNumero()));
        // Barcode fields are split here but read only at the hash step below, which takes index 9.
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        MensajeRetencion mensajeRetencion = new MensajeRetencion();
        // Retention messages carry the code as text, so the value is the string "10" rather than
        // the int used by RespuestaMensaje.
        mensajeRetencion.setCodigoMensaje("10");
        mensajeRetencion.setDescripcionCodigoMensaje("Comprobante de pago firmado exitosamente");
        //Cabecera
        respuesta.getCabecera().setCodigoHash(values.get(9));
        respuesta.getCabecera().setRazonSocial(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor().getRazonSocial());
        respuesta.getCabecera().setTipoComprobante(archivoRetencion.getInicio().getTipoComprobante());
        respuesta.getCabecera().setNumeroDocumentoIdentidad(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor().getNumeroDocIdentidad());
        respuesta.getCabecera().setFechaEmision(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getFechaEmision());
        respuesta.getCabecera().setSerie(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie());
        // toString is called on the number directly, so a null number throws NullPointerException
        // here. The two-argument retention builder uses String.valueOf, which yields "null"
        // instead.
        respuesta.getCabecera().setNumero(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero().toString());
        respuesta.getCabecera().setTipoDocumentoIdentidad("6");
        respuesta.getCabecera().setPosicion(1);//revisar
        respuesta.getCabecera().setEstadoFirma("1");//revisar
        // Adds to the list returned by getRespuestas, so that list must be present and accept
        // additions.
        respuesta.getRespuestas().add(mensajeRetencion);
        return respuesta;
    }

    /**
     * Returns the retention result in the generic Respuesta shape, with a RespuestaDelimitador and
     * RespuestaCabecera, so it can travel the same path as the invoice responses. The first
     * retention voucher supplies every header value.
     */
    public static Respuesta createValidRespuestaRetencion(ArchivoRetencion archivoRetencion, RequestMetadata metadata, boolean isBarcodeAsImage) {
        Respuesta respuesta = new Respuesta();
        String rqFilename = archivoRetencion.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming rule as the other builders.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        RespuestaDelimitador delimitador = RespuestaDelimitador.create(archivoRetencion.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
        comprobanteRetencion.getDatosEmisor();
        CabeceraRetencion solicitudCabecera = comprobanteRetencion.getCabeceraRetencion();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
                archivoRetencion.getInicio().getTipoComprobante(),
                solicitudCabecera.getSerie() + "-" + solicitudCabecera.getNumero()));
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        List<Respuesta> respuestas = new ArrayList<Respuesta>();
        RespuestaMensaje mensajeRespuesta = new RespuestaMensaje();
        mensajeRespuesta.setCodigoMensaje(10);
        mensajeRespuesta.setMensaje("Comprobante de pago firmado exitosamente");
        respuestas.add(new Respuesta());
        //Cabecera
        respuesta.setCabecera(new RespuestaCabecera());
        // The hash is the tenth "|" field of the metadata barcode, so a barcode with fewer than
        // ten fields throws IndexOutOfBoundsException.
        respuesta.getCabecera().setCodigoHash(values.get(9));
        respuesta.getCabecera().setRazonSocialEmisor(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor().getRazonSocial());
        respuesta.getCabecera().setTipoComprobante(archivoRetencion.getInicio().getTipoComprobante());
        respuesta.getCabecera().setNumeroDocumentoIdentidad(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor().getNumeroDocIdentidad());
        respuesta.getCabecera().setFechaEmisionComprobante(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getFechaEmision());
        respuesta.getCabecera().setSerieComprobante(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie());
        // The number is passed through unconverted, because RespuestaCabecera takes it in the same
        // type the retention header returns.
        respuesta.getCabecera().setNumeroComprobante(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero());
        respuesta.getCabecera().setTipoDocumentoIdentidad("6");
        respuesta.getCabecera().setPosicion(1);//revisar
        respuesta.getCabecera().setEstadoFirma(1);//revisar
        // The signature state date is the time of this call, not a value from the request.
        respuesta.getCabecera().setFechaEstadoFirma(new Date(System.currentTimeMillis()));
        respuesta.getCabecera().setIdInternoComprobante(0);

        // A mutable ArrayList is installed before the add on the next step. The invoice builders'
        // singletonList would reject that add.
        List<RespuestaMensaje> lstRespuestaMensaje = new ArrayList<RespuestaMensaje>();
        respuesta.setMensajes(lstRespuestaMensaje);
        //Get Message
        respuesta.getMensajes().add(mensajeRespuesta);
        return respuesta;
    }

    /**
     * Two-argument variant returning ArchivoRetencionResponse. Unlike the three-argument one, it
     * installs its own answer list and a new header before filling them, so it does not depend on
     * defaults inside ArchivoRetencionResponse.
     */
    public static ArchivoRetencionResponse createValidRespuestaRetencion(ArchivoRetencion archivoRetencion, RequestMetadata metadata) {
        ArchivoRetencionResponse respuesta = new ArchivoRetencionResponse();
        String rqFilename = archivoRetencion.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming; a name shorter than three characters throws.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        Delimitador delimitador = Delimitador.create(archivoRetencion.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
        comprobanteRetencion.getDatosEmisor();
        CabeceraRetencion solicitudCabecera = comprobanteRetencion.getCabeceraRetencion();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
                archivoRetencion.getInicio().getTipoComprobante(),
                solicitudCabecera.getSerie() + "-" + solicitudCabecera.getNumero()));
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        List<MensajeRetencion> respuestas = new ArrayList<MensajeRetencion>();
        MensajeRetencion mensajeRespuesta = new MensajeRetencion();
        mensajeRespuesta.setCodigoMensaje("10");
        mensajeRespuesta.setDescripcionCodigoMensaje("Comprobante de pago firmado exitosamente");
        // The list is installed empty here, and the single success message is added at the end
        // through getRespuestas.
        respuesta.setRespuestas(respuestas);
        //Cabecera
        respuesta.setCabecera(new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera());
        // The hash is the tenth "|" field of the metadata barcode, with the same ten-field minimum
        // as elsewhere.
        respuesta.getCabecera().setCodigoHash(values.get(9));
        respuesta.getCabecera().setRazonSocial(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor().getRazonSocial());
        respuesta.getCabecera().setTipoComprobante(archivoRetencion.getInicio().getTipoComprobante());
        respuesta.getCabecera().setNumeroDocumentoIdentidad(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosEmisor().getNumeroDocIdentidad());
        respuesta.getCabecera().setFechaEmision(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getFechaEmision());
        respuesta.getCabecera().setSerie(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie());
        // String.valueOf turns a null number into the text "null" rather than throwing.
        respuesta.getCabecera().setNumero(String.valueOf(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero()));
        respuesta.getCabecera().setTipoDocumentoIdentidad("6");
        respuesta.getCabecera().setPosicion(1);//revisar
        respuesta.getCabecera().setEstadoFirma("1");//revisar
        //Get Message
        respuesta.getRespuestas().add(mensajeRespuesta);
        return respuesta;
    }

    /**
     * Perception counterpart of createValidRespuestaRetencion in the generic Respuesta shape. The
     * header comes from the first perception voucher (getComprobantes().get(0)), its issuer and
     * the start record; an empty voucher list throws IndexOutOfBoundsException.
     */
    public static Respuesta createValidRespuestaPercepcion(ArchivoPercepcion archivoPercepcion, RequestMetadata metadata, boolean isBarcodeAsImage) {
        Respuesta respuesta = new Respuesta();
        String rqFilename = archivoPercepcion.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming rule as the other builders.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        RespuestaDelimitador delimitador = RespuestaDelimitador.create(archivoPercepcion.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
        comprobantePercepcion.getEmisor();
        CabeceraPercepcion solicitudCabecera = comprobantePercepcion.getCabeceraPercepcion();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
                    archivoPercepcion.getInicio().getTipoComprobante(),
                    solicitudCabecera.getSerie() + "-" + solicitudCabecera.getNumero()));
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        List<Respuesta> respuestas = new ArrayList<Respuesta>();
        RespuestaMensaje mensajeRespuesta = new RespuestaMensaje();
        mensajeRespuesta.setCodigoMensaje(10);
        mensajeRespuesta.setMensaje("Comprobante de pago firmado exitosamente");
        respuestas.add(new Respuesta());
        //Cabecera
        respuesta.setCabecera(new RespuestaCabecera());
        // The hash comes from the tenth "|" field; the remaining header values come from the first
        // voucher, and the signature state date is the time of this call.
        respuesta.getCabecera().setCodigoHash(values.get(9));
        respuesta.getCabecera().setRazonSocialEmisor(archivoPercepcion.getComprobantes().get(0).getEmisor().getRazonSocial());
        respuesta.getCabecera().setTipoComprobante(archivoPercepcion.getInicio().getTipoComprobante());
        respuesta.getCabecera().setNumeroDocumentoIdentidad(archivoPercepcion.getComprobantes().get(0).getEmisor().getNumDocumentoIdentidad());
        respuesta.getCabecera().setFechaEmisionComprobante(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getFechaEmision());
        respuesta.getCabecera().setSerieComprobante(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie());
        respuesta.getCabecera().setNumeroComprobante(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero());
        respuesta.getCabecera().setTipoDocumentoIdentidad("6");
        respuesta.getCabecera().setPosicion(1);//revisar
        respuesta.getCabecera().setEstadoFirma(1);//revisar
        respuesta.getCabecera().setFechaEstadoFirma(new Date(System.currentTimeMillis()));
        respuesta.getCabecera().setIdInternoComprobante(0);

        // A mutable ArrayList is installed, so the success message can be added on the next steps.
        List<RespuestaMensaje> lstRespuestaMensaje = new ArrayList<RespuestaMensaje>();
        respuesta.setMensajes(lstRespuestaMensaje);
        //Get Message
        respuesta.getMensajes().add(mensajeRespuesta);
        return respuesta;
    }

    /**
     * Builds the perception-specific response. It uses the retention Delimitador type for start
     * and end, and a DocumentoPercepcionResponse as header, filled from the first perception
     * voucher.
     */
    public static ArchivoPercepcionResponse createValidRespuestaPercepcion(ArchivoPercepcion archivoPercepcion, RequestMetadata metadata) {
        ArchivoPercepcionResponse respuesta = new ArchivoPercepcionResponse();
        String rqFilename = archivoPercepcion.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming; a request name shorter than three characters throws.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());
        // Delimitador
        Delimitador delimitador = Delimitador.create(archivoPercepcion.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
        comprobantePercepcion.getEmisor();
        CabeceraPercepcion solicitudCabecera = comprobantePercepcion.getCabeceraPercepcion();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
                    archivoPercepcion.getInicio().getTipoComprobante(),
                    solicitudCabecera.getSerie() + "-" + solicitudCabecera.getNumero()));
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        List<ArchivoPercepcionResponse> respuestas = new ArrayList<ArchivoPercepcionResponse>();
        MensajePercepcionResponse mensajeRespuesta = new MensajePercepcionResponse();
        mensajeRespuesta.setCodigoMensaje("10");
        mensajeRespuesta.setDescripcionCodigoMensaje("Comprobante de pago firmado exitosamente");
        respuestas.add(new ArchivoPercepcionResponse());
        //Cabecera
        respuesta.setCabecera(new DocumentoPercepcionResponse());
        // Tenth barcode field as hash; header values are copied from the first voucher's issuer
        // and header, and the type comes from the start record.
        respuesta.getCabecera().setCodigoHash(values.get(9));
        respuesta.getCabecera().setRazonSocial(archivoPercepcion.getComprobantes().get(0).getEmisor().getRazonSocial());
        respuesta.getCabecera().setTipoComprobante(archivoPercepcion.getInicio().getTipoComprobante());
        respuesta.getCabecera().setNumDocumentoIdentidad(archivoPercepcion.getComprobantes().get(0).getEmisor().getNumDocumentoIdentidad());
        respuesta.getCabecera().setFechaEmision(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getFechaEmision());
        respuesta.getCabecera().setSerie(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie());
        // String.valueOf gives "null" for a null number instead of throwing.
        respuesta.getCabecera().setNumero(String.valueOf(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero()));
        respuesta.getCabecera().setTipoDocumentoIdentidad("6");
        respuesta.getCabecera().setSecuencialComprobante(1);//revisar
        respuesta.getCabecera().setEstadoFirma("1");//revisar

        List<MensajePercepcionResponse> lstRespuestaMensaje = new ArrayList<MensajePercepcionResponse>();
        MensajePercepcionResponse mensajePercepcionResponse = new MensajePercepcionResponse();
        // The fresh list is installed before the add below, so the response always ends with
        // exactly one message, the code "10" success text.
        respuesta.setRespuestas(lstRespuestaMensaje);
        //Get Message
        respuesta.getRespuestas().add(mensajeRespuesta);
        return respuesta;
    }

    /**
     * Dispatch-guide counterpart in the generic Respuesta shape. The identity data comes from the
     * first guide's sender details (getDetallesDatoRemitente().getDatosRemitente()), so both
     * levels must be non-null.
     */
    public static Respuesta createValidRespuestaGuiaRemision(ArchivoGuia archivoGuia, RequestMetadata metadata, boolean isBarcodeAsImage) {
        Respuesta respuesta = new Respuesta();
        String rqFilename = archivoGuia.getInicio().getNombreArchivo(); // solicitud.filename
        // Same "RS_" renaming rule as the other builders.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        RespuestaDelimitador delimitador = RespuestaDelimitador.create(archivoGuia.getInicio());
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesCorrectos(1);
        delimitador.setCantidadComprobantesIncorrectos(0);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        ComprobanteGuia comprobanteGuia = archivoGuia.getComprobantes().get(0);
        comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente();
        CabeceraGuia solicitudCabecera = comprobanteGuia.getCabeceraGuia();
        String xmlFilename = Joiner.on("-").join(Arrays.asList(comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad(),
                    archivoGuia.getInicio().getTipoComprobante(),
                solicitudCabecera.getSerie() + "-" + solicitudCabecera.getNumero()));
        List<String> values = Splitter.on("|").splitToList(metadata.getBarcode());
        List<Respuesta> respuestas = new ArrayList<Respuesta>();
        RespuestaMensaje mensajeRespuesta = new RespuestaMensaje();
        mensajeRespuesta.setCodigoMensaje(10);
        mensajeRespuesta.setMensaje("Comprobante de pago firmado exitosamente");
        respuestas.add(new Respuesta());
        //Cabecera
        respuesta.setCabecera(new RespuestaCabecera());
        // Hash from the tenth "|" field of the metadata barcode; a barcode with fewer fields
        // throws IndexOutOfBoundsException.
        respuesta.getCabecera().setCodigoHash(values.get(9));
        // The issuer-name slot is filled from the sender's getNombreComercial value.
        respuesta.getCabecera().setRazonSocialEmisor(archivoGuia.getComprobantes().get(0).getDetallesDatoRemitente().getDatosRemitente().getNombreComercial());
        respuesta.getCabecera().setTipoComprobante(archivoGuia.getInicio().getTipoComprobante());
        respuesta.getCabecera().setNumeroDocumentoIdentidad(comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad());
        respuesta.getCabecera().setFechaEmisionComprobante(archivoGuia.getComprobantes().get(0).getCabeceraGuia().getFechaEmision());
        respuesta.getCabecera().setSerieComprobante(archivoGuia.getComprobantes().get(0).getCabeceraGuia().getSerie());
        respuesta.getCabecera().setNumeroComprobante(archivoGuia.getComprobantes().get(0).getCabeceraGuia().getNumero());
        respuesta.getCabecera().setTipoDocumentoIdentidad("6");
        respuesta.getCabecera().setPosicion(1);//revisar
        respuesta.getCabecera().setEstadoFirma(1);//revisar
        // The signature state date is the time of this call, and the internal voucher id is fixed
        // at 0.
        respuesta.getCabecera().setFechaEstadoFirma(new Date(System.currentTimeMillis()));
        respuesta.getCabecera().setIdInternoComprobante(0);

        List<RespuestaMensaje> lstRespuestaMensaje = new ArrayList<RespuestaMensaje>();
        respuesta.setMensajes(lstRespuestaMensaje);
        //Get Message
        respuesta.getMensajes().add(mensajeRespuesta);
        return respuesta;
    }

    /**
     * Builds a failure response: RespuestaDelimitador.createAsInvalid names the file, and
     * RespuestaCabecera.createAsInvalid supplies the header.
     */
    public static Respuesta createInvalidRespuesta(String rsFilename, List<ValidationError> errors) {
        Respuesta respuesta = new Respuesta();
        RespuestaDelimitador delimitador = RespuestaDelimitador.createAsInvalid(rsFilename);
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        RespuestaCabecera cabecera = RespuestaCabecera.createAsInvalid();
        respuesta.setCabecera(cabecera);
        // Lists.transform returns a lazy view, not a copy. Each read calls apply again and builds
        // a new RespuestaMensaje, so edits to a message read from the list are lost on the next
        // read. The view also follows later changes to errors and does not support add. An empty
        // errors list gives an empty message list.
        respuesta.setMensajes(Lists.transform(errors, new Function<ValidationError, RespuestaMensaje>() {
            @Override
            public RespuestaMensaje apply(ValidationError input) {
                RespuestaMensaje respuestaMensaje = new RespuestaMensaje();
                respuestaMensaje.setCodigoMensaje(input.getErrorCode());
                respuestaMensaje.setMensaje(input.getErrorMsg());
                return respuestaMensaje;
            }
        }));
        return respuesta;
    }

    /**
     * Builds a retention failure response by hand. Most text fields are "0", the counts are one
     * voucher with zero correct and one incorrect, and the emission date is the time of the call.
     */
    public static ArchivoRetencionResponse createInvalidRespuestaRetencion(String rsFilename, List<ValidationError> errors) {
        ArchivoRetencionResponse respuesta = new ArchivoRetencionResponse();
        Delimitador delimitador = new Delimitador();
        delimitador.setSucursal("0");
        delimitador.setSistemaEmision("0");
        delimitador.setCantidadComprobantes(1);
        delimitador.setCantidadComprobantesCorrectos(0);
        delimitador.setCantidadComprobantesIncorrectos(1);
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setPuntoEmision("0");
        delimitador.setTipoComprobante("0");
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera cabecera = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera();
        cabecera.setEstadoFirma("0");
        cabecera.setNumeroDocumentoIdentidad("0");
        cabecera.setTipoDocumentoIdentidad("0");
        cabecera.setPosicion(0);
        cabecera.setFechaEmision(new Date(System.currentTimeMillis()));
        cabecera.setCodigoHash("0");
        cabecera.setRazonSocial("0");
        cabecera.setSerie("0");
        cabecera.setNumero("0");
        cabecera.setTipoComprobante("0");
        respuesta.setCabecera(cabecera);
        // A lazy Guava view, as in createInvalidRespuesta. Each int error code is rendered as text
        // with String.valueOf, because MensajeRetencion stores codes as strings.
        respuesta.setRespuestas(Lists.transform(errors, new Function<ValidationError, MensajeRetencion>() {
            @Override
            public MensajeRetencion apply(ValidationError input) {
                MensajeRetencion mensajeRetencion = new MensajeRetencion();
                mensajeRetencion.setCodigoMensaje(String.valueOf(input.getErrorCode()));
                mensajeRetencion.setDescripcionCodigoMensaje(input.getErrorMsg());
                return mensajeRetencion;
            }
        }));
        respuesta.setCabecera(cabecera);
        return respuesta;
    }

    /**
     * Perception counterpart of createInvalidRespuestaRetencion. It uses the same "0" placeholders
     * and one-incorrect counts, but puts them in a DocumentoPercepcionResponse header, whose
     * sequence number is 0.
     */
    public static ArchivoPercepcionResponse createInvalidRespuestaPercepcion(String rsFilename, List<ValidationError> errors) {
        ArchivoPercepcionResponse respuesta = new ArchivoPercepcionResponse();
        Delimitador delimitador = new Delimitador();
        delimitador.setSucursal("0");
        delimitador.setSistemaEmision("0");
        delimitador.setCantidadComprobantes(1);
        delimitador.setCantidadComprobantesCorrectos(0);
        delimitador.setCantidadComprobantesIncorrectos(1);
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setPuntoEmision("0");
        delimitador.setTipoComprobante("0");
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        DocumentoPercepcionResponse cabecera = new DocumentoPercepcionResponse();
        cabecera.setEstadoFirma("0");
        cabecera.setNumDocumentoIdentidad("0");
        cabecera.setTipoDocumentoIdentidad("0");
        cabecera.setSecuencialComprobante(0);
        cabecera.setFechaEmision(new Date(System.currentTimeMillis()));
        cabecera.setCodigoHash("0");
        cabecera.setRazonSocial("0");
        cabecera.setSerie("0");
        cabecera.setNumero("0");
        cabecera.setTipoComprobante("0");
        respuesta.setCabecera(cabecera);
        // Lazy transformed view again: each read rebuilds the MensajePercepcionResponse, with the
        // code converted to text.
        respuesta.setRespuestas(Lists.transform(errors, new Function<ValidationError, MensajePercepcionResponse>() {
            @Override
            public MensajePercepcionResponse apply(ValidationError input) {
                MensajePercepcionResponse mensajePercpecion = new MensajePercepcionResponse();
                mensajePercpecion.setCodigoMensaje(String.valueOf(input.getErrorCode()));
                mensajePercpecion.setDescripcionCodigoMensaje(input.getErrorMsg());
                return mensajePercpecion;
            }
        }));
        respuesta.setCabecera(cabecera);
        return respuesta;
    }

    /**
     * Starts from the plain failure response, then replaces its header with a second fresh invalid
     * header and enriches it from validRequest. validRequest must be non-null, and its values
     * under the keys read here must be Strings, or the casts throw ClassCastException.
     */
    public static Respuesta createInvalidRespuesta(String rsFilename, List<ValidationError> errors, Map<String, Object> validRequest, boolean isBarcodeAsImage) {
        Respuesta respuesta = createInvalidRespuesta(rsFilename, errors);
        RespuestaCabecera cabecera = RespuestaCabecera.createAsInvalid();

        // Both VC_CODIGO_HASH and VC_CODIGO_BARRAS must be non-null for any enrichment. If either
        // is missing, the header stays as createAsInvalid left it and no barcode object is
        // attached.
        if(validRequest.get("VC_CODIGO_HASH") != null && validRequest.get("VC_CODIGO_BARRAS") != null) {
            cabecera.setCodigoHash((String)validRequest.get("VC_CODIGO_HASH"));
            if(isBarcodeAsImage){
                // Image mode reads VC_ARCHIVO_IDENTIFICADOR, which the guard above does not check,
                // so a missing value throws NullPointerException at replace. "A-B" becomes "A_B".
                cabecera.setCodigoBarras(((String)validRequest.get("VC_ARCHIVO_IDENTIFICADOR")).replace("-", "_"));
            }else{
                RespuestaCodigoBarras respuestaBC = new RespuestaCodigoBarras();
                respuestaBC.setValorCodigoBarras((String)validRequest.get("VC_CODIGO_BARRAS"));
                respuesta.setCodigoBarras(respuestaBC);
            }
        }

        respuesta.setCabecera(cabecera);
        return respuesta;
    }

    /**
     * Builds the success answer for a cancellation notice (comunicado de baja). Spring's
     * BeanUtils.copyProperties copies every property whose name and type match from the request
     * start record into a new DelimitadorComunicadoBaja. The name is then overwritten with the
     * "RS_" form.
     */
    public static RespuestaComunicadoBaja createValidRespuestaCB(SolicitudComunicadoBaja solicitudComunicadoBaja) {
        RespuestaComunicadoBaja respuestaComunicadoBaja = new RespuestaComunicadoBaja();
        String rqFilename = solicitudComunicadoBaja.getInicio().getNombreArchivo(); // solicitud.filename
        // Same renaming rule: the first three characters are replaced by "RS_", so the request
        // name needs at least three characters.
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        DelimitadorComunicadoBaja delimitador = new DelimitadorComunicadoBaja();
        BeanUtils.copyProperties(solicitudComunicadoBaja.getInicio(),delimitador);
        delimitador.setNombreArchivo(rsFilename);

        respuestaComunicadoBaja.setInicio(delimitador);
        respuestaComunicadoBaja.setFin(delimitador);
        RespuestaMensaje rm = new RespuestaMensaje();
        rm.setCodigoMensaje(10);
        rm.setMensaje("Comunicado de baja registrado exitosamente");
        // One immutable code-10 message; the returned message list cannot be extended.
        respuestaComunicadoBaja.setMensajes(Collections.singletonList(rm));
        return respuestaComunicadoBaja;
    }
    /**
     * Same construction as createValidRespuestaCB for a reversal request: the start record is
     * copied by property name, the "RS_" name is set, and the result is returned in the same
     * RespuestaComunicadoBaja type with its own success text.
     */
    public static RespuestaComunicadoBaja createValidRespuestaRV(PeticionReversion peticionReversion) {
        RespuestaComunicadoBaja respuestaComunicadoBaja = new RespuestaComunicadoBaja();
        String rqFilename = peticionReversion.getInicio().getNombreArchivo(); // solicitud.filename
        String rsFilename = "RS_" + rqFilename.substring(3, rqFilename.length());

        // Delimitador
        DelimitadorComunicadoBaja delimitador = new DelimitadorComunicadoBaja();
        BeanUtils.copyProperties(peticionReversion.getInicio(),delimitador);
        delimitador.setNombreArchivo(rsFilename);

        respuestaComunicadoBaja.setInicio(delimitador);
        respuestaComunicadoBaja.setFin(delimitador);
        RespuestaMensaje rm = new RespuestaMensaje();
        rm.setCodigoMensaje(10);
        rm.setMensaje("Comunicado de Reversion registrado exitosamente");
        respuestaComunicadoBaja.setMensajes(Collections.singletonList(rm));
        return respuestaComunicadoBaja;
    }

    /**
     * Cancellation failure answer: the delimiter carries the given name, one voucher and "0"
     * placeholders, and no header is set. The messages are a lazy transformed view of errors,
     * rebuilt on each read.
     */
    public static RespuestaComunicadoBaja createInvalidRespuestaCB(String rsFilename, List<ValidationError> errors) {
        RespuestaComunicadoBaja respuesta = new RespuestaComunicadoBaja();
        DelimitadorComunicadoBaja delimitador = new DelimitadorComunicadoBaja();
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesAnulacion(1);
        delimitador.setPuntoEmision("0");
        delimitador.setSistemaEmision("0");
        delimitador.setSucursal("0");
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);
        respuesta.setMensajes(Lists.transform(errors, new Function<ValidationError, RespuestaMensaje>() {
            @Override
            public RespuestaMensaje apply(ValidationError input) {
                RespuestaMensaje respuestaMensaje = new RespuestaMensaje();
                respuestaMensaje.setCodigoMensaje(input.getErrorCode());
                respuestaMensaje.setMensaje(input.getErrorMsg());
                return respuestaMensaje;
            }
        }));
        return respuesta;
    }

    /**
     * Splits on CRLF only, so content with bare "\n" endings is treated as a single line. From
     * that first line it takes the second "|" field and returns its third "_" part; for
     * "X|A_B_C_D" that is "C". Fewer fields or parts throw ArrayIndexOutOfBoundsException, and the
     * whole content is printed to standard output.
     */
    public static String getTypeCBRV(String rq) {
        String content = rq;
        System.out.println("Contenido : " + content);
        String[] lineas = content.split("\\r\\n");
        String[] campos = lineas[0].split("\\|");
        String[] partes = campos[1].split("\\_");
        System.out.println("Type : " + partes[2]);
        return partes[2];

    }

    /**
     * Returns the third "_" separated part of the name, so "P_Q_R_S.txt" gives "R". Any extension
     * stays attached only when it follows the third part, as in "P_Q_R.txt", which gives "R.txt".
     */
    public static String getTypeCBRVFileName(String fileName) {
        String[] partes = fileName.split("\\_");
        System.out.println("Type : " + partes[2]);
        return partes[2];
    }

    /**
     * Converts text in the form "dd/MM/yyyy H:mm:ss" into "yyyy-MM-dd", dropping the time.
     * SimpleDateFormat is lenient by default, so out-of-range parts such as a month of 13 roll
     * over instead of failing. Text after the time is ignored, and input that cannot be parsed
     * prints the stack trace and returns "".
     */
    public static String formatDate(String sdate) {
        Date dateObj = null;
        String dateStr = "";

        try {
            dateObj = new SimpleDateFormat("dd/MM/yyyy H:mm:ss").parse(sdate);
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * Accepts a series that is either F or B followed only by digits, or digits alone. "F001" and
     * "0059" pass; "B12X" and "X01" fail. An empty string throws StringIndexOutOfBoundsException
     * at substring(0, 1).
     */
    public static boolean validarSerie(String serie) {
        boolean validate = false;
        // Prefijo F o B seguido solo de digitos
        if (serie.substring(0, 1).equals("F") || serie.substring(0, 1).equals("B")) {
            // "[0-9]*" also matches nothing, so "F" or "B" alone passes, and the digits-only
            // branch below would pass an empty remainder the same way.
            if (serie.substring(1, serie.length()).matches("[0-9]*")) {
                validate = true;
            } else {
                validate = false;
            }
        } // 0059
        else {
            if (serie.substring(0, serie.length()).matches("[0-9]*")) {
                validate = true;
            } else {
                validate = false;
            }
        }
        return validate;
    }

    //INI - Buscar en contenidoRQ campos que no correspondan a la versión UBL 2.0 emitir error
    public static List<ValidationError> obtenerListaValidacionCamposUbl20(String contenidoRQ) {
        // Collects one ValidationError with code RQ_CONTENIDO_INVALIDO for each line whose tag
        // carries more "|" separators than allowed. A line with several excess tags is counted
        // once, since each line matches at most one branch, but repeated offending lines each add
        // their own error. Lines are split on "\n" only, so a trailing "\r" stays inside the last
        // field and does not change the pipe count.
        String[] lineas = contenidoRQ.split("\n");
        String mensaje = "";
        List<ValidationError> list = new ArrayList<ValidationError>();
        for (int i = 0; i < lineas.length; i++) {
            // HTAMO may have at most four separators: "HTAMO|a|b|c|d" passes, while
            // "HTAMO|a|b|c|d|e", with five, adds an error.
            if (lineas[i].split("\\|")[0].equals("HTAMO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 4) {
                    mensaje = "Entidad HTAMO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DDETA")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 25) {
                    mensaje = "Entidad DDETA contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DALLO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 4) {
                    mensaje = "Entidad DALLO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("HGSEC")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad HGSEC contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DTPAS")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DTPAS contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("HIADIC")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad HIADIC contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DHBIO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DHBIO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DDETR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DDETR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DDTRA")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DDTRA contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DDVEH")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DDVEH contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DHOSP")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DHOSP contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DPTUR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DPTUR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DGHIP")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DGHIP contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DCPOR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DCPOR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DPFER")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DPFER contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DRPTR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DRPTR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("DAVEN")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad DAVEN contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("HFISE")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad HFISE contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("VHDET")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad VHDET contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("OTINV")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad OTINV contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            } else if (lineas[i].split("\\|")[0].equals("HINCO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    mensaje = "Entidad HINCO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                    ValidationError validate = new ValidationError();
                    list.add(ValidationError.create(mensaje).setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
                }
            }
        }
        // Returns a fresh mutable list, which is empty when no line exceeds its limit.
        return list;
    }

    public static String validarCamposUBL20(String contenidoRQ) {
        LoggerFactory.getLogger(VoucherUtils.class);
        // Same tags and limits as obtenerListaValidacionCamposUbl20, but the result is a single
        // text. It is "sinerrores" when nothing exceeds a limit; otherwise each offending line
        // overwrites msg, so only the last offending line in the file is reported.
        String[] lineas = contenidoRQ.split("\n");
        String msg = "sinerrores";
        String entidad = "";
        StringBuffer cadena = new StringBuffer();
        for (int i = 0; i < lineas.length; i++) {
            // The checks are independent ifs rather than an else-if chain; since a line has one
            // tag, at most one of them fires per line.
            if (lineas[i].split("\\|")[0].equals("HTAMO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 4) {
                    msg = "Entidad HTAMO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DDETA")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 25) {
                    msg = "Entidad DDETA contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DALLO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 4) {
                    msg = "Entidad DALLO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }

            }
            if (lineas[i].split("\\|")[0].equals("HGSEC")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad HGSEC contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DTPAS")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DTPAS contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("HIADIC")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad HIADIC contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DHBIO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DHBIO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DDETR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DDETR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DDTRA")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DDTRA contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DDVEH")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DDVEH contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DHOSP")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DHOSP contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DPTUR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DPTUR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DGHIP")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DGHIP contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DCPOR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DCPOR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DPFER")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DPFER contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DRPTR")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DRPTR contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("DAVEN")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad DAVEN contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("HFISE")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad HFISE contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("VHDET")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad VHDET contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("OTINV")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad OTINV contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
            if (lineas[i].split("\\|")[0].equals("HINCO")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (count > 0) {
                    msg = "Entidad HINCO contiene campos que no pertenecen al UBL 2.0 ó la entidad no pertenece a la versión UBL 2.0";
                }
            }
        }
        // Callers must compare the result with "sinerrores" to tell success from an error text.
        return msg;
    }
    //FIN - Buscar en contenidoRQ campos que no correspondan a la versión UBL 2.0 emitir error

    /**
     * Valida que la entidad no se repita en una por ejemplo la entidad HFREE no puede estar mas de una vez.
     *
     * @param contenidoRQ
     * @return Si encuentra un error lo almacena en la variable msg2 y lo retorna caso contrario retorna el valor noserepite.
     */
    public static String validarEntidadFila(String contenidoRQ) {
        // Splits on "\n" and joins every line's tag with nothing in between, so tags "BEGIN",
        // "HFREE", "HFREE" give "BEGINHFREEHFREE".
        String[] lineas = contenidoRQ.split("\n");
        String msg2 = "noserepite";
        String entidad = "";
        StringBuffer cadena = new StringBuffer();
        for (int i = 0; i < lineas.length; i++) {
            entidad = new String(lineas[i].split("\\|")[0]);
            cadena = cadena.append(entidad);
        }

        // The first and last positions of "HFRE" differ only when that text occurs at least twice
        // in the joined tags. With a single occurrence they are equal and "noserepite" is
        // returned.
        if (cadena.indexOf("HFREE") != -1) {
            int primeraPosicion = cadena.indexOf("HFRE");
            int ultimaPosicion = cadena.lastIndexOf("HFRE");
            if (primeraPosicion != ultimaPosicion) {
                msg2 = "Entidad HFREE tiene como cardinalidad: [0..n], deberia enviar solo 1 fila ";
            }
        }

        return msg2;
    }

    /**
     * Validar representación de entidades según el formato.
     * -	Indica que las entidades BEGIN, DDETA, HDOCU, HIDEN, HCUST, HAMOU, END, HTAMO son de tipo Mandatorio
     * -	Se debe incluir en el RQ las entidades mandatorios para su identificación sino está la entidad emitir error
     * "Entidad (XXXXX) es mandatorio: Completar la entidad>"
     *
     * @param contenidoRQ
     */
    public static String validarEntidadUBL20(String contenidoRQ) {
        LoggerFactory.getLogger(VoucherUtils.class);
        // Joins the tag of every "\n" separated line into one buffer, then tests each mandatory
        // name with indexOf. Presence is therefore a substring test on the joined tags, not an
        // exact tag match.
        String[] lineas = contenidoRQ.split("\n");
        String msg = "sinerrores";
        String entidad = "";
        StringBuffer cadena = new StringBuffer();

        //extraer entidades
        for (int i = 0; i < lineas.length; i++) {
            entidad = new String(lineas[i].split("\\|")[0]);
            cadena = cadena.append(entidad);

        }

        // Every missing name overwrites msg, so the result names the last missing one in the order
        // BEGIN, DDETA, HDOCU, HIDEN, HCUST, HAMOU, END, HTAMO. For example, with both BEGIN and
        // HTAMO absent, the HTAMO text is returned.
        if (cadena.indexOf("BEGIN") == -1) {
            msg = "Entidad BEGIN es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("DDETA") == -1) {
            msg = "Entidad DDETA es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("HDOCU") == -1) {
            msg = "Entidad HDOCU es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("HIDEN") == -1) {
            msg = "Entidad HIDEN es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("HCUST") == -1) {
            msg = "Entidad HCUST es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("HAMOU") == -1) {
            msg = "Entidad HAMOU es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("END") == -1) {
            msg = "Entidad END es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("HTAMO") == -1) {
            msg = "Entidad HTAMO es mandatorio: Completar la entidad";
        }
        return msg;
    }

    // extrae version ubl
    public static String extraerVersionUBL(String contenidoRQ) {
        // Returns the UBL version declared on the BEGIN and END lines, or throws
        // IllegalStateException when those lines are missing, disagree in field count or version,
        // or declare a version other than "2.0" or "2.1".
        String[] lineas = contenidoRQ.split("\n");
        String versionUBL = "";
        String tramaBegin = "", tramaEnd = "";
        String versionUblBegin = "", versionUblEnd = "";
        String msg = "sinerrores";
        String entidad = "";
        StringBuffer cadena = new StringBuffer();

        //extraer entidades
        for (int i = 0; i < lineas.length; i++) {
            entidad = new String(lineas[i].split("\\|")[0]);
            cadena = cadena.append(entidad);

        }

        // END is checked before BEGIN, so when both are missing the BEGIN message overwrites the
        // END one and is the one thrown.
        if (cadena.indexOf("END") == -1) {
            msg = "Entidad END es mandatorio: Completar la entidad";
        }
        if (cadena.indexOf("BEGIN") == -1) {
            msg = "Entidad BEGIN es mandatorio: Completar la entidad";
        }

        // This compares references. It works because msg either still holds the interned literal
        // assigned above or has been reassigned to another literal.
        if (msg != "sinerrores") {

            throw new IllegalStateException(msg);
        }

        //Buscar la versión
        int countBegin = 0;
        int countEnd = 0;
        // For each BEGIN or END line the separator count is recorded; if several lines share a
        // tag, the last one wins. With seven separators the last field is the version, and with
        // six the version defaults to "2.0". Any other count leaves versionUBL as it was.
        for (int i = 0; i < lineas.length; i++) {
            if (lineas[i].split("\\|")[0].equals("BEGIN") || lineas[i].split("\\|")[0].equals("END")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (lineas[i].split("\\|")[0].equals("BEGIN")) {
                    countBegin = StringUtils.countMatches(lineas[i], "|");
                }
                if (lineas[i].split("\\|")[0].equals("END")) {
                    countEnd = StringUtils.countMatches(lineas[i], "|");
                }
                if (count == 7) {
                    // Takes the text after the last "|", then strips CR and LF. For
                    // "BEGIN|a|b|c|d|e|f|2.1\r" this gives "2.1".
                    versionUBL = lineas[i].substring(lineas[i].lastIndexOf("|") + 1, lineas[i].length());
                    versionUBL = versionUBL.replace("\r", "");
                    versionUBL = versionUBL.replace("\n", "");
                    if (lineas[i].split("\\|")[0].equals("BEGIN")) {
                        tramaBegin = lineas[i].toString();
                        versionUblBegin = versionUBL;
                    }
                    if (lineas[i].split("\\|")[0].equals("END")) {
                        tramaEnd = lineas[i].toString();
                        versionUblEnd = versionUBL;
                    }

                    // An empty last field skips the checks. A non-empty one must be exactly three
                    // characters, so "2.10" fails on length, and "3.0" passes the length check but
                    // then fails as not allowed.
                    if (!Strings.isNullOrEmpty(versionUBL)) {
                        if (versionUBL.length() != 3) {
                            throw new IllegalStateException("Versión UBL [" + versionUBL + "] La cantidad de caracteres admitidos es 3 (" + lineas[i].split("\\|")[0] + ")");
                        } else {
                            if (!versionUBL.equals("2.0") && !versionUBL.equals("2.1")) {
                                throw new IllegalStateException("Versión UBL [" + versionUBL + "] No Permitida (" + lineas[i].split("\\|")[0] + "). Debe indicar 2.0 ó 2.1 ");
                            }
                        }
                    }
                } else if (count == 6) {
                    if (lineas[i].split("\\|")[0].equals("BEGIN")) {
                        tramaBegin = lineas[i].toString();

                    }
                    if (lineas[i].split("\\|")[0].equals("END")) {
                        tramaEnd = lineas[i].toString();
                    }

                    versionUBL = "2.0";
                }
            }
        }

        // BEGIN and END must carry the same number of separators. For example, BEGIN with seven
        // and END with six throws, and the message quotes both lines.
        if (countBegin != countEnd) {
            throw new IllegalStateException("Trama en BEGIN (" + tramaBegin + ") / END (" + tramaEnd + ")  son diferentes, deben ser iguales");
        }

        // When both lines have seven separators but an empty last field, the version falls back to
        // "2.0".
        if (versionUblBegin.isEmpty() && versionUblEnd.isEmpty() && countBegin == 7 && countEnd == 7) {
            versionUBL = "2.0";
        }
        // With six separators on both lines, neither per-line version is set, so both are "" and
        // they match. The method then returns "2.0", set in the six-separator branch. If both
        // lines have five separators, they pass every check and "" is returned.
        if (!versionUblBegin.equals(versionUblEnd)) {
            throw new IllegalStateException("Versión UBL en BEGIN (" + versionUblBegin + ") / END (" + versionUblEnd + ")  son diferentes, deben ser iguales");
        }

        return versionUBL;
    }

    /**
     * A BeanReaderException is expanded record by record. Any other BeanIOException becomes one
     * error with code RQ_ESTRUCTURA_INVALIDA, using a fixed fallback text when the exception has
     * no message; that single-error list is immutable.
     */
    public static List<ValidationError> createFromBeanIOException(BeanIOException e) {
        if (e instanceof BeanReaderException) {
            return createFromBeanReaderException((BeanReaderException) e);
        } else {
            ValidationError error = ValidationError
                    .create(e.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : e.getMessage())
                    .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());
            return Collections.singletonList(error);
        }
    }

    private static List<ValidationError> createFromBeanReaderException(BeanReaderException e) {
        // Turns one record's context into errors. Record-level errors come first, each prefixed
        // "Error en el archivo RQ; Mensaje: ". Then each field error is reported as "Error en el
        // campo: <field>. Mensaje: <error>", in the iteration order of the field-error map's keys.
        Function<RecordContext, List<ValidationError>> getErrorsFromRecord = new Function<RecordContext, List<ValidationError>>() {
            @Override
            @Nullable
            public List<ValidationError> apply(RecordContext recordContext) {
                List<ValidationError> recordErrors = new ArrayList<>();
                if (recordContext.hasRecordErrors()) {
                    for (String error : recordContext.getRecordErrors()) {
                        recordErrors.add(ValidationError.create("Error en el archivo RQ; Mensaje: " + error)
                                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
                    }
                }
                if (recordContext.hasFieldErrors()) {
                    for (String field : recordContext.getFieldErrors().keySet()) {
                        for (String error : recordContext.getFieldErrors(field)) {
                                // Errors on the bean property montoExplicitoIsc are reported under
                                // the name importeTributarioIsc. Reassigning field changes only
                                // the printed name; the inner loop already holds that field's
                                // error collection, so every error of the field is still reported.
                                if(field.equals("montoExplicitoIsc")){
                                    field = "importeTributarioIsc";
                                    recordErrors.add(ValidationError.create("Error en el campo: " + field + ". Mensaje: " + error)
                                            .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
                                } else {
                                    recordErrors.add(ValidationError.create("Error en el campo: " + field + ". Mensaje: " + error)
                                            .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
                                }
                        }
                    }
                }
                return recordErrors;
            }
        };

        List<ValidationError> errors = new ArrayList<>();
        // With no record contexts, the exception's own message becomes the single error.
        if (e.getRecordCount() == 0) {
            errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
        } else {
            for (int i = 0; i < e.getRecordCount(); i++) {
                // Null contexts are skipped, and the errors of the remaining records are appended
                // in record order.
                if (e.getRecordContext(i) != null) {
                    List<ValidationError> currentErrors = getErrorsFromRecord.apply(e.getRecordContext(i));
                    if (currentErrors != null && !currentErrors.isEmpty()) {
                        errors.addAll(currentErrors);
                    }
                }
            }
        }
        return errors;
    }

    /**
     * Arma un mensaje de error por cada registro de la excepcion
     **/
    protected static String createErrorMessage(BeanReaderException ex) {
        // The exception must carry a non-null message, since its length sizes the buffer at five
        // times that length.
        String message = ex.getMessage();
        // -- init error message buffer
        StringBuilder errorMessage = new StringBuilder(message.length() * 5);

        // -- loop through error records
        int j = ex.getRecordCount();
        // Each record adds one line of the form "message: text", ended with the platform line
        // separator from %n, so the output is multi-line.
        for (int i = 0; i < j; i++) {
            RecordContext recordContext = ex.getRecordContext(i);
            recordContext.getRecordName();
            String text = recordContext.getRecordText();

            // -- check if Unexpected record
            if (ex instanceof UnexpectedRecordException) {

                // -- handle exception
                message = "Se encontro error en la linea " + recordContext.getLineNumber()
                        + ". Grupo ";

                // -- append message to buffer
                text = text + " no existe";
            }

            errorMessage.append(String.format("%s: %s%n", message, text));
        }

        return errorMessage.toString();
    }

    /**
     * UnexpectedRecordException goes through createErrorMessage. Any other exception is handled as
     * a BeanIOException, a non-BeanIO one wrapped in one. Error texts are joined with " | ", and an
     * empty error list returns null.
     */
    public static String captureConvertMessage(Exception e) {
        // messageException stays null until the first error text, which is what lets the separator
        // logic below skip the first entry.
        String messageException = null;
        if (e instanceof UnexpectedRecordException) {
            // The cast holds because UnexpectedRecordException is a subclass of
            // BeanReaderException in BeanIO.
            messageException = createErrorMessage((BeanReaderException) e);
        } else {
            List<ValidationError> errors = createFromBeanIOException(e instanceof BeanIOException ? (BeanIOException) e : new BeanIOException(e.getMessage(), e));
            for (ValidationError validationError : errors) {
                if (messageException != null)
                    messageException = messageException + " | ";

                // The text is split on ":", and parts 2 and 3 decide the rewrite. A text "Error en
                // el campo: fechaEmision. Mensaje: Type conversion error: Invalid date" splits
                // into four parts, so it becomes "Error en el campo:  fechaEmision. Mensaje: Error
                // Tipo de Conversión : Fecha No Válida". Part 1 keeps its leading space, hence the
                // double space. The "Hora" text is used when part 1 lacks "fecha".
                if (validationError.getErrorMsg().split(":").length > 3 && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error") && validationError.getErrorMsg().split(":")[3].equals(" Invalid date")) {

                    String errorMsg = validationError.getErrorMsg().split(":")[0] + ": " + validationError.getErrorMsg().split(":")[1].toString() + ": " + ((validationError.getErrorMsg().split(":")[1].toString().contains("fecha")) ? "Error Tipo de Conversión : Fecha No Válida" : "Error Tipo de Conversión : Hora NO Válida");
                    // setErrorMsg changes the ValidationError object itself, so the rewritten text
                    // is what the number checks below see. Once rewritten, part 2 no longer reads
                    // " Type conversion error", so a date rewrite is never rewritten again.
                    validationError.setErrorMsg(errorMsg);

                }

                // Keeps only parts 0, 1 and 3. In part 3, "Invalid BigDecimal value" is replaced
                // with the Spanish number text, so " Invalid BigDecimal value 'x'" becomes " Error
                // Tipo de Conversión : Número No Válido 'x'". Anything after a fourth ":" is
                // dropped.
                if (validationError.getErrorMsg().split(":").length > 3 && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error") && validationError.getErrorMsg().split(":")[3].contains(" Invalid BigDecimal")) {
                    String detalleConversion = validationError.getErrorMsg().split(":")[3].toString();
                    detalleConversion = detalleConversion.replaceFirst("Invalid BigDecimal value", "Error Tipo de Conversión : Número No Válido");
                    String errorMsg = validationError.getErrorMsg().split(":")[0] + ": " + validationError.getErrorMsg().split(":")[1].toString() + ": " + detalleConversion;
                    validationError.setErrorMsg(errorMsg);
                }

                // Same rewrite for integer conversion failures. A text already rewritten by the
                // BigDecimal step no longer matches here, because its part 2 has changed.
                if (validationError.getErrorMsg().split(":").length > 3 && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error") && validationError.getErrorMsg().split(":")[3].contains(" Invalid Integer")) {
                    String detalleConversion = validationError.getErrorMsg().split(":")[3].toString();
                    detalleConversion = detalleConversion.replaceFirst("Invalid Integer value", "Error Tipo de Conversión : Número No Válido");
                    String errorMsg = validationError.getErrorMsg().split(":")[0] + ": " + validationError.getErrorMsg().split(":")[1].toString() + ": " + detalleConversion;
                    validationError.setErrorMsg(errorMsg);
                }

                if (messageException != null)
                    messageException = messageException + validationError.getErrorMsg();
                else
                    messageException = validationError.getErrorMsg();
            }
        }
        return messageException;
    }


    /**
     * Método para recuperar Respuesta
     * Buscar DMESS continuar hasta que aparesca END
     *
     * @param pathFile
     */
    public static String depurarRespuesta(String pathFile) throws IOException {
        //Obteniendo el contenido del RS
        String contentFile = new String(Files.readAllBytes(Paths.get(pathFile)));
        // Reads the RS file with the platform default charset and splits it on "\n". A DMESS line
        // starts a pending message; lines whose tag is none of the listed ones are continuations,
        // appended to it with CR and LF removed. Each listed line is written ending in CR, as in a
        // file with CRLF ends. When a listed tag arrives with a message pending, the message and a
        // "\n" are written once before that line. END always writes the pending text
        // and a "\n" first, even when the text is empty. Tags are matched with contains, so any
        // tag holding one of those names counts.
        StringBuffer cadenaResponse = new StringBuffer();
        // Splitting on "\n" drops trailing empty strings, so a final line break adds no extra
        // line.
        String[] lineas = contentFile.split("\n");
        // sMess holds the message being assembled. It starts empty, so any unlisted lines before
        // the first DMESS also gather into it and are written before the next listed line.
        String sMess = "";

        for (int i = 0; i < lineas.length; i++) {
            // entidad is the line as written for listed tags: lines from a CRLF file already end
            // in "\r", and others get one added.
            String entidad = lineas[i].endsWith("\r") ? lineas[i] : lineas[i] + "\r";

            if (lineas[i].split("\\|")[0].equals("DMESS")) {
                if (!sMess.isEmpty()) {
                    cadenaResponse = cadenaResponse.append(sMess + "\n");
                }
                // The pending text keeps the raw line, including any "\r". If no continuation
                // follows, that "\r" survives and the message is written ending "\r\n"; a
                // continuation strips it, and the message then ends with a bare "\n".
                sMess = new String(lineas[i]);
            } else {
                if (lineas[i].split("\\|")[0].contains("BEGIN") || lineas[i].split("\\|")[0].contains("HDOCU") || lineas[i].split("\\|")[0].contains("DMESS")
                        || lineas[i].split("\\|")[0].contains("DADDI") || lineas[i].split("\\|")[0].contains("DBARCODE") || lineas[i].split("\\|")[0].contains("END")) {
                    if (!lineas[i].split("\\|")[0].contains("END") && (!sMess.isEmpty())) {
                        sMess = sMess + "\n";
                        cadenaResponse = cadenaResponse.append(sMess);
                        cadenaResponse = cadenaResponse.append(entidad);
                        sMess = "";
                    } else {
                        // END does not clear sMess, so if more lines follow END, the same text is
                        // written again before the next listed line. A pending message with no
                        // later listed line is never written.
                        if (lineas[i].split("\\|")[0].contains("END")) {
                            sMess = sMess + "\n";
                            cadenaResponse = cadenaResponse.append(sMess);
                            cadenaResponse = cadenaResponse.append(entidad);
                        } else {
                            cadenaResponse = cadenaResponse.append(entidad);

                        }
                    }
                } else {
                    // For example, the lines "BEGIN|x", "DMESS|a", "b", "END|y" give
                    // "BEGIN|x\rDMESS|ab\nEND|y\r": "b" joins the message without its line break,
                    // and END writes the message first.
                    sMess = sMess + new String(lineas[i]);
                    sMess = sMess.replace("\r", "");
                    sMess = sMess.replace("\n", "");

                }
            }

        }
        return cadenaResponse.toString();
    }

    /**
     * Extrae el codigo de referencia de la entidad DDETA
     *
     * @param contenidoRQ
     * @return ultimo campo de DDETA, "0" si la entidad no lo trae
     */
    public static String extraerCodigoReferenciaCB(String contenidoRQ) {
        // Scans DDETA lines by separator count. With six separators the last field is returned,
        // with CR and LF stripped, so "DDETA|1|2|3|4|5|REF" gives "REF". With five, "0" is
        // returned. Other counts leave the previous value. When no DDETA line qualifies the result
        // is "", and when several do, the last one wins.
        String[] lineas = contenidoRQ.split("\n");
        String codigoReferencia = "";
        String tramaDdeta = "";
        String msg = "sinerrores";
        String entidad = "";
        StringBuffer cadena = new StringBuffer();

        //extraer entidades
        for (int i = 0; i < lineas.length; i++) {
            entidad = new String(lineas[i].split("\\|")[0]);
            cadena = cadena.append(entidad);

        }


        //Buscar el codigo de referencia
        int countDdeta = 0;
        int countEnd = 0;
        for (int i = 0; i < lineas.length; i++) {
            if (lineas[i].split("\\|")[0].equals("DDETA")) {
                int count = StringUtils.countMatches(lineas[i], "|");
                if (lineas[i].split("\\|")[0].equals("DDETA")) {
                    countDdeta = StringUtils.countMatches(lineas[i], "|");
                }
                if (count == 6) {
                    codigoReferencia = lineas[i].substring(lineas[i].lastIndexOf("|") + 1, lineas[i].length());
                    codigoReferencia = codigoReferencia.replace("\r", "");
                    codigoReferencia = codigoReferencia.replace("\n", "");
                    if (lineas[i].split("\\|")[0].equals("DDETA")) {
                        tramaDdeta = lineas[i].toString();
                    }


                } else if (count == 5) {
                    if (lineas[i].split("\\|")[0].equals("DDETA")) {
                        tramaDdeta = lineas[i].toString();
                    }
                    codigoReferencia = "0";
                }
            }
        }
        return codigoReferencia;
    }

    //Método para saber si una cadena es número
    public static boolean isNumeric(String cadena) {
        // Integer.parseInt accepts an optional leading sign, so "-12" and "+12" pass. "12.5", "",
        // null and values outside the int range, such as "3000000000", all end in
        // NumberFormatException and yield false.
        boolean resultado;
        try {
            Integer.parseInt(cadena);
            resultado = true;
        } catch (NumberFormatException excepcion) {
            resultado = false;
        }

        return resultado;
    }
    //INI Para Metodos de validacion de CB y Contingencia

    public String validateCbContingencia(String identifier, Map<String, Object> request, ValidatorContext context) {
        Integer sunatStateId = (Integer) request.get("rs_ressu.IN_ID");
        String message = "";

        if (sunatStateId == null) {
            message = String.format("El comprobante con serie-numero=%s no cuenta con estado de SUNAT", identifier);
            return message;
        } else {
            String sunatStateValue = (String) request.get("rs_ressu.VC_ESTADO_SUNAT");
            String sunatStateMessage = (String) request.get("rs_ressu.VC_MENSAJE_SUNAT");

            if (sunatStateValue != null && false == Arrays.asList(new String[]{"0", "3"}).contains(sunatStateValue)) {
                message = String.format("El comprobante con serie-numero:%s no cuenta con CDR-Aceptado o CDR-Aceptado con observaciones", identifier);
                String.format("El estado SUNAT del comprobante es: [%s - %s]", sunatStateValue, sunatStateMessage);
                if (!sunatStateValue.equals("2")) {
                    return message;
                }
            }
        }
        return message;
    }
    //FIN Para Metodos de validacion de CB y Contingencia

    /**
     * Se extrae de la trama RQ, el nombre del archivo respuesta
     *
     * @param contenidoRQ
     * @return RUC emisor + tipoDocumento + serie + numero
     */
    public static String extraerNombreRQIntero(String contenidoRQ) {
        // Builds the response file name from the request text as ruc_tipo_serie-numero. The ruc is
        // field 3 of an HDOCU line with more than three separators; type, series and number are
        // fields 1 to 3 of an HIDEN line with more than four separators. The last qualifying line
        // of each tag wins.
        String[] lineas = contenidoRQ.split("\n");
        String rucEmisor = "";
        String tipoDocumento = "";
        String serie = "";
        String numero = "";
        StringBuffer cadena = new StringBuffer();

        //extraer entidades
        for (int i = 0; i < lineas.length; i++) {
            String entidad = new String(lineas[i].split("\\|")[0]);
            cadena = cadena.append(entidad);

        }

        int countHDocu = 0;
        int countHiden = 0;

        //Buscar el nombre del RS en RQ
        for (int i = 0; i < lineas.length; i++) {
            if (lineas[i].split("\\|")[0].equals("HDOCU")) {
                if (lineas[i].split("\\|")[0].equals("HDOCU")) {
                    countHDocu = StringUtils.countMatches(lineas[i], "|");
                    if (countHDocu > 3) {
                        // String.split drops trailing empty fields, so "HDOCU|a|b||" counts four
                        // separators but splits into three items, and index 3 throws
                        // ArrayIndexOutOfBoundsException.
                        rucEmisor = lineas[i].split("\\|")[3];
                    }
                }
            }

            //Obtenerendo el tipo de documento y numeracion del comprobante
            if (lineas[i].split("\\|")[0].equals("HIDEN")) {
                if (lineas[i].split("\\|")[0].equals("HIDEN")) {
                    countHiden = StringUtils.countMatches(lineas[i], "|");
                    if (countHiden > 4) {
                        // For "HIDEN|01|F001|123|x|y", with five separators, this takes "01",
                        // "F001" and "123".
                        tipoDocumento = lineas[i].split("\\|")[1];
                        serie = lineas[i].split("\\|")[2];
                        numero = lineas[i].split("\\|")[3];
                    }
                }
            }
        }

        // With ruc "R" and the HIDEN line above, the result is "R_01_F001-123". When neither line
        // qualifies, the empty parts give "__-".
        return rucEmisor + "_" + tipoDocumento + "_" + serie + "-" + numero;
    }

}
