/*
 * Converts one result row, a map from column name to value, into a ResponseComprobanteCB. It
 * splits the identifier into series and number and copies type, state, messages, response date and
 * internal number.
 */
package pe.net.jalrebex.efacturacion.epos.converter.rest;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComprobanteCB;

public class MapToResponseComprobanteCB implements Converter<Map<String,Object>, ResponseComprobanteCB>{

	@Override
	public ResponseComprobanteCB convert(Map<String, Object> validRequest) {

		ResponseComprobanteCB responseComprobanteCB = new ResponseComprobanteCB();
		
		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Expects series-hyphen-number: "F001-40" gives serie F001 and numero 40. Without a
		// hyphen, indexing [1] throws ArrayIndexOutOfBoundsException.
		String[] identificador = ((String)validRequest.get("VC_IDENTIFICADOR")).split("-"); 
		
		responseComprobanteCB.setSerie(identificador[0]);
		responseComprobanteCB.setNumero(Integer.parseInt(identificador[1]));
		responseComprobanteCB.setTipoComprobante((String)validRequest.get("VC_TIPO_COMPROBANTE"));
		responseComprobanteCB.setCodigoTipoRespuesta((String) validRequest.get("rev_ESTADO_SUNAT"));
		
		// Messages and response date are optional. When either is absent its setter is skipped,
		// the field keeps the new object's default, and format is never handed a null.
		if(validRequest.get("MENSAJES") != null) {
			responseComprobanteCB.setMsgRespuesta((List)validRequest.get("MENSAJES"));			
		}
		
		if(validRequest.get("rev_FECHA_RESPUESTA_SUNAT") != null) {
			responseComprobanteCB.setFechaRespuesta(dt.format(validRequest.get("rev_FECHA_RESPUESTA_SUNAT")));			
		}		
		
		// The internal number is required: a null value throws NullPointerException, and toString
		// must yield plain integer text for parseInt.
		responseComprobanteCB.setNumeroInterno(Integer.parseInt(validRequest.get("VC_NUMERO_INTERNO").toString()));

		return responseComprobanteCB;
	}
}
