package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

/**
 * Empty marker interface that serves only as a Bean Validation group.
 */
public interface VoucherCheck {
}
