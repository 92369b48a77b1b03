/*
 * Validates a parsed remittance-guide request (ArchivoGuia) inside a fluentvalidator chain.
 * validate runs a fixed sequence of checks and stops at the first failure: it adds one
 * ValidationError carrying the request-content error code and returns false. Only the first
 * comprobante is read. The caller must have stored an EposProperties under "eposProperties" and
 * the request file name under "filename" in the context. The checks cover the series against the
 * document type, the BEGIN and END delimiters against each other, against the file name and
 * against the configured emission point, and the sender and recipient identity numbers against the
 * configured RUC.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class GuiaRemisionValidator extends ValidatorHandler<ArchivoGuia> implements Validator<ArchivoGuia>{

    /**
     * Error code used by every check after the series check; the series check reads the same enum
     * value inline.
     */
    private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    private static final String RUC_ERROR_MSG = "El RUC: %s enviado en la solicitud es invalido. El valor aceptado es: %s.";
    private static final String RAZON_SOCIAL_EMISOR_ERROR_MSG = "La RAZON SOCIAL del Emisor: %s enviado en la Retencion es Vacío.";
    private static final String DOCUMENT_NUMBER_ERROR_MSG = "El numero de RUC del emisor: %s y el numero de documento del receptor: %s deben de ser diferentes.";

    @Override
    public boolean validate(ValidatorContext context, ArchivoGuia archivoGuia) {

        // get(0) throws on an empty list, and any further comprobantes in the request are never
        // examined.
        final ComprobanteGuia comprobanteGuia = archivoGuia.getComprobantes().get(0);
        String tipoComprobante = archivoGuia.getInicio().getTipoComprobante();
        String serie = comprobanteGuia.getCabeceraGuia().getSerie();

        boolean isValid = true;

        String errorMsg = "El valor del parametro (HIDEN => 'serie'): %s no corresponde con el valor del parametro (HIDEN => 'tipoComprobante'): %s. Para Guia de Remision , la serie debe de seguir el patron 'TXXX'. ";

        // A document type other than the remitter-guide code fails whatever the series is.
        if(tipoComprobante.equals(SunatProperties.CODIGO_DOC_GUIA_DESPACHO_REMITENTE.val())){

            // matches() must cover the whole series: a T or a digit followed by exactly three word
            // characters. So "T001" and "0001" pass, while "F001" and "T0001" fail.
            if(!serie.matches("(T|0|1|2|3|4|5|6|7|8|9)\\w{3}")){
                isValid = false;
            }

        }
        else{
            isValid = false;
        }

        if(!isValid){

            // The message reports both values so the caller can see which of the pair is off.
            context.addError(ValidationError.create(String.format(errorMsg, serie, tipoComprobante))
                    .setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
            return false;
        }

        Delimitador inicio = archivoGuia.getInicio();
        Delimitador fin = archivoGuia.getFin();

        // Both attributes come from the caller, and getAttribute yields null when one is unset. A
        // missing properties object throws NullPointerException at the emission-point check; a
        // missing filename makes the name comparison fail.
        final EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
        final String filename = context.getAttribute("filename", String.class);

        // Block equality is whatever Delimitador.equals defines; this check runs before any single
        // delimiter field is trusted.
        if(!inicio.equals(fin)){

            errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        // Exact, case-sensitive match between the file name declared in BEGIN and the name the
        // caller passed in.
        if(!inicio.getNombreArchivo().equals(filename)){

            errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo').";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;

        }

        final String pos = inicio.getPuntoEmision();

        // The emission point must equal the configured name exactly, for example the same casing.
        if(!properties.getName().equals(pos)){
            errorMsg = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s.";
            context.addError(ValidationError.create(String.format(errorMsg, pos, properties.getName()))
                    .setErrorCode(errorCode));
            return false;
        }

        tipoComprobante = inicio.getTipoComprobante();
        String otroTipoComprobante = archivoGuia.getFin().getTipoComprobante();

        if(!tipoComprobante.equals(otroTipoComprobante)){

            errorMsg = "El parametro 'tipoComprobante' debe de tener la misma información en los bloques BEGIN, HIDEN y END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }


        // The sender's identity document number stands for the issuer RUC here and must equal the
        // configured RUC.
        String voucherRUC = comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad();

        final EposProperties eposProperties= context.getAttribute("eposProperties", EposProperties.class);

        if(!eposProperties.getRuc().equals(voucherRUC)){

            errorMsg = String.format(RUC_ERROR_MSG, voucherRUC, eposProperties.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String receiverID = comprobanteGuia.getDetallesDatoDestinatario().getDatosDestinatario().getNumeroDocumentoIdentidad();

        // A guide whose recipient number is the same string as the sender's RUC is rejected.
        if(receiverID.equals(voucherRUC)){

            errorMsg = String.format(DOCUMENT_NUMBER_ERROR_MSG, voucherRUC, receiverID);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String razonSocialEmisor = comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNombreComercial();

        // A null name would throw here rather than fail. An empty name records an error in the
        // context, but the method does not return and goes on to return true.
        if(razonSocialEmisor.isEmpty() ){

            errorMsg = String.format(RAZON_SOCIAL_EMISOR_ERROR_MSG , razonSocialEmisor);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));

        }

        return true;

    }
}
