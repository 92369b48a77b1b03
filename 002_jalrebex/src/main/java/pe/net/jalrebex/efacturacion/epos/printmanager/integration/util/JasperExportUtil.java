package pe.net.jalrebex.efacturacion.epos.printmanager.integration.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;

/**
 * Fills a compiled Jasper report and returns the rendered PDF in memory; no file is written.
 */
public class JasperExportUtil {
    /**
     * Method to generate PDF as byte array object
     * @param jasperFileLocation Location of .jasper file
     * @param parameters Parameter for .jasper file
     * @return PDF as byte array object
     * @throws Exception
     */
    public static byte[] generatePdf(String jasperFileLocation, Map<String, Object> parameters) throws Exception {

        InputStream file = new FileInputStream(jasperFileLocation);
        JasperPrint jasperPrint;
        try {
            // The default empty data source yields one record, so the detail band prints once and
            // every value must come from the parameters map.
            jasperPrint = JasperFillManager.fillReport(file, parameters, new JREmptyDataSource());
        } finally {
            file.close();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        JRPdfExporter exporter = new JRPdfExporter();
        // Both parameters must be set before exportReport runs.
        exporter.setParameter(JRPdfExporterParameter.JASPER_PRINT, jasperPrint);
        exporter.setParameter(JRPdfExporterParameter.OUTPUT_STREAM, baos);
        exporter.exportReport();

        // The bytes are copied out first; closing a ByteArrayOutputStream has no effect on them.
        byte[] pdf = baos.toByteArray();
        baos.close();

        return pdf;
    }
}
