package pe.net.jalrebex.efacturacion.epos.printmanager.db;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.Configuration;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.PdfFileConfiguration;

/**
 * Convenience access to all tables in PRINT-MANAGER
 */
public class Tables {

	/**
	 * The table CONFIGURATION
	 */
	public static final Configuration CONFIGURATION = pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.Configuration.CONFIGURATION;

	/**
	 * The table PDF_FILE_CONFIGURATION
	 */
	public static final PdfFileConfiguration PDF_FILE_CONFIGURATION = pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.PdfFileConfiguration.PDF_FILE_CONFIGURATION;
}
