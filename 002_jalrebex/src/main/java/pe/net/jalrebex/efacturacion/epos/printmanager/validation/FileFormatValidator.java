/*
 * Checks a PrintRequest against the file configuration stored for its RUC, as a fluent-validator
 * handler. validate reads two attributes the caller must put in the ValidatorContext first:
 * "format", and "locationGroups", a map of configuration rows keyed by file type. Only pdf is
 * handled. The pdf path checks, in order, a catalogue file, a properties file, a jasper template
 * matching the request's voucher and template type, and a logo if any is configured. Each match
 * must point to a readable file. The first failing check adds exactly one error with code -100 and
 * returns false, so later checks do not run.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.jooq.Result;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;

public class FileFormatValidator extends ValidatorHandler<PrintRequest> {

    /**
     * Every error this handler adds carries this same code, so callers cannot tell the checks
     * apart by code, only by message.
     */
    private static final Integer DEFAULT_ERROR_CODE = -100;

    private boolean validatePdfFormat(ValidatorContext context, PrintRequest printRequest){
        Map<String, Result<PdfFileConfigurationRecord>> locationGroups = context.getAttribute("locationGroups", Map.class);

        // A missing CATALOGO key and a wrong row count produce the same message, since both mean
        // no single catalogue file could be identified.
        if(locationGroups.containsKey("CATALOGO")){
            //2. Exista el archivo catalogo
            Result<PdfFileConfigurationRecord> catalogueRecords = locationGroups.get("CATALOGO");
            // Exactly one catalogue row is required. Zero rows or two rows both fail here.
            if(catalogueRecords.size() != 1){
                String errorMsg = String.format("No se puede identificar el archivo 'catalogo.properties' para el número de ruc: %s", printRequest.getRuc());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
            //2.1. Se puede cargar el archivo catalogo
            Path cataloguePath = Paths.get(catalogueRecords.get(0).getClobTemplateLocation());
            if(false == cataloguePath.toFile().canRead()){
                String errorMsg = String.format("No se puede cargar el archivo: %s ", cataloguePath.toString());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
        } else {
            String errorMsg = String.format("No se puede identificar el archivo 'catalogo.properties' para el número de ruc: %s", printRequest.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
            return false;
        }

        if(locationGroups.containsKey("PROPIEDAD")){
            //3. Exite el archivo propiedades de impresión
            Result<PdfFileConfigurationRecord> propertyRecords = locationGroups.get("PROPIEDAD");
            // Exactly one properties row is required. The message names the expected file after
            // the RUC, for example 12345678901.properties.
            if(propertyRecords.size() != 1){
                String errorMsg = String.format("No se puede identificar el archivo '%s.properties':", printRequest.getRuc());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
            //3.1. Se puede cargar el archivo propiedades
            Path propertyPath = Paths.get(propertyRecords.get(0).getClobTemplateLocation());
            if(false == propertyPath.toFile().canRead()){
                String errorMsg = String.format("No se puede cargar el archivo: %s", propertyPath.toString());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
        } else {
            String errorMsg = String.format("No se puede identificar el archivo '%s.properties':", printRequest.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
            return false;
        }


        if(locationGroups.containsKey("JASPER")){
            //4. Exita el archivo jasper de plantilla de impresion para el tipo de comprobante y plantilla especificada en el
            // objeto PrintRequest
            Result<PdfFileConfigurationRecord> jasperRecords = locationGroups.get("JASPER");
            // Iterables.find returns the first row whose voucher type and template type both equal
            // the request's, using exact case-sensitive comparison. The null default makes a
            // missing match fall through to the check below instead of throwing.
            PdfFileConfigurationRecord jasperRecord = Iterables.find(jasperRecords, new Predicate<PdfFileConfigurationRecord>() {
                @Override
                public boolean apply(PdfFileConfigurationRecord input) {
                    return input.getVcVoucherType().equals(printRequest.getVoucherType()) &&
                            input.getVcTemplateType().equals(printRequest.getTemplate());
                }
            }, null);

            if(jasperRecord == null){
                String errorMsg = String.format("No existe el archivo .jasper asociado al tipo de comprobante: %s, plantilla: %s. Revise el archivo: %s.properties",
                        printRequest.getVoucherType(), printRequest.getTemplate(), printRequest.getRuc());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
            //4.1. Se puede cargar el archivo Jasper
            Path jasperPath = Paths.get(jasperRecord.getClobTemplateLocation());
            if(false == jasperPath.toFile().canRead()){
                String errorMsg = String.format("No se puede cargar el archivo: %s asociado al tipo de comprobante: %s, plantilla: %s. Revise el archivo %s.properties",
                        jasperPath.toString(), printRequest.getVoucherType(), printRequest.getTemplate(), printRequest.getRuc());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }

        } else {
            String errorMsg = String.format("No se puede identificar archivos con extension 'jasper'. Revise el archivo '%s.properties'", printRequest.getRuc());
            context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
            return false;
        }


        // The logo is optional. With no LOGO key at all this block is skipped and validation still
        // passes.
        if(locationGroups.containsKey("LOGO")){
            //5. Existe el logo correspondiente a la plantilla del tipo de comprobante en formato jpg
            Result<PdfFileConfigurationRecord> logoRecords = locationGroups.get("LOGO");
            PdfFileConfigurationRecord logoRecord = Iterables.find(logoRecords, new Predicate<PdfFileConfigurationRecord>() {
                @Override
                public boolean apply(PdfFileConfigurationRecord input) {
                    // With no logo suffix, only a row with a null template type matches, meaning
                    // the RUC's default logo. Otherwise the suffix must equal the row's template
                    // type.
                    if(printRequest.getLogoSuffix() == null){
                        return input.getVcTemplateType() == null;
                    }
                    return printRequest.getLogoSuffix().equals(input.getVcTemplateType());
                }
            }, null);

            if(logoRecord == null){
                // The message names the expected file as the RUC followed by the suffix. For
                // example, RUC 12345678901 with suffix A gives 12345678901A.jpg, and without a
                // suffix it gives 12345678901.jpg.
                String logoFilename = printRequest.getLogoSuffix() == null ? printRequest.getRuc()
                                : printRequest.getRuc() + printRequest.getLogoSuffix();
                String errorMsg = String.format("El archivo: %s.jpg no existe.", logoFilename);
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }
            //5.1. Se puede cargar el archivo logo
            Path logoPath = Paths.get(logoRecord.getClobTemplateLocation());
            if(false == logoPath.toFile().canRead()){
                String errorMsg = String.format("No se puede cargar el archivo: %s", logoPath.toString());
                context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));
                return false;
            }

        }

        // Reached only when the catalogue, properties and jasper checks passed and the logo either
        // passed or was not configured.
        return true;

    }

    @Override
    public boolean validate(ValidatorContext context, PrintRequest printRequest) {
        String format = context.getAttribute("format", String.class);
        // The comparison is case-sensitive, so only lowercase "pdf" takes the pdf path. "txt",
        // although allowed by the format property's pattern, falls through to the error below.
        if(format.equals("pdf")){
            return validatePdfFormat(context, printRequest);
        }

        String errorMsg = String.format("El sistema no soporta el formato de archivo de impresion: %s", format);
        context.addError(ValidationError.create(errorMsg).setErrorCode(DEFAULT_ERROR_CODE));

        return false;
    }
}
