/*
 * Holds shared string constants: two-character codes for invoices, sales receipts, credit notes
 * and debit notes, a payment-means code, the IGV and ISC tax names, and the titles and
 * printed-representation captions for the contingency versions of those four documents.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario;

public class Constant {

    /**
     * CATALOG
     */

    public static String CODIGO_FACTURA = "01";
    public static String CODIGO_BOLETA = "03";
    public static String CODIGO_NOTA_CREDITO = "07";
    public static String CODIGO_NOTA_DEBITO = "08";
    public static final String PAYMENT_MEANS_CODE_1= "1";

    public static final  String IGV = "IGV";
    public static final String ISC = "ISC";


    /**
     * TITULOS
     */
    public static final String FACTURA_CONTINGENCIA = "FACTURA CONTINGENCIA";
    /**
     * Each contingency title matches the caption of the same document kind below; for example,
     * BOLETA_CONTINGENCIA goes with BOLETA_CONTINGENCIA_REPR.
     */
    public static final String BOLETA_CONTINGENCIA = "BOLETA DE VENTA CONTINGENCIA";
    public static final String NOTA_CREDITO_CONTINGENCIA = "NOTA DE CRÉDITO CONTINGENCIA";
    public static final String NOTA_DEBITO_CONTINGENCIA = "NOTA DE DÉBITO CONTINGENCIA";
    public static final String FACTURA_CONTINGENCIA_REPR = "Representación Impresa de la Factura Contingencia";
    public static final String BOLETA_CONTINGENCIA_REPR = "Representación Impresa de la Boleta de Venta Contingencia";
    public static final String NOTA_CREDITO_CONTINGENCIA_REPR = "Representación Impresa de la Nota de Crédito Contingencia";
    public static final String NOTA_DEBITO_CONTINGENCIA_REPR = "Representación Impresa de la Nota de Débito Contingencia";

}
