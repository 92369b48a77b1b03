/*
 * Builds a RegistrarComunicacionBaja request from a ComunicadoBaja. It holds a General block with
 * credentials from Constant and the header's document number as company RUC. It also holds a
 * NumeradosNoEmitidos header with the emission and generation dates plus a list with exactly one
 * entry copied from the detalle. The header's internal identifier becomes idCliente when present.
 * Every object comes from the shared ObjectFactory.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import org.joda.time.DateTime;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.CabeceraComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.ComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DetalleComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ArrayOfENNumeradosNoEmitidos;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENAutenticacion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENEmpresa;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENNumeradosNoEmitidos;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENNumeradosNoEmitidosCab;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.General;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.RegistrarComunicacionBaja;
import pe.net.jalrebex.efacturacion.epos.utilitario.Constant;

public class ComunicadoBajaToRegistrarComunicacionBaja implements Converter<ComunicadoBaja, RegistrarComunicacionBaja> {

	private static final ObjectFactory WS_TCI_SERVICE_FACTORY = new ObjectFactory();

	@Override
	public RegistrarComunicacionBaja convert(ComunicadoBaja comunicadoBaja) {
		RegistrarComunicacionBaja rcb = WS_TCI_SERVICE_FACTORY.createRegistrarComunicacionBaja();

		General general = WS_TCI_SERVICE_FACTORY.createGeneral();

		CabeceraComunicadoBaja cabecera = comunicadoBaja.getCabecera();
		DetalleComunicadoBaja detalle = comunicadoBaja.getDetalle();

		// Authentication uses the same Constant credentials as the consultation converter; the
		// company RUC below comes from the header's document number instead.
		ENAutenticacion enAutenticacion = WS_TCI_SERVICE_FACTORY.createENAutenticacion();
		enAutenticacion.setRuc(Constant.RUC);
		enAutenticacion.setClave(Constant.CLAVE);
		general.setOenAutenticacion(enAutenticacion);

		ENEmpresa enEmpresa = WS_TCI_SERVICE_FACTORY.createENEmpresa();
		enEmpresa.setRuc(cabecera.getNumeroDocumentoIdentidad());
		general.setOENEmpresa(enEmpresa);

		ENNumeradosNoEmitidosCab enNumeradosNoEmitidosCab = WS_TCI_SERVICE_FACTORY.createENNumeradosNoEmitidosCab();
		// Dates are sent as yyyy-MM-dd text in the JVM default zone, so the time of day is
		// dropped; Joda treats a null date as the current instant, so a missing date becomes
		// today's date.
		String fechaEmision = new DateTime(cabecera.getFechaEmision()).toString("yyyy-MM-dd");
		enNumeradosNoEmitidosCab.setFechaEmision(fechaEmision);

		String fechaGeneracion = new DateTime(cabecera.getFechaGeneracion()).toString("yyyy-MM-dd");
		enNumeradosNoEmitidosCab.setFechaGeneracion(fechaGeneracion);

		ArrayOfENNumeradosNoEmitidos arrayOfENNumeradosNoEmitidos = WS_TCI_SERVICE_FACTORY
				.createArrayOfENNumeradosNoEmitidos();
		ENNumeradosNoEmitidos enNumeradosNoEmitidos = WS_TCI_SERVICE_FACTORY.createENNumeradosNoEmitidos();

		enNumeradosNoEmitidos.setItem(detalle.getItem());
		enNumeradosNoEmitidos.setCodigoTipoDocumento(detalle.getTipoComprobante());
		enNumeradosNoEmitidos.setSerieDocumento(detalle.getSerie());
		// numero must be non-null; it is sent as its toString text.
		enNumeradosNoEmitidos.setNumeroDocumento(detalle.getNumero().toString());
		enNumeradosNoEmitidos.setMotivoBaja(detalle.getMotivoBaja());

		// The reference document type is copied only when present, so otherwise its setter is
		// never called.
		if (detalle.getCodigoTipoComprobanteRef() != null) {
			enNumeradosNoEmitidos.setCodigoTipoComprobanteRef(detalle.getCodigoTipoComprobanteRef());
		}

		// Each conversion sends one entry, since a ComunicadoBaja carries a single detalle.
		arrayOfENNumeradosNoEmitidos.getENNumeradosNoEmitidos().add(enNumeradosNoEmitidos);

		enNumeradosNoEmitidosCab.setNumeradosNoEmitidos(arrayOfENNumeradosNoEmitidos);

		general.setOENNumeradosNoEmitidosCab(enNumeradosNoEmitidosCab);

		rcb.setOGeneral(general);

		if (cabecera.getIdentificadorInternoComprobante() != null) {
			rcb.setIdCliente(cabecera.getIdentificadorInternoComprobante());
		}

		return rcb;
	}

}
