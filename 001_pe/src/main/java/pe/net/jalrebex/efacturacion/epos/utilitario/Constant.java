/*
 * Holds two public static string settings that any code can read or reassign.
 */
package pe.net.jalrebex.efacturacion.epos.utilitario;

/** parametros estaticos **/
public class Constant {

    public static String RUC="YOUR_RUC";
    public static String CLAVE="YOUR_CLAVE";

}
