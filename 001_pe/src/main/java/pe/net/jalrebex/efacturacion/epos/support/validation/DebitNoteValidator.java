/*
 * Checks a debit-note request (voucher type 08). accept gates the rule on the header type, and
 * validate applies a single rule: in the nb environment with physical-voucher referencing enabled,
 * a BOLETA reference on a document in a currency other than PEN must carry an issue date.
 * EposProperties is read from the context under the key eposProperties, which the caller must set.
 * On failure, validate adds one error and returns false.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * Validator para Notas de Débitos
 */
public class DebitNoteValidator extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {
    /**
     * Code attached to the only error this rule can report.
     */
    private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

    private static final String HCREF_PHISYC_NOT_ENABLE =
            "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) cuando la opcion Referencia a Comprobantes Fisicos no se encuentre Habilitada.";
    private static final String HCREF_PHISYC_NOT_FOREIGN_CURRENCY =
            "En el bloque HCREF no se puede referenciar a un comprobante fisico (BOLETA) cuando la moneda no sea extranjera.";
    private static final String HCREF_PHISYC_ISSUE_DATE_NULL =
            "En el bloque HCREF cuando se hace referencia al comprobante fisico BOLETA la fecha de emision no debe ser nula.";


    /**
     * Verifica que el tipo de Comprobante sea el permitido. Si no se valida, ignora la regla.
     */
    @Override
    public boolean accept(ValidatorContext context, Solicitud solicitud) {
        Comprobante comprobante = solicitud.getComprobante();
        // Only type code 08 reaches validate; any other type skips the rule.
        return comprobante.getCabecera().getTipoComprobante().equals("08");
    }


    /**
     * Valida que una referencia a una BOLETA fisica en moneda extranjera indique la fecha de emision.
     */
    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {
        final EposProperties properties = context.getAttribute("eposProperties", EposProperties.class);
        Comprobante comprobante = solicitud.getComprobante();
        List<ReferenciaComprobante> references = comprobante.getReferenciasComprobante();
        ReferenciaGeneral refGeneral = comprobante.getReferenciaGeneral();

        if (properties.getEnvironmentEposSelect().equals("nb")) {
            if (properties.isRefVoucherPhysical() == true) {
                for (ReferenciaComprobante referencia : references) {
                    // The series and number patterns test the HMREF block, not the current
                    // reference, so they pass or fail for the whole loop. For example, serie 001
                    // with numero 1234 qualifies, but F001 does not.
                    if (refGeneral.getSerie().matches("\\d{3,4}")) {
                        if (referencia.esComprobanteFisico()) {
                            if (refGeneral.getNumero().matches("\\d{1,8}")) {
                                if (referencia.getCodigoComprobante().equals("03")) {
                                    // Any currency but PEN counts as foreign. The first BOLETA
                                    // (code 03) reference lacking fechaEmision ends validation
                                    // with an error, and later references are not examined.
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
        // Also returned when the environment is not nb, the option is off, or no reference meets
        // every condition.
        return true;
    }
}
