/*
 * Checks a voucher request against the configured issuer and general content rules, stopping at
 * the first failure. validate reads the configuration and the request filename from the validation
 * context. It then compares the issuer RUC, the filename RUC and the receiver document, optionally
 * limits how old the issue date may be, and checks the voucher number and product codes. On
 * failure it records one error and returns false. It also rewrites the request: third-party mail
 * entries are split and capped by getCountLimits, each gets a subject from getSubject, the
 * receiver's own address is appended, and items without a GS1 code lose their GTIN structure.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.SolicitudID;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatUtils;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class BaseVoucherValidator extends ValidatorHandler<Solicitud> implements
    Validator<Solicitud> {

  /**
   * Every failure in this validator is reported with this same content-invalid code; only the
   * message differs.
   */
  private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();

  private static final String RUC_HEADER_ERROR_MSG =
      "El RUC: %s ubicado en el nombre del archivo de solicitud es invalido. El valor aceptado es: %s.";
  private static final String RUC_ERROR_MSG =
      "El RUC: %s enviado en la solicitud es invalido. El valor aceptado es: %s.";
  private static final String DOCUMENT_NUMBER_ERROR_MSG =
      "El numero de RUC del emisor: %s y el numero de " +
          "documento del receptor: %s deben de ser diferentes.";
  private static final String ISSUE_DATE_ERROR_MSG =
      "El parametro (HIDEN => 'fechaEmision') es invalido: La fecha indicada: %s supera " +
          "la cantidad de dias permitidos para firmar el comprobante.";
  private static final String NUMBER_DOC__ERROR_MSG =
      "El parametro (HIDEN => 'numero') es invalido: El Número: %s  debe ser mayor a cero  " +
          "para firmar el comprobante.";

  private static final String CODIGO_PRODUCTO_SUNAT__ERROR_MSG =
      "Los parametros (DDETA => 'codigoSUNAT') : %s y (DDETA => 'codigoProductoGS1') : %s , " +
      "son vacío, Se requiere enviar por lo menos 1 de los dos parámetros con datos.";

  private static final String ESTRUCTURA_GTIN__ERROR_MSG =
      "El parametro (DDETA => 'estructuraGTIN') : %s , No puede ser vacío cuando" +
      " se informó valor en el campo (DDETA => 'codigoProductoGS1') : %s.";

  @Override
  public boolean validate(final ValidatorContext context, final Solicitud solicitud) {

    Comprobante comprobante = solicitud.getComprobante();
    String voucherRUC = comprobante.getEmisor().getNumeroDocumentoIdentidad();

    // The caller must place the configuration in the context under eposProperties before
    // validation runs.
    EposProperties eposProperties = (EposProperties) context.getAttribute("eposProperties",
        EposProperties.class);

    /*
     * Validate header
     */
    if (!eposProperties.getRuc().equals(voucherRUC)) {
      // The configured RUC is the only accepted issuer; the message shows both the sent value and
      // the accepted one.
      String errorMsg = String.format(RUC_ERROR_MSG, voucherRUC,
          eposProperties.getRuc());
      context
          .addError(ValidationError.create(errorMsg)
              .setErrorCode(ERROR_CODE));

      return false;
    }

    /*
     * Validate filename
     */
    String filename = (String) context.getAttribute("filename", String.class);
    // When the filename yields no identifier, createFromFilename returns null and this check is
    // skipped rather than failed.
    SolicitudID solicitudID = SolicitudID.createFromFilename(filename);

    if (solicitudID != null && !eposProperties.getRuc().equals(solicitudID.getRuc())) {

      String errorMsg = String.format(RUC_HEADER_ERROR_MSG, solicitudID.getRuc(),
          eposProperties.getRuc());

      context
          .addError(ValidationError.create(errorMsg)
              .setErrorCode(ERROR_CODE));

      return false;
    }

    /*
     * Validate documento de identidad del receptor.
     */
    String receiverID = comprobante.getReceptor().getNumeroDocumentoIdentidad();
    // The issuer and the receiver must be different parties, so equal document numbers reject the
    // request.
    if (receiverID.equals(voucherRUC)) {
      String errorMsg = String.format(DOCUMENT_NUMBER_ERROR_MSG, voucherRUC,
          receiverID);

      context
          .addError(ValidationError.create(errorMsg)
              .setErrorCode(ERROR_CODE));

      return false;
    }

    /*
     * Verifica que la fecha de emisión no sea anterior a la fecha actual en más de 7 dias.
     */
    if (eposProperties.isValidateIssueDate()) {

      final Date fechaEmision = solicitud.getComprobante().getCabecera().getFechaEmision();

      // Both dates are cut to the start of the day so that only whole calendar days are compared.
      final DateTime now = DateTime.now().withTimeAtStartOfDay();
      final DateTime value = new DateTime(fechaEmision).withTimeAtStartOfDay();

      // The check passes when the issue date is at most 7 days before today. Issued 7 days ago
      // gives 7 and passes, 8 days ago gives 8 and fails, and a future date gives a negative count
      // and passes.
      if (0 == ((Days.daysBetween(value, now).getDays() <= 7) ? 1 : 0)) {
        final String fechaEmisionValue = new DateTime(fechaEmision).toString("yyyy-MM-dd");

        final String errorMsg = String.format(ISSUE_DATE_ERROR_MSG, fechaEmisionValue);

        context.addError(ValidationError.create(errorMsg)
            .setErrorCode(ERROR_CODE));

        return false;
      }
    }

    String correoReceptor = solicitud.getComprobante().getReceptor().getCorreoElectronico();

    // A missing list counts as zero, and in that case the receiver's address is not added either.
    Integer cantidadCorreoTerceros = (solicitud.getComprobante().getCorreoTerceros() != null)
            ? solicitud.getComprobante().getCorreoTerceros().size() : 0;
    if (cantidadCorreoTerceros > 0){
      //Se valida que los correos de terceros no excedan los limites.
      solicitud.getComprobante().setCorreoTerceros(getCountLimits(solicitud.getComprobante().getCorreoTerceros(),
              eposProperties.getLimitMailsThird(),solicitud));

      //Se agrega el correo del receptor a terceros si existe
      if(correoReceptor != null && !"".equals(correoReceptor)){
        // The receiver's entry is appended after trimming, so it never counts against the limit.
        // Its subject carries the voucher type name, series and number, and it uses the standard
        // template.
        final String asunto = SunatUtils.getVoucherTypeName(solicitud.getComprobante().getCabecera()
                                                                .getTipoComprobante())
                              + "#"
                              + solicitud.getComprobante().getCabecera().getSerie()
                              + "-"
                              + solicitud.getComprobante().getCabecera().getNumero();
        CorreoTerceros correoTerceroReceptor = new CorreoTerceros();

        correoTerceroReceptor.setCorreoElectronico(correoReceptor);
        correoTerceroReceptor.setAsunto(asunto);
        correoTerceroReceptor.setPlantilla(SunatProperties.PLANTILLA_ESTANDAR.val());
        solicitud.getComprobante().getCorreoTerceros().add(correoTerceroReceptor);
      }
    }

    /*
     * Verifica que el número del comprobante sea mayor a cero (0)
     */
    if (solicitud.getComprobante().getCabecera().getNumero() <= 0) {
      final String errorMsg = String.format(NUMBER_DOC__ERROR_MSG,
              solicitud.getComprobante().getCabecera().getNumero());

      context.addError(ValidationError.create(errorMsg)
              .setErrorCode(ERROR_CODE));

      return false;
    }

    // Items without a GS1 product code have their GTIN structure cleared, while an item with a
    // code but no structure rejects the request. The loop stops at the first such item, so earlier
    // items may already have been changed.
    if (solicitud.getComprobante().getDetalles() != null) {
      for (Detalle item : solicitud.getComprobante().getDetalles()) {
        if (item.getItem().getCodigoProductoGS1() == null) {
          item.getItem().setEstructuraGTIN(null);
        } else if ((item.getItem().getCodigoProductoGS1() != null)
                && (item.getItem().getEstructuraGTIN() == null)) {

          final String errorMsg = String.format(ESTRUCTURA_GTIN__ERROR_MSG,
                  item.getItem().getEstructuraGTIN(), item.getItem().getCodigoProductoGS1());

          context.addError(ValidationError.create(errorMsg)
                  .setErrorCode(ERROR_CODE));

          return false;
        }
      }
    }

    // Reaching this point means every check passed, although the request may have been modified
    // along the way.
    return true;
  }

  /**
   * Recorta la lista de correos terceros para no exceder el limite de configuración
   *
   * @param lstCorreoTerceros
   * @param limitMails
   * @param solicitud
   * @return List<CorreoTerceros>
   */
  private List<CorreoTerceros> getCountLimits(final List<CorreoTerceros> lstCorreoTerceros,final Integer limitMails, final Solicitud solicitud){
    // Each entry may hold several comma-separated addresses. Every address becomes its own entry,
    // with the original template and a subject from getSubject, until the running total reaches
    // limitMails. With limit 3 and entries "a,b" and "c,d", the first adds a and b (total 2); the
    // second raises the total to 4, so only 2-(4-3)=1 address, c, is taken. Any later entry then
    // gets a negative bound and adds nothing.
    List<CorreoTerceros> newLstCorreoTercero = new ArrayList<CorreoTerceros>();
    Integer cantCorreosTotal = 0;

    for (CorreoTerceros correoTerceros : lstCorreoTerceros) {
      // Addresses are split on commas without trimming, so any space after a comma stays part of
      // the next address.
      String[] correos = correoTerceros.getCorreoElectronico().split(",");
      Integer cantCorreos = correos.length;
      cantCorreosTotal += cantCorreos;

      if (limitMails < cantCorreosTotal){
        for (int z=0; z < cantCorreos-(cantCorreosTotal-limitMails); z++){
          CorreoTerceros newCorreoTercero = new CorreoTerceros();
          newCorreoTercero.setCorreoElectronico(correos[z]);
          newCorreoTercero.setPlantilla(correoTerceros.getPlantilla());
          newCorreoTercero.setAsunto(getSubject(correoTerceros.getAsunto(),solicitud));
          newLstCorreoTercero.add(newCorreoTercero);
        }
      }else{
        for (int z=0; z < cantCorreos; z++){
          CorreoTerceros newCorreoTercero = new CorreoTerceros();
          newCorreoTercero.setCorreoElectronico(correos[z]);
          newCorreoTercero.setPlantilla(correoTerceros.getPlantilla());
          newCorreoTercero.setAsunto(getSubject(correoTerceros.getAsunto(),solicitud));
          newLstCorreoTercero.add(newCorreoTercero);
        }
        if (limitMails == cantCorreosTotal) {
          break;
        }
      }
    }
    return newLstCorreoTercero;
  }

  /**
   * Retorna el asunto del correo para terceros. Si este no esta definido se setea un asunto por defecto.
   * @param asunto
   * @param solicitud
   * @return
   */
  private String getSubject(final String asunto, final Solicitud solicitud){
    // With a subject, the result is that subject, a hyphen, the voucher type name, then
    // #series-number. Without a subject, it is just the type name followed by #series-number.
    String newAsunto = asunto;
    if(asunto != null){
      return asunto + "-"
              + SunatUtils.getVoucherTypeName(solicitud.getComprobante().getCabecera()
                      .getTipoComprobante())
              + "#"
              + solicitud.getComprobante().getCabecera().getSerie()
              + "-"
              + solicitud.getComprobante().getCabecera().getNumero();
    }else{
      return SunatUtils.getVoucherTypeName(solicitud.getComprobante().getCabecera()
              .getTipoComprobante())
              + "#"
              + solicitud.getComprobante().getCabecera().getSerie()
              + "-"
              + solicitud.getComprobante().getCabecera().getNumero();
    }
  }
}
