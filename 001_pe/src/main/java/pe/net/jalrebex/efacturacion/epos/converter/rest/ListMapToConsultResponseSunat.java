/*
 * Turns result rows, each a map from column name to value, into ResponseComprobante objects for a
 * REST reply. convert hands the list to Guava's Lists.transform. Its anonymous function maps one
 * row: it splits the identifier into series and number, copies the code and description, and
 * formats the response date. The result is a lazy view, so each row is mapped again every time it
 * is read.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseComprobante;

public class ListMapToConsultResponseSunat implements Converter<List<Map<String,Object>>, List<ResponseComprobante>>{

	@Override
	public List<ResponseComprobante> convert(List<Map<String, Object>> listMap) {
		
		List<ResponseComprobante> lstComprobantes = new ArrayList<ResponseComprobante>();
		
		// An empty input returns the mutable ArrayList created above. A null listMap throws
		// NullPointerException here.
		if(false==listMap.isEmpty()) { 
			
			// Lists.transform returns a view backed by listMap, so rows are converted on each
			// access. Mapping errors therefore surface when the caller reads an element rather
			// than inside convert, and the returned list does not support add.
			lstComprobantes = Lists.transform(listMap, new Function<Map<String, Object>, ResponseComprobante>() {

				@Override
				public @Nullable ResponseComprobante apply(@Nullable Map<String, Object> validRequest) {
					
					SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					
					ResponseComprobante responseComprobante = new ResponseComprobante();
					
					// The identifier must be series-hyphen-number: "F001-25" gives serie F001 and
					// numero 25. A value without a hyphen throws ArrayIndexOutOfBoundsException at
					// identificador[1], and any parts after a second hyphen are ignored.
					String[] identificador = ((String)validRequest.get("VC_IDENTIFICADOR")).split("-"); 
					
					responseComprobante.setSerie(identificador[0]);
					responseComprobante.setNumero(Integer.parseInt(identificador[1]));
					responseComprobante.setCodigoTipoRespuesta((String)validRequest.get("VC_CODIGO"));
					responseComprobante.setTipoRespuesta((String)validRequest.get("VC_DESCRIPCION"));
					// DateFormat.format accepts a Date, or a Number read as epoch milliseconds. A
					// null or any other value throws IllegalArgumentException.
					responseComprobante.setFechaRespuesta(dt.format(validRequest.get("DT_FECHA_RESPUESTA_SUNAT")));
					
					return responseComprobante;
				}
			});
		} 
		
		return lstComprobantes; 
	}

}
