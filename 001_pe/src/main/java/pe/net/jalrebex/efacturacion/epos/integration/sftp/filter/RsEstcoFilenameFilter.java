/*
 * Lets through only SFTP-received files whose name, without its extension, is not yet registered
 * by the voucher state service.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.filter;

import com.google.common.io.Files;

import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.service.VoucherStateService;

/**
 * Filtro que acepta solo los archivos recibidos por sftp cuyo nombre no se
 * encuentra registrado
 */
@Component
@Conditional(EposConditions.SftpIntegration.class)
public class RsEstcoFilenameFilter {
	
	@Autowired
	private VoucherStateService voucherStateService;
	
	public boolean isValid(File input) {
		// Only the last extension is stripped, so "rs.txt" is looked up as "rs" and "a.b.txt" as
		// "a.b"; a name already recorded makes the method return false.
		String filename = Files.getNameWithoutExtension(input.getName());
		return false == voucherStateService.existsByFilename(filename);
	}
		
}
