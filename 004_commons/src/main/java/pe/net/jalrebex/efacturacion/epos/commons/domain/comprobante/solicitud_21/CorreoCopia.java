/*
 * Pairs a sender string with a list of CorreoTerceros recipients, with no validation rules or
 * defaults; both getters return the stored values as they are.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.util.List;

/**
 * Informaci&oacute;n del correo copia
 *
 */
public class CorreoCopia {

    private String from;

    private List<CorreoTerceros> mails;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<CorreoTerceros> getMails() {
        return mails;
    }

    public void setMails(List<CorreoTerceros> mails) {
        this.mails = mails;
    }
}
