package pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group;

import javax.validation.GroupSequence;
import javax.validation.groups.Default;

/**
 * Validates FileFormatCheck, Default, CreditNoteCheck and AdditionalCreditNoteCheck in that order,
 * and stops at the first group that fails.
 */
@GroupSequence({FileFormatCheck.class, Default.class, CreditNoteCheck.class, AdditionalCreditNoteCheck.class})
public interface POSCreditNoteCheck {
}
