package pe.net.jalrebex.efacturacion.epos.dto;

/**
 * Archivo RQ recibido por REST: nombre del archivo y su contenido en base64.
 */
public class FileRQDto {

    private String nombreArchivo;

    private String contenidoArchivo;

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getContenidoArchivo() {
        return contenidoArchivo;
    }

    public void setContenidoArchivo(String contenidoArchivo) {
        this.contenidoArchivo = contenidoArchivo;
    }
}
