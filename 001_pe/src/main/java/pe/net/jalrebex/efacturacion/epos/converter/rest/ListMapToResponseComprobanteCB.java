/*
 * Maps result rows, each a map from column name to value, into ResponseComprobanteCB objects
 * carrying series, number, voucher type, state code, messages, response date and internal number.
 * convert wraps the list in a Guava transform view whose function builds one object per row. Rows
 * are therefore re-mapped on every read, and the list follows later changes to listMap.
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

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComprobanteCB;

public class ListMapToResponseComprobanteCB implements Converter<List<Map<String,Object>>, List<ResponseComprobanteCB>>{

	@Override
	public List<ResponseComprobanteCB> convert(List<Map<String, Object>> listMap) {
		
		List<ResponseComprobanteCB> lstResponseComprobanteCB = new ArrayList<ResponseComprobanteCB>();

		// Empty input keeps the mutable ArrayList. Otherwise the result is a lazy view over
		// listMap that re-maps a row on every read and does not support add.
		if (!listMap.isEmpty()) {
			lstResponseComprobanteCB = Lists.transform(listMap, 
					new Function<Map<String, Object>, ResponseComprobanteCB>(){

						@Override
						public @Nullable ResponseComprobanteCB apply(@Nullable Map<String, Object> validRequest) {

							SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");							
							ResponseComprobanteCB responseComprobanteCB = new ResponseComprobanteCB();
							
							// Uses the same series-number split: "B002-7" gives serie B002 and
							// numero 7. A missing hyphen or a non-numeric number throws only when
							// that element is read.
							String[] identificador = ((String)validRequest.get("VC_IDENTIFICADOR")).split("-"); 
							responseComprobanteCB.setSerie(identificador[0]);
							responseComprobanteCB.setNumero(Integer.parseInt(identificador[1]));
							responseComprobanteCB.setTipoComprobante((String)validRequest.get("VC_TIPO_COMPROBANTE"));
							responseComprobanteCB.setCodigoTipoRespuesta((String) validRequest.get("rev_ESTADO_SUNAT"));
							// MENSAJES is cast and passed through as is, so a null value simply
							// leaves the messages null.
							responseComprobanteCB.setMsgRespuesta((List)validRequest.get("MENSAJES"));
							// The date must be a Date or a Number; a null value makes
							// DateFormat.format throw IllegalArgumentException.
							responseComprobanteCB.setFechaRespuesta(dt.format(validRequest.get("rev_FECHA_RESPUESTA_SUNAT")));
							// The internal number goes through toString before parsing, so an
							// Integer, a Long or numeric text all work. A null value throws
							// NullPointerException, and decimal text such as "5.0" throws
							// NumberFormatException.
							responseComprobanteCB.setNumeroInterno(Integer.parseInt(validRequest.get("VC_NUMERO_INTERNO").toString()));
							
							return responseComprobanteCB;
						}
					});
		}
		return lstResponseComprobanteCB;
	}

}
