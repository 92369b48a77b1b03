/*
 * Groups a cancellation request into a start delimiter, a header, additional properties and an end
 * delimiter. Only the header carries @Valid, so validating this object checks the header's own
 * constraints and nothing inside the other three fields. None of the four is marked required, and
 * a null header is simply skipped.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import javax.validation.Valid;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;

public class SolicitudComunicadoBajaSFS {



    DelimitadorComunicadoBaja inicio;
    /**
     * Cascades validation into the header's constraints when a header is set.
     */
    @Valid
    CabeceraComunicadoBajaSFS cabeceraComunicadoBajaSFS;
    PropiedadesAdicionales propiedadesAdicionales;
    DelimitadorComunicadoBaja fin;


    public DelimitadorComunicadoBaja getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorComunicadoBaja inicio) {
        this.inicio = inicio;
    }

    public CabeceraComunicadoBajaSFS getCabeceraComunicadoBajaSFS() {
        return cabeceraComunicadoBajaSFS;
    }

    public void setCabeceraComunicadoBajaSFS(CabeceraComunicadoBajaSFS cabeceraComunicadoBajaSFS) {
        this.cabeceraComunicadoBajaSFS = cabeceraComunicadoBajaSFS;
    }

    public PropiedadesAdicionales getPropiedadesAdicionales() {
        return propiedadesAdicionales;
    }

    public void setPropiedadesAdicionales(PropiedadesAdicionales propiedadesAdicionales) {
        this.propiedadesAdicionales = propiedadesAdicionales;
    }

    public DelimitadorComunicadoBaja getFin() {
        return fin;
    }

    public void setFin(DelimitadorComunicadoBaja fin) {
        this.fin = fin;
    }
}
