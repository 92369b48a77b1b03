/*
 * Represents the PRINT-MANAGER schema as one shared instance and lists the tables that belong to
 * it: CONFIGURATION and PDF_FILE_CONFIGURATION.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jooq.Table;
import org.jooq.impl.SchemaImpl;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.Configuration;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.PdfFileConfiguration;

public class Print_manager extends SchemaImpl {

	private static final long serialVersionUID = 239063700;

	/**
	 * The reference instance of <code>PRINT-MANAGER</code>
	 */
	public static final Print_manager PRINT_MANAGER = new Print_manager();

	/**
	 * No further instances allowed
	 */
	private Print_manager() {
		super("PRINT-MANAGER");
	}

	@Override
	public final List<Table<?>> getTables() {
		// Copies the fixed-size list from getTables0 into a new ArrayList, so each caller gets its
		// own list that can grow without affecting later calls.
		List result = new ArrayList();
		result.addAll(getTables0());
		return result;
	}

	private final List<Table<?>> getTables0() {
		return Arrays.<Table<?>>asList(
			Configuration.CONFIGURATION,
			PdfFileConfiguration.PDF_FILE_CONFIGURATION);
	}
}
