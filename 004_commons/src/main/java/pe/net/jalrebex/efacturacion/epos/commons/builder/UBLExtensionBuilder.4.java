package pe.net.jalrebex.efacturacion.epos.commons.builder;

import static pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties.*;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.dom.DOMResult;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ValueType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.w3c.dom.Document;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Bonificacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Descuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TipoOperacion;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalInformationType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalMonetaryTotalType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalPropertyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATTransactionType;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

// Builds the SUNAT additional information held in the extension content of a UBL extension.
public class UBLExtensionBuilder {

	/**
	 * One JAXBContext is built for the class and shared. Marshallers and unmarshallers are created
	 * per call because, unlike the context, they are not thread-safe.
	 */
	private static final JAXBContext additionalInformationContext = getJAXBContext();

	/**
	 * Every add method dereferences this extension, so it must be non-null before the first call.
	 */
	private UBLExtensionType instance;

	/**
	 * Appends a detraccion monetary total and its properties to whatever the extension already
	 * holds, so calling it twice yields two entries. The detraccion amount must be non-null.
	 * codigoMoneda must match a CurrencyCodeContentType constant name exactly, or valueOf throws.
	 */
	public UBLExtensionBuilder addDetraccion(String codigoMoneda, Detraccion detraccion) throws Exception {
		AdditionalInformationType additionalInfo = new AdditionalInformationType();
		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			// Reads the current extension content back into objects so that totals and properties
			// from earlier add calls survive. Each call then marshals again and replaces the whole
			// content.
			JAXBElement<AdditionalInformationType> informationTypeJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInfo = informationTypeJAXBElement.getValue();
		}

		// When the unmarshalled object has no list, a new one is started. Otherwise new entries
		// are appended to the existing one.
		List<AdditionalMonetaryTotalType> additionalMonetaryTotalTypes = additionalInfo.getAdditionalMonetaryTotal() == null ? new ArrayList<AdditionalMonetaryTotalType>() : additionalInfo.getAdditionalMonetaryTotal();
		List<AdditionalPropertyType> additionalPropertyTypes = additionalInfo.getAdditionalProperty() == null ? new ArrayList<AdditionalPropertyType>() : additionalInfo.getAdditionalProperty();

		AdditionalMonetaryTotalType monetary = new AdditionalMonetaryTotalType();
		monetary.setID(new IDType(CODIGO_DETRACCION_MONTO.val()));
		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
		// Amounts with fewer than two decimals are padded, so 150 becomes 150.00 and 12.5 becomes
		// 12.50. ROUND_DOWN never drops a digit here because the scale only grows. Amounts with
		// more decimals, such as 12.345, pass through unchanged.
		payableAmountType.setValue((detraccion.getMontoDetraccion().scale() < 2 ? detraccion.getMontoDetraccion().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getMontoDetraccion()));
		monetary.setPayableAmount(payableAmountType);

		// A reference amount is written only when positive. Null, zero or negative values leave
		// the element out.
		if (detraccion.getValorReferencia() != null && detraccion.getValorReferencia().compareTo(BigDecimal.ZERO) > 0) {
			AmountType amountType = new AmountType();
			amountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
			amountType.setValue((detraccion.getValorReferencia().scale() < 2 ? detraccion.getValorReferencia().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getValorReferencia()));
			monetary.setReferenceAmount(amountType);
		}

		// The percentage follows the same positive-only rule and is padded to two decimals like
		// the amounts, but it carries no currency.
		if (detraccion.getPorcentajeDetraccion() != null && detraccion.getPorcentajeDetraccion().compareTo(BigDecimal.ZERO) > 0) {
			PercentType percentType = new PercentType();
			percentType.setValue((detraccion.getPorcentajeDetraccion().scale() < 2 ? detraccion.getPorcentajeDetraccion().setScale(2, BigDecimal.ROUND_DOWN) : detraccion.getPorcentajeDetraccion()));
			monetary.setPercent(percentType);
		}

		additionalMonetaryTotalTypes.add(monetary);
		additionalInfo.setAdditionalMonetaryTotal(additionalMonetaryTotalTypes);

		/// Propiedades
		if (detraccion.getValorBienServicio() != null) {
			AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
			additionalPropertyType.setID(new IDType(CODIGO_DETRACCION_BIENES_SERVICIOS.val()));
			ValueType valueType = new ValueType();
			// The CDATA markers are part of the string value itself. The MTC number, origin and
			// destination below are set without them.
			valueType.setValue("<![CDATA[" + detraccion.getValorBienServicio() + "]]>");
			additionalPropertyType.setValue(valueType);
			additionalPropertyTypes.add(additionalPropertyType);
		}

		if (detraccion.getNumeroCuenta() != null) {
			AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
			additionalPropertyType.setID(new IDType(CODIGO_DETRACCION_NUMERO_CUENTA.val()));
			ValueType valueType = new ValueType();
			valueType.setValue("<![CDATA[" + detraccion.getNumeroCuenta() + "]]>");
			additionalPropertyType.setValue(valueType);
			additionalPropertyTypes.add(additionalPropertyType);
		}

		// Detraccion de recursos hidrobiologicos (RHB)
		if (detraccion.getNombreRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_NOMBRE.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getNombreRecursoHidrobiologico() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getDescripcionRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_DESCRIPCION.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getDescripcionRecursoHidrobiologico() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getLugarDescargaRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_LUGAR_DESCARGA.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getLugarDescargaRecursoHidrobiologico() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getFechaDescargaRecursoHidrobiologico() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_RHB_FECHA_DESCARGA.val()));
			ValueType valueAtributoExtra = new ValueType();
			// A fresh formatter is made per call because SimpleDateFormat is not thread-safe. It
			// formats in the JVM default time zone as a four-digit year, two-digit month and
			// two-digit day.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String fDescarga = simpleDateFormat.format(detraccion.getFechaDescargaRecursoHidrobiologico());
			valueAtributoExtra.setValue(fDescarga);
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}

		// Detraccion de transporte terrestre
		if (!Strings.isNullOrEmpty(detraccion.getConfiguracionVehicular())) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_CONFIGURACION_VEHICULAR.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue("<![CDATA[" + detraccion.getConfiguracionVehicular() + "]]>");
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getNumeroMTC() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_NUMERO_MTC.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue(detraccion.getNumeroMTC());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getPuntoOrigen() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_PUNTO_ORIGEN.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue(detraccion.getPuntoOrigen());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getPuntoDestino() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_PUNTO_DESTINO.val()));
			ValueType valueAtributoExtra = new ValueType();
			valueAtributoExtra.setValue(detraccion.getPuntoDestino());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}
		if (detraccion.getValorReferencialPreliminar() != null) {
			AdditionalPropertyType atributoExtra = new AdditionalPropertyType();
			atributoExtra.setID(new IDType(CODIGO_DETRACCION_VALOR_REF_PRELIMINAR.val()));
			ValueType valueAtributoExtra = new ValueType();
			// Unlike the amounts above, this value is always cut to two decimals, so 123.456
			// becomes "123.45" and 100 becomes "100.00".
			valueAtributoExtra.setValue(detraccion.getValorReferencialPreliminar().setScale(2, BigDecimal.ROUND_DOWN).toString());
			atributoExtra.setValue(valueAtributoExtra);
			additionalPropertyTypes.add(atributoExtra);
		}

		// With no properties, the list is left untouched rather than set to an empty list.
		if (!additionalPropertyTypes.isEmpty()) {
			additionalInfo.setAdditionalProperty(additionalPropertyTypes);
		}

		ObjectFactory factory = new ObjectFactory();
		DOMResult domResult = new DOMResult();

		JAXBElement<AdditionalInformationType> element = factory.createAdditionalInformation(additionalInfo);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(element, domResult);

		// A DOMResult created without a node gets a new Document, so the cast holds and its root
		// element becomes the new content.
		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());

		instance.setExtensionContent(extensionContentType);
		return this;
	}

	/**
	 * Appends a bonificacion total, and repeated calls add one entry each. valorBonificacion must
	 * be non-null, and codigoMoneda must match a CurrencyCodeContentType constant name.
	 */
	public UBLExtensionBuilder addBonificacion(String codigoMoneda, Bonificacion bonificacion) throws Exception {
		AdditionalInformationType additionalInfo = new AdditionalInformationType();
		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationTypeJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInfo = informationTypeJAXBElement.getValue();
		}
		List<AdditionalMonetaryTotalType> additionalMonetaryTotalTypes = additionalInfo.getAdditionalMonetaryTotal() == null ? new ArrayList<AdditionalMonetaryTotalType>() : additionalInfo.getAdditionalMonetaryTotal();

		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
		payableAmountType.setValue((bonificacion.getValorBonificacion().scale() < 2 ? bonificacion.getValorBonificacion().setScale(2, BigDecimal.ROUND_DOWN) : bonificacion.getValorBonificacion()));

		AdditionalMonetaryTotalType bonificacionTotal = new AdditionalMonetaryTotalType();

		bonificacionTotal.setID(new IDType(CODIGO_BONIFICACION.val()));
		bonificacionTotal.setPayableAmount(payableAmountType);

		additionalMonetaryTotalTypes.add(bonificacionTotal);

		additionalInfo.setAdditionalMonetaryTotal(additionalMonetaryTotalTypes);

		ObjectFactory factory = new ObjectFactory();
		DOMResult domResult = new DOMResult();

		JAXBElement<AdditionalInformationType> element = factory.createAdditionalInformation(additionalInfo);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(element, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());

		instance.setExtensionContent(extensionContentType);
		return this;
	}

	/**
	 * Appends a descuento total under the same rules as addBonificacion. montoTotalDescuento must
	 * be non-null.
	 */
	public UBLExtensionBuilder addDescuento(String codigoMoneda, Descuento descuento) throws Exception {
		AdditionalInformationType additionalInfo = new AdditionalInformationType();
		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationTypeJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInfo = informationTypeJAXBElement.getValue();
		}
		List<AdditionalMonetaryTotalType> additionalMonetaryTotalTypes = additionalInfo.getAdditionalMonetaryTotal() == null ? new ArrayList<AdditionalMonetaryTotalType>() : additionalInfo.getAdditionalMonetaryTotal();

		PayableAmountType payableAmountType = new PayableAmountType();
		payableAmountType.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
		payableAmountType.setValue((descuento.getMontoTotalDescuento().scale() < 2 ? descuento.getMontoTotalDescuento().setScale(2, BigDecimal.ROUND_DOWN) : descuento.getMontoTotalDescuento()));

		AdditionalMonetaryTotalType bonificacionTotal = new AdditionalMonetaryTotalType();

		bonificacionTotal.setID(new IDType(CODIGO_DESCUENTO.val()));
		bonificacionTotal.setPayableAmount(payableAmountType);
		additionalMonetaryTotalTypes.add(bonificacionTotal);

		additionalInfo.setAdditionalMonetaryTotal(additionalMonetaryTotalTypes);

		ObjectFactory factory = new ObjectFactory();
		DOMResult domResult = new DOMResult();

		JAXBElement<AdditionalInformationType> element = factory.createAdditionalInformation(additionalInfo);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(element, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());
		instance.setExtensionContent(extensionContentType);
		return this;
	}

	/**
	 * Unlike the other add methods, this replaces any existing SUNAT transaction instead of
	 * appending. Monetary totals and properties already present are kept, so it may be called
	 * before or after them.
	 */
	public UBLExtensionBuilder addTipoOperacion(TipoOperacion tipoOperacion) throws Exception {
		AdditionalInformationType additionalInformation = new AdditionalInformationType();

		if (instance.getExtensionContent() != null) {
			Unmarshaller unmarshaller = additionalInformationContext.createUnmarshaller();
			JAXBElement<AdditionalInformationType> informationJAXBElement = unmarshaller.unmarshal(instance.getExtensionContent().getAny(), AdditionalInformationType.class);
			additionalInformation = informationJAXBElement.getValue();
		}

		SUNATTransactionType sunatTransactionType = new SUNATTransactionType();
		sunatTransactionType.setID(new IDType(tipoOperacion.getValor()));
		additionalInformation.setSUNATTransaction(sunatTransactionType);

		ObjectFactory objectFactory = new ObjectFactory();

		DOMResult domResult = new DOMResult();
		JAXBElement<AdditionalInformationType> jaxbElement = objectFactory.createAdditionalInformation(additionalInformation);
		Marshaller marshaller = additionalInformationContext.createMarshaller();
		marshaller.marshal(jaxbElement, domResult);

		Document document = (Document) domResult.getNode();
		ExtensionContentType extensionContentType = new ExtensionContentType();
		extensionContentType.setAny(document.getDocumentElement());

		instance.setExtensionContent(extensionContentType);
		return this;
	}
}
