package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * Validates FileFormatCheck, Default, DebitNoteCheck and AdditionalDebitNoteCheck in that order,
 * and stops at the first group that fails.
 */
@GroupSequence({FileFormatCheck.class, Default.class, DebitNoteCheck.class, AdditionalDebitNoteCheck.class})
public interface POSDebitNoteCheck {
}
