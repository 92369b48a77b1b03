/*
 * Reads and writes rows of the PDF file configuration table through jOOQ. Rows are selected by RUC
 * and by a file-type column whose values used here are LOGO, CATALOGO, PROPIEDAD and JASPER. Each
 * method aliases the table as "conf" and builds its own statement on the injected DSLContext, so
 * no query state is shared between calls. The single-row finders use fetchOne, which returns null
 * when nothing matches and throws when more than one row does. save stores a batch of records such
 * as those built by createRecord.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.repository;

import java.util.Collection;
import java.util.Map;

import org.jooq.DSLContext;
import org.jooq.Result;
import org.jooq.SelectConditionStep;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.PdfFileConfiguration;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;

@Component
public class PdfFileConfigurationRepository {

    @Autowired
    private DSLContext dslContext;


    /**
     * newRecord attaches the record to this context, so it can later be inserted by save without
     * further setup.
     */
    public PdfFileConfigurationRecord createRecord(){
        return dslContext.newRecord(PdfFileConfiguration.PDF_FILE_CONFIGURATION);
    }

    /**
     * Removes every row of the table regardless of RUC and returns the number deleted.
     */
    public int deleteAll(){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        return dslContext.deleteFrom(conf).execute();
    }

    public Result<PdfFileConfigurationRecord> getByRuc(String ruc){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        return dslContext.selectFrom(conf).where(conf.VC_RUC.eq(ruc)).fetch();
    }

    /**
     * fetchGroups keys the map by file type. For example, a RUC with one CATALOGO row and three
     * JASPER rows gives two keys, and the JASPER entry holds three records. File types with no
     * rows get no key at all.
     */
    public Map<String, Result<PdfFileConfigurationRecord>>  getByRucIntoGroupsByFiletype(String ruc){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        return dslContext.selectFrom(conf).where(conf.VC_RUC.eq(ruc)).fetchGroups(conf.VC_FILE_TYPE);
    }

    public PdfFileConfigurationRecord findByLogoFileType(String ruc, String templateType){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        SelectConditionStep<PdfFileConfigurationRecord> conditionStep =  dslContext.selectFrom(conf)
                .where(conf.VC_RUC.eq(ruc))
                .and(conf.VC_FILE_TYPE.eq("LOGO"));
        // In SQL, equality with NULL matches nothing, so a null template type is tested with IS
        // NULL to reach the RUC's default logo row.
        if(templateType == null){
            conditionStep = conditionStep.and(conf.VC_TEMPLATE_TYPE.isNull());
        } else {
            conditionStep = conditionStep.and(conf.VC_TEMPLATE_TYPE.eq(templateType));
        }
        return conditionStep.fetchOne();
    }

    public PdfFileConfigurationRecord findByCatalogueFileType(String ruc){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        return dslContext.selectFrom(conf)
                .where(conf.VC_RUC.eq(ruc))
                .and(conf.VC_FILE_TYPE.eq("CATALOGO"))
                .fetchOne();
    }

    public PdfFileConfigurationRecord findByPropertiesFileType(String ruc){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        return dslContext.selectFrom(conf)
                .where(conf.VC_RUC.eq(ruc))
                .and(conf.VC_FILE_TYPE.eq("PROPIEDAD"))
                .fetchOne();
    }

    public PdfFileConfigurationRecord findByJasperFileType(String ruc, String voucherType, String templateType){
        PdfFileConfiguration conf = PdfFileConfiguration.PDF_FILE_CONFIGURATION.as("conf");
        return dslContext.selectFrom(conf)
                .where(conf.VC_RUC.eq(ruc))
                    .and(conf.VC_FILE_TYPE.eq("JASPER"))
                    .and(conf.VC_VOUCHER_TYPE.eq(voucherType))
                    .and(conf.VC_TEMPLATE_TYPE.eq(templateType))
                .fetchOne();
    }

    /**
     * batchStore inserts new records and updates changed ones as a batch; the array holds one
     * count per executed statement.
     */
    public int[] save(Collection<PdfFileConfigurationRecord> records){
        return dslContext.batchStore(records).execute();
    }
}
