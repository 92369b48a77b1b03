/*
 * Wraps a list of related documents. The constructor and setter keep the list reference they are
 * given, and since the field has no @Valid, validating a group does not check its elements.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.util.List;

public class DocumentoRelacionadoGroup {

    List<DocumentoRelacionado> documentoRelacionados;

    public List<DocumentoRelacionado> getDocumentoRelacionados() {
        return documentoRelacionados;
    }

    public void setDocumentoRelacionados(List<DocumentoRelacionado> documentoRelacionados) {
        this.documentoRelacionados = documentoRelacionados;
    }

    public DocumentoRelacionadoGroup(List<DocumentoRelacionado> documentoRelacionados) {
        this.documentoRelacionados = documentoRelacionados;
    }

    public DocumentoRelacionadoGroup() {
    }


}
