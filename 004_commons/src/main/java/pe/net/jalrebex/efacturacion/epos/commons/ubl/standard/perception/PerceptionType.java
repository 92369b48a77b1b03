/*
 * Maps a SUNAT perception document to and from XML with JAXB field access. Each field names its
 * element and namespace, and propOrder fixes the order in which the marshaller writes them. Values
 * go in and out through plain getters and setters. The document reference list is the one member
 * created on demand, so reading it never yields null. equals and hashCode compare every field by
 * value and treat a null reference list the same as an empty one. As a result, an untouched
 * instance still equals one whose list getter has already been called.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception;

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
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATPerceptionDocumentReferenceType;

/**
 * Comprobante de percepcion SUNAT (raiz Perception).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PerceptionType", propOrder = {
        "ublExtensions",
        "ublVersionID",
        "customizationID",
        "signature",
        "id",
        "issueDate",
        "agentParty",
        "receiverParty",
        "sunatPerceptionSystemCode",
        "sunatPerceptionPercent",
        "note",
        "totalInvoiceAmount",
        "sunatTotalCashed",
        "sunatPerceptionDocumentReference"
})
@XmlRootElement(name = "Perception", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:Perception-1")
public class PerceptionType {

    // propOrder lists these field names, not the XML element names, so renaming a field means
    // renaming its propOrder entry too. Otherwise JAXB rejects the class when the context is
    // built.
    @XmlElement(name = "UBLExtensions", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonExtensionComponents-2")
    protected UBLExtensionsType ublExtensions;
    // The version and customization identifiers sit in the basic components namespace and are
    // written right after the extensions, as propOrder dictates.
    @XmlElement(name = "UBLVersionID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected UBLVersionIDType ublVersionID;
    @XmlElement(name = "CustomizationID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected CustomizationIDType customizationID;
    // The signature is a UBL aggregate element; it is written before the document ID, as propOrder
    // requires.
    @XmlElement(name = "Signature", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected SignatureType signature;
    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;
    @XmlElement(name = "IssueDate", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IssueDateType issueDate;
    // Agent and receiver share the PartyType shape, so only the element name tells them apart in
    // the XML.
    @XmlElement(name = "AgentParty", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType agentParty;
    @XmlElement(name = "ReceiverParty", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType receiverParty;
    // The system code reuses the generic IDType. Only its element name and the SUNAT aggregate
    // namespace distinguish it from the document ID above.
    @XmlElement(name = "SUNATPerceptionSystemCode", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected IDType sunatPerceptionSystemCode;
    // The percent goes in the SUNAT namespace, while the note and invoice total that follow use
    // the UBL basic components namespace.
    @XmlElement(name = "SUNATPerceptionPercent", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected PercentType sunatPerceptionPercent;
    @XmlElement(name = "Note", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected NoteType note;
    @XmlElement(name = "TotalInvoiceAmount", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected TotalInvoiceAmountType totalInvoiceAmount;
    // The cashed total is a generic AmountType in the SUNAT namespace, unlike TotalInvoiceAmount
    // just above, which has its own UBL type.
    @XmlElement(name = "SUNATTotalCashed", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected AmountType sunatTotalCashed;
    // Stays null until the getter, the setter or the unmarshaller assigns it. With field access,
    // JAXB adds one entry per repeated SUNATPerceptionDocumentReference element.
    @XmlElement(name = "SUNATPerceptionDocumentReference", namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1")
    protected List<SUNATPerceptionDocumentReferenceType> sunatPerceptionDocumentReference;

    // Each plain getter returns the stored reference and each setter overwrites it, null included.
    // A field left null is omitted from the marshalled XML.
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
    public IDType getSUNATPerceptionSystemCode() {
        return sunatPerceptionSystemCode;
    }

    public void setSUNATPerceptionSystemCode(@Nullable IDType value) {
        this.sunatPerceptionSystemCode = value;
    }

    @Nullable
    public PercentType getSUNATPerceptionPercent() {
        return sunatPerceptionPercent;
    }

    public void setSUNATPerceptionPercent(@Nullable PercentType value) {
        this.sunatPerceptionPercent = value;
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
    public AmountType getSUNATTotalCashed() {
        return sunatTotalCashed;
    }

    public void setSUNATTotalCashed(@Nullable AmountType value) {
        this.sunatTotalCashed = value;
    }

    // Callers fill the list by adding to what this returns, so the returned list is the live
    // field, not a copy.
    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<SUNATPerceptionDocumentReferenceType> getSUNATPerceptionDocumentReference() {
        // Creating the list on first read means calling the getter alone changes the field from
        // null to an empty ArrayList. equals and hashCode therefore treat null and empty alike.
        if (this.sunatPerceptionDocumentReference == null) {
            this.sunatPerceptionDocumentReference = new ArrayList<SUNATPerceptionDocumentReferenceType>();
        }
        return this.sunatPerceptionDocumentReference;
    }

    // Replaces the list reference outright. Passing null makes the next getter call create a fresh
    // empty list.
    public void setSunatPerceptionDocumentReference(@Nullable final List<SUNATPerceptionDocumentReferenceType> aList) {
        this.sunatPerceptionDocumentReference = aList;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, including the raw list, so a null list and an
        // empty one print differently even though equals treats them as equal.
        return new ToStringGenerator(this)
                .append("ublExtensions", ublExtensions)
                .append("ublVersionID", ublVersionID)
                .append("customizationID", customizationID)
                .append("signature", signature)
                .append("id", id)
                .append("issueDate", issueDate)
                .append("agentParty", agentParty)
                .append("receiverParty", receiverParty)
                .append("sunatPerceptionSystemCode", sunatPerceptionSystemCode)
                .append("sunatPerceptionPercent", sunatPerceptionPercent)
                .append("note", note)
                .append("totalInvoiceAmount", totalInvoiceAmount)
                .append("sunatTotalCashed", sunatTotalCashed)
                .append("sunatPerceptionDocumentReference", sunatPerceptionDocumentReference)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new PerceptionType()).
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut skips the field-by-field checks when both references are the same
        // object.
        if (o == this) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so an instance of a subclass never
        // equals a plain PerceptionType and the relation stays symmetric.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final PerceptionType rhs = (PerceptionType) o;
        // Each scalar field is compared with EqualsHelper, which accepts null on either side. The
        // first mismatch returns false, and the fields are checked in declaration order.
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
        if (!EqualsHelper.equals(sunatPerceptionSystemCode, rhs.sunatPerceptionSystemCode)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatPerceptionPercent, rhs.sunatPerceptionPercent)) {
            return false;
        }
        if (!EqualsHelper.equals(note, rhs.note)) {
            return false;
        }
        if (!EqualsHelper.equals(totalInvoiceAmount, rhs.totalInvoiceAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatTotalCashed, rhs.sunatTotalCashed)) {
            return false;
        }
        // Reached only after every other field matched. For example, a fresh instance holds a null
        // list and one whose getter was called holds an empty list; both count as empty here, so
        // the two are equal.
        if (isNullOrEmpty(sunatPerceptionDocumentReference) && isNullOrEmpty(rhs.sunatPerceptionDocumentReference)) {
            return true;
        }
        // At least one list has entries here, so the lists are compared in order. The same
        // references listed in a different order make the objects unequal.
        return EqualsHelper.equals(sunatPerceptionDocumentReference, rhs.sunatPerceptionDocumentReference);
    }

    // Shared by equals and hashCode so both use the same notion of an empty list.
    private static boolean isNullOrEmpty(@Nullable final List<?> aList) {
        return aList == null || aList.isEmpty();
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals checks them. An empty list is hashed as
        // null, so objects that equals treats as equal under the empty-list rule also get the same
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
                .append(sunatPerceptionSystemCode)
                .append(sunatPerceptionPercent)
                .append(note)
                .append(totalInvoiceAmount)
                .append(sunatTotalCashed)
                .append(isNullOrEmpty(sunatPerceptionDocumentReference) ? null : sunatPerceptionDocumentReference)
                .getHashCode();
    }
}
