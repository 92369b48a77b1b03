package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import javax.xml.parsers.DocumentBuilderFactory;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TextoLibre;

/**
 * Builds XML extension content for a UBL extension and attaches it to the
 * extension instance held by this builder.
 */
public class UBLExtensionBuilder {

  /**
   * Every add method dereferences this field, so it must be non-null before any of them is called;
   * each call writes its content into it.
   */
  private UBLExtensionType instance;

  /**
   * Every field is optional; when all are null or empty an empty sac:branch is still set. Any
   * content already on the extension is replaced.
   */
  public UBLExtensionBuilder addSucursal(Sucursal sucursal) throws Exception {
    /**
     * <code>
     *  <sac:branch>
     *      <cbc:address>
     *          <![CDATA[Dirección]]>
     *      </cbc:address>
     *      <cbc:district>PURUS</cbc:district>
     *      <cbc:province>UCAYALI</cbc:province>
     *      <cbc:department>UCAYALI</cbc:department>
     *      <cbc:phone>Teléfono</cbc:phone>
     *      <cbc:BranchName>
     *          <![CDATA[Nombre de sucursal]]>
     *      </cbc:BranchName>
     *  </sac:branch>
     * </code>
     */

    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    // The cbc children are built in their own document and deep-copied into sacDocument with
    // importNode, because appending a node owned by another document is rejected by DOM.
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element branch = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:branch");
    if (!Strings.isNullOrEmpty(sucursal.getDireccion())) {
      // Only address and BranchName are wrapped in the CDATA marker text; the other branch fields
      // are written as plain text.
      Element direccion = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:address");
      direccion.appendChild(cbcDocument.createTextNode("<![CDATA[" + sucursal.getDireccion() + "]]>"));
      branch.appendChild(sacDocument.importNode(direccion, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getDistrito())) {
      Element distrito = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:district");
      distrito.appendChild(cbcDocument.createTextNode(sucursal.getDistrito()));
      branch.appendChild(sacDocument.importNode(distrito, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getProvincia())) {
      Element provincia = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:province");
      provincia.appendChild(cbcDocument.createTextNode(sucursal.getProvincia()));
      branch.appendChild(sacDocument.importNode(provincia, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getDepartamento())) {
      Element departamento = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:department");
      departamento.appendChild(cbcDocument.createTextNode(sucursal.getDepartamento()));
      branch.appendChild(sacDocument.importNode(departamento, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getTelefono())) {
      Element telefono = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:phone");
      telefono.appendChild(cbcDocument.createTextNode(sucursal.getTelefono()));
      branch.appendChild(sacDocument.importNode(telefono, true));
    }
    if (!Strings.isNullOrEmpty(sucursal.getNombre())) {
      Element nombre = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BranchName");
      nombre.appendChild(cbcDocument.createTextNode("<![CDATA[" + sucursal.getNombre() + "]]>"));
      branch.appendChild(sacDocument.importNode(nombre, true));
    }
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(branch);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Replaces any content already on the extension with a single sac:FreeText element.
   */
  public UBLExtensionBuilder addTextoLibre(TextoLibre textoLibre) throws Exception {
    /**
     * <code>
     *  <sac:FreeText>
     *      <cbc:FreeText1>
     *          <![CDATA[Texto Libre 1]]>
     *      </cbc:FreeText1>
     *      <cbc:FreeText2>
     *          <![CDATA[Texto Libre 2]]>
     *      </cbc:FreeText2>
     *      ...
     *      <cbc:FreeText11>
     *          <![CDATA[Texto Libre 11]]>
     *      </cbc:FreeText11>
     *  </sac:FreeText>
     * </code>
     */

    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element freeText = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:FreeText");
    // FreeText1 is written unconditionally, while FreeText2 to FreeText11 are written only when
    // non-empty, in ascending order.
    Element freeText1 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText1");
    freeText1.setTextContent("<![CDATA[" + textoLibre.getTexto1() + "]]>");
    freeText.appendChild(sacDocument.importNode(freeText1, true));
    if (!Strings.isNullOrEmpty(textoLibre.getTexto2())) {
      Element freeText2 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText2");
      freeText2.setTextContent("<![CDATA[" + textoLibre.getTexto2() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText2, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto3())) {
      Element freeText3 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText3");
      freeText3.setTextContent("<![CDATA[" + textoLibre.getTexto3() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText3, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto4())) {
      Element freeText4 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText4");
      freeText4.setTextContent("<![CDATA[" + textoLibre.getTexto4() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText4, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto5())) {
      Element freeText5 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText5");
      freeText5.setTextContent("<![CDATA[" + textoLibre.getTexto5() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText5, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto6())) {
      Element freeText6 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText6");
      freeText6.setTextContent("<![CDATA[" + textoLibre.getTexto6() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText6, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto7())) {
      Element freeText7 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText7");
      freeText7.setTextContent("<![CDATA[" + textoLibre.getTexto7() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText7, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto8())) {
      Element freeText8 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText8");
      freeText8.setTextContent("<![CDATA[" + textoLibre.getTexto8() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText8, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto9())) {
      Element freeText9 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText9");
      freeText9.setTextContent("<![CDATA[" + textoLibre.getTexto9() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText9, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto10())) {
      Element freeText10 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText10");
      freeText10.setTextContent("<![CDATA[" + textoLibre.getTexto10() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText10, true));
    }
    if (!Strings.isNullOrEmpty(textoLibre.getTexto11())) {
      Element freeText11 = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:FreeText11");
      freeText11.setTextContent("<![CDATA[" + textoLibre.getTexto11() + "]]>");
      freeText.appendChild(sacDocument.importNode(freeText11, true));
    }
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(freeText);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * All elements share one document, so no import is needed. Any existing content is replaced.
   */
  public UBLExtensionBuilder addTipoPago(String tipoPago) throws Exception {
    /**
     * <code>
     *  <cac:AdditionalPaymentMeans>
     *      <cac:PaymentMeans>Efectivo</cac:PaymentMeans>
     *  </cac:AdditionalPaymentMeans>
     * </code>
     */
    Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element paymentMean = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:PaymentMeans");
    paymentMean.appendChild(cacDocument.createTextNode(tipoPago));
    Element additionalPaymentMeans = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:AdditionalPaymentMeans");
    additionalPaymentMeans.appendChild(paymentMean);
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(additionalPaymentMeans);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  public UBLExtensionBuilder addCorreoTerceros(CorreoCopia correoCopia) throws Exception {
    /**
     * <code>
     * <sac:AdditionalInformationCustomer>
     *    <sac:MailCopy>
     *        <cbc:CopyRecipient>
     *            <![CDATA[{"correoPara":"usuario@correo.example","asunto":"Fact./Guia","vinculo":"Ver factura aqui.","adicionales":"Soporte","seMuestraTick":true}]]>
     *        </cbc:CopyRecipient>
     *    </sac:MailCopy>
     *  </sac:AdditionalInformationCustomer>
     * </code>
     */
    ObjectMapper mapper = new ObjectMapper();
    Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element copyRecipient = cacDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:CopyRecipient");
    // The whole CorreoCopia is serialized to JSON with Jackson, so the JSON keys follow its
    // serializable properties.
    copyRecipient.setTextContent("<![CDATA[" + mapper.writeValueAsString(correoCopia) + "]]>");
    Element mailCopy = cacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:MailCopy");
    // copyRecipient and its parents share cacDocument, so they are appended directly without
    // import.
    mailCopy.appendChild(copyRecipient);
    Element additionalInformationCustomer = cacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AdditionalInformationCustomer");
    additionalInformationCustomer.appendChild(mailCopy);
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(additionalInformationCustomer);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Sets empty extension content, discarding anything added before; call it on an extension meant
   * to hold nothing else.
   */
  public UBLExtensionBuilder addEspacioFirma() {
    ExtensionContentType extensionContent = new ExtensionContentType();
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

  /**
   * Adds one per-item price line. Unlike the other add methods, this one accumulates onto existing
   * content instead of replacing it, and leaves the content unchanged when there is nothing to
   * write.
   */
  public UBLExtensionBuilder addPrecioVentaItem(Integer orden, BigDecimal precioVentaItem, String codigoMoneda, String unidadMedidaEmisor) throws Exception {
    /**
     * <code>
     * ETIQUETAS ADICIONALES A CADA ITEM, PARA MOSTRAR PRECIOS DE PLATAFORMA TERCERO
     *  <sac:InvoiceLine>
     *      <cbc:Item>1</cbc:Item>
     *      <cbc:UnitCommercialCode>AA</cbc:UnitCommercialCode>
     *      <cbc:PriceAmountItem currencyID="PEN">25.89</cbc:PriceAmountItem>
     *  </sac:InvoiceLine>
     * </code>
     */

    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element invoiceLine = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:InvoiceLine");
    // cbc:Item is written only when unit or price will also be written. A call with an order alone
    // leaves invoiceLine empty, so the check below adds nothing and keeps any existing content.
    if (null != orden && (false == Strings.isNullOrEmpty(unidadMedidaEmisor) || (null != precioVentaItem && false == Strings.isNullOrEmpty(codigoMoneda)))) {
      Element item = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Item");
      item.appendChild(cbcDocument.createTextNode(orden.toString()));
      invoiceLine.appendChild(sacDocument.importNode(item, true));
    }
    if (!Strings.isNullOrEmpty(unidadMedidaEmisor)) {
      Element unitCommercialCode = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:UnitCommercialCode");
      unitCommercialCode.setTextContent(unidadMedidaEmisor);
      invoiceLine.appendChild(sacDocument.importNode(unitCommercialCode, true));
    }
    if (null != precioVentaItem && !Strings.isNullOrEmpty(codigoMoneda)) {
      Element priceAmount = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PriceAmountItem");
      priceAmount.setAttribute("currencyID", codigoMoneda);
      // ROUND_DOWN truncates toward zero rather than rounding, for example 25.899 becomes 25.89,
      // 25.8 becomes 25.80 and -1.239 becomes -1.23.
      precioVentaItem = precioVentaItem.setScale(2, BigDecimal.ROUND_DOWN);
      priceAmount.appendChild(cbcDocument.createTextNode(precioVentaItem.toString()));
      invoiceLine.appendChild(sacDocument.importNode(priceAmount, true));
    }
    if (invoiceLine.hasChildNodes()) {
      // Appends to the existing extension content if there is one
      Element additionalSellingPrice = null != this.instance.getExtensionContent() ? this.instance.getExtensionContent().getAny() : sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Additionalsellingprice");
      // A node can only be appended into the document that owns the target element, so the line is
      // imported into that owner. On the first call the owner is sacDocument itself.
      Document ublDocument = additionalSellingPrice.getOwnerDocument();
      additionalSellingPrice.appendChild(ublDocument.importNode(invoiceLine, true));
      // A new ExtensionContentType is set on each call, but it holds the same accumulated element,
      // so no earlier lines are lost.
      ExtensionContentType extensionContent = new ExtensionContentType();
      extensionContent.setAny(additionalSellingPrice);
      this.instance.setExtensionContent(extensionContent);
    }
    return this;
  }

  /**
   * Builds one advance with a single detail, numbered by orden, and replaces any content already
   * on the extension.
   */
  public UBLExtensionBuilder addAnticipoPrepago(int orden, Prepago prepago) throws Exception {
    /**
     * <code>
     * <sac:Advance>
     *   <cbc:PayableAmountAdvance>118.000</cbc:PayableAmountAdvance>
     *   <sac:AdvanceDetail>
     *       <cbc:description>
     *           <![CDATA[Descripción del anticipo]]>
     *       </cbc:description>
     *       <cbc:TotalAmount>118.00</cbc:TotalAmount>
     *       <cbc:Item>1</cbc:Item>
     *       <cbc:ValueAmount>118.00</cbc:ValueAmount>
     *   </sac:AdvanceDetail>
     * </sac:Advance>
     * </code>
     */
    Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element advance = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Advance");
    // PayableAmountAdvance is omitted when the amount is null, zero or negative. It is written at
    // its own scale without truncation, so 118.000 stays 118.000.
    if (null != prepago.getPrecioReal() && prepago.getPrecioReal().compareTo(BigDecimal.ZERO) > 0) {
      Element payableAmountAdvance = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:PayableAmountAdvance");
      payableAmountAdvance.appendChild(cbcDocument.createTextNode(prepago.getPrecioReal().toString()));
      advance.appendChild(sacDocument.importNode(payableAmountAdvance, true));
    }
    Element advanceDetail = sacDocument.createElementNS("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:AdvanceDetail");
    Element item = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Item");
    item.appendChild(cbcDocument.createTextNode(String.valueOf(orden)));
    
    // Se agrega la descripción si existe en el objeto prepago, de otra manera se omite
    if (!Strings.isNullOrEmpty(prepago.getDescripcion())) {
    	Element description = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:description");
        description.appendChild(cbcDocument.createTextNode("<![CDATA[" + prepago.getDescripcion() + "]]>"));
        advanceDetail.appendChild(sacDocument.importNode(description, true));
    }
    
    // El monto total se agrega solo si existe
    if (prepago.getMontoPrepago() != null) {
      Element monto = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:TotalAmount");
      // Truncated toward zero to two decimals, for example 118.009 becomes 118.00.
      monto.appendChild(cbcDocument.createTextNode(prepago.getMontoPrepago().setScale(2, BigDecimal.ROUND_DOWN).toString()));
      advanceDetail.appendChild(sacDocument.importNode(monto, true));
    }

    Element valor = cbcDocument.createElementNS("urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:ValueAmount");
    // ValueAmount is always written, so getValorPrepago() must be non-null; it is truncated to two
    // decimals like TotalAmount.
    valor.appendChild(cbcDocument.createTextNode(prepago.getValorPrepago().setScale(2, BigDecimal.ROUND_DOWN).toString()));

    // Item is appended only here, after the optional description and TotalAmount, so the output
    // order matches the sample: description, TotalAmount, Item, ValueAmount.
    advanceDetail.appendChild(sacDocument.importNode(item, true));
    advanceDetail.appendChild(sacDocument.importNode(valor, true));
    // advanceDetail was created in sacDocument, the owner of advance, so it needs no import.
    advance.appendChild(advanceDetail);
    ExtensionContentType extensionContent = new ExtensionContentType();
    extensionContent.setAny(advance);
    this.instance.setExtensionContent(extensionContent);
    return this;
  }

}
