/*
 * Holds the root Retention document of the SUNAT Retention-1 schema as a JAXB-bound bean. JAXB
 * reads and writes its fields directly (FIELD access) and emits them in propOrder sequence: UBL
 * extensions and signature, the agent and receiver parties, the retention code and percent,
 * totals, and then the repeated document references. Single-valued members are plain nullable
 * get/set pairs. The reference list is created lazily by its getter so callers can add to it in
 * place. equals and hashCode compare every field by value and treat a null and an empty reference
 * list alike, so a fresh instance whose list getter was called still equals new RetentionType().
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention;

import com.helger.commons.annotation.ReturnsMutableObject;
import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CustomizationIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TotalInvoiceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.UBLVersionIDType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionsType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATRetentionDocumentReferenceType;

/**
 * Comprobante de retencion SUNAT (raiz Retention).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetentionType", propOrder = {
        "ublExtensions",
        "ublVersionID",
        "customizationID",
        "signature",
        "id",
        "issueDate",
        "agentParty",
        "receiverParty",
        "sunatRetentionSystemCode",
        "sunatRetentionPercent",
        "note",
        "totalInvoiceAmount",
        "sunatTotalPaid",
        "sunatRetentionDocumentReference"
})
@XmlRootElement(name = "Retention", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:Retention-1")
public class RetentionType {

    // Each field's element name and namespace come from its own @XmlElement, which can place it
    // outside the package's Retention-1 default. UBLExtensions is written first, as propOrder
    // requires.
    @XmlElement(name = "UBLExtensions", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonExtensionComponents-2")
    protected UBLExtensionsType ublExtensions;
    @XmlElement(name = "UBLVersionID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected UBLVersionIDType ublVersionID;
    @XmlElement(name = "CustomizationID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected CustomizationIDType customizationID;
    @XmlElement(name = "Signature", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected SignatureType signature;
    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;
    @XmlElement(name = "IssueDate", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IssueDateType issueDate;
    // agentParty and receiverParty share PartyType; only the element name, AgentParty or
    // ReceiverParty, tells them apart in the XML.
    @XmlElement(name = "AgentParty", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType agentParty;
    @XmlElement(name = "ReceiverParty", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType receiverParty;
    // Reuses the UBL IDType but is written in the sac namespace, unlike the cbc ID element above.
    @XmlElement(name = "SUNATRetentionSystemCode", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected IDType sunatRetentionSystemCode;
    @XmlElement(name = "SUNATRetentionPercent", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected PercentType sunatRetentionPercent;
    @XmlElement(name = "Note", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected NoteType note;
    @XmlElement(name = "TotalInvoiceAmount", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected TotalInvoiceAmountType totalInvoiceAmount;
    // A plain AmountType in the sac namespace, whereas totalInvoiceAmount uses the cbc-specific
    // TotalInvoiceAmountType.
    @XmlElement(name = "SUNATTotalPaid", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected AmountType sunatTotalPaid;
    // Repeated element: each list item becomes one SUNATRetentionDocumentReference element, in
    // list order. A null or empty list writes none.
    @XmlElement(name = "SUNATRetentionDocumentReference", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected List<SUNATRetentionDocumentReferenceType> sunatRetentionDocumentReference;

    // The single-valued getters and setters store and return the reference as given, with no copy
    // or validation. Setting null leaves that element out when marshalled.
    @Nullable
    public UBLExtensionsType getUBLExtensions() {
        return ublExtensions;
    }

    public void setUBLExtensions(@Nullable UBLExtensionsType value) {
        this.ublExtensions = value;
    }

    @Nullable
    public UBLVersionIDType getUBLVersionID() {
        return ublVersionID;
    }

    public void setUBLVersionID(@Nullable UBLVersionIDType value) {
        this.ublVersionID = value;
    }

    @Nullable
    public CustomizationIDType getCustomizationID() {
        return customizationID;
    }

    public void setCustomizationID(@Nullable CustomizationIDType value) {
        this.customizationID = value;
    }

    @Nullable
    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(@Nullable SignatureType value) {
        this.signature = value;
    }

    @Nullable
    public IDType getID() {
        return id;
    }

    public void setID(@Nullable IDType value) {
        this.id = value;
    }

    @Nullable
    public IssueDateType getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(@Nullable IssueDateType value) {
        this.issueDate = value;
    }

    @Nullable
    public PartyType getAgentParty() {
        return agentParty;
    }

    public void setAgentParty(@Nullable PartyType value) {
        this.agentParty = value;
    }

    @Nullable
    public PartyType getReceiverParty() {
        return receiverParty;
    }

    public void setReceiverParty(@Nullable PartyType value) {
        this.receiverParty = value;
    }

    @Nullable
    public IDType getSUNATRetentionSystemCode() {
        return sunatRetentionSystemCode;
    }

    public void setSUNATRetentionSystemCode(@Nullable IDType value) {
        this.sunatRetentionSystemCode = value;
    }

    @Nullable
    public PercentType getSUNATRetentionPercent() {
        return sunatRetentionPercent;
    }

    public void setSUNATRetentionPercent(@Nullable PercentType value) {
        this.sunatRetentionPercent = value;
    }

    @Nullable
    public NoteType getNote() {
        return note;
    }

    public void setNote(@Nullable NoteType value) {
        this.note = value;
    }

    @Nullable
    public TotalInvoiceAmountType getTotalInvoiceAmount() {
        return totalInvoiceAmount;
    }

    public void setTotalInvoiceAmount(@Nullable TotalInvoiceAmountType value) {
        this.totalInvoiceAmount = value;
    }

    @Nullable
    public AmountType getSUNATTotalPaid() {
        return sunatTotalPaid;
    }

    public void setSUNATTotalPaid(@Nullable AmountType value) {
        this.sunatTotalPaid = value;
    }

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<SUNATRetentionDocumentReferenceType> getSUNATRetentionDocumentReference() {
        // Creates the list on first access so the getter never returns null. The returned list is
        // the field itself, so adds and removes made by the caller change this document directly.
        if (this.sunatRetentionDocumentReference == null) {
            this.sunatRetentionDocumentReference = new ArrayList<SUNATRetentionDocumentReferenceType>();
        }
        return this.sunatRetentionDocumentReference;
    }

    // Stores the caller's list object rather than a copy, so later edits to that list show through
    // here. Passing null or an empty list both mean "no references" to equals and hashCode.
    public void setSunatRetentionDocumentReference(@Nullable final List<SUNATRetentionDocumentReferenceType> aList) {
        this.sunatRetentionDocumentReference = aList;
    }

    @Override
    public String toString() {
        // Prints every field, including null ones. The reference list is shown as stored, so null
        // and empty print differently here even though equals treats them alike.
        return new ToStringGenerator(this)
                .append("ublExtensions", ublExtensions)
                .append("ublVersionID", ublVersionID)
                .append("customizationID", customizationID)
                .append("signature", signature)
                .append("id", id)
                .append("issueDate", issueDate)
                .append("agentParty", agentParty)
                .append("receiverParty", receiverParty)
                .append("sunatRetentionSystemCode", sunatRetentionSystemCode)
                .append("sunatRetentionPercent", sunatRetentionPercent)
                .append("note", note)
                .append("totalInvoiceAmount", totalInvoiceAmount)
                .append("sunatTotalPaid", sunatTotalPaid)
                .append("sunatRetentionDocumentReference", sunatRetentionDocumentReference)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new RetentionType()).
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut, which makes x.equals(x) true without walking the fields.
        if (o == this) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a RetentionType and equals stays symmetric.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final RetentionType rhs = (RetentionType) o;
        // Fields are compared in propOrder, and the method returns false at the first mismatch.
        // EqualsHelper counts two nulls as equal.
        if (!EqualsHelper.equals(ublExtensions, rhs.ublExtensions)) {
            return false;
        }
        if (!EqualsHelper.equals(ublVersionID, rhs.ublVersionID)) {
            return false;
        }
        if (!EqualsHelper.equals(customizationID, rhs.customizationID)) {
            return false;
        }
        if (!EqualsHelper.equals(signature, rhs.signature)) {
            return false;
        }
        if (!EqualsHelper.equals(id, rhs.id)) {
            return false;
        }
        if (!EqualsHelper.equals(issueDate, rhs.issueDate)) {
            return false;
        }
        if (!EqualsHelper.equals(agentParty, rhs.agentParty)) {
            return false;
        }
        if (!EqualsHelper.equals(receiverParty, rhs.receiverParty)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatRetentionSystemCode, rhs.sunatRetentionSystemCode)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatRetentionPercent, rhs.sunatRetentionPercent)) {
            return false;
        }
        if (!EqualsHelper.equals(note, rhs.note)) {
            return false;
        }
        if (!EqualsHelper.equals(totalInvoiceAmount, rhs.totalInvoiceAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatTotalPaid, rhs.sunatTotalPaid)) {
            return false;
        }
        // The list is checked last and goes through emptyToNull. For example, a fresh instance
        // (null list) compared with one whose getter created an empty ArrayList gives null against
        // null, hence true.
        return EqualsHelper.equals(emptyToNull(sunatRetentionDocumentReference), emptyToNull(rhs.sunatRetentionDocumentReference));
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same form as equals, including emptyToNull on the list. So
        // instances that equals treats as equal, such as null versus empty list, also get the same
        // hash code.
        return new HashCodeGenerator(this)
                .append(ublExtensions)
                .append(ublVersionID)
                .append(customizationID)
                .append(signature)
                .append(id)
                .append(issueDate)
                .append(agentParty)
                .append(receiverParty)
                .append(sunatRetentionSystemCode)
                .append(sunatRetentionPercent)
                .append(note)
                .append(totalInvoiceAmount)
                .append(sunatTotalPaid)
                .append(emptyToNull(sunatRetentionDocumentReference))
                .getHashCode();
    }

    // Normalises a missing or empty list to null so equals and hashCode see a single value for "no
    // references". A non-empty list is returned as is: [ref] stays [ref].
    @Nullable
    private static List<SUNATRetentionDocumentReferenceType> emptyToNull(@Nullable final List<SUNATRetentionDocumentReferenceType> aList) {
        return aList == null || aList.isEmpty() ? null : aList;
    }
}
