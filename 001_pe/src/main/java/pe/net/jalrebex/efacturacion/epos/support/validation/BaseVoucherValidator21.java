/*
 * Checks a voucher request (Solicitud) before signing and also rewrites parts of it. validate runs
 * a fixed series of checks and stops at the first failure. Each failure adds one ValidationError
 * with the shared error code to the context and returns false. The only true result comes at the
 * end of the longest path. The caller must first store two context attributes, "eposProperties"
 * and "filename". Along the way validate replaces the third-party e-mail list through
 * getCountLimits, which splits and caps addresses and calls getSubject for each subject, and it
 * clears estructuraGTIN on items that have no GS1 code.
 */
package pe.net.jalrebex.efacturacion.epos.support.validation;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.Validator;
import com.baidu.unbiz.fluentvalidator.ValidatorContext;
import com.baidu.unbiz.fluentvalidator.ValidatorHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.jooq.tools.StringUtils;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosSecundariosGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraccionServicioTransporteCargaGroup;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.SolicitudID;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatUtils;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * Validador base de la solicitud del comprobante electronico
 */
public class BaseVoucherValidator21 extends ValidatorHandler<Solicitud>
		implements Validator<Solicitud> {
	
	/**
	 * Every failure in this validator carries this one code, so callers can tell failures apart
	 * only by the formatted message.
	 */
	private static final Integer ERROR_CODE = EposErrorCodes.RQ_CONTENIDO_INVALIDO.val();
	/**
	 * First placeholder is the RUC parsed from the request file name, second the configured RUC.
	 */
	private static final String RUC_HEADER_ERROR_MSG = "El RUC: %s ubicado en el " +
			"nombre del archivo de solicitud es invalido. El valor aceptado es: %s.";
	
	/**
	 * First placeholder is the emitter document number from the voucher body, second the
	 * configured RUC.
	 */
	private static final String RUC_ERROR_MSG = "El RUC: %s enviado en la solicitud " +
			"es invalido. El valor aceptado es: %s.";
	
	private static final String DOCUMENT_NUMBER_ERROR_MSG = "El numero de RUC del emisor: %s" +
			" y el numero de documento del receptor: %s deben de ser diferentes.";
	
	/**
	 * Filled with the issue date formatted as yyyy-MM-dd when it lies more than seven days before
	 * today.
	 */
	private static final String ISSUE_DATE_ERROR_MSG = "El parametro (HIDEN => 'fechaEmision') es invalido: La fecha indicada: %s " +
			"supera la cantidad de dias permitidos para firmar el comprobante.";
    private static final String NUMBER_DOC__ERROR_MSG = "El parametro (HIDEN => 'numero') es invalido: El Número: %s  debe ser mayor a cero " +
            " para firmar el comprobante.";

    /**
     * Formatted with the empty form-of-payment value first and the account number second; the next
     * message uses the reverse order.
     */
    private static final String FORMA_PAGO__ERROR_MSG = "El parametro (HAMO4 => 'formaDePago') es vacío : %s . Si envía el Numero de Cuenta : %s , debe enviar la Forma de Pago.";
    private static final String NUMERO_CUENTA__ERROR_MSG = "El parametro (HAMO4 => 'numeroDeCuenta') es vacío : %s . Si envía la Forma de Pago : %s , debe enviar el Numero de Cuenta.";

    private static final String CODIGO_PRODUCTO_SUNAT__ERROR_MSG = "Los parametros (DDETA => 'codigoSUNAT') : %s y (DDETA => 'codigoProductoGS1') : %s , son vacío, Se requiere enviar por lo menos 1 de los dos parámetros con datos.";
    private static final String  ESTRUCTURA_GTIN__ERROR_MSG  = "El parametro (DDETA => 'estructuraGTIN') : %s , No puede ser vacío cuando se informó valor en el campo (DDETA => 'codigoProductoGS1') : %s.";

    /**
     * Five placeholders in order: codigoTipoIsc, calculation-system code, explicit ISC amount,
     * base amount, percentage.
     */
    private static final String CODIGO_ISC__ERROR_MSG  = "Si se envia el  (DDETA => 'codigoTipoIsc') : %s  ,  los siguientes atributos son requeridos : (DDETA => 'codigoTipoSistemaCalculoIsc') : %s , (DDETA => 'importeTributarioIsc') : %s ,(DDETA => 'montoBaseIsc') : %s y (DDETA => 'porcentajeIsc') : %s No Pueden ser vacíos";
    /**
     * Same values as the previous message but with codigoTipoIsc moved to the last placeholder.
     */
    private static final String CODIGO_ISC_NULO___ERROR_MSG  = "Si se envia alguno de los siguientes  :  (DDETA => 'codigoTipoSistemaCalculoIsc') : %s , (DDETA => 'importeTributarioIsc') : %s ,(DDETA => 'montoBaseIsc') : %s , (DDETA => 'porcentajeIsc') : %s y el (DDETA => 'codigoTipoIsc') : %s  No Puede ser vacío";

    private static final String PESO_BRUTO_UNIDAD_NULO_ERROR_MSG = "Si se envia alguno de los siguientes atributos :  (HGUID => 'totalPesoBruto') : %s   y (HGUID => 'totalPesoBrutoUnidad') : %s , ambos deben ser enviados con datos,  ninguno puede ser vacío";
	/**
	 * Shared by three pair checks, so entity and field names are passed in as arguments: entity,
	 * first field, its value, entity, second field, its value.
	 */
	private static final String RUC_CODIGO_TRANSPORTISTA_NULO_ERROR_MSG = "Si se envia alguno de los siguientes atributos :  (%s => '%s') : %s   y (%s => '%s') : %s , ambos deben ser enviados con datos,  ninguno puede ser vacío";
	/**
	 * First placeholder is the dependent block name, second its parent block name.
	 */
	private static final String ENTIDAD_PADRE_NULO_ERROR_MSG = "Si se envia la Entidad Dependiente : %s , también debe enviarse la Entidad Padre : %s , ambos deben ser enviados con datos, ninguno puede ser vacío";

	private static final String ENTIDAD_HTIOP_NULO_ERROR_MSG = "El bloque de informacion HTIOP es mandatorio.";
    private static final String ENTIDAD_DALLO_CODIGOAPLICADO_NULO_ERROR_MSG = "El parametro (DALLO => codigoAplicado) con valor = %s es invalido. No se permiten valores vacios.";
    private static final String ENTIDAD_DALLO_MONTO_ERROR_MSG = "El parametro (DALLO => monto) con valor = %s es invalido. No se permiten valores vacios.";
    private static final String ENTIDAD_DALLO_CARGO_ERROR_MSG = "El parametro (DALLO => cargo) con valor = %s es invalido. No se permiten valores vacios.";

    private static final String ENTIDAD_HPREP_CODTIPODOC_ERROR_MSG = "El parametro (HPREP => codigoTipoDocumento) con valor = %s es invalido. No se permiten valores vacios.";
    private static final String ENTIDAD_HPREP_SERIENUMERO_ERROR_MSG = "El parametro (HPREP => serieNumero) con valor = %s es invalido. No se permiten valores vacios.";
    private static final String ENTIDAD_HPREP_VALORPREPAGO_ERROR_MSG = "El parametro (HPREP => valorPrepago) con valor = %s es invalido. No se permiten valores vacios.";
    private static final String ENTIDAD_HPREP_MONTOPREPAGO_ERROR_MSG = "El parametro (HPREP => montoPrepago) con valor = %s es invalido. No se permiten valores vacios.";

    private static final String ENTIDAD_HTAMO_TOTAL_DESCUENTO_ERROR_MSG = "El parametro (HTAMO => montoDescuentoGlobal) con valor = %s es invalido. No se permiten valores vacios";
    /**
     * Both totals are formatted in, so the message shows which one was null.
     */
    private static final String ENTIDAD_HTAMO_TOTAL_VALORPRECIO_VENTA_ERROR_MSG = "Los parametros (HTAMO => montoTotalValorVenta) con valor = %s y (HTAMO => montoTotalPrecioVenta) con valor = %s no pueden ser nulos. No se permiten valores vacios para F y B";

    private static final String ENTIDAD_HLEGE_CODLEYENDA_ERROR_MSG = "El parametro (HLEGE => codigoLeyenda) con valor = %s es invalido. No se permiten valores vacios.";
    private static final String ENTIDAD_HLEGE_DESCLEYENDA_ERROR_MSG = "El parametro (HLEGE => descripcionLeyenda) con valor = %s es invalido. No se permiten valores vacios.";

    private static final String ENTIDAD_HAMO4_FORMAPAGONUMEROCUENTA_ERROR_MSG = "El parametro (HAMO4 => formaPagoNumeroCuenta) con valor = %s es invalido. No se permiten valores vacios.";

	/**
	 * Always formatted with the null parent record, because it is only raised when that record is
	 * missing.
	 */
	private static final String ENTIDAD_DDETR_ERROR_MSG = "La Entidad  DDETR =>  con valor = %s es invalido. DDETR es requerido si envia datos en algunas de las Entidades dependientes ( DDTRA ó DDVEH ).";

	/**
	 * Raised for zero as well as negative credit amounts, since the check uses compareTo against
	 * zero.
	 */
	private static final String ENTIDAD_DGHIP_ERROR_CEROS = "El paramatro (DGHIP => montoCredito) con valor = %s es invalido. El valor tiene que ser mayor a 0.";

	/**
	 * The HTBDL and DDTBP pairs take the field name first and its value second, so one message
	 * serves several fields.
	 */
	private static final String ENTIDAD_HTBDL_ERROR_NEGATIVO = "El parámetro (HTBDL => %s) : %s es inválido. No se permiten valores negativos.";
	private static final String ENTIDAD_HTBDL_ERROR_CEROS = "El parámetro (HTBDL => %s) : %s es inválido. El valor debe ser mayor a 0.";

	private static final String ENTIDAD_DDTBP_ERROR_NEGATIVO = "El parámetro (DDTBP => %s) : %s es inválido. No se permiten valores negativos.";
	private static final String ENTIDAD_DDTBP_ERROR_CEROS = "El parámetro (DDTBP => %s) : %s es inválido. El valor debe ser mayor a 0.";


	/**
	 * Check order matters: the configured RUC is compared first, then the file-name RUC, then
	 * emitter against receiver, then the issue date. The e-mail list is rewritten before the
	 * remaining structural checks, so a request that fails later still leaves with its third-party
	 * list already replaced.
	 */
	@Override
	public boolean validate(ValidatorContext context, Solicitud solicitud) {
		// Emitter and receiver are read without null checks, so both must be present on the
		// voucher.
		Comprobante comprobante = solicitud.getComprobante();
		String voucherRUC = comprobante.getEmisor().getNumeroDocumentoIdentidad();
		// These labels start empty and are set just before the shared pair and parent-block
		// messages are formatted.
		String parametroEntidad = "";
		String parametroRuc = "";
		String parametroCodigoRuc = "";
		String entidadPadre = "";
		String entidadDependiente = "";
		// Set by the caller; this method never checks it for null before use.
		EposProperties eposProperties = context.getAttribute("eposProperties",
				EposProperties.class);
		// The emitter document number must match the configured RUC exactly, as String.equals is
		// case- and whitespace-sensitive.
		if (!eposProperties.getRuc().equals(voucherRUC)) {
			String errorMsg = String.format(RUC_ERROR_MSG,
					voucherRUC, eposProperties.getRuc());
			context.addError(ValidationError.create(errorMsg)
					.setErrorCode(ERROR_CODE));
			return false;
		}
		String filename = context.getAttribute(
				"filename", String.class);
		// When the file name yields no SolicitudID the header RUC check is skipped, not failed.
		SolicitudID solicitudID = SolicitudID.createFromFilename(filename);
		if (solicitudID != null &&
				!eposProperties.getRuc().equals(solicitudID.getRuc())) {
			String errorMsg = String.format(RUC_HEADER_ERROR_MSG,
					solicitudID.getRuc(), eposProperties.getRuc());
			context.addError(ValidationError.create(errorMsg)
					.setErrorCode(ERROR_CODE));
			return false;
		}
		String receiverID = comprobante.getReceptor()
				.getNumeroDocumentoIdentidad();
		// An invoice to oneself is rejected: the receiver document number must differ from the
		// emitter RUC.
		if (receiverID.equals(voucherRUC)) {
			String errorMsg = String.format(DOCUMENT_NUMBER_ERROR_MSG,
					voucherRUC, receiverID);
			context.addError(ValidationError.create(errorMsg)
					.setErrorCode(ERROR_CODE));
			return false;
		}
		// Issue-date window is enforced only when the configuration enables it.
		if (eposProperties.isValidateIssueDate()) {
			Date fechaEmision = solicitud.getComprobante().getCabecera()
                    .getFechaEmision();
			// Both dates are truncated to midnight so the day count ignores time of day.
			DateTime now = DateTime.now().withTimeAtStartOfDay();
			DateTime value = new DateTime(fechaEmision).withTimeAtStartOfDay();
			// daysBetween(issue, today) is positive for past dates. An issue date 10 days back
			// gives 10 and is rejected, one 7 days back gives 7 and passes. A future date gives a
			// negative count and always passes.
			if (Days.daysBetween(value,now).getDays() <= 7==false){
                String fechaEmisionValue = new DateTime(fechaEmision).toString("yyyy-MM-dd");
                String errorMsg = String.format(ISSUE_DATE_ERROR_MSG,fechaEmisionValue);
                context.addError(ValidationError.create(errorMsg)
                        .setErrorCode(ERROR_CODE));
                return false;
            }
		}

        /*Cantidad de correos a las que se le envian*/
        String correoReceptor = solicitud.getComprobante().getReceptor().getCorreoElectronico();
        // A null third-party list counts as zero, so in that case nothing is rewritten and the
        // receiver address is not added either.
        Integer cantidadCorreoTerceros =solicitud.getComprobante().getCorreoTerceros()!=null?solicitud.getComprobante().getCorreoTerceros().size():0;
        if(cantidadCorreoTerceros > 0){
            // The list is replaced by the capped, one-address-per-entry list built by
            // getCountLimits.
            solicitud.getComprobante().setCorreoTerceros(
                    getCountLimits(solicitud.getComprobante().getCorreoTerceros(),eposProperties.getLimitMailsThird(),solicitud));
            // The receiver address is appended after the cap is applied, so it never counts toward
            // the configured limit.
            if(correoReceptor != null && !"".equals(correoReceptor)){
				// Subject has the form type name, "#", series, "-", number; with series F001 and
				// number 25 it ends in "#F001-25".
				String asunto = SunatUtils.getVoucherTypeName(solicitud.getComprobante().getCabecera().getTipoComprobante()) + "#" +
						solicitud.getComprobante().getCabecera().getSerie() + "-" +
						solicitud.getComprobante().getCabecera().getNumero();
				CorreoTerceros correoTerceroReceptor = new CorreoTerceros();
				correoTerceroReceptor.setCorreoElectronico(correoReceptor);
				correoTerceroReceptor.setAsunto(asunto);
				correoTerceroReceptor.setPlantilla(SunatProperties.PLANTILLA_ESTANDAR.val());
				solicitud.getComprobante().getCorreoTerceros().add(correoTerceroReceptor);
            }
        }

		// Operation type block is mandatory only for voucher types "01" and "03"; other types may
		// omit it.
		if(solicitud.getComprobante().getTipoOperacion()==null && (solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03")))
		{
			context.addError(ValidationError.create(ENTIDAD_HTIOP_NULO_ERROR_MSG)
					.setErrorCode(ERROR_CODE));
			return false;
		}

		/*Validar DDTBP*/
		if(solicitud.getComprobante().getDetalles() != null){
			// For each item with a DDTBP block, the tax unit value, quantity and tax total are
			// read unboxed, so all three must be non-null.
			for (Detalle item: solicitud.getComprobante().getDetalles()) {
				if (item.getDdtbp() != null) {
					BigDecimal valorTotalImpuestoDecimal = item.getDdtbp().getValorTotalImpuesto();
					double valorTotalImpuestoDouble = valorTotalImpuestoDecimal.doubleValue();
					Integer cantidad = item.getDdtbp().getCantidad();
					BigDecimal valorImpuestoUnitarioDecimal = item.getDdtbp().getValorImpuestoUnitario();
					double valorImpuestoUnitarioDouble = valorImpuestoUnitarioDecimal.doubleValue();

					// Zero counts as zero at any scale or in exponent form, for the unit value and
					// the total alike. The negative checks below run only after all three zero
					// checks have passed.
					if(valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0") ||
							valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.0") ||
							valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.00") ||
							valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.000") ||
							valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.0000") ||
							valorImpuestoUnitarioDecimal.toString().equalsIgnoreCase("0.00000") ||
							valorImpuestoUnitarioDecimal.signum() == 0){

						String errorMsg = String.format(ENTIDAD_DDTBP_ERROR_CEROS, "valorImpuestoUnitario", item.getDdtbp().getValorImpuestoUnitario());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}
					else if(cantidad.toString().equalsIgnoreCase("0")){
						String errorMsg = String.format(ENTIDAD_DDTBP_ERROR_CEROS, "cantidad", item.getDdtbp().getCantidad());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}
					else if(valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0") ||
							valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.0") ||
							valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.00") ||
							valorTotalImpuestoDecimal.signum() == 0){

						String errorMsg = String.format(ENTIDAD_DDTBP_ERROR_CEROS, "valorTotalImpuesto", item.getDdtbp().getValorTotalImpuesto());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}


					// Order of negative checks is total, quantity, unit value. With unit -1.5,
					// quantity 2, total 3 the zero checks pass and the error names
					// valorImpuestoUnitario.
					if(valorTotalImpuestoDouble < 0){
						String errorMsg = String.format(ENTIDAD_DDTBP_ERROR_NEGATIVO, "valorTotalImpuesto", item.getDdtbp().getValorTotalImpuesto());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}else if(cantidad < 0){
						String errorMsg = String.format(ENTIDAD_DDTBP_ERROR_NEGATIVO, "cantidad", item.getDdtbp().getCantidad());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}else if(valorImpuestoUnitarioDouble < 0){
						String errorMsg = String.format(ENTIDAD_DDTBP_ERROR_NEGATIVO, "valorImpuestoUnitario", item.getDdtbp().getValorImpuestoUnitario());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}
				}
			}
		}

		/*Validar HTBDL*/
		if(solicitud.getComprobante().getHtbdl() != null && solicitud.getComprobante().getHtbdl().getValorTotalImpuesto() != null){

			// The double copy is used only for the sign test; the message uses the original
			// BigDecimal.
			BigDecimal valorTotalImpuestoDecimal = solicitud.getComprobante().getHtbdl().getValorTotalImpuesto();
			double valorTotalImpuestoDouble = valorTotalImpuestoDecimal.doubleValue();

			// Unlike the DDTBP block, here the negative check comes before the zero check, so -0.5
			// is reported as negative and 0.00 as zero.
			if(valorTotalImpuestoDouble < 0){
				String errorMsg = String.format(ENTIDAD_HTBDL_ERROR_NEGATIVO, "valorTotalImpuesto", solicitud.getComprobante().getHtbdl().getValorTotalImpuesto());
				context.addError(ValidationError.create(errorMsg)
						.setErrorCode(ERROR_CODE));
				return false;
			}else if(valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0") ||
					valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.0") ||
					valorTotalImpuestoDecimal.toString().equalsIgnoreCase("0.00") ||
					valorTotalImpuestoDecimal.signum() == 0){
				String errorMsg = String.format(ENTIDAD_HTBDL_ERROR_CEROS, "valorTotalImpuesto", solicitud.getComprobante().getHtbdl().getValorTotalImpuesto());
				context.addError(ValidationError.create(errorMsg)
						.setErrorCode(ERROR_CODE));
				return false;
			}
		}

		/*Validar las leyendas*/
		if((solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03")) && solicitud.getComprobante().getLeyendas()!=null)
		{
			// For types "01" and "03" each legend needs both a code and a description; the first
			// missing field ends validation with a message that shows null.
			for (Leyenda leyenda: solicitud.getComprobante().getLeyendas()) {
				if(leyenda.getCodigoLeyenda()==null){
					String errorMsg = String.format(ENTIDAD_HLEGE_CODLEYENDA_ERROR_MSG,leyenda.getCodigoLeyenda());
					context.addError(ValidationError.create(errorMsg)
							.setErrorCode(ERROR_CODE));
					return false;
				}
				if(leyenda.getDescripcionLeyenda()==null){
					String errorMsg = String.format(ENTIDAD_HLEGE_DESCLEYENDA_ERROR_MSG,leyenda.getDescripcionLeyenda());
					context.addError(ValidationError.create(errorMsg)
							.setErrorCode(ERROR_CODE));
					return false;
				}

			}
		}

		/*Validar detalle*/
		if(solicitud.getComprobante().getDetalles()!=null) {
			for (Detalle DEDETA: solicitud.getComprobante().getDetalles()) {

				// Mortgage-interest blocks are optional, but when present montoCredito must be
				// strictly positive. compareTo ignores scale, so 0.00 is rejected like 0.
				if(DEDETA.getGastosInteresHipotecarioPrimeraVivienda()!=null)
				{
					if (DEDETA.getGastosInteresHipotecarioPrimeraVivienda().getMontoCredito().compareTo(BigDecimal.ZERO)<=0) {
						String errorMsg = String.format(ENTIDAD_DGHIP_ERROR_CEROS,
								DEDETA.getGastosInteresHipotecarioPrimeraVivienda().getMontoCredito());
						context.addError(ValidationError.create(errorMsg)
								.setErrorCode(ERROR_CODE));
						return false;
					}
				}

                // Within each group the child lists (transport detail or vehicles) may appear only
                // together with the parent record. A group with none of the three passes.
                if (DEDETA.getDetraccionesServicioTransporteCarga() != null) {
                    for (DetraccionServicioTransporteCargaGroup DDETR : DEDETA.getDetraccionesServicioTransporteCarga()) {
                        if (DDETR.getDetraccionServicioTransporteCarga() == null) {
                            if (DDETR.getDetraccionesServicioTransporteCargaDetalle() != null || DDETR.getDetraccionesServTransCargaDetalleVehiculos() != null) {
                                String errorMsg = String.format(ENTIDAD_DDETR_ERROR_MSG, DDETR.getDetraccionServicioTransporteCarga());
                                context.addError(ValidationError.create(errorMsg)
                                        .setErrorCode(ERROR_CODE));
                                return false;
                            }
                        }
                    }
                }
            }
        }



        // Prepayments are checked only for types "01" and "03". Fields are tested in order:
        // document type code, series-number, prepayment value, prepayment amount. The first null
        // one is reported.
        if((solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03")) && solicitud.getComprobante().getPrepagos()!=null)
		{
			for (Prepago prepago: solicitud.getComprobante().getPrepagos()) {
				if(prepago.getCodigoTipoDocumento()==null){
					String errorMsg = String.format(ENTIDAD_HPREP_CODTIPODOC_ERROR_MSG,prepago.getCodigoTipoDocumento());
					context.addError(ValidationError.create(errorMsg)
							.setErrorCode(ERROR_CODE));
					return false;
				}
				if(prepago.getSerieNumero()==null){
					String errorMsg = String.format(ENTIDAD_HPREP_SERIENUMERO_ERROR_MSG,prepago.getSerieNumero());
					context.addError(ValidationError.create(errorMsg)
							.setErrorCode(ERROR_CODE));
					return false;
				}
				if(prepago.getValorPrepago()==null){
					String errorMsg = String.format(ENTIDAD_HPREP_VALORPREPAGO_ERROR_MSG,prepago.getValorPrepago());
					context.addError(ValidationError.create(errorMsg)
							.setErrorCode(ERROR_CODE));
					return false;
				}
				if(prepago.getMontoPrepago()==null){
					String errorMsg = String.format(ENTIDAD_HPREP_MONTOPREPAGO_ERROR_MSG,prepago.getMontoPrepago());
					context.addError(ValidationError.create(errorMsg)
							.setErrorCode(ERROR_CODE));
					return false;
				}
			}
		}
		// The else branch is taken only for types "01"/"03" that carry a detraction block with a
		// null form of payment for the account. Every other request enters here.
		if(!((solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03")) && solicitud.getComprobante().getDetraccion()!=null && solicitud.getComprobante().getDetraccion().getFormaPagoNumeroCuenta()==null))
		{
            /*Cargos del detalle para F y B*/
            if ((solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03")) && solicitud.getComprobante().getDetalles() != null) {
                for (Detalle detalle : solicitud.getComprobante().getDetalles()) {
                    if (detalle.getCargosDetalle() != null) {
                        for (CargoDetalle cargoDetalle : detalle.getCargosDetalle()) {
                            if (cargoDetalle.getCodigoAplicado() == null) {
                                String errorMsg = String.format(ENTIDAD_DALLO_CODIGOAPLICADO_NULO_ERROR_MSG, cargoDetalle.getCodigoAplicado());
                                context.addError(ValidationError.create(errorMsg)
                                        .setErrorCode(ERROR_CODE));
                                return false;
                            }
                            if (cargoDetalle.getCargo() == null) {
                                String errorMsg = String.format(ENTIDAD_DALLO_CARGO_ERROR_MSG, cargoDetalle.getCargo());
                                context.addError(ValidationError.create(errorMsg)
                                        .setErrorCode(ERROR_CODE));
                                return false;
                            }
                            if (cargoDetalle.getMonto() == null) {
                                String errorMsg = String.format(ENTIDAD_DALLO_MONTO_ERROR_MSG, cargoDetalle.getMonto());
                                context.addError(ValidationError.create(errorMsg)
                                        .setErrorCode(ERROR_CODE));
                                return false;
                            }
                        }
                    }
                }
            }

            /*comprobante numero > 0*/
            if(solicitud.getComprobante().getCabecera().getNumero() <= 0){
                String errorMsg = String.format(NUMBER_DOC__ERROR_MSG,
                        solicitud.getComprobante().getCabecera().getNumero());
                context.addError(ValidationError.create(errorMsg)
                        .setErrorCode(ERROR_CODE));
                return false;
            }


            //Para comprobantes F y B es obligatorio enviar el montoDescuentoGlobal
            if(solicitud.getComprobante().getMontoTotal().getMontoDescuentoGlobal() ==null && (solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03"))){
                String errorMsg = String.format(ENTIDAD_HTAMO_TOTAL_DESCUENTO_ERROR_MSG,
                        solicitud.getComprobante().getMontoTotal().getMontoDescuentoGlobal());
                context.addError(ValidationError.create(errorMsg)
                        .setErrorCode(ERROR_CODE));
                return false;
            }
            // Types "01" and "03" continue only when both the total sale value and total sale
            // price are present; other types always continue. Failing this goes to the final else
            // of this branch.
            if((solicitud.getComprobante().getMontoTotal().getMontoTotalValorVenta()!=null && solicitud.getComprobante().getMontoTotal().getMontoTotalPrecioVenta()!=null)
                    || !(solicitud.getComprobante().getCabecera().getTipoComprobante().equals("01") || solicitud.getComprobante().getCabecera().getTipoComprobante().equals("03")) ){
                // The account number and its form of payment must be sent together.
                // StringUtils.isEmpty counts both null and "" as missing, so a non-null partner
                // with an empty string is rejected too.
                if (solicitud.getComprobante().getDetraccion() != null) {
                    if (solicitud.getComprobante().getDetraccion().getNumeroCuenta() != null) {
                        if (StringUtils.isEmpty(solicitud.getComprobante().getDetraccion().getFormaPagoNumeroCuenta())) {
                            String errorMsg = String.format(FORMA_PAGO__ERROR_MSG,
                                    solicitud.getComprobante().getDetraccion().getFormaPagoNumeroCuenta(), solicitud.getComprobante().getDetraccion().getNumeroCuenta());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                    }
                    if (solicitud.getComprobante().getDetraccion().getFormaPagoNumeroCuenta() != null) {
                        if (StringUtils.isEmpty(solicitud.getComprobante().getDetraccion().getNumeroCuenta())) {
                            String errorMsg = String.format(NUMERO_CUENTA__ERROR_MSG,
                                    solicitud.getComprobante().getDetraccion().getNumeroCuenta(), solicitud.getComprobante().getDetraccion().getFormaPagoNumeroCuenta());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                    }
                }

                // Guide checks, in order: gross weight with its unit, carrier RUC with its code,
                // and document number with its type code. Each pair must be both set or both null.
                if (solicitud.getComprobante().getGuiaRemision() != null) {
                    if (solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo() != null) {
                        if (solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getTotalPesoBruto() == null && solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getTotalPesoBrutoUnidad() != null
                                || solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getTotalPesoBruto() != null && solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getTotalPesoBrutoUnidad() == null) {
                            String errorMsg = String.format(PESO_BRUTO_UNIDAD_NULO_ERROR_MSG,
                                    solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getTotalPesoBruto(), solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getTotalPesoBrutoUnidad());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                        if (solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getRucTransportista() == null && solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getCodigoRucTransportista() != null
                                || solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getRucTransportista() != null && solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getCodigoRucTransportista() == null) {
                            parametroEntidad = "HGUID";
                            parametroRuc = "rucTransportista";
                            parametroCodigoRuc = "codigoRucTransportista";
                            String errorMsg = String.format(RUC_CODIGO_TRANSPORTISTA_NULO_ERROR_MSG,
                                    parametroEntidad, parametroRuc, solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getRucTransportista(), parametroEntidad, parametroCodigoRuc, solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getCodigoRucTransportista());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                        if (solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getNumeroDocumento() == null && solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getCodigoTipoDocumento() != null
                                || solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getNumeroDocumento() != null && solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getCodigoTipoDocumento() == null) {
                            parametroEntidad = "HGUID";
                            parametroRuc = "numeroDocumento";
                            parametroCodigoRuc = "codigoTipoDocumento";
                            String errorMsg = String.format(RUC_CODIGO_TRANSPORTISTA_NULO_ERROR_MSG,
                                    parametroEntidad, parametroRuc, solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getNumeroDocumento(), parametroEntidad, parametroCodigoRuc, solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo().getCodigoTipoDocumento());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                    }
                    // Secondary guide data (HGSEC) without the vehicle block (HGUID) is rejected
                    // as a dependent without its parent.
                    if (solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo() == null && solicitud.getComprobante().getGuiaRemision().getDatosSecundariosGuia() != null) {
                        entidadDependiente = "HGSEC";
                        entidadPadre = "HGUID";
                        String errorMsg = String.format(ENTIDAD_PADRE_NULO_ERROR_MSG,
                                entidadDependiente, entidadPadre);
                        context.addError(ValidationError.create(errorMsg)
                                .setErrorCode(ERROR_CODE));
                        return false;
                    }
                    // Each secondary guide entry must give its document number and document type
                    // code together or not at all.
                    if ((solicitud.getComprobante().getGuiaRemision().getDatosSecundariosGuia() != null & solicitud.getComprobante().getGuiaRemision().getGuiaVehiculo() != null)) {
                        for (DatosSecundariosGuia datosSecundariosGuia : solicitud.getComprobante().getGuiaRemision().getDatosSecundariosGuia()) {
                            if (datosSecundariosGuia.getNumeroDocumento() == null && datosSecundariosGuia.getCodigoTipoDocumento() != null
                                    || datosSecundariosGuia.getNumeroDocumento() != null && datosSecundariosGuia.getCodigoTipoDocumento() == null) {
                                parametroEntidad = "HGSEC";
                                parametroRuc = "numeroDocumento";
                                parametroCodigoRuc = "codigoTipoDocumento";
                                String errorMsg = String.format(RUC_CODIGO_TRANSPORTISTA_NULO_ERROR_MSG,
                                        parametroEntidad, parametroRuc, datosSecundariosGuia.getNumeroDocumento(), parametroEntidad, parametroCodigoRuc, datosSecundariosGuia.getCodigoTipoDocumento());
                                context.addError(ValidationError.create(errorMsg)
                                        .setErrorCode(ERROR_CODE));
                                return false;
                            }
                        }
                    }
                }
                if (solicitud.getComprobante().getDetalles() != null) {
                    // Items are read through getItem() without a null check, so every detail line
                    // must carry an item.
                    for (Detalle item : solicitud.getComprobante().getDetalles()) {
                        //Validar estructuraGTIN y codigoProductoGS1
                        if (item.getItem().getCodigoProductoGS1() == null) {
                            // Without a GS1 code any GTIN structure sent is discarded, changing
                            // the request instead of rejecting it.
                            item.getItem().setEstructuraGTIN(null);
                        } else if (item.getItem().getCodigoProductoGS1() != null && item.getItem().getEstructuraGTIN() == null) {
                            String errorMsg = String.format(ESTRUCTURA_GTIN__ERROR_MSG, item.getItem().getEstructuraGTIN(), item.getItem().getCodigoProductoGS1());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }

                        //Validar el ISC Explicito
                        if (item.getItem().getCodigoTipoIsc() != null && (item.getItem().getMontoExplicitoIsc() == null
                                || item.getItem().getCodigoTipoSistemaCalculoIsc() == null || item.getItem().getMontoBaseISC() == null
                                || item.getItem().getPorcentajeISC() == null)) {
                            String errorMsg = String.format(CODIGO_ISC__ERROR_MSG, item.getItem().getCodigoTipoIsc(), item.getItem().getCodigoTipoSistemaCalculoIsc(),
                                    item.getItem().getMontoExplicitoIsc(), item.getItem().getMontoBaseISC(), item.getItem().getPorcentajeISC());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                        // The reverse case: any ISC value sent without a type code is rejected.
                        if (item.getItem().getCodigoTipoIsc() == null && (item.getItem().getMontoExplicitoIsc() != null
                                || item.getItem().getCodigoTipoSistemaCalculoIsc() != null || item.getItem().getMontoBaseISC() != null
                                || item.getItem().getPorcentajeISC() != null)) {
                            String errorMsg = String.format(CODIGO_ISC_NULO___ERROR_MSG, item.getItem().getCodigoTipoSistemaCalculoIsc(),
                                    item.getItem().getMontoExplicitoIsc(), item.getItem().getMontoBaseISC(), item.getItem().getPorcentajeISC(), item.getItem().getCodigoTipoIsc());
                            context.addError(ValidationError.create(errorMsg)
                                    .setErrorCode(ERROR_CODE));
                            return false;
                        }
                    }
                }
                // This is the only path that returns true, reached after every check above has
                // passed.
                return true;
            }else{
                String errorMsg = String.format(ENTIDAD_HTAMO_TOTAL_VALORPRECIO_VENTA_ERROR_MSG,
                        solicitud.getComprobante().getMontoTotal().getMontoTotalValorVenta(), solicitud.getComprobante().getMontoTotal().getMontoTotalPrecioVenta());
                context.addError(ValidationError.create(errorMsg)
                        .setErrorCode(ERROR_CODE));
                return false;
            }
        }else {
            // Reached only for "01"/"03" vouchers whose detraction block has a null form of
            // payment for the account, so the message always shows null.
            String errorMsg = String.format(ENTIDAD_HAMO4_FORMAPAGONUMEROCUENTA_ERROR_MSG,
                    solicitud.getComprobante().getDetraccion().getFormaPagoNumeroCuenta());
            context.addError(ValidationError.create(errorMsg)
                    .setErrorCode(ERROR_CODE));
            return false;
        }
	}

	/**
	 * Splits each entry's comma-separated addresses into one entry per address and keeps at most
	 * limitMails in total, preserving order. Plantilla is copied, and the subject is rebuilt by
	 * getSubject. Example with limit 3 and entries "a,b" and "c,d": the first adds a and b (total
	 * 2), the second reaches total 4 and keeps 2-(4-3)=1 address, c.
	 */
	private List<CorreoTerceros> getCountLimits(List<CorreoTerceros> lstCorreoTerceros,Integer limitMails, Solicitud solicitud){
        List<CorreoTerceros> newLstCorreoTercero = new ArrayList<CorreoTerceros>();
        CorreoTerceros newCorreoTercero;
        String []correos;
        Integer cantCorreos = 0;
        Integer cantCorreosTotal = 0;

        for (CorreoTerceros correoTerceros : lstCorreoTerceros){
            // Parts are kept exactly as split, without trimming, so "a, b" yields " b" with a
            // leading space.
            correos = correoTerceros.getCorreoElectronico().split(",");
            cantCorreos = correos.length;
            cantCorreosTotal+=cantCorreos;
            if(limitMails<cantCorreosTotal){
                // The kept count is the entry's size minus the overflow. After the limit is
                // passed, later entries get zero or a negative count and add nothing.
                for (int z=0;z<(cantCorreos-(cantCorreosTotal-limitMails));z++){
                    newCorreoTercero = new CorreoTerceros();
                    newCorreoTercero.setCorreoElectronico(correos[z]);
                    newCorreoTercero.setPlantilla(correoTerceros.getPlantilla());
                    newCorreoTercero.setAsunto(getSubject(correoTerceros.getAsunto(),solicitud));
                    newLstCorreoTercero.add(newCorreoTercero);
                }
            }else{
                for (int z=0;z<cantCorreos;z++){
                    newCorreoTercero = new CorreoTerceros();
                    newCorreoTercero.setCorreoElectronico(correos[z]);
                    newCorreoTercero.setPlantilla(correoTerceros.getPlantilla());
                    newCorreoTercero.setAsunto(getSubject(correoTerceros.getAsunto(),solicitud));
                    newLstCorreoTercero.add(newCorreoTercero);
                }
                // Stop once the running total equals the limit. Any later entry would keep count
                // minus count, which is zero addresses, so the result is the same.
                if(limitMails==cantCorreosTotal){
                    break;
                }
            }
        }
        return newLstCorreoTercero;
    }

    /**
     * Builds the mail subject from the voucher type name, series and number. A non-null asunto is
     * prefixed with a dash, so "Pago" with series F001 and number 25 gives "Pago-" then the type
     * name then "#F001-25".
     */
    private String getSubject(String asunto,Solicitud solicitud){
        String subject;
        if(asunto!=null){
            subject = asunto+"-"+SunatUtils.getVoucherTypeName(solicitud.getComprobante().getCabecera().getTipoComprobante()) + "#" +
                    solicitud.getComprobante().getCabecera().getSerie() + "-" +
                    solicitud.getComprobante().getCabecera().getNumero();
        }else{
            subject = SunatUtils.getVoucherTypeName(solicitud.getComprobante().getCabecera().getTipoComprobante()) + "#" +
                    solicitud.getComprobante().getCabecera().getSerie() + "-" +
                    solicitud.getComprobante().getCabecera().getNumero();
        }
        return subject;
    }

}
