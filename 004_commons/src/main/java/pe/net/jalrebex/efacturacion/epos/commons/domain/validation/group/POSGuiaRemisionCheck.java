package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * Validates FileFormatCheck, Default and GuiaRemisionCheck in order, and stops at the first group
 * that fails.
 */
@GroupSequence({FileFormatCheck.class, Default.class, GuiaRemisionCheck.class})
public interface POSGuiaRemisionCheck {
}
