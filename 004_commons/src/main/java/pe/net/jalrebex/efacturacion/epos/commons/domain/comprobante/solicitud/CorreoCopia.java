package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.util.List;

/**
 * Sender address plus the list of third-party recipients that get a copy. Neither field has
 * validation constraints.
 */
public class CorreoCopia {
    
    /**
     * Correo emisor del comprobante
     */
    private String from;
    
    /**
     * Correo para el envio de copia del comprobante.
     */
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
