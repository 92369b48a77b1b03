/*
 * Holds the delimiter block of a cancellation (voiding) response: the file name, emission system,
 * emission point, branch and the number of documents to cancel. It is a plain data holder whose
 * parts are filled only through setters. `ResponseComunicadoBajaRS` carries it under the "BEGIN"
 * key.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

public class DelimitadorComunicadoBajaRS {

    /**
     * All five fields start out null. No factory or constructor fills them, unlike the register
     * delimiter with its `create` method.
     */
    private String nombreArchivo;
    private String sistemaEmision;
    private String puntoEmision;
    private String sucursal;
    /**
     * Counts only the documents to be cancelled. This block has no document type and no split into
     * correct and incorrect counts.
     */
    private Integer cantidadComprobantesAnulacion;

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getSistemaEmision() {
        return sistemaEmision;
    }

    public void setSistemaEmision(String sistemaEmision) {
        this.sistemaEmision = sistemaEmision;
    }

    public String getPuntoEmision() {
        return puntoEmision;
    }

    public void setPuntoEmision(String puntoEmision) {
        this.puntoEmision = puntoEmision;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public Integer getCantidadComprobantesAnulacion() {
        return cantidadComprobantesAnulacion;
    }

    public void setCantidadComprobantesAnulacion(Integer cantidadComprobantesAnulacion) {
        this.cantidadComprobantesAnulacion = cantidadComprobantesAnulacion;
    }

    @Override
    public String toString() {
        // Text fields are quoted and the count is not, the same layout the register delimiter
        // uses.
        return "DelimitadorComunicadoBajaRS{" +
                "nombreArchivo='" + nombreArchivo + '\'' +
                ", sistemaEmision='" + sistemaEmision + '\'' +
                ", puntoEmision='" + puntoEmision + '\'' +
                ", sucursal='" + sucursal + '\'' +
                ", cantidadComprobantesAnulacion=" + cantidadComprobantesAnulacion +
                '}';
    }
}
