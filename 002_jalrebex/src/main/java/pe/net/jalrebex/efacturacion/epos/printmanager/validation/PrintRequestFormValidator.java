/*
 * Checks the name of the uploaded XML file when the form lacks an explicit RUC or voucher type.
 * The name must follow the pattern RUC-TC-SERIE-NUMERO, split on hyphens. The first failure adds
 * one error with code -100 and returns false. A form that carries both values passes without the
 * filename being inspected.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;
import com.google.common.base.Splitter;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

import pe.net.jalrebex.efacturacion.epos.printmanager.dto.web.PrintRequestForm;

public class PrintRequestFormValidator extends ValidatorHandler<PrintRequestForm> {

    private static final Integer DEFAULT_ERROR_CODE = -100;

    @Override
    public boolean validate(ValidatorContext context, PrintRequestForm printRequestForm) {
        //1. Inspeccionar nombre del archivo

        MultipartFile multipartFile = printRequestForm.getXml();
        String filename = multipartFile.getOriginalFilename();
        // Splitting "12345678901-01-F001-123.xml" gives four parts; the last part keeps the
        // extension.
        List<String> values = Splitter.on("-").splitToList(filename);
        //1.1 Debe exisitir el RUC en el nombre del archivo

        if(printRequestForm.getRuc() == null){

            // Any other count fails. For example, a serie that itself contains a hyphen yields
            // five parts.
            if(values.size() != 4){
                String errorMsg = String.format("El archivo xml: %s no cumple con la estructura de nombre de archivo: <RUC>-<TC>-<SERIE>-<NUMERO>", filename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }

            // matches requires the entire first part to be exactly eleven digits.
            if(false == values.get(0).matches("[0-9]{11}")){
                String errorMsg = String.format("No se puede identificar el valor de ruc en el nombre del archivo: %s", filename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
        }
        //1.2 Debe existir el Tipo de Comprobante en el nombre del archivo
        if(printRequestForm.getTipoComprobante() == null){
            // The count check is repeated because this branch also runs when the RUC was supplied
            // and only the voucher type is missing.
            if(values.size() != 4){
                String errorMsg = String.format("El archivo xml: %s no cumple con la estructura de nombre de archivo: <RUC>-<TC>-<SERIE>-<NUMERO>", filename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }

            // Only these four two-digit codes are accepted, so "1" or "04" fail.
            if(false == values.get(1).matches("01|03|07|08")){
                String errorMsg = String.format("No se puede identificar el valor del tipo de comprobante en el nombre del archivo: %s", filename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
        }

        return true;
    }
}
