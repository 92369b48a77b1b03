/*
 * Holds the print settings that Spring Boot binds from configuration keys under the print-manager
 * prefix. These are the output format, whether voucher objects are validated, and one nested group
 * each for pdf and txt with a template location and a print switch. Defaults are "pdf" and true.
 * Both nested groups start as non-null empty instances, so their properties can be bound without
 * first creating the group.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.properties;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(value = PrintManagerProperties.PREFIX)
public class PrintManagerProperties {
    /**
     * The annotation above refers to this constant, so the key prefix is defined in one place. A
     * key therefore looks like print-manager.format.
     */
    public static final String PREFIX = "print-manager";

    @NotNull(message = "El parametro de configuración 'format' no puede ser nulo")
    @Pattern(regexp = "pdf|txt", message = "El parametro de configuración 'formato' solo acepta los valores: pdf y txt")
    private String format = "pdf";

    @NotNull(message = "El parametro de configuracion 'validateVoucherObject' no puede ser nulo")
    private boolean validateVoucherObject = true;

    /**
     * Starts as an empty group, so its template location is null and printing is off until
     * configured.
     */
    private Pdf pdf = new Pdf();

    private Txt txt = new Txt();

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isValidateVoucherObject() {
        return validateVoucherObject;
    }

    public void setValidateVoucherObject(boolean validateVoucherObject) {
        this.validateVoucherObject = validateVoucherObject;
    }

    public Pdf getPdf() {
        return pdf;
    }

    public void setPdf(Pdf pdf) {
        this.pdf = pdf;
    }

    public Txt getTxt() {
        return txt;
    }

    public void setTxt(Txt txt) {
        this.txt = txt;
    }

    /**
     * The pdf template location is typed as a Spring Resource, so binding turns the configured
     * location string into a resource. The txt group keeps a plain string.
     */
    public static class Pdf {
        private Resource templateLoaderPath;
        private boolean enablePrint;

        public Resource getTemplateLoaderPath() {
            return templateLoaderPath;
        }

        public void setTemplateLoaderPath(Resource templateLoaderPath) {
            this.templateLoaderPath = templateLoaderPath;
        }

        public boolean isEnablePrint() {
            return enablePrint;
        }

        public void setEnablePrint(boolean enablePrint) {
            this.enablePrint = enablePrint;
        }
    }

    /**
     * Same shape as the pdf group, but the location stays an unresolved string and printing
     * defaults to false.
     */
    public static class Txt {
        private String templateLoaderPath;
        private boolean enablePrint;

        public String getTemplateLoaderPath() {
            return templateLoaderPath;
        }

        public void setTemplateLoaderPath(String templateLoaderPath) {
            this.templateLoaderPath = templateLoaderPath;
        }

        public boolean isEnablePrint() {
            return enablePrint;
        }

        public void setEnablePrint(boolean enablePrint) {
            this.enablePrint = enablePrint;
        }
    }
}
