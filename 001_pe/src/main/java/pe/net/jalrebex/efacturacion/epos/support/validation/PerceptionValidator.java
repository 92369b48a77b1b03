/*
 * Validates a parsed perception request (ArchivoPercepcion) in a fluentvalidator chain. validate
 * runs a fixed sequence of checks and returns false at the first failure, after adding one
 * ValidationError with the request-content error code. It inspects only the first comprobante. It
 * needs the caller to have set an EposProperties under "eposProperties" and the request file name
 * under "filename" in the context. The checks cover the series against the document type, the
 * BEGIN and END delimiters against each other, against the file name and against the configured
 * emission point, and the issuer and receiver numbers against the configured RUC.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ArchivoPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ComprobantePercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class PerceptionValidator extends ValidatorHandler<ArchivoPercepcion> implements Validator<ArchivoPercepcion>{

    /**
     * Error code for every check after the series check, which reads the same value inline.
     */
    private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    private static final String RUC_ERROR_MSG = "El RUC: %s enviado en la solicitud es invalido. El valor aceptado es: %s.";
    private static final String RAZON_SOCIAL_EMISOR_ERROR_MSG = "La RAZON SOCIAL del Emisor: %s enviado en la Retencion es Vacío.";
    private static final String DOCUMENT_NUMBER_ERROR_MSG = "El numero de RUC del emisor: %s y el numero de documento del receptor: %s deben de ser diferentes.";

    @Override
    public boolean validate(ValidatorContext context, ArchivoPercepcion archivoPercepcion) {

        // get(0) throws on an empty list; later comprobantes are not checked.
        final ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
        String tipoComprobante = archivoPercepcion.getInicio().getTipoComprobante();
        String serie = comprobantePercepcion.getCabeceraPercepcion().getSerie();

        boolean isValid = true;

        // Any document type other than the perception code fails regardless of the series.
        if(tipoComprobante.equals(SunatProperties.CODIGO_DOC_PERCEPCION.val())){

            // The whole series must match: a P or a digit, then exactly three word characters.
            // "P001" and "0001" pass; "F001" and "P01" fail.
            if(!serie.matches("(P|0|1|2|3|4|5|6|7|8|9)\\w{3}")){
                isValid = false;
            }

        }
        else{
            isValid = false;
        }

        if(!isValid){

            String errorMsg = "El valor del parametro (DCABE => 'serie'): %s no corresponde con el valor del parametro (BEGIN => 'tipoComprobante'): %s. ";

            context.addError(ValidationError.create(String.format(errorMsg, serie, tipoComprobante))
                    .setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));
            return false;
        }

        Delimitador inicio = archivoPercepcion.getInicio();
        Delimitador fin = archivoPercepcion.getFin();

        // getAttribute yields null for a missing key. Without properties the emission-point check
        // throws NullPointerException; without a filename the name check fails.
        final EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
        final String filename = context.getAttribute("filename", String.class);

        // What counts as equal blocks is defined by Delimitador.equals.
        if(!inicio.equals(fin)){

            String errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        // The BEGIN file name must equal the caller's file name exactly, case included.
        if(!inicio.getNombreArchivo().equals(filename)){

            String errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo').";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;

        }

        final String pos = inicio.getPuntoEmision();

        // The emission point must be identical to the configured name.
        if(!properties.getName().equals(pos)){

            String errorMsg = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s.";
            context.addError(ValidationError.create(String.format(errorMsg, pos, properties.getName()))
                    .setErrorCode(errorCode));
            return false;
        }

        tipoComprobante = inicio.getTipoComprobante();
        String otroTipoComprobante = archivoPercepcion.getFin().getTipoComprobante();

        if(!tipoComprobante.equals(otroTipoComprobante)){

            String errorMsg = "El parametro 'tipoComprobante' debe de tener la misma información en los bloques BEGIN, HIDEN y END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }


        // The issuer's identity number is compared with the configured RUC.
        String voucherRUC = comprobantePercepcion.getEmisor().getNumDocumentoIdentidad();

        final EposProperties eposProperties= context.getAttribute("eposProperties", EposProperties.class);

        if(!eposProperties.getRuc().equals(voucherRUC)){

            String errorMsg = String.format(RUC_ERROR_MSG, voucherRUC, eposProperties.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String receiverID = comprobantePercepcion.getReceptor().getNumDocIdentidad();

        // Issuer and receiver must not share the same identity number.
        if(receiverID.equals(voucherRUC)){

            String errorMsg = String.format(DOCUMENT_NUMBER_ERROR_MSG, voucherRUC, receiverID);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String razonSocialEmisor = comprobantePercepcion.getEmisor().getRazonSocial();

        // A null name throws here. An empty name only records an error; execution continues to
        // return true.
        if(razonSocialEmisor.isEmpty() ){

            String errorMsg = String.format(RAZON_SOCIAL_EMISOR_ERROR_MSG , razonSocialEmisor);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));

        }

        return true;

    }
}
