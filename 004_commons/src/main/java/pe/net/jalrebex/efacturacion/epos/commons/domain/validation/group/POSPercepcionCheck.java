package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * Validates FileFormatCheck, Default and PercepcionCheck in order, and stops at the first failing
 * group.
 */
@GroupSequence({FileFormatCheck.class, Default.class, PercepcionCheck.class})
public interface POSPercepcionCheck {
}
