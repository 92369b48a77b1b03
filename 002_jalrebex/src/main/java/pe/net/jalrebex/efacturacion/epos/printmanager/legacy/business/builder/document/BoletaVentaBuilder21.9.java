package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalAllowanceNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.gpdf.comprobante.print.Educacion;
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;

public class BoletaVentaBuilder21 extends ComprobanteBuilder {

	private MapeoUblExtentions mapeoUblExtentions;

	@Override
	public void buildInformationClient() {
	}

	@Override
	public void buildSucursal() {
		// Any exception, including a null mapping list, is printed and swallowed. The comprobante
		// keeps its earlier branch data because the list is only set after the loop finishes.
		try {
			List<MapeoSucursal> listaMapeoSucursal = mapeoUblExtentions.getListaMapeoSucursal();
			List<Sucursal> lstDataSucursal = new ArrayList<>();
			Sucursal datosSucursal;
			for (MapeoSucursal mapeoSucursal : listaMapeoSucursal) {
				datosSucursal = new Sucursal();
				datosSucursal.setDireccion(mapeoSucursal.getDireccion());
				datosSucursal.setDistrito(mapeoSucursal.getDistrito());
				datosSucursal.setDepartamento(mapeoSucursal.getDepartamento());
				datosSucursal.setNombre(mapeoSucursal.getNombre());
				datosSucursal.setProvincia(mapeoSucursal.getProvincia());
				datosSucursal.setFax(mapeoSucursal.getFax());
				datosSucursal.setTelefono(mapeoSucursal.getTelefono());
				lstDataSucursal.add(datosSucursal);
			}

			comprobante.setLstDataSucursal(lstDataSucursal);

			// Visibility is reset before being set, so it always matches whether the branch list
			// has entries, even when this builder runs again on the same comprobante.
			comprobante.setVisibleSucursal(false);

			if (!lstDataSucursal.isEmpty())
				comprobante.setVisibleSucursal(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buildTotalAllowanceNote() {
		try {
			List<TotalDescuento> lstTotalDescuento = new ArrayList<>();
			TotalDescuento datosDescuento;

			for (MapeoTotalAllowanceNote totalDescuento : mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {

				datosDescuento = new TotalDescuento();

				datosDescuento.setDescripcion(totalDescuento.getDescripcion());

				lstTotalDescuento.add(datosDescuento);
			}

			comprobante.setLstTotalDescuentos(lstTotalDescuento);

			// Visibility is cleared first so that it is true only when at least one discount
			// description was mapped.
			comprobante.setVisibleTotalDescuento(false);

			if (!lstTotalDescuento.isEmpty())
				comprobante.setVisibleTotalDescuento(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildEducation() {
		try {

			MapeoAdditionalInformationEducation mapeoEducation = mapeoUblExtentions.getMapeoEducations();

			// Without education data, any education already set on the comprobante is left as it
			// is.
			if (mapeoEducation == null)
				return;

			Educacion educacion = new Educacion();

			educacion.setAlumnCode(mapeoEducation.getAlumnCode());
			educacion.setFaculty(mapeoEducation.getFaculty());
			educacion.setLevel(mapeoEducation.getLevel());
			educacion.setQuotaNumber(mapeoEducation.getQuotaNumber());
			educacion.setSede(mapeoEducation.getSede());
			educacion.setAlumnName(mapeoEducation.getAlumnName());
			educacion.setAcademicCareer(mapeoEducation.getAcademicCareer());

			comprobante.setEducacion(educacion);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Rewrites a year-first date as day-first; empty input gives "", unparsable input gives null.
	private String formatoFecha(String valor) {

		String fechaFinal = null;
		// The formats are created on every call because SimpleDateFormat instances are not
		// thread-safe.
		SimpleDateFormat formatoEntrada = new SimpleDateFormat("yyyyy-mm-dd");
		SimpleDateFormat formatoSalida = new SimpleDateFormat("dd-mm-yyyy");

		try {
			// Only the empty string skips parsing. A null value is passed on to parse.
			if (!Objects.equals(valor, "")) {
				Date fecha = formatoEntrada.parse(valor);
				fechaFinal = formatoSalida.format(fecha);
			} else
				fechaFinal = "";

		} catch (ParseException e) {

			e.printStackTrace();

		}

		return fechaFinal;
	}
}
