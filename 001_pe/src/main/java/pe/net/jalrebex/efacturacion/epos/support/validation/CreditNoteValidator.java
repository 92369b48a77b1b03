/*
 * Adds credit-note rules on top of the general voucher checks, applied only to requests whose
 * voucher type code is 07, as decided by accept. validate reads the configuration from the context
 * and runs its checks in order. First, the main reference (HMREF) must match one of the referenced
 * vouchers (HCREF). Next, when that option is enabled, a physical receipt referenced in foreign
 * currency must have an issue date. Last, a numeric-series main reference must not use reason
 * codes 02 or 03. It stops at the first failure after recording one error.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.Arrays;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatUtils;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class CreditNoteValidator extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

    /**
     * Only the reason-code rule uses the credit-note code; the other failures use the general
     * content-invalid code.
     */
    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    private static final Integer CREDIT_NOTE_ERROR_CODE = EposErrorCodes.NC_ERROR_CODIGO_MOTIVO.val();

    private static final String HMREF_EQUALS_HCREF_ERROR_MSG =
            "Si el bloque de informacion HMREF esta asociada a un(a) %s, todos los bloques de informacion HCREF " +
                    "deben de referenciar a un(a) %s (codigo de tipo de documento = %s).";

    private static final String HMREF_EQUALS_HCREF_2_ERROR_MSG =
            "La referencia hecha en el bloque HMREF (%s) " +
                    "debe de existir por lo menos en uno de los bloques HCREF.";

    private static final String INVALID_VOUCHER_TYPE_ERROR_MSG =
            "El bloque de informacion HMREF referencia a un tipo de comprobante no identificado.";

    private static final String COIN_TYPE_ERROR_MSG =
            "El parametro (HIDEN => 'tipoMoneda') tiene como valor una moneda extranjera: Para este caso solo se puede " +
            "especificar un bloque HCREF y el parametro (HCREF => 'fechaEmision') no puede ser nulo o vacío.";

    private static final String REASON_CODE_ERROR_MSG =
            "En el bloque HMREF no se puede referenciar a un " +
            "comprobante fisico (sea FACTURA o BOLETA) y poner como codigo de motivo los valores '02' o '03'.";

    private static final String HCREF_PHISYC_NOT_ENABLE =
            "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) " +
            "cuando la opcion Referencia a Comprobantes Fisicos no se encuentre Habilitado.";

    private static final String HCREF_PHISYC_NOT_FOREIGN_CURRENCY =
            "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) " +
            "cuando la moneda no sea extranjera.";

    private static final String HCREF_PHISYC_ISSUE_DATE_NULL =
            "En el bloque HCREF cuando se hace referencia al comprobante fisico BOLETA " +
            "la fecha de emision no debe ser nula.";

    @Override
    public boolean accept(final ValidatorContext context, final Solicitud solicitud) {

        final Comprobante comprobante = solicitud.getComprobante();

        // Compares the type code with 07 by value; requests of any other voucher type skip this
        // validator.
        return comprobante.getCabecera().getTipoComprobante().equals("07");
    }

    /**
     * Fills HMREF_EQUALS_HCREF_ERROR_MSG with the voucher type name in both name placeholders and
     * the type's code in the last one.
     */
    private String getMessageFormatOne(final SunatProperties sunatProperty) {

        final String name = SunatUtils.getVoucherTypeName(sunatProperty);

        return String.format(HMREF_EQUALS_HCREF_ERROR_MSG,
                name, name, sunatProperty.val());
    }

    /**
     * Validador para el comprobante de Notas de Crédito.
     *
     * @param context
     * @param solicitud
     * @return boolean
     */
    @Override
    public boolean validate(final ValidatorContext context, final Solicitud solicitud) {

        final EposProperties properties =
                (EposProperties) context.getAttribute("eposProperties", EposProperties.class);

        final Comprobante comprobante = solicitud.getComprobante();

        /*
         * Validando el bloque HMREF.
         */
        final ReferenciaGeneral refGeneral = comprobante.getReferenciaGeneral();
        // References are matched by the text series-number, so series F001 with number 123 becomes
        // F001-123 and must equal some HCREF's series and number exactly.
        final String idRefGeneral = refGeneral.getSerie() + "-" + refGeneral.getNumero();

        final List<ReferenciaComprobante> references = comprobante.getReferenciasComprobante();
        boolean isValidCondition = false;

        // The loop keeps scanning after a match, and one match among all HCREF blocks is enough;
        // an empty list leaves the flag false and fails.
        for (final ReferenciaComprobante reference : references) {

            final String idRefComprobante = reference.getSerie() + "-" + reference.getNumero();

            if (idRefGeneral.equals(idRefComprobante)) {
                isValidCondition = true;
            }
        }

        if (!isValidCondition) {

            final String errorMsg = String.format(HMREF_EQUALS_HCREF_2_ERROR_MSG, idRefGeneral);

            context.addError(ValidationError.create(errorMsg)
                    .setErrorCode(ERROR_CODE));

            return false;
        }

        final String pattern = "(F|0|1|2|3|4|5|6||7|8|9)\\w{3}";
        final String pattern2 = "(B|0|1|2|3|4|5|6|7|8|9)\\w{3}";

        if (comprobante.getCabecera().getSerie().matches(pattern) || comprobante.getCabecera().getSerie()
                .matches(pattern2)) {

        } else {
        }

        // This rule applies only when the environment selector is nb and references to physical
        // vouchers are enabled; otherwise it is skipped.
        if ((properties.getEnvironmentEposSelect().equals("nb")) && properties
                .isRefVoucherPhysical()) {

            for (final ReferenciaComprobante referencia : references) {

                // A reference counts here when the HMREF series has 3 or 4 digits, its number has
                // 1 to 8 digits, and the HCREF is physical with document code 03. For such a
                // reference in any currency other than PEN, the HCREF issue date is required; with
                // PEN nothing is checked.
                if ((refGeneral.getSerie().matches("\\d{3,4}"))
                        && (referencia.esComprobanteFisico())
                        && (refGeneral.getNumero().matches("\\d{1,8}"))
                        && (referencia.getCodigoComprobante().equals("03"))) {

                    if (!comprobante.getCabecera().getCodigoMoneda().equals("PEN")) {

                        if (referencia.getFechaEmision() != null) {

                        } else {

                            context.addError(ValidationError.create(HCREF_PHISYC_ISSUE_DATE_NULL)
                                    .setErrorCode(ERROR_CODE));

                            return false;
                        }
                    }
                }
            }
        }

        /*
         * Una serie numerica en HMREF indica un comprobante fisico, que no admite los motivos '02' o '03'.
         */
        final String codigoMotivo = refGeneral.getCodigoMotivo();

        // For example, series 0001 with reason 02 fails with the credit-note code, while series
        // F001 with 02, 0001 with 01, or a null reason code passes.
        if ((refGeneral.getSerie().matches("\\d{3,4}"))
                && (Arrays.asList("02", "03").contains(codigoMotivo))) {

            context.addError(ValidationError.create(REASON_CODE_ERROR_MSG)
                    .setErrorCode(CREDIT_NOTE_ERROR_CODE));

            return false;
        }

        return true;
    }
}
