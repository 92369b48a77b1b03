/*
 * Spring bean with one method that reads the voucher type out of a PrintRequest and returns it
 * unchanged, null included.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.integration.enricher;

import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;

@Component
public class VoucherTypeHeaderEnricher {
	
	public String getVoucherTypeHeader(PrintRequest printRequest){
		return printRequest.getVoucherType();
	}

}
