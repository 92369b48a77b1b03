package pe.net.jalrebex.efacturacion.epos.exception;

/**
 * Enum {@code EposErrorCodes} que contiene los códigos de error que se utilizan internamente en el sistema ePOS (+).
 *
 */
public enum EposErrorCodes {

  /**
   * All codes are negative. val() is passed as the numeric error code of ValidationError, so
   * existing values must stay stable.
   */
  RQ_ESTRUCTURA_INVALIDA(-10),
  RQ_CONTENIDO_INVALIDO(-20),
  ERROR_GENERICO(-30),
  IDENTIFICADOR_UNICO(-50),
  NC_ERROR_CODIGO_MOTIVO(-75),
  ND_ERROR_PENALIDADES(-76),
  CB_COMPROBANTE_NO_EXISTE(-80),
  CB_COMPROBANTE_NO_CUMPLE_CONDICIONES(-81),
  RI_CONTENIDO_INVALIDO(-100),
  RI_ERROR_GENERICO(-101);

  private final int val;

  EposErrorCodes(int val) {
    this.val = val;
  }

  public int val() {
    return val;
  }
}
