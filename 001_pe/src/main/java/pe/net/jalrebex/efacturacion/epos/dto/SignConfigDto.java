/*
 * Holds what is needed to open the JKS key store and pick the signing certificate. The alias
 * selects the entry, the store password opens the store, and the certificate password unlocks that
 * entry's key.
 */
package pe.net.jalrebex.efacturacion.epos.dto;

/**
 * Datos del almacen de claves (JKS) y del certificado usado para firmar los XML.
 */
public class SignConfigDto {

    /**
     * Alias used to find the certificate entry inside the store.
     */
    private String certificateAlias;

    private String certificatePassword;

    /**
     * Kept separate from certificatePassword because the store and the key entry inside it each
     * take their own password.
     */
    private String storePassword;

    public String getCertificateAlias() {
        return certificateAlias;
    }

    public void setCertificateAlias(String certificateAlias) {
        this.certificateAlias = certificateAlias;
    }

    public String getCertificatePassword() {
        return certificatePassword;
    }

    public void setCertificatePassword(String certificatePassword) {
        this.certificatePassword = certificatePassword;
    }

    public String getStorePassword() {
        return storePassword;
    }

    public void setStorePassword(String storePassword) {
        this.storePassword = storePassword;
    }
}
