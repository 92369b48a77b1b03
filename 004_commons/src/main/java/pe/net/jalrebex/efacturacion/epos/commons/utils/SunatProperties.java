/*
 * Holds the fixed text values used for electronic invoicing: document type codes, display titles,
 * regular expressions for series and number, tax and amount codes, and additional codes. Callers
 * read a constant's text through val(), and existValue checks whether a given text belongs to any
 * constant. The texts are not unique, so a text alone cannot identify a single constant.
 */
package pe.net.jalrebex.efacturacion.epos.commons.utils;

public enum SunatProperties {
  CODIGO_BOLETA("03"),
  CODIGO_FACTURA("01"),
  CODIGO_NOTA_CREDITO("07"),
  CODIGO_NOTA_DEBITO("08"),
  CODIGO_DOC_RETENCION("20"),
  CODIGO_DOC_PERCEPCION("40"),
  CODIGO_DOC_GUIA_DESPACHO_REMITENTE("09"),
  CODIGO_TICKET("12"),

  TITULO_BOLETA("Boleta"),
  TITULO_FACTURA("Factura"),
  TITULO_NOTA_CREDITO("Nota de Credito"),
  TITULO_NOTA_DEBITO("Nota de Debito"),
  TITULO_DOC_RETENCION("Retencion"),
  TITULO_DOC_PERCEPCION("Percepcion"),
  TITULO_DOC_GUIA_DESPACHO_REMITENTE("Guia de Despacho"),
  TITULO_TICKET("Ticket"),

  /**
   * Each pattern takes a letter or a digit, then three word characters, a hyphen and 1 to 8
   * digits. For example, F001-123 fits PATRON_FACTURA but not PATRON_BOLETA, while PATRON_CE
   * accepts F, B, P or R but not T.
   */
  PATRON_FACTURA("(F|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"),
  PATRON_BOLETA("(B|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"),
  PATRON_DOC_RETENCION("(R|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"),
  PATRON_DOC_PERCEPCION("(P|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"),
  PATRON_DOC_GUIA_DESPACHO_REMITENTE("(T|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"),
  PATRON_CE("(F|B|P|R|0|1|2|3|4|5|6|7|8|9)\\w{3}-\\d{1,8}"),

  /**
   * Codes repeat across constants: VAT is used for IGV, IVAP and EXO, FRE for GRA, EXP and INA,
   * and OTH for two different constants.
   */
  IMPUESTO_IGV_CODIGO_UN("VAT"),
  IMPUESTO_IGV_DESCRIPCION("IGV"),
  IMPUESTO_ISC_CODIGO_UN("EXC"),
  IMPUESTO_ISC_DESCRIPCION("ISC"),
  IMPUESTO_OTH_CODIGO_UN("OTR"),
  IMPUESTO_OTH_DESCRIPCION("OTH"),
  IMPUESTO_21_OTH_CODIGO_UN("OTH"),
  IMPUESTO_21_OTROS_DESCRIPCION("OTROS"),
  IMPUESTO_HTBDL_DESCRIPCION("ICBPER"),
  IMPUESTO_OTH_ID("9999"),
  IMPUESTO_HTBDL_ID("7152"),

  IMPUESTO_IVAP_CODIGO_UN("VAT"),
  IMPUESTO_IVAP_DESCRIPCION("IVAP"),
  IMPUESTO_GRA_CODIGO_UN("FRE"),
  IMPUESTO_GRA_DESCRIPCION("GRA"),
  IMPUESTO_EXP_CODIGO_UN("FRE"),
  IMPUESTO_EXP_DESCRIPCION("EXP"),
  IMPUESTO_EXO_CODIGO_UN("VAT"),
  IMPUESTO_EXO_DESCRIPCION("EXO"),
  IMPUESTO_INA_CODIGO_UN("FRE"),
  IMPUESTO_INA_DESCRIPCION("INA"),
  CODIGO_MONTO_GRAVADO("1001"),
  CODIGO_MONTO_INAFECTO("1002"),
  CODIGO_MONTO_EXONERADO("1003"),
  CODIGO_MONTO_GRATUITO("1004"),

  PLANTILLA_ESTANDAR("EST"),

  CODIGO_PERCEPCION("2001"),
  CODIGO_RETENCION("2002"),
  CODIGO_DETRACCION_MONTO("2003"),
  CODIGO_BONIFICACION("2004"),
  CODIGO_DESCUENTO("2005"),
  CODIGO_DETRACCION_BIENES_SERVICIOS("3000"),
  CODIGO_DETRACCION_NUMERO_CUENTA("3001"),
  CODIGO_DETRACCION_RHB_NOMBRE("3002"),
  CODIGO_DETRACCION_RHB_DESCRIPCION("3003"),
  CODIGO_DETRACCION_RHB_LUGAR_DESCARGA("3004"),
  CODIGO_DETRACCION_RHB_FECHA_DESCARGA("3005"),
  CODIGO_DETRACCION_NUMERO_MTC("3006"),
  CODIGO_CONFIGURACION_VEHICULAR("3007"),
  CODIGO_DETRACCION_PUNTO_ORIGEN("3008"),
  CODIGO_DETRACCION_PUNTO_DESTINO("3009"),
  CODIGO_DETRACCION_VALOR_REF_PRELIMINAR("3010");

  private final String value;

  SunatProperties(String value) {
    this.value = value;
  }

  public String val() {
    return value;
  }

  /**
   * Scans every constant in declaration order, including titles and patterns, so both 03 and
   * Boleta return true. The match is case-sensitive. Null returns false, since every constant
   * holds a non-null literal.
   */
  public static boolean existValue(String value) {
    for (SunatProperties prop: SunatProperties.values()) {
      if (prop.value.equals(value))
        return true;
    }
    return false;
  }

}
