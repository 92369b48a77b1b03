/*
 * Selects debit notes (type "08") whose general reference gives motive code "03" and lets every
 * such request through. validate adds nothing to the context and returns its flag, which starts as
 * true and is never reassigned.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;

public class DebitNoteWithPenaltiesValidator extends ValidatorHandler<Solicitud> implements Validator<Solicitud> {
    
    private static final Integer errorCode = EposErrorCodes.ND_ERROR_PENALIDADES.val();
    
    @Override
    public boolean accept(ValidatorContext context, Solicitud t) {
        Comprobante comprobante = t.getComprobante();

        // Within type "08" this test is the exact complement of the one in
        // DebitNoteWithoutPenaltiesValidator, so a given debit note on this model satisfies
        // exactly one of the two accept methods.
        return comprobante.getCabecera().getTipoComprobante().equals("08")
                && comprobante.getReferenciaGeneral().getCodigoMotivo().equals("03");
    }
    
    @Override
    public boolean validate(ValidatorContext context, Solicitud solicitud) {
        Comprobante comprobante = solicitud.getComprobante();
        
        ReferenciaGeneral referenciaGeneral = comprobante.getReferenciaGeneral();
        
        String serieCabecera = comprobante.getCabecera().getSerie();
        
        List<ReferenciaComprobante> referenciasComprobante = comprobante.getReferenciasComprobante();
        
        boolean esValido = true;
        
        if (serieCabecera.matches("(F|0|1|2|3|4|5|6|7|8|9)\\w{3}")
                || serieCabecera.matches("(B|0|1|2|3|4|5|6|7|8|9)\\w{3}")) {
            
        }
        
        // Always true, since no statement in this method assigns the flag or adds an error.
        return esValido;
    }
}
