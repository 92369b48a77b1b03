package pe.net.jalrebex.efacturacion.epos.commons.builder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMResult;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Retencion;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalInformationType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalMonetaryTotalType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

/*
 * Builder that attaches SUNAT additional information (monetary totals,
 * perceptions, retentions and applied rates) to a UBL extension.
 */
public class UBLExtensionBuilder {
   /**
    * One JAXBContext is shared by all builders. Marshallers and unmarshallers are created fresh on
    * each call rather than shared.
    */
   private static final JAXBContext additionalInformationContext = getJAXBContext();
   private UBLExtensionType instance;

   /**
    * For boleta and factura, a total is written only when its amount is above zero; gravado is
    * also written when esMontoGravadoValido is set. Any other tipoComprobante always gets gravado,
    * inafecto and exonerado, even when they are zero.
    */
   public UBLExtensionBuilder addMontosAdicionales(String codigoMoneda, MontosAdicionales montosAdicionales, boolean esMontoGravadoValido, String tipoComprobante)
         throws Exception {
      AdditionalInformationType additionalInformation = new AdditionalInformationType();
      if (this.instance.getExtensionContent() != null) {
         // The existing extension content is read back first, so totals from earlier add calls are
         // kept and new ones are appended after them. The order of calls therefore sets the order
         // of AdditionalMonetaryTotal entries.
         JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
         additionalInformation = additionalInformationElement.getValue();
      }
 
      // Calling the same add method twice appends a second entry with the same ID; entries are
      // never merged.
      List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
      PayableAmountType payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
      // Amounts with fewer than two decimals are widened, for example 5 becomes 5.00 and 12.3
      // becomes 12.30. Widening never drops digits, so the rounding mode has no effect here.
      // Amounts with two or more decimals are kept as given, so 1.234 stays 1.234.
      payableAmount.setValue(montosAdicionales.getMontoGravado().scale() < 2 ? montosAdicionales.getMontoGravado().setScale(2, 1) : montosAdicionales.getMontoGravado());
      AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
         // esMontoGravadoValido lets a zero gravado amount through; inafecto and exonerado below
         // have no such override.
         if (montosAdicionales.getMontoGravado().compareTo(BigDecimal.ZERO) > 0 || esMontoGravadoValido) {
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRAVADO.val()));
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
         }
      } else {
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRAVADO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
      // Unlike gratuito, inafecto, gravado and exonerado are read without a null check, so a null
      // value throws here.
      payableAmount.setValue(montosAdicionales.getMontoInafecto().scale() < 2 ? montosAdicionales.getMontoInafecto().setScale(2, 1) : montosAdicionales.getMontoInafecto());
      additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
         if (montosAdicionales.getMontoInafecto().compareTo(BigDecimal.ZERO) > 0) {
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_INAFECTO.val()));
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
         }
      } else {
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_INAFECTO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
      payableAmount.setValue(montosAdicionales.getMontoExonerado().scale() < 2 ? montosAdicionales.getMontoExonerado().setScale(2, 1) : montosAdicionales.getMontoExonerado());
      additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      if (tipoComprobante.equals(SunatProperties.CODIGO_BOLETA.val()) || tipoComprobante.equals(SunatProperties.CODIGO_FACTURA.val())) {
         if (montosAdicionales.getMontoExonerado().compareTo(BigDecimal.ZERO) > 0) {
            additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_EXONERADO.val()));
            additionalMonetaryTotal.setPayableAmount(payableAmount);
            additionalMonetaryTotalList.add(additionalMonetaryTotal);
         }
      } else {
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_EXONERADO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      // Gratuito is optional. It is skipped when null or not positive, whatever the
      // tipoComprobante.
      if (montosAdicionales.getMontoGratuito() != null && montosAdicionales.getMontoGratuito().compareTo(BigDecimal.ZERO) > 0) {
         payableAmount = new PayableAmountType();
         payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
         payableAmount.setValue(montosAdicionales.getMontoGratuito().scale() < 2 ? montosAdicionales.getMontoGratuito().setScale(2, 1) : montosAdicionales.getMontoGratuito());
         additionalMonetaryTotal = new AdditionalMonetaryTotalType();
         additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_MONTO_GRATUITO.val()));
         additionalMonetaryTotal.setPayableAmount(payableAmount);
         additionalMonetaryTotalList.add(additionalMonetaryTotal);
      }

      // The list is never null here. It stays empty only for a boleta or factura whose amounts
      // were all skipped and which had no earlier totals; the extension content is then left
      // unchanged.
      if (additionalMonetaryTotalList != null && additionalMonetaryTotalList.size() > 0) {
         additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);
         ObjectFactory sacObjectFactory = new ObjectFactory();
         DOMResult result = new DOMResult();
         JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory.createAdditionalInformation(additionalInformation);
         additionalInformationContext.createMarshaller().marshal(additionalInformationElement, result);
         // A DOMResult created without a node gets a new Document from the marshaller, so this
         // cast holds.
         Document document = (Document)result.getNode();
         ExtensionContentType extensionContent = new ExtensionContentType();
         // Only the root AdditionalInformation element is stored, not the whole Document.
         extensionContent.setAny(document.getDocumentElement());
         this.instance.setExtensionContent(extensionContent);
      }

      return this;
   }
 
   public UBLExtensionBuilder addPercepcion(String codigoMoneda, Percepcion percepcion) throws Exception {
      AdditionalInformationType additionalInformation = new AdditionalInformationType();
      if (this.instance.getExtensionContent() != null) {
         JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
         additionalInformation = additionalInformationElement.getValue();
      }
 
      List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
      AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_PERCEPCION.val()));
      // The regime code goes into the schemeID attribute of the percepcion ID.
      if (percepcion.getCodigoRegimen() != null) {
         additionalMonetaryTotal.getID().setSchemeID(percepcion.getCodigoRegimen());
      }

      if (percepcion.getTotalIncluidoPercepcion() != null && percepcion.getTotalIncluidoPercepcion().compareTo(BigDecimal.ZERO) > 0) {
         AmountType totalAmount = new AmountType();
         // This method uses valueOf (the enum constant name), while addMontosAdicionales uses
         // fromValue (the XML value). Both throw for an unknown code.
         totalAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
         totalAmount.setValue(percepcion.getTotalIncluidoPercepcion().scale() < 2 ? percepcion.getTotalIncluidoPercepcion().setScale(2, 1) : percepcion.getTotalIncluidoPercepcion());
         additionalMonetaryTotal.setTotalAmount(totalAmount);
      }

      if (percepcion.getBaseImponiblePercepcion() != null && percepcion.getBaseImponiblePercepcion().compareTo(BigDecimal.ZERO) > 0) {
         AmountType referenceAmount = new AmountType();
         referenceAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
         referenceAmount.setValue(percepcion.getBaseImponiblePercepcion().scale() < 2 ? percepcion.getBaseImponiblePercepcion().setScale(2, 1) : percepcion.getBaseImponiblePercepcion());
         additionalMonetaryTotal.setReferenceAmount(referenceAmount);
      }

      if (percepcion.getMontoPercepcion() != null && percepcion.getMontoPercepcion().compareTo(BigDecimal.ZERO) > 0) {
         PayableAmountType payableAmount = new PayableAmountType();
         payableAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
         payableAmount.setValue(percepcion.getMontoPercepcion().scale() < 2 ? percepcion.getMontoPercepcion().setScale(2, 1) : percepcion.getMontoPercepcion());
         additionalMonetaryTotal.setPayableAmount(payableAmount);
      }

      // The percepcion entry is appended even when all three amounts are null or not positive,
      // leaving only its ID.
      additionalMonetaryTotalList.add(additionalMonetaryTotal);
      additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);
      ObjectFactory sacObjectFactory = new ObjectFactory();
      DOMResult result = new DOMResult();
      JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory.createAdditionalInformation(additionalInformation);
      additionalInformationContext.createMarshaller().marshal(additionalInformationElement, result);
      Document document = (Document)result.getNode();
      ExtensionContentType extensionContent = new ExtensionContentType();
      extensionContent.setAny(document.getDocumentElement());
      this.instance.setExtensionContent(extensionContent);
      return this;
   }

   /**
    * This writes a bare sac:AdditionalPerception element and replaces any existing extension
    * content, including totals added earlier. An add method called afterwards unmarshals this
    * element as AdditionalInformationType.
    */
   public UBLExtensionBuilder addTasaAplicada(Percepcion percepcion) throws Exception {
      Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      // The "sac:" prefix is set by hand on each element; the namespace URI must match the one
      // used for the other two elements.
      Element AdditionalPerception = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AdditionalPerception");
      Element regimeCode = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:RegimeCode");
      Element appliedRate = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AppliedRate");
      if (percepcion.getCodigoRegimen() != null) {
         regimeCode.appendChild(sacDocument.createTextNode(percepcion.getCodigoRegimen()));
         AdditionalPerception.appendChild(regimeCode);
      }

      if (percepcion.getTasaAplicada() != null) {
         appliedRate.appendChild(sacDocument.createTextNode(percepcion.getTasaAplicada().toString()));
         AdditionalPerception.appendChild(appliedRate);
      }

      // When both the regime code and the rate are null, the existing extension content is kept.
      if (percepcion.getCodigoRegimen() != null || percepcion.getTasaAplicada() != null) {
         ExtensionContentType extensionContent = new ExtensionContentType();
         extensionContent.setAny(AdditionalPerception);
         this.instance.setExtensionContent(extensionContent);
      }

      return this;
   }

   public UBLExtensionBuilder addRetencion(String codigoMoneda, Retencion retencion) throws Exception {
      AdditionalInformationType additionalInformation = new AdditionalInformationType();
      if (this.instance.getExtensionContent() != null) {
         JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
         additionalInformation = additionalInformationElement.getValue();
      }
 
      List<AdditionalMonetaryTotalType> additionalMonetaryTotalList = additionalInformation.getAdditionalMonetaryTotal() == null ? new ArrayList<>() : additionalInformation.getAdditionalMonetaryTotal();
      PayableAmountType payableAmount = new PayableAmountType();
      payableAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
      // getValorRetencion() is read without a null check, and a retencion entry is always appended
      // whatever its value.
      payableAmount.setValue(retencion.getValorRetencion().scale() < 2 ? retencion.getValorRetencion().setScale(2, 1) : retencion.getValorRetencion());
      AdditionalMonetaryTotalType additionalMonetaryTotal = new AdditionalMonetaryTotalType();
      additionalMonetaryTotal.setID(new IDType(SunatProperties.CODIGO_RETENCION.val()));
      additionalMonetaryTotal.setPayableAmount(payableAmount);
      additionalMonetaryTotalList.add(additionalMonetaryTotal);
      additionalInformation.setAdditionalMonetaryTotal(additionalMonetaryTotalList);
      ObjectFactory sacObjectFactory = new ObjectFactory();
      DOMResult result = new DOMResult();
      JAXBElement<AdditionalInformationType> additionalInformationElement = sacObjectFactory.createAdditionalInformation(additionalInformation);
      additionalInformationContext.createMarshaller().marshal(additionalInformationElement, result);
      Document document = (Document)result.getNode();
      ExtensionContentType extensionContent = new ExtensionContentType();
      extensionContent.setAny(document.getDocumentElement());
      this.instance.setExtensionContent(extensionContent);
      return this;
   }
}
