/*
 * Builds a PrintRequest from a submitted PrintRequestForm. RUC and voucher type come from the
 * form, or from the hyphen-separated parts of the uploaded XML's original file name when the form
 * omits them. The XML bytes, the file name, the template and the logo suffix are then copied
 * across unchanged.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.converter.web;

import com.google.common.base.Splitter;

import java.io.IOException;
import java.util.List;

import org.springframework.core.convert.converter.Converter;
import org.springframework.web.multipart.MultipartFile;

import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;
import pe.net.jalrebex.efacturacion.epos.printmanager.dto.web.PrintRequestForm;

public class PrintRequestFormToPrintRequest implements Converter<PrintRequestForm, PrintRequest> {
    @Override
    public PrintRequest convert(PrintRequestForm printRequestForm) {
        PrintRequest printRequest = new PrintRequest();

        // Lo que falte se toma del nombre del Xml: RUC-TIPO-...
        if(printRequestForm.getRuc() != null && printRequestForm.getTipoComprobante() != null) {
            printRequest.setRuc(printRequestForm.getRuc());
            printRequest.setVoucherType(printRequestForm.getTipoComprobante());
        }
        else {
            MultipartFile multipartFile = printRequestForm.getXml();
            // Splitting "12345678901-01-F001-1.xml" gives "12345678901" at index 0 and "01" at
            // index 1. A name without "-" yields a single element, so it holds no voucher type.
            List<String> values = Splitter.on("-").splitToList(multipartFile.getOriginalFilename());
            
            // Each value is filled on its own: a form RUC with no voucher type still reads the
            // type from the name, and the other way round.
            if(printRequestForm.getRuc() == null) {
                printRequest.setRuc(values.get(0));
            }
            else {
                printRequest.setRuc(printRequestForm.getRuc());    
            }
            
            if(printRequestForm.getTipoComprobante() == null) {
                // Checking the size first turns a short name into an IllegalArgumentException with
                // a readable message, instead of an IndexOutOfBoundsException from values.get(1).
                if(values.size() < 2) {
                    throw new IllegalArgumentException("El nombre del Xml no contiene el tipo de comprobante");
                }
                printRequest.setVoucherType(values.get(1));
            }
            else {
                printRequest.setVoucherType(printRequestForm.getTipoComprobante());
            }
        }
        
        try {
            printRequest.setXmlAsBytes(printRequestForm.getXml().getBytes());
            printRequest.setXmlFilename(printRequestForm.getXml().getOriginalFilename());
        } catch (IOException e) {
            // Converter.convert declares no checked exceptions, so a failure reading the upload
            // surfaces as an unchecked IllegalStateException carrying the IOException's message.
            throw new IllegalStateException(e.getMessage());
        }
        
        printRequest.setTemplate(printRequestForm.getPlantilla());
        printRequest.setLogoSuffix(printRequestForm.getLogo());
        
        return printRequest;
    }
}
