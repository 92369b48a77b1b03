/*
 * Serves one generate-file POST endpoint in two forms, and Spring chooses between them by request
 * content type. A JSON PrintRequest carrying Base64 XML is checked against JSR-303 constraints,
 * decoded, sent through PrintManagerGateway with the configured format, and answered with JSON
 * whose content is Base64. A multipart PrintRequestForm is checked by the injected chain,
 * converted to PrintRequest by webConversionService, sent through the same gateway, and answered
 * with the raw file as an attachment. Validation failures are thrown as CustomValidationException,
 * which ErrorControllerHandler turns into 400 responses.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.controller;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.baidu.unbiz.fluentvalidator.jsr303.HibernateSupportedValidator;

import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.util.Locale;

import javax.validation.Validator;
import javax.xml.bind.DatatypeConverter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.io.InputStreamResource;
import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;
import pe.net.jalrebex.efacturacion.epos.printmanager.dto.web.PrintRequestForm;
import pe.net.jalrebex.efacturacion.epos.printmanager.exception.CustomValidationException;
import pe.net.jalrebex.efacturacion.epos.printmanager.integration.PrintManagerGateway;
import pe.net.jalrebex.efacturacion.epos.printmanager.properties.PrintManagerProperties;

@Controller
public class MainController {

    @Autowired
    private ValidatorChain hibernateRequestValidatorChain;

    @Autowired
    private Validator hibernateValidator;

    @Autowired
    private ConversionService webConversionService;

    @Autowired
    private PrintManagerGateway printManagerGateway;

    @Autowired
    private PrintManagerProperties properties;

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "generate-file", method = RequestMethod.POST,
            consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public PrintResponse generateFile(@RequestBody PrintRequest printRequest) throws Exception {

        // A new adapter wraps the shared validator on each call, with error code -20 as in
        // ValidationConfig. This path runs only annotation constraints and not the form-specific
        // validators of the multipart chain.
        HibernateSupportedValidator hibernateSupportedValidator = new HibernateSupportedValidator();
        hibernateSupportedValidator.setHibernateDefaultErrorCode(-20);
        hibernateSupportedValidator.setHiberanteValidator(hibernateValidator);

        // failFast stops at the first failing validator, and ComplexResult collects that
        // validator's errors for the exception.
        ComplexResult result =
                FluentValidator.checkAll().failFast()
                        .on(printRequest, hibernateSupportedValidator)
                        .doValidate().result(ResultCollectors.toComplex());

        if (false == result.isSuccess()) {
            throw new CustomValidationException("La solicitud no paso las validaciones de contenido", result.getErrors());
        }

        // Decoding waits until after validation, and the gateway reads the XML from the byte
        // field.
        printRequest.setXmlAsBytes(DatatypeConverter.parseBase64Binary(printRequest.getXml()));

        // The output format comes from configuration and not from the request.
        PrintResponse printResponse = printManagerGateway.generateFile(printRequest, properties.getFormat());
        // Re-encodes the generated bytes so they can travel in the JSON body. For example, 3 bytes
        // become 4 Base64 characters.
        printResponse.setContent(DatatypeConverter.printBase64Binary(printResponse.getContentAsBytes()));

        return printResponse;
    }

    /**
     * Shares its path with the JSON method above. The consumes attribute routes multipart requests
     * here.
     */
    @RequestMapping(value = "generate-file", method = RequestMethod.POST,
            consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ResponseEntity<InputStreamResource> generateFile(PrintRequestForm printRequestForm) throws Exception {

        // Se hacen validaciones para ver si DTO proporcionado cumple ciertas reglas
        ComplexResult result = FluentValidator.checkAll().failFast()
                .on(printRequestForm, hibernateRequestValidatorChain)
                .doValidate().result(ResultCollectors.toComplex());
        if (false == result.isSuccess()) {
            throw new CustomValidationException("La solicitud no paso las validaciones de contenido", result.getErrors());
        }

        // Se convierte el DTO proporcionado, a fin de trabajar con un objeto más estructurado
		PrintRequest printRequest = webConversionService.convert(printRequestForm, PrintRequest.class); 

        // Uses the same gateway call and configured format as the JSON path, but sends the bytes
        // back unencoded.
        PrintResponse printResponse = printManagerGateway.generateFile(printRequest, properties.getFormat());

        // Construyendo los headers para envio de archivo por HTTP
        HttpHeaders headers = new HttpHeaders();
        // The download name is the filename, a dot and the format. For example, filename "report"
        // and format PDF give "report.PDF".
        headers.set(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=" + printResponse.getFilename() + "." + printResponse.getFormat());
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(printResponse.getContentAsBytes());
        InputStreamResource inputStreamResource = new InputStreamResource(byteArrayInputStream);

        // The content type follows the configured format, falling back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(
                "file." + String.valueOf(printResponse.getFormat()).toLowerCase(Locale.ROOT));
        // Only the extension is looked at. Format PDF gives "file.pdf", which maps to
        // application/pdf. An extension the JDK does not know returns null, and a null format
        // becomes "null" through String.valueOf. Locale.ROOT keeps the lowercasing independent of
        // the default locale.
        if (contentType == null) {
            contentType = MediaType.APPLICATION_OCTET_STREAM_VALUE;
        }
        // The length comes from the same byte array the stream reads, so the header matches the
        // body, and no-cache makes clients revalidate before reusing it.
        return ResponseEntity.ok()
                .headers(headers)
                .contentLength(printResponse.getContentAsBytes().length)
                .contentType(MediaType.parseMediaType(contentType))
                .cacheControl(CacheControl.noCache())
                .body(inputStreamResource);
    }
}
