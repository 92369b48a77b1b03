package pe.net.jalrebex.efacturacion.epos.dto;

/**
 * Configuracion de la integracion por archivos de texto.
 */
public class TextConfigDto {

    private String rootDirectory;

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }
}
