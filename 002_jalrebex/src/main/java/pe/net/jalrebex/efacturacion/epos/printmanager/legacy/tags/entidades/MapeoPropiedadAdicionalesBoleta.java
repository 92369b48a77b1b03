/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoPropiedadAdicionalesBoleta {

}
