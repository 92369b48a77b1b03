/*
 * Checks debit notes (type "08") built on the solicitud_21 model and stops at the first rule that
 * fails. Each failing check adds exactly one ValidationError to the context and returns false.
 * validate runs three stages in a fixed order. First comes a physical-voucher issue-date rule,
 * which applies only under the "nb" environment with physical references enabled. Next come
 * per-line checks on the DGHIP and DDTBP blocks of each detail, and last the header checks on the
 * HTBDL block. Getting through all three stages returns true.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.math.BigDecimal;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class DebitNoteValidator21 extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {

    /**
     * Every error this validator adds uses this single code, so only the message text tells the
     * failed checks apart.
     */
    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

    private final static String HCREF_PHISYC_NOT_ENABLE = "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) cuando la opcion Referencia a Comprobantes Fisicos no se encuentre Habilitada.";

    private final static String HCREF_PHISYC_NOT_FOREIGN_CURRENCY = "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) cuando la moneda no sea extranjera.";

    private final static String HCREF_PHISYC_ISSUE_DATE_NULL = "En el bloque HCREF cuando se hace referencia al comprobante fisico BOLETA la fecha de emision no debe ser nula.";

    private final static String ENTIDAD_HTBDL_ERROR_NEGATIVO = "El parametro (HTBDL => %s) : %s es invalido. No se permiten valores negativos.";
    private final static String ENTIDAD_HTBDL_ERROR_CEROS = "El parametro (HTBDL => %s) : %s es invalido. El valor debe ser mayor a 0.";
    private final static String ENTIDAD_DDTBP_ERROR_NEGATIVO = "El parametro (DDTBP => %s) : %s es invalido. No se permiten valores negativos.";
    private final static String ENTIDAD_DDTBP_ERROR_CEROS = "El parametro (DDTBP => %s) : %s es invalido. El valor debe ser mayor a 0.";
    private final static String ENTIDAD_DGHIP_ERROR_CEROS = "El paramatro (DGHIP => montoCredito) con valor = %s es invalido. El valor tiene que ser mayor a 0.";


    /**
     * Only requests whose header document type is exactly "08" reach validate. Any other type is
     * skipped by this handler rather than rejected.
     */
    @Override
    public boolean accept(ValidatorContext context, Solicitud t) {
        Comprobante comprobante = t.getComprobante();
        return comprobante.getCabecera().getTipoComprobante().equals("08");
    }

    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {

        // The properties object is read from the context attribute "eposProperties", so it has to
        // be placed there before this validator runs. The first stage depends on it.
        EposProperties eposProperties = context.getAttribute("eposProperties", EposProperties.class);

        //comprobante
        Comprobante comprobante = solicitud.getComprobante();

        //referencias del comprobante
        List<ReferenciaComprobante> referenciasComprobante = comprobante.getReferenciasComprobante();
        //referencia general
        ReferenciaGeneral referenciaGeneral = comprobante.getReferenciaGeneral();

        // The issue-date rule is gated twice: it runs only in the "nb" environment and only when
        // references to physical vouchers are enabled. Otherwise the whole stage is skipped.
        if (eposProperties.getEnvironmentEposSelect().equals("nb")) {
            if (eposProperties.isRefVoucherPhysical()) { //solo para casos de Habilitacion
                for (ReferenciaComprobante referenciaComprobante : referenciasComprobante) {
                    // The serie and numero tested here come from the general reference, not from
                    // the loop element, so these two tests give the same answer on every pass.
                    // Only the physical flag and the "03" code vary per reference. For example,
                    // serie "0001" with numero "12345" passes both patterns, while "F001" fails
                    // the first.
                    if (referenciaGeneral.getSerie().matches("\\d{3,4}")
                            && referenciaComprobante.esComprobanteFisico()
                            && referenciaGeneral.getNumero().matches("\\d{1,8}")    //que el numero sea solo de 1 a 8 digitos
                            && referenciaComprobante.getCodigoComprobante().equals("03")) {

                        //en caso sea en moneda extranjera
                        String monedaComprobante = comprobante.getCabecera().getCodigoMoneda();
                        // Any currency code other than "PEN", such as "USD", requires the
                        // referenced physical voucher to carry an issue date.
                        if (!monedaComprobante.equals("PEN") && referenciaComprobante.getFechaEmision() == null) {
                            context.addError(ValidationError
                                    .create(HCREF_PHISYC_ISSUE_DATE_NULL)
                                    .setErrorCode(ERROR_CODE));
                            // Returning here means no later reference, detail line or HTBDL check
                            // runs for this request.
                            return false;
                        }
                    }
                }
            }
        }

        // A null detail list skips every line check and goes straight to the HTBDL stage. Lines
        // are checked in list order, with DGHIP before DDTBP on each line.
        List<Detalle> items = solicitud.getComprobante().getDetalles();

        if (items != null) {
            /*DGHIP*/
            for (Detalle item : items) {
                if (item.getGastosInteresHipotecarioPrimeraVivienda() != null) {
                    // A credit amount of zero or below fails. For example, 0.00 gives a compareTo
                    // result of 0 and -5 gives -1, and both are rejected.
                    if (item.getGastosInteresHipotecarioPrimeraVivienda().getMontoCredito().compareTo(BigDecimal.ZERO) <= 0) {
                        String formattedMessage = String.format(ENTIDAD_DGHIP_ERROR_CEROS, item.getGastosInteresHipotecarioPrimeraVivienda().getMontoCredito());
                        context.addError(ValidationError
                                .create(formattedMessage)
                                .setErrorCode(ERROR_CODE));
                        return false;
                    }
                }
                /*DDTBP*/
                if (item.getDdtbp() != null) {
                    // The DDTBP checks run in this order and report only the first failure: unit
                    // tax zero, quantity zero, total zero, total negative, quantity negative, unit
                    // tax negative. For instance, unit tax -1.50, quantity 2 and total -3.00 pass
                    // all three zero tests and then fail on the total, so the message names
                    // valorTotalImpuesto even though the unit tax is also negative.
                    BigDecimal valorTotalImpuestoDecimal = item.getDdtbp().getValorTotalImpuesto();
                    // The double copies are used only for the sign tests, while the zero tests
                    // compare the decimal by value.
                    double valorTotalImpuestoDouble = valorTotalImpuestoDecimal.doubleValue();

                    Integer cantidad = item.getDdtbp().getCantidad();
                    BigDecimal valorImpuestoUnitarioDecimal = item.getDdtbp().getValorImpuestoUnitario();
                    double valorImpuestoUnitarioDouble = valorImpuestoUnitarioDecimal.doubleValue();

                    //Validando que no sea cero
                    if (valorImpuestoUnitarioDecimal.compareTo(BigDecimal.ZERO) == 0
                            || valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.0")
                            || valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.00")
                            || valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.000")
                            || valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.0000")
                            || valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.00000")) {
                        // This is reached when the unit tax equals zero at any scale, for example
                        // 0.00 with scale 2.
                        String formattedMessage = String.format(ENTIDAD_DDTBP_ERROR_CEROS, "valorImpuestoUnitario", item.getDdtbp().getValorImpuestoUnitario());
                        // addError only records the message; the return that follows is what stops
                        // the remaining lines and the HTBDL stage.
                        context.addError(ValidationError
                                .create(formattedMessage)
                                .setErrorCode(ERROR_CODE));
                        return false;
                    } else {
                        // The quantity is an Integer, so its text is "0" exactly when its value is
                        // zero. A negative quantity passes here and is caught further down.
                        if (cantidad.toString().equalsIgnoreCase("0")) {
                            String formattedMessage = String.format(ENTIDAD_DDTBP_ERROR_CEROS, "cantidad", item.getDdtbp().getCantidad());
                            context.addError(ValidationError
                                    .create(formattedMessage)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        } else {
                            // For the total, zero is recognized at any scale.
                            if (valorTotalImpuestoDecimal.compareTo(BigDecimal.ZERO) == 0
                                    || valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.0")
                                    || valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.00")) {
                                String formattedMessage = String.format(ENTIDAD_DDTBP_ERROR_CEROS, "valorTotalImpuesto", item.getDdtbp().getValorTotalImpuesto());
                                context.addError(ValidationError
                                        .create(formattedMessage)
                                        .setErrorCode(ERROR_CODE));
                                return false;
                            } else {
                                if (valorTotalImpuestoDouble < 0) {
                                    String formattedMessage = String.format(ENTIDAD_DDTBP_ERROR_NEGATIVO, "valorTotalImpuesto", item.getDdtbp().getValorTotalImpuesto());
                                    context.addError(ValidationError
                                            .create(formattedMessage)
                                            .setErrorCode(ERROR_CODE));
                                    return false;
                                } else {
                                    //Validando que no sea negativo
                                    if (cantidad < 0) {
                                        String formattedMessage = String.format(ENTIDAD_DDTBP_ERROR_NEGATIVO, "cantidad", item.getDdtbp().getCantidad());
                                        context.addError(ValidationError
                                                .create(formattedMessage)
                                                .setErrorCode(ERROR_CODE));
                                        return false;
                                    } else if (valorImpuestoUnitarioDouble < 0) {
                                        String formattedMessage = String.format(ENTIDAD_DDTBP_ERROR_NEGATIVO, "valorImpuestoUnitario", item.getDdtbp().getValorImpuestoUnitario());
                                        context.addError(ValidationError
                                                .create(formattedMessage)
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
        /*HTBDL*/
        if (solicitud.getComprobante().getHtbdl() != null) {
            // An HTBDL block without a total is accepted as it is. Here the sign is tested before
            // zero, the reverse of the DDTBP order: a total of -0.50 gets the negative message and
            // 0.00 gets the zero message.
            if (solicitud.getComprobante().getHtbdl().getValorTotalImpuesto() != null) {
                BigDecimal valorTotalImpuestoDecimal = solicitud.getComprobante().getHtbdl().getValorTotalImpuesto();
                double valorTotalImpuestoDouble = valorTotalImpuestoDecimal.doubleValue();
                //Validando que no sea negativo
                if (valorTotalImpuestoDouble < 0) {
                    String formattedMessage = String.format(ENTIDAD_HTBDL_ERROR_NEGATIVO, "valorTotalImpuesto", solicitud.getComprobante().getHtbdl().getValorTotalImpuesto());
                    context.addError(ValidationError
                            .create(formattedMessage)
                            .setErrorCode(ERROR_CODE));
                    return false;
                } else //Validando que no se valor cero
                if (valorTotalImpuestoDecimal.compareTo(BigDecimal.ZERO) == 0
                        || valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.0")
                        || valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.00")) {
                    String formattedMessage = String.format(ENTIDAD_HTBDL_ERROR_CEROS, "valorTotalImpuesto", solicitud.getComprobante().getHtbdl().getValorTotalImpuesto());
                    context.addError(ValidationError
                            .create(formattedMessage)
                            .setErrorCode(ERROR_CODE));
                    return false;
                }

            }
        }

        // Reached only when none of the three stages added an error.
        return true;
    }
}
