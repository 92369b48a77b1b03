/*
 * Checks debit notes (type "08") on the solicitud_21 model whose motive code is anything other
 * than "03". The general reference must reappear, same serie and number, in at least one voucher
 * reference, with both keys formed as serie, dash, number and compared as strings. A missing
 * number or an empty reference list fails with one message, and an unmatched general reference
 * fails with another. Each failure adds one error and returns false.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatUtils;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class DebitNoteWithoutPenaltiesValidator21 extends ValidatorHandler<Solicitud>
        implements Validator<Solicitud> {

    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

    private final static String DEBIT_WITHOUT_PENALTIES_ERROR_MSG = "Si el parametro (HMREF => 'codigoMotivo') no referencia a penalidades (03), se espera que el bloque HCREF no sea nulo o vac\u00edo";

    private final static String HMREF_EQUALS_HCREF_ERROR_MSG = "Si el bloque de informacion HMREF esta asociada a un(a) %s, todos los bloques de informacion HCREF deben "
            + "de referenciar a un(a) %s (codigo de tipo de documento = %s)";
    private final static String INVALID_VOUCHER_TYPE_ERROR_MSG = "El bloque de informacion HMREF referencia a un tipo de comprobante no identificado.";

    private final static String HMREF_EQUALS_HCREF_2_ERROR_MSG = "La referencia hecha en el bloque HMREF (%s) debe de existir por lo menos en uno de los bloques HCREF";
    
    private final static String COIN_TYPE_ERROR_MSG = "El parametro (HIDEN => 'tipoMoneda') tiene como valor una moneda extranjera: Para este "
            + "caso solo se puede especificar un bloque HCREF y el parametro (HCREF => 'fechaEmision') no puede ser nulo o vac\u00edo";

    @Override
    public boolean accept(ValidatorContext context, Solicitud t) {
        Comprobante comprobante = t.getComprobante();

        // Complement of the penalties handler's test on this model: motive "03" goes there, and
        // every other motive on a type "08" request comes here.
        return comprobante.getCabecera().getTipoComprobante().equals("08")
                && !comprobante.getReferenciaGeneral().getCodigoMotivo().equals("03");
    }

    /**
     * Puts the voucher-type name from SunatUtils into the first two placeholders of the
     * HMREF/HCREF template and the property's code into the third, so the sentence names the type
     * twice and then its code.
     */
    private String getMessageFormatOne(SunatProperties sunatProperty) {
        String documentName = SunatUtils.getVoucherTypeName(sunatProperty);

        String formatOne = String.format(HMREF_EQUALS_HCREF_ERROR_MSG, documentName, documentName,
                sunatProperty.val());

        return formatOne;
    }

    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {
        //comprobante
        Comprobante comprobante = solicitud.getComprobante();
        //referencia general
        ReferenciaGeneral referenciaGeneral = comprobante.getReferenciaGeneral();
        // Concatenation writes a null serie or number as the text "null", so the key exists even
        // before the null check below. For serie "F001" and numero "123" it reads "F001-123".
        String idReferenciaGeneral = referenciaGeneral.getSerie() + "-" + referenciaGeneral.getNumero();
        //referencias del comprobante
        List<ReferenciaComprobante> referenciasComprobante = comprobante.getReferenciasComprobante();

        // A null number, a null list or an empty list all lead to the else branch, whose message
        // says the HCREF block is missing or empty.
        if (referenciaGeneral.getNumero() != null && referenciasComprobante != null && !referenciasComprobante.isEmpty()) {
            boolean validDropReferenceCondition = false;
            
            //la referencia general debe existir en al menos una referencia del comprobante
            for (ReferenciaComprobante referencia : referenciasComprobante) {
                String svpReferenciaComprobante = referencia.getSerie() + "-" + referencia.getNumero();
                // Matching is exact and case-sensitive, so "F001-123" differs from "F001-0123" and
                // from "f001-123". Later iterations after a hit leave the flag set.
                if (idReferenciaGeneral.equals(svpReferenciaComprobante)) {
                    validDropReferenceCondition = true;
                }
            }

            if (!validDropReferenceCondition) {
                String errorMessage = String.format(HMREF_EQUALS_HCREF_2_ERROR_MSG, idReferenciaGeneral);

                context.addError(ValidationError
                        .create(errorMessage)
                        .setErrorCode(ERROR_CODE));

                return false;
            }

            String serieCabecera = comprobante.getCabecera().getSerie();
            
            if (serieCabecera.matches("(F|0|1|2|3|4|5|6|7|8|9)\\w{3}")
                    || serieCabecera.matches("(B|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {

            }
        } else {

            context.addError(ValidationError
                    .create(DEBIT_WITHOUT_PENALTIES_ERROR_MSG)
                    .setErrorCode(ERROR_CODE));

            return false;
        }

        // Reached only when some voucher reference matched the general reference.
        return true;
    }
}
