/*
 * Defines the key metadata jOOQ uses for the two PRINT-MANAGER tables. It declares an identity
 * column on PDF_FILE_CONFIGURATION.IN_ID and single-column primary keys on CONFIGURATION.VC_KEY
 * and PDF_FILE_CONFIGURATION.IN_ID. The table classes return these constants from getIdentity,
 * getPrimaryKey and getKeys.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.db;

import org.jooq.Identity;
import org.jooq.UniqueKey;
import org.jooq.impl.AbstractKeys;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.Configuration;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.PdfFileConfiguration;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.ConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;

public class Keys {

	// -------------------------------------------------------------------------
	// IDENTITY definitions
	// -------------------------------------------------------------------------

	public static final Identity<PdfFileConfigurationRecord, Integer> IDENTITY_PDF_FILE_CONFIGURATION = Identities0.IDENTITY_PDF_FILE_CONFIGURATION;

	// -------------------------------------------------------------------------
	// UNIQUE and PRIMARY KEY definitions
	// -------------------------------------------------------------------------

	public static final UniqueKey<ConfigurationRecord> PK_VC_KEY = UniqueKeys0.PK_VC_KEY;
	public static final UniqueKey<PdfFileConfigurationRecord> PK_IN_ID = UniqueKeys0.PK_IN_ID;

	/**
	 * The identity is built inside a nested class, so the public constant only refers to a value
	 * created once, during that class's static initialisation, through
	 * AbstractKeys.createIdentity.
	 */
	private static class Identities0 extends AbstractKeys {
		public static Identity<PdfFileConfigurationRecord, Integer> IDENTITY_PDF_FILE_CONFIGURATION = createIdentity(PdfFileConfiguration.PDF_FILE_CONFIGURATION, PdfFileConfiguration.PDF_FILE_CONFIGURATION.IN_ID);
	}

	/**
	 * Each unique key names its table and the one field that forms it; the records' key() methods
	 * cast to one-field records and rely on this.
	 */
	private static class UniqueKeys0 extends AbstractKeys {
		public static final UniqueKey<ConfigurationRecord> PK_VC_KEY = createUniqueKey(Configuration.CONFIGURATION, Configuration.CONFIGURATION.VC_KEY);
		public static final UniqueKey<PdfFileConfigurationRecord> PK_IN_ID = createUniqueKey(PdfFileConfiguration.PDF_FILE_CONFIGURATION, PdfFileConfiguration.PDF_FILE_CONFIGURATION.IN_ID);
	}
}
