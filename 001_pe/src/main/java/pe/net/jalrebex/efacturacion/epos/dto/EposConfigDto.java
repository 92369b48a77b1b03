/*
 * Carries e-POS configuration values as a plain mutable bean that Jackson fills and writes through
 * its getters and setters. Flat settings appear in JSON under their own property names, while the
 * five nested configuration objects are renamed by @JsonProperty to the short keys "sign", "sftp",
 * "text", "reversal" and "reversalRV". No method checks, converts or derives anything: each setter
 * stores its argument as given and each getter returns the stored reference, so any validation has
 * to happen in the caller.
 */
package pe.net.jalrebex.efacturacion.epos.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EposConfigDto {

    /**
     * Both integration type fields are free strings; nothing in this class limits them to a known
     * set of values.
     */
    private String integrationType;

    private String egestorIntegrationType;

    /**
     * Primitive flags start as false, so a JSON document that omits one of them reads as false and
     * never as unknown.
     */
    private boolean egestorIntegrationSftpConectado;

    private String ruc;

    private String name;

    private boolean enablePrint;

    private boolean barcodeAsImage;

    private boolean validateIssueDate;

    private boolean fullyConfigured;



    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int countSolicitud;


    /**
     * Boxed on purpose to allow null as "not set", unlike countSolicitud; unboxing it without a
     * null check throws NullPointerException.
     */
    private Integer limitMailsThird;
    /**
     * Informacion del certificado para firma de XML
     */
    @JsonProperty("sign")
    private SignConfigDto signConfig;

    /**
     * Configuracion del servicio SFTP
     */
    @JsonProperty("sftp")
    private SftpConfigDto sftpConfig;

    /**
     * Campos de texto para la configuracion
     */
    @JsonProperty("text")
    private TextConfigDto textConfig;

    /**
     * Configuracion para anulacion
     */
    @JsonProperty("reversal")
    private ReversalConfigDto reversalConfig;

    /**
     * Configuracion para anulacion en de solicitudes RV(resumen de comprobantes)
     */
    @JsonProperty("reversalRV")
    private ReversalRVConfigDto reversalRVConfig;


    /**
     * Ambiente seleccionado
     */
    private String environmentEposSelect;

    /**
     * Extension de la imagen del codigo de barras en base64.
     */
    private String extensionImageBarcode;


    /**
     * Informacion de si las referencias se muestran unicamente en fisico o en fisico + pdf
     */
    private boolean refVoucherPhysical;


    public String getExtensionImageBarcode() {
        return extensionImageBarcode;
    }

    public void setExtensionImageBarcode(String extensionImageBarcode) {
        this.extensionImageBarcode = extensionImageBarcode;
    }

    public String getIntegrationType() {
        return integrationType;
    }

    public void setIntegrationType(String integrationType) {
        this.integrationType = integrationType;
    }

    public String getEgestorIntegrationType() {
        return egestorIntegrationType;
    }

    public void setEgestorIntegrationType(String egestorIntegrationType) {
        this.egestorIntegrationType = egestorIntegrationType;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Jackson derives the property name "enablePrint" from the is-prefix, so the JSON key carries
     * no "is".
     */
    public boolean isEnablePrint() {
        return enablePrint;
    }

    public void setEnablePrint(boolean enablePrint) {
        this.enablePrint = enablePrint;
    }

    public boolean isBarcodeAsImage() {
        return barcodeAsImage;
    }

    public void setBarcodeAsImage(boolean barcodeAsImage) {
        this.barcodeAsImage = barcodeAsImage;
    }

    public boolean isValidateIssueDate() {
        return validateIssueDate;
    }

    public void setValidateIssueDate(boolean validateIssueDate) {
        this.validateIssueDate = validateIssueDate;
    }

    public boolean isFullyConfigured() {
        return fullyConfigured;
    }

    public void setFullyConfigured(boolean fullyConfigured) {
        this.fullyConfigured = fullyConfigured;
    }

    /**
     * Because the field annotation renames the shared property, Jackson writes and reads this
     * value under the key "sign", not "signConfig"; the same holds for the other nested config
     * getters below.
     */
    public SignConfigDto getSignConfig() {
        return signConfig;
    }

    public void setSignConfig(SignConfigDto signConfig) {
        this.signConfig = signConfig;
    }

    public SftpConfigDto getSftpConfig() {
        return sftpConfig;
    }

    public void setSftpConfig(SftpConfigDto sftpConfig) {
        this.sftpConfig = sftpConfig;
    }

    public TextConfigDto getTextConfig() {
        return textConfig;
    }

    public void setTextConfig(TextConfigDto textConfig) {
        this.textConfig = textConfig;
    }

    public ReversalConfigDto getReversalConfig() {
        return reversalConfig;
    }

    public void setReversalConfig(ReversalConfigDto reversalConfig) {
        this.reversalConfig = reversalConfig;
    }

    /**
     * Exposed to JSON as "reversalRV", kept separate from the plain "reversal" settings.
     */
    public ReversalRVConfigDto getReversalRVConfig() {
        return reversalRVConfig;
    }

    public void setReversalRVConfig(ReversalRVConfigDto reversalRVConfig) {
        this.reversalRVConfig = reversalRVConfig;
    }


    /**
     * Returns 0 when the value was never set.
     */
    public int getCountSolicitud() {
        return countSolicitud;
    }

    public void setCountSolicitud(int countSolicitud) {
        this.countSolicitud = countSolicitud;
    }

    /**
     * Read by Jackson as the property "egestorIntegrationSftpConectado", false when absent.
     */
    public boolean isEgestorIntegrationSftpConectado() {
        return egestorIntegrationSftpConectado;
    }

    public void setEgestorIntegrationSftpConectado(boolean egestorIntegrationSftpConectado) {
        this.egestorIntegrationSftpConectado = egestorIntegrationSftpConectado;
    }

    public boolean isRefVoucherPhysical() {
        return refVoucherPhysical;
    }

    public void setRefVoucherPhysical(boolean refVoucherPhysical) {
        this.refVoucherPhysical = refVoucherPhysical;
    }

    public String getEnvironmentEposSelect() {
        return environmentEposSelect;
    }

    public void setEnvironmentEposSelect(String environmentEposSelect) {
        this.environmentEposSelect = environmentEposSelect;
    }

    /**
     * Returns null when the limit was never set, so assigning it to an int needs a null check
     * first.
     */
    public Integer getLimitMailsThird() {
        return limitMailsThird;
    }

    public void setLimitMailsThird(Integer limitMailsThird) {
        this.limitMailsThird = limitMailsThird;
    }
}
