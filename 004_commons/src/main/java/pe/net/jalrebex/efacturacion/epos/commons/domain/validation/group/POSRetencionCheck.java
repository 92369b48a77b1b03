package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * Validates FileFormatCheck, Default and RetencionCheck in order, and stops at the first failing
 * group.
 */
@GroupSequence({FileFormatCheck.class, Default.class, RetencionCheck.class})
public interface POSRetencionCheck {
}
