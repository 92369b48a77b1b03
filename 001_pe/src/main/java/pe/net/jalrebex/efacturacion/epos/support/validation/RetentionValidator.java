/*
 * Validates a parsed retention request (ArchivoRetencion) in a fluentvalidator chain. validate
 * performs its checks in a fixed order and, at the first one that fails, adds a single
 * ValidationError with the request-content code and returns false. Only the first entry of the
 * comprobante list is inspected. The caller must place an EposProperties under "eposProperties"
 * and the request file name under "filename" in the context beforehand. The checks cover the
 * series against the document type, the BEGIN and END delimiters against each other, against the
 * file name and against the configured emission point, then the issuer and receiver identity
 * numbers.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class RetentionValidator extends ValidatorHandler<ArchivoRetencion> implements Validator<ArchivoRetencion>{

    /**
     * Error code for all checks after the series check, which reads the same enum value inline.
     */
    private static final Integer errorCode = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    private static final String RUC_ERROR_MSG = "El RUC: %s enviado en la solicitud es invalido. El valor aceptado es: %s.";
    private static final String RAZON_SOCIAL_EMISOR_ERROR_MSG = "La RAZON SOCIAL del Emisor: %s enviado en la Retencion es Vacío.";
    private static final String DOCUMENT_NUMBER_ERROR_MSG = "El numero de RUC del emisor: %s y el numero de documento del receptor: %s deben de ser diferentes.";

    @Override
    public boolean validate(ValidatorContext context, ArchivoRetencion archivoRetenciond) {

        // Throws on an empty list; comprobantes after the first are ignored.
        final ComprobanteRetencion comprobanteRetencion = archivoRetenciond.getLsComprobanteRetencion().get(0);
        String tipoComprobante = archivoRetenciond.getInicio().getTipoComprobante();
        String serie = comprobanteRetencion.getCabeceraRetencion().getSerie();

        boolean isValid = true;

        // A document type other than the retention code fails at once, whatever the series is.
        if(tipoComprobante.equals(SunatProperties.CODIGO_DOC_RETENCION.val())){

            // matches() needs the full series to fit: R or a digit, then exactly three word
            // characters. "R001" and "0001" pass; "F001" and "R0001" do not.
            if(!serie.matches("(R|0|1|2|3|4|5|6|7|8|9)\\w{3}")){
                isValid = false;
            }

        }
        else{
            isValid = false;
        }

        if(!isValid){

            String errorMsgTipoComprobante = "El valor del parametro (DCABE => 'serie'): %s no corresponde con el valor del parametro (BEGIN => 'tipoComprobante'): %s. ";

            context.addError(ValidationError.create(
                    String.format(errorMsgTipoComprobante, serie, tipoComprobante))
                    .setErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val()));

            return false;
        }

        Delimitador inicio = archivoRetenciond.getInicio();
        Delimitador fin = archivoRetenciond.getFin();

        // Null is returned for an unset attribute. Missing properties end in NullPointerException
        // at the emission-point check; a missing filename fails the name comparison.
        final EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
        final String filename = context.getAttribute("filename", String.class);

        // Equality of the two blocks is whatever Delimitador.equals defines.
        if(!inicio.equals(fin)){

            String errorMsg = "El bloque de informacion BEGIN debe de tener la misma informacion que el bloque de informacion END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        // The file name in BEGIN has to equal the caller's file name character for character.
        if(!inicio.getNombreArchivo().equals(filename)){

            String errorMsg = "El nombre del archivo RQ debe de coincidir con el(los) parametro(s) (BEGIN/END => 'nombreArchivo').";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;

        }

        final String pos = inicio.getPuntoEmision();

        // Exact, case-sensitive comparison with the configured emission-point name.
        if(!properties.getName().equals(pos)){

            String errorMsg = "El valor del parametro (BEGIN/END => 'puntoEmision'): %s es invalido. El valor aceptado es: %s.";
            context.addError(ValidationError.create(String.format(errorMsg, pos, properties.getName()))
                    .setErrorCode(errorCode));
            return false;
        }

        tipoComprobante = inicio.getTipoComprobante();
        String otroTipoComprobante = archivoRetenciond.getFin().getTipoComprobante();

        if(!tipoComprobante.equals(otroTipoComprobante)){

            String errorMsg = "El parametro 'tipoComprobante' debe de tener la misma información en los bloques BEGIN y END.";
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }


        // The issuer's identity number must be the configured RUC.
        String voucherRUC = comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad();

        final EposProperties eposProperties= context.getAttribute("eposProperties", EposProperties.class);

        if(!eposProperties.getRuc().equals(voucherRUC)){

            String errorMsg = String.format(RUC_ERROR_MSG, voucherRUC, eposProperties.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String receiverID = comprobanteRetencion.getDatosReceptor().getNumeroDocumentoIdentidad();

        // Rejects a retention where the receiver's number is the same string as the issuer's RUC.
        if(receiverID.equals(voucherRUC)){

            String errorMsg = String.format(DOCUMENT_NUMBER_ERROR_MSG, voucherRUC, receiverID);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));
            return false;
        }

        String razonSocialEmisor = comprobanteRetencion.getDatosEmisor().getRazonSocial();

        // A null name would throw. An empty one adds an error to the context, but the method does
        // not return early and falls through to return true.
        if(razonSocialEmisor.isEmpty() ){

            String errorMsg = String.format(RAZON_SOCIAL_EMISOR_ERROR_MSG , razonSocialEmisor);
            context.addError(ValidationError.create(errorMsg).setErrorCode(errorCode));

        }

        return true;

    }
}
