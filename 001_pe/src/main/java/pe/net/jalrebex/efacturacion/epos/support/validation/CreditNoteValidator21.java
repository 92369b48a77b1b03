/*
 * Checks a credit-note request (voucher type 07) before it is processed: accept gates the rule on
 * the header type, and validate then runs a fixed sequence of checks over the HMREF general
 * reference, the HCREF reference list, each detail line's DGHIP and DDTBP blocks, and the HTBDL
 * block. The first failing check adds one ValidationError to the shared ValidatorContext and
 * returns false, so a single call reports at most one error and no later check runs. validate
 * reads an EposProperties object that the caller must already have stored in the context under the
 * key eposProperties.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatUtils;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * Validator para Notas de Creditos
 */
public class CreditNoteValidator21 extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {
    /**
     * Error code attached to every failure in validate except the reason-code rule, which uses
     * CREDIT_NOTE_ERROR_CODE.
     */
    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
    /**
     * Used only when reason code 02 or 03 is rejected, so that failure carries a code distinct
     * from the general content error.
     */
    private static final Integer CREDIT_NOTE_ERROR_CODE = EposErrorCodes.NC_ERROR_CODIGO_MOTIVO.val();

    /**
     * Takes three arguments: the voucher name twice and its document type code, as filled in by
     * getMessageFormatOne.
     */
    private static final String HMREF_EQUALS_HCREF_ERROR_MSG =
            "Si el bloque de informacion HMREF esta asociada a un(a) %s, todos los bloques de informacion HCREF deben de referenciar a un(a) %s (codigo de tipo de documento = %s).";
    private static final String HMREF_EQUALS_HCREF_2_ERROR_MSG =
            "La referencia hecha en el bloque HMREF (%s) debe de existir por lo menos en uno de los bloques HCREF.";

    private static final String INVALID_VOUCHER_TYPE_ERROR_MSG =
            "El bloque de informacion HMREF referencia a un tipo de comprobante no identificado.";
    private static final String COIN_TYPE_ERROR_MSG =
            "El parametro (HIDEN => 'tipoMoneda') tiene como valor una moneda extranjera: Para este caso solo se puede especificar un bloque HCREF y el parametro (HCREF => 'fechaEmision') no puede ser nulo o vacío.";
    private static final String REASON_CODE_ERROR_MSG =
            "En el bloque HMREF no se puede referenciar a un comprobante fisico (sea FACTURA o BOLETA) y poner como codigo de motivo los valores '02' o '03'.";
    private static final String HCREF_PHISYC_NOT_ENABLE =
            "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) cuando la opcion Referencia a Comprobantes Fisicos no se encuentre Habilitado.";
    private static final String HCREF_PHISYC_NOT_FOREIGN_CURRENCY =
            "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) cuando la moneda no sea extranjera.";
    private static final String HCREF_PHISYC_ISSUE_DATE_NULL =
            "En el bloque HCREF cuando se hace referencia al comprobante fisico BOLETA la fecha de emision no debe ser nula.";

    private static final String ENTIDAD_HTBDL_ERROR_NEGATIVO =
            "El parámetro (HTBDL => %s) : %s es inválido. No se permiten valores negativos.";

    private static final String ENTIDAD_HTBDL_ERROR_CEROS =
            "El parámetro (HTBDL => %s) : %s es inválido. El valor debe ser mayor a 0.";

    private static final String ENTIDAD_DDTBP_ERROR_NEGATIVO =
            "El parámetro (DDTBP => %s) : %s es inválido. No se permiten valores negativos.";

    private static final String ENTIDAD_DDTBP_ERROR_CEROS =
            "El parámetro (DDTBP => %s) : %s es inválido. El valor debe ser mayor a 0.";

    // Valor montoCredito, mayor a 0
    private static final String ENTIDAD_DGHIP_ERROR_CEROS =
            "El paramatro (DGHIP => montoCredito) con valor = %s es invalido. El valor tiene que ser mayor a 0.";


    /**
     * Verifica que el tipo de Comprobante sea el permitido. Si no se valida, ignora la regla.
     */

    @Override
    public boolean accept(ValidatorContext context, Solicitud solicitud) {
        // Only requests whose header type code is exactly 07 reach validate; for any other type
        // the framework skips this rule.
        Comprobante comprobante = solicitud.getComprobante();
        return comprobante.getCabecera().getTipoComprobante().equals("07");
    }

    /**
     * Puts the voucher type's display name from SunatUtils into both name slots and the raw code
     * from val() into the third.
     */
    private String getMessageFormatOne(SunatProperties sunatProperty) {
        String name = SunatUtils.getVoucherTypeName(sunatProperty);
        return String.format(HMREF_EQUALS_HCREF_ERROR_MSG, name, name, sunatProperty.val());
    }

    /**
     * Valida que la referencia del bloque HMREF exista en los bloques HCREF, el codigo de motivo
     * y los montos de las entidades DGHIP, DDTBP y HTBDL.
     */
    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {
        // Looked up by key from the context, which the caller must populate; the environment and
        // physical-voucher checks below read it without a null test.
        final EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
        Comprobante comprobante = solicitud.getComprobante();
        ReferenciaGeneral refGeneral = comprobante.getReferenciaGeneral();
        // Builds a series-dash-number key, e.g. serie F001 and numero 123 give F001-123. Each
        // HCREF reference is keyed the same way, so the two can be compared as plain strings.
        String idRefGeneral = refGeneral.getSerie() + "-" + refGeneral.getNumero();
        List<ReferenciaComprobante> references = comprobante.getReferenciasComprobante();
        boolean isValidCondition = false;
        // The loop does not stop at the first match, and one HCREF entry with the same key is
        // enough to set the flag. An empty reference list leaves the flag false, so the request
        // fails here.
        for (ReferenciaComprobante reference : references) {
            String idRefComprobante = reference.getSerie() + "-" + reference.getNumero();
            if (idRefGeneral.equals(idRefComprobante)) {
                isValidCondition = true;
            }

        }
        if (!isValidCondition) {
            String errorMsg = String.format(HMREF_EQUALS_HCREF_2_ERROR_MSG, idRefGeneral);
            context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
            return false;
        }

        if (comprobante.getCabecera().getSerie().matches("(F|0|1|2|3|4|5|6||7|8|9)\\w{3}")
                || comprobante.getCabecera().getSerie().matches("(B|0|1|2|3|4|5|6||7|8|9)\\w{3}")) ;

        // Referencia a BOLETA fisica en moneda extranjera: la fecha de emision es obligatoria
        if (properties.getEnvironmentEposSelect().equals("nb")) {
            // Runs only in the nb environment with physical-voucher referencing switched on;
            // otherwise no HCREF issue-date rule applies.
            if (properties.isRefVoucherPhysical() == true) {
                for (ReferenciaComprobante referencia : references) {
                    // The series and number patterns are tested on the HMREF block, so they give
                    // the same result on every pass. Only the physical flag, the document code and
                    // the issue date change per HCREF entry. A series of three or four digits such
                    // as 001 passes but F001 does not, and the number may have one to eight
                    // digits.
                    if (refGeneral.getSerie().matches("\\d{3,4}")) {
                        if (referencia.esComprobanteFisico()) {
                            if (refGeneral.getNumero().matches("\\d{1,8}")) {
                                if (referencia.getCodigoComprobante().equals("03")) {
                                    // Any currency code other than PEN counts as foreign, e.g.
                                    // USD. The first BOLETA (code 03) reference with no issue date
                                    // ends validation.
                                    if (!(comprobante.getCabecera().getCodigoMoneda().equals("PEN"))) {
                                        if (referencia.getFechaEmision() == null) {
                                            context.addError(ValidationError.create(HCREF_PHISYC_ISSUE_DATE_NULL)
                                                    .setErrorCode(ERROR_CODE));
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Validar CodigoMotivo cuando sea Factura o Boleta
        String codigoMotivo = refGeneral.getCodigoMotivo();
        // Only an HMREF series made of three or four digits is checked. For such a series, reason
        // codes 02 and 03 are rejected: serie 0001 with motivo 02 fails, while F001 with motivo 02
        // passes this step.
        if (refGeneral.getSerie().matches("\\d{3,4}")) {
            List<String> listCod = Arrays.asList("02", "03");
            if (listCod.contains(codigoMotivo)) {
                context.addError(ValidationError.create(REASON_CODE_ERROR_MSG).setErrorCode(CREDIT_NOTE_ERROR_CODE));
                return false;
            }
        }

        // A null detail list skips every per-line check. Lines are checked in order, and the first
        // bad line ends validation.
        if(solicitud.getComprobante().getDetalles() != null) {
            for (Detalle item : solicitud.getComprobante().getDetalles()) {
                // Valor montoCredito, mayor a 0
                if (item.getGastosInteresHipotecarioPrimeraVivienda() != null) {
                    // montoCredito must be strictly positive: 0.00 and -1 both fail, while 0.01
                    // passes. A line without a DGHIP block is not checked here.
                    if (item.getGastosInteresHipotecarioPrimeraVivienda().getMontoCredito()
                            .compareTo(BigDecimal.ZERO) <= 0) {
                        String errorMsg =
                                String.format(
                                        ENTIDAD_DGHIP_ERROR_CEROS,
                                        item.getGastosInteresHipotecarioPrimeraVivienda().getMontoCredito());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;
                    }
                }

                //Entidad DDTBP
                if (item.getDdtbp() != null) {
                    // The double copies are used only by the sign tests further down; the zero
                    // tests use the BigDecimal values.
                    BigDecimal valorTotalImpuestoDecimal = item.getDdtbp().getValorTotalImpuesto();
                    double valorTotalImpuestoDouble = valorTotalImpuestoDecimal.doubleValue();
                    Integer cantidad = item.getDdtbp().getCantidad();
                    BigDecimal valorImpuestoUnitarioDecimal = item.getDdtbp().getValorImpuestoUnitario();
                    double valorImpuestoUnitarioDouble = valorImpuestoUnitarioDecimal.doubleValue();

                    // Zero is recognised by its value, whatever its scale, e.g. "0.000" or "0E-7".
                    if ((valorImpuestoUnitarioDecimal.compareTo(BigDecimal.ZERO) == 0
                            || (valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.0"))
                            || (valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.00"))
                            || (valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.000"))
                            || (valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.0000"))
                            || (valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.00000")))) {


                        String errorMsg =
                                String.format(
                                        ENTIDAD_DDTBP_ERROR_CEROS,
                                        "valorImpuestoUnitario", item.getDdtbp().getValorImpuestoUnitario());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;

                    }

                    // Integer.toString yields exactly "0" only for zero, so this is a plain zero
                    // test; negative counts are caught later.
                    if (cantidad.toString().equalsIgnoreCase("0")) {
                        String errorMsg =
                                String.format(
                                        ENTIDAD_DDTBP_ERROR_CEROS,
                                        "cantidad", item.getDdtbp().getCantidad());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;

                    }

                    // As with valorImpuestoUnitario, zero matches here whatever its scale,
                    // e.g. "0.000".
                    if ((valorTotalImpuestoDecimal.compareTo(BigDecimal.ZERO) == 0
                            || (valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.0"))
                            || (valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.00")))) {

                        String errorMsg =
                                String.format(
                                        ENTIDAD_DDTBP_ERROR_CEROS,
                                        "valorTotalImpuesto", item.getDdtbp().getValorTotalImpuesto());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;

                    }


                    // All three zero tests run before any sign test, so the first zero field wins.
                    // With valorImpuestoUnitario -1 and cantidad 0, the cantidad zero message is
                    // reported, not the negative-unitario one. A value such as -2.50 passes its
                    // zero test and fails here with the no-negatives message.
                    if (valorTotalImpuestoDouble < 0) {
                        String errorMsg =
                                String.format(
                                        ENTIDAD_DDTBP_ERROR_NEGATIVO,
                                        "valorTotalImpuesto", item.getDdtbp().getValorTotalImpuesto());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;

                    }


                    // The zero case was already rejected above, so only strictly negative counts
                    // reach this message.
                    if (cantidad < 0) {
                        String errorMsg =
                                String.format(
                                        ENTIDAD_DDTBP_ERROR_NEGATIVO,
                                        "cantidad", item.getDdtbp().getCantidad());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;

                    }

                    // Last DDTBP check; a line that passes all of them moves the loop on to the
                    // next detail.
                    if (valorImpuestoUnitarioDouble < 0) {
                        String errorMsg =
                                String.format(
                                        ENTIDAD_DDTBP_ERROR_NEGATIVO,
                                        "valorImpuestoUnitario", item.getDdtbp().getValorImpuestoUnitario());
                        context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                        return false;

                    }
                }
            }
        }

//Entidad HTBDL
        //valorTotalImpuesto no negativo y mayor a 0
        if ((solicitud.getComprobante().getHtbdl() != null)) {
            // A missing HTBDL block, or one with a null valorTotalImpuesto, skips these checks
            // entirely.
            if((solicitud.getComprobante().getHtbdl().getValorTotalImpuesto() != null)) {
                BigDecimal valorTotalImpuestoDecimal = solicitud.getComprobante().getHtbdl().getValorTotalImpuesto();
                double valorTotalImpuestoDouble = valorTotalImpuestoDecimal.doubleValue();

                // Unlike the DDTBP block, the sign test comes before the zero test here. Since no
                // value matches both tests, the order does not change which message a value gets.
                if (valorTotalImpuestoDouble < 0) {
                    String errorMsg =
                            String.format(
                                    ENTIDAD_HTBDL_ERROR_NEGATIVO,
                                    "valorTotalImpuesto", solicitud.getComprobante().getHtbdl().getValorTotalImpuesto());
                    context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                    return false;

                }

                // compareTo matches zero at any scale, e.g. 0, 0.00 and 0E-3 are all rejected
                // here.
                if ((valorTotalImpuestoDecimal.compareTo(BigDecimal.ZERO) == 0
                        || (valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.0"))
                        || (valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.00")))) {


                    String errorMsg =
                            String.format(
                                    ENTIDAD_HTBDL_ERROR_CEROS,
                                    "valorTotalImpuesto", solicitud.getComprobante().getHtbdl().getValorTotalImpuesto());
                    context.addError(ValidationError.create(errorMsg).setErrorCode(ERROR_CODE));
                    return false;

                }
            }
        }

        // Reached only when every check above passed, so no error was added to the context.
        return true;
    }
}
