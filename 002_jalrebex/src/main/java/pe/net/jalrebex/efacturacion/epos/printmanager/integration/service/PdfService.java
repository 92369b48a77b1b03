/*
 * Renders a built Comprobante into PDF bytes through a compiled report. createPrintResponse copies
 * the Comprobante's header, sections, lists and visibility flags into a parameter map. It also
 * opens the logo and catalogue files chosen from the location groups and passes the compiled
 * report's directory as the subreport base. JasperExportUtil.generatePdf then produces the bytes,
 * which are wrapped in a PrintResponse named after the request's XML file. The logo and catalogue
 * streams, and the two barcode streams held by the Comprobante, are closed in a finally block once
 * rendering ends or fails.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.integration.service;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.io.FileInputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.jooq.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.printmanager.db.tables.records.PdfFileConfigurationRecord;
import pe.net.jalrebex.efacturacion.epos.printmanager.domain.PrintRequest;
import pe.net.jalrebex.efacturacion.epos.printmanager.integration.util.JasperExportUtil;
import pe.net.jalrebex.gpdf.comprobante.print.Comprobante;

/**
 * The Class PdfService.
 */
@Component
public class PdfService {

    /**
     * The Constant logger.
     */
    private final static Logger logger = LoggerFactory
            .getLogger(PdfService.class);

    /**
     * Creates the print response.
     *
     * @param printRequest
     *            the print request
     * @param comprobante
     *            the comprobante
     * @param locationGroups
     *            the location groups
     * @return the print response
     * @throws Exception
     *             the exception
     */
    public PrintResponse createPrintResponse(
            final PrintRequest printRequest,
            final Comprobante comprobante,
            Map<String, Result<PdfFileConfigurationRecord>> locationGroups)
            throws Exception {
        // The streams are declared outside the try so the finally block can close whichever ones
        // were opened before a failure.
        FileInputStream logoIS = null, catalogueIS = null;
        try {

            Map<String, Object> parameters = new HashMap<String, Object>();

            parameters.put("obj_cabecera",
                    comprobante.getCabecera());

            // The logo record is matched on the request's logo suffix (see getLogoPath).
            Path logoPath = getLogoPath(printRequest, locationGroups);
            // The stream is passed to the report and must stay open until generatePdf runs, so it
            // is closed only in finally.
            logoIS = new FileInputStream(logoPath.toFile());

            parameters.put("logoEmpresaEmisora", logoIS);
            logger.info("TRANSPORTISTA1: "+comprobante.isVisibleSUNATEmbededDespatchAdvice());
            // Both flags are added only when the first one is true; otherwise the keys are absent
            // from the map, not set to false.
            if(comprobante.isVisibleSUNATEmbededDespatchAdvice()){
                parameters.put("isVisibleSUNATEmbededDespatchAdvice", comprobante.isVisibleSUNATEmbededDespatchAdvice());
                parameters.put("isVisibleSUNATFilaDatoSecundario", comprobante.isVisibleSUNATFilaDatoSecundario());
            }
            parameters.put("sufijoLogo", printRequest.getLogoSuffix());
            parameters.put("isVisibleDetalle", comprobante.getIsVisibleDetalle());

            parameters.put("lstDetalle", comprobante.getLstDetalle());
            parameters.put("isVisbleDocumentoReferencia",
                            comprobante.isVisbleDocumentoReferencia());
            parameters.put("isVisiblePrecioReferencial",
                            comprobante.isVisiblePrecioReferencial());

            parameters.put("obj_documentoReferencia",
                            comprobante.getDocumentoReferencia());
            parameters.put("lstDocumentoReferencia",
                            comprobante.getListaDocumentoReferencia());

            parameters.put("isVisbleDescuentoRecargo",
                            comprobante.isVisbleDescuentoRecargo());
            parameters.put("obj_descuentoRecargo",
                            comprobante.getDescuentoRecargo());
            parameters.put("isVisibleDetraccion",
                            comprobante.isVisibleDetraccion());
            parameters.put("obj_detraccion",
                            comprobante.getDetracccion());
            parameters.put("isVisibleObservacion",
                            comprobante.isVisibleObservacion());
            parameters.put("lstObservacion",
                            comprobante.getLstObservacion());
            parameters.put("totalEnLetras", comprobante.getTotalEnLetras());
            parameters.put("representacionImpresa",
                            comprobante.getRepresentacionImpresa());
            parameters.put("lstTotalComprobante",
                            comprobante.getLstTotalComprobante());
            parameters.put("lstTotales",
                            comprobante.getLstTotales());
            parameters.put("codigoBarras", comprobante.getCodigoBarras());
            // With a hash "abc" and establishment code "0001", the value becomes "abc | Cód.
            // Establecimiento: 0001"; without a code it is the bare hash.
            if (comprobante.getCabecera().getCodEstablecimientoSunat() != null) {
                parameters.put(
                                "codigoHash",
                                comprobante.getCodigoHash()
                                        + " | Cód. Establecimiento: "
                                        + comprobante.getCabecera()
                                                .getCodEstablecimientoSunat());
            } else {
                parameters.put("codigoHash",
                                comprobante.getCodigoHash());
            }
            parameters.put("isVisiblePercepcion",
                            comprobante.isVisiblePercepcion());
            parameters.put("lstPercepcion",
                            comprobante.getLstPercepcion());
            parameters.put("percepcion",
                            comprobante.getPercepcion());
            parameters.put("isVisibleLeyenda",
                            comprobante.isVisibleLeyenda());
            parameters.put("lstLeyenda",
                            comprobante.getLstLeyenda());
            parameters.put("isVisibleHospedaje",
                            comprobante.isVisibleHospedaje());
            parameters.put("lstHospedaje",
                            comprobante.getLstHospedaje());
            // The footer text is chosen from the document type and series (see getFootPage).
            parameters.put("pieDePagina", getFootPage(comprobante));
            parameters.put("vehiculo", comprobante.getVehiculo());

            parameters.put("anticipo",
                            comprobante.getAnticipo());
            // The detail list is read from the advance object only when one exists; otherwise the
            // key is left out.
            if (comprobante.getAnticipo() != null) {
                parameters.put("lstAnticipoDetalle",
                                comprobante.getAnticipo().getLstAnticipoDetalle());
            }

            parameters.put("fondoGarantia",
                            comprobante.getFondoGarantia());
            parameters.put("textoLibre",
                            comprobante.getTextoLibre());

            // /datos aduanas
            parameters.put("isVisibleDatosAduanas",
                            comprobante.isVisibleDatosAduana());

            parameters.put("lstTotalDatosAduanas",
                            comprobante.getLstTotalDatosAduanas());

            // /Concept.
            parameters.put("isVisibleDatosConcept",
                            comprobante.isVisibleDatosConcept());

            parameters.put("lstTotalDatosConcept",
                            comprobante.getLstTotalDatosConcept());

            // /ISD_CUENTA

            parameters.put("isVisibleGrillaCuenta",
                            comprobante.isVisibleGrillaCuenta());

            parameters.put("lstDataGrillaCuenta",
                            comprobante.getLstDataGrillaCuenta());

            // /Sección de Sucursal
            parameters.put("isVisibleSucursal",
                            comprobante.isVisibleSucursal());

            parameters.put("lstDataSucursal",
                            comprobante.getLstDataSucursal());

            // /Sección de Total DESCUENTO V/F
            parameters.put("isVisibleTotalDescuento",
                            comprobante.isVisibleTotalDescuento());

            parameters.put("lstTotalDescuento",
                            comprobante.getLstTotalDescuentos());

            /** seccion proveedor */
            parameters.put("isVisibleProveedor",
                            comprobante.isVisibleProveedor());

            parameters.put("lstProveedor",
                            comprobante.getLstProveedor());

            parameters.put("totalEnLetras2",
                            comprobante.getTotalEnLetras2());

            // Titulo de educacion
            parameters.put("educacion",
                            comprobante.getEducacion());

            parameters.put("isVisibleInformationClient",
                            comprobante.isVisibleInformationClient());

            parameters.put("lstInformationClient",
                            comprobante.getLstInformationClient());
            parameters.put("nroResolucion",
                            comprobante.getNroResolucion());
            parameters.put("codigo128",
                            comprobante.getCodigo128());
            // /tabla catalogo
            Path cataloguePath = getCataloguePath(locationGroups);
            Properties catalogueProperties = new Properties();
            // This stream is closed in finally, not after load, so a failing load still releases
            // it.
            catalogueIS = new FileInputStream(cataloguePath.toFile());
            catalogueProperties.load(catalogueIS);

            parameters.put("catalogo", catalogueProperties);

            parameters.put("isVisibleHealth",
                            comprobante.isVisibleAdditionalInformationHealth());
            parameters.put("codigoTalma",
                            comprobante.getCodigoTalma());
            parameters.put("isVisibleCodigo",
                            comprobante.getIsVisibleCodigo());
            parameters.put("isVisibleISC",
                            comprobante.getIsVisibleISC());
            parameters.put("isVisibleIGV",
                            comprobante.getIsVisibleIGV());
            parameters.put("isVisibleTextoLibre",
                            comprobante.isVisibleTextoLibre());
            Path jasperPath = getJasperPath(printRequest, locationGroups);

            // The parent directory of the .jasper file, e.g. /templates/x/factura.jasper gives
            // /templates/x. The trailing slash added below lets the report append subreport file
            // names directly.
            Path rucPath = jasperPath.resolve("..").normalize();

            parameters.put("SUBREPORT_DIR", rucPath.toString() + "/");

            // All parameters must be in the map before this call; the report reads the open logo
            // stream and the barcode streams during generation.
            byte[] result = JasperExportUtil.generatePdf(
                    jasperPath.toString(), parameters);

            PrintResponse printResponse = new PrintResponse();
            printResponse.setContentAsBytes(result);
            printResponse.setFormat("pdf");
            // The response file name drops only the last extension, so "F001-123.xml" becomes
            // "F001-123".
            printResponse.setFilename(com.google.common.io.Files
                    .getNameWithoutExtension(printRequest.getXmlFilename()));
            return printResponse;
        } finally {
            // Each close has its own try so one failing close does not skip the rest; failures are
            // printed and not rethrown, so they never replace the method's result or exception.
            if (logoIS != null) {
                try {
                    logoIS.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (catalogueIS != null) {
                try {
                    catalogueIS.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The barcode streams belong to the Comprobante but are closed here, so they cannot be
            // read again after this method returns.
            if (comprobante.getCodigoBarras() != null) {
                try {
                    comprobante.getCodigoBarras().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (comprobante.getCodigo128() != null) {
                try {
                    comprobante.getCodigo128().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gets the logo path.
     *
     * @param printRequest
     *            the print request
     * @param locationGroups
     *            the location groups
     * @return the logo path
     */
    private Path getLogoPath(
            final PrintRequest printRequest,
            Map<String, Result<PdfFileConfigurationRecord>> locationGroups) {
        // Iterables.find with a null default returns the first record that matches, or null when
        // none does.
        PdfFileConfigurationRecord logoRecord = Iterables.find(
                        locationGroups.get("LOGO"),
                        new Predicate<PdfFileConfigurationRecord>() {

                            @Override
                            public boolean apply(
                                    final PdfFileConfigurationRecord input) {
                                // A request without a logo suffix matches only a record whose
                                // template type is also null; otherwise the suffix must equal the
                                // template type exactly.
                                if (printRequest.getLogoSuffix() == null) {
                                    return input.getVcTemplateType() == null;
                                }
                                return printRequest.getLogoSuffix().equals(
                                                input.getVcTemplateType());
                            }

                        }, null);
        // Assert.notNull throws IllegalArgumentException, so a missing logo stops the request
        // before any file is opened.
        Assert.notNull(logoRecord, "No se encontro el archivo de logo para el ruc: "+ printRequest.getRuc());

        return Paths.get(logoRecord.getClobTemplateLocation());
    }

    /**
     * Gets the foot page.
     *
     * @param comprobante
     *            the comprobante
     * @return the foot page
     */
    private String getFootPage(
            Comprobante comprobante) {
        // Stays empty when none of the rules below match.
        String pieDePagina = "";

        // The first character of the series-number, or null when it is null or empty; the third
        // rule uses it.
        String serie = StringUtils.isEmpty(comprobante.getCabecera().getSerieNumeroComprobante()) ? null
                : comprobante.getCabecera().getSerieNumeroComprobante().substring(0, 1);

        // The rules are checked in order. Document type "01" or a series starting with "F" comes
        // first, then "03" or "B", then a numeric first character. Type "07" with "B001-5" gets
        // the second text, while type "07" with "0001-5" reaches the third rule and gets the same
        // text as the first.
        if (comprobante.getCabecera().getTipoDocumento().equals("01")
                || (comprobante.getCabecera().getSerieNumeroComprobante() != null && comprobante
                        .getCabecera().getSerieNumeroComprobante()
                        .startsWith("F"))) {
            pieDePagina = "https://portal.invoicing.example/app";

        } else if (comprobante.getCabecera().getTipoDocumento().equals("03")
                || (comprobante.getCabecera().getSerieNumeroComprobante() != null && comprobante
                        .getCabecera().getSerieNumeroComprobante()
                        .startsWith("B"))) {
            pieDePagina = "www.invoicing.example";

        } else if (serie != null && StringUtils.isNumeric(serie)) {
            pieDePagina = "https://portal.invoicing.example/app";
        }

        return pieDePagina;
    }

    /**
     * Gets the catalogue path.
     *
     * @param locationGroups
     *            the location groups
     * @return the catalogue path
     */
    private Path getCataloguePath(
            Map<String, Result<PdfFileConfigurationRecord>> locationGroups) {
        // Only the first record of the group is used; any other catalogue records are ignored.
        return Paths.get(locationGroups.get("CATALOGO").get(0)
                .getClobTemplateLocation());

    }

    /**
     * Gets the jasper path.
     *
     * @param printRequest
     *            the print request
     * @param locationGroups
     *            the location groups
     * @return the jasper path
     */
    private Path getJasperPath(
            final PrintRequest printRequest,
            Map<String, Result<PdfFileConfigurationRecord>> locationGroups) {
        // A record must match both the request's voucher type and its template; equals is called
        // on the record's fields, so a record with a null voucher or template type that is reached
        // throws NullPointerException.
        PdfFileConfigurationRecord jasperRecord = Iterables
                        .find(locationGroups.get("JASPER"),
                                        new Predicate<PdfFileConfigurationRecord>() {

                                            @Override
                                            public boolean apply(
                                                    final PdfFileConfigurationRecord input) {
                                                return input
                                                        .getVcVoucherType()
                                                        .equals(printRequest
                                                                .getVoucherType())
                                                        && input.getVcTemplateType()
                                                                .equals(printRequest
                                                                        .getTemplate());
                                            }

                                        }, null);
        // The message names the RUC, voucher type and template, so a missing template combination
        // can be traced to its configuration.
        Assert.notNull(jasperRecord, new StringBuilder()
                .append("No se encontro el archivo .jasper para")
                .append(" el ruc: ").append(printRequest.getRuc())
                .append(", tipo de comprobante: ")
                .append(printRequest.getVoucherType()).append(", plantilla: ")
                .append(printRequest.getTemplate()).toString());

        // The record's location is used as a file path to the compiled report.
        return Paths.get(jasperRecord.getClobTemplateLocation());
    }

}
