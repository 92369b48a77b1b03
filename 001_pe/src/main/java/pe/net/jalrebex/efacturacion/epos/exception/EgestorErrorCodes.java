package pe.net.jalrebex.efacturacion.epos.exception;

/**
 * Enum {@code EgestorErrorCodes} con los códigos de error que ePOS asigna cuando una llamada a los
 * servicios del eGestor no obtiene respuesta válida. code() is a negative decimal integer as text,
 * so it never equals the service's success code "0" and can be parsed as a number.
 */
public enum EgestorErrorCodes {

  EGESTOR_RPTA_INVALIDA("-200", "El eGestor devolvio una respuesta invalida (SOAP fault)"),
  EGESTOR_SIN_CONEXION("-201", "No se pudo establecer conexion con el eGestor"),
  EPOS_ERROR_INTERNO("-202", "Error interno de ePOS al comunicarse con el eGestor");

  private final String code;
  private final String description;

  EgestorErrorCodes(String code, String description) {
    this.code = code;
    this.description = description;
  }

  public String code() {
    return code;
  }

  public String description() {
    return description;
  }
}
