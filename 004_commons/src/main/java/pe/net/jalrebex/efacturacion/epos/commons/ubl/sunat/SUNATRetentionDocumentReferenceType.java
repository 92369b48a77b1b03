/*
 * Binds one related document inside a retention in propOrder sequence: its ID, issue date, total
 * invoice amount, payment and the nested retention information. The first four fields use UBL
 * basic and aggregate types. The last nests SUNATRetentionInformationType, which carries the
 * retention amount, date and net total paid. All fields are plain nullable references set through
 * the setters or by JAXB directly, and equals and hashCode walk the same five fields.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TotalInvoiceAmountType;

/**
 * Comprobante relacionado (sac:SUNATRetentionDocumentReference).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATRetentionDocumentReferenceType", propOrder = {
        "id",
        "issueDate",
        "totalInvoiceAmount",
        "payment",
        "sunatRetentionInformation"
})
public class SUNATRetentionDocumentReferenceType {

    // The basic components are placed in the UBL CommonBasicComponents namespace; a null field is
    // left out of the XML.
    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;
    @XmlElement(name = "IssueDate", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IssueDateType issueDate;
    @XmlElement(name = "TotalInvoiceAmount", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected TotalInvoiceAmountType totalInvoiceAmount;
    // Payment is the only UBL aggregate here, so it goes into the CommonAggregateComponents
    // namespace.
    @XmlElement(name = "Payment", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PaymentType payment;
    // No namespace is given, so JAXB's package-level default decides it, unlike the UBL fields
    // above.
    @XmlElement(name = "SUNATRetentionInformation")
    protected SUNATRetentionInformationType sunatRetentionInformation;

    @Nullable
    public IDType getID() {
        // Returns the stored reference, so changes made to the returned IDType also change this
        // object.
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
    public TotalInvoiceAmountType getTotalInvoiceAmount() {
        return totalInvoiceAmount;
    }

    public void setTotalInvoiceAmount(@Nullable TotalInvoiceAmountType value) {
        this.totalInvoiceAmount = value;
    }

    @Nullable
    public PaymentType getPayment() {
        return payment;
    }

    public void setPayment(@Nullable PaymentType value) {
        this.payment = value;
    }

    @Nullable
    public SUNATRetentionInformationType getSUNATRetentionInformation() {
        return sunatRetentionInformation;
    }

    public void setSUNATRetentionInformation(@Nullable SUNATRetentionInformationType value) {
        this.sunatRetentionInformation = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("id", id)
                .append("issueDate", issueDate)
                .append("totalInvoiceAmount", totalInvoiceAmount)
                .append("payment", payment)
                .append("sunatRetentionInformation", sunatRetentionInformation)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATRetentionDocumentReferenceType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requiring an exact class match means a subclass instance never equals this type, which
        // keeps the comparison against a fresh instance exact.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATRetentionDocumentReferenceType rhs = (SUNATRetentionDocumentReferenceType) o;
        // Compares in propOrder and stops at the first differing field. EqualsHelper treats two
        // nulls as equal, so fields left unset on both sides match.
        if (!EqualsHelper.equals(id, rhs.id)) {
            return false;
        }
        if (!EqualsHelper.equals(issueDate, rhs.issueDate)) {
            return false;
        }
        if (!EqualsHelper.equals(totalInvoiceAmount, rhs.totalInvoiceAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(payment, rhs.payment)) {
            return false;
        }
        return EqualsHelper.equals(sunatRetentionInformation, rhs.sunatRetentionInformation);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes;
        // a new field has to be added here, in equals and in toString.
        return new HashCodeGenerator(this)
                .append(id)
                .append(issueDate)
                .append(totalInvoiceAmount)
                .append(payment)
                .append(sunatRetentionInformation)
                .getHashCode();
    }
}
