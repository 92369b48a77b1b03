/*
 * Empty marker interface that serves only as a Bean Validation group.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

public interface FileFormatCheck {
}
