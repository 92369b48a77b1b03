/*
 * Turns a document type into a display name, given either as an enum constant or as its code text
 * such as 03. Any type not listed throws IllegalStateException. The returned names do not always
 * match the TITULO_ texts: Ticket becomes Ticket de Venta, and Retención is accented.
 */
package pe.net.jalrebex.efacturacion.epos.commons.utils;

public class SunatUtils {

  public static String getVoucherTypeName(SunatProperties value) {
    if (value.equals(SunatProperties.CODIGO_BOLETA)) {
      return "Boleta";
    } else if (value.equals(SunatProperties.CODIGO_FACTURA)) {
      return "Factura";
    } else if (value.equals(SunatProperties.CODIGO_NOTA_CREDITO)) {
      return "Nota de Credito";
    } else if (value.equals(SunatProperties.CODIGO_NOTA_DEBITO)) {
      return "Nota de Debito";
    } else if (value.equals(SunatProperties.CODIGO_DOC_RETENCION)) {
      return "Retención";
    } else if (value.equals(SunatProperties.CODIGO_DOC_PERCEPCION)) {
      return "Percepción";
    } else if (value.equals(SunatProperties.CODIGO_TICKET)) {
      return "Ticket de Venta";
    } else {
      // Any other constant lands here, including CODIGO_DOC_GUIA_DESPACHO_REMITENTE or any TITULO_
      // constant. A null argument fails earlier, in value.equals.
      throw new IllegalStateException("El tipo de comprobante ingresado: "+value.val()+" no existe");
    }
  }

  /**
   * Compares code texts, so 01 gives Factura. This overload returns the debit note name with an
   * accent.
   */
  public static String getVoucherTypeName(String voucherType) {
    if (SunatProperties.CODIGO_BOLETA.val().equals(voucherType)) {
      return "Boleta";
    } else if (SunatProperties.CODIGO_FACTURA.val().equals(voucherType)) {
      return "Factura";
    } else if (SunatProperties.CODIGO_NOTA_CREDITO.val().equals(voucherType)) {
      return "Nota de Credito";
    } else if (SunatProperties.CODIGO_NOTA_DEBITO.val().equals(voucherType)) {
      return "Nota de Débito";
    } else if (SunatProperties.CODIGO_DOC_RETENCION.val().equals(voucherType)) {
      return "Retención";
    } else if (SunatProperties.CODIGO_DOC_PERCEPCION.val().equals(voucherType)) {
      return "Percepción";
    } else if (SunatProperties.CODIGO_TICKET.val().equals(voucherType)) {
      return "Ticket de Venta";
    } else {
      // Null, an unknown code, or 09 reaches this line, and the message shows that text.
      throw new IllegalStateException("El tipo de comprobante enviado : " + voucherType + " no existe");
    }
  }
}
