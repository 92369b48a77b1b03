/*
 * Renders request rows, each a map from upper-case column names to values, as a one-sheet .xls
 * download for a point of sale. buildExcelDocument sets the download headers from the model's
 * xlsName and builds four cell styles. It then calls buildPosInfoHeader to write the issuer RUC
 * and point-of-sale name into rows 2 and 3, puts the column titles in row 5, and writes one row
 * per request from row 6 down. Every row starts at column 2, so titles, data and auto-sizing line
 * up.
 */
package pe.net.jalrebex.efacturacion.epos.view.excel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellUtil;
import org.springframework.web.servlet.view.document.AbstractXlsView;

import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatUtils;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

public class RequestReportXlsView extends AbstractXlsView {

    /**
     *  Crea el header de cada pos antes de listar las solicitudes.
     *
     * @param sheet
     * @param columnIndex
     * @param headercs
     * @param properties
     */
    private void buildPosInfoHeader(Sheet sheet, int columnIndex,
                                    CellStyle headercs, EposProperties properties) {
        // RUC row
        Row rucRow = sheet.createRow(2);
        // Labels sit one column right of columnIndex and values two right; with the caller's
        // columnIndex of 2, that is columns 3 and 4.
        CellUtil.createCell(rucRow, columnIndex + 1, "RUC Emisor", headercs);
        CellUtil.createCell(rucRow, columnIndex + 2, properties.getRuc(), headercs);
        // name row
        Row posRow = sheet.createRow(3);
        CellUtil.createCell(posRow, columnIndex + 1, "Punto de Venta", headercs);
        CellUtil.createCell(posRow, columnIndex + 2, properties.getName(), headercs);
    }

    /**
     * Builds the request report workbook.
     *
     * @param model      the model Map
     * @param workbook   the workbook to add all the sheets to
     * @param request    the HTTP request
     * @param response   the HTTP response (for setting the download headers)
     * @throws Exception in case of failure of creating the Excel workbook
     */
	@Override
    protected void buildExcelDocument(Map<String, Object> model, Workbook workbook,
                                      HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // xlsName is joined into both headers, so a missing entry yields a file named null.xls.
        response.setHeader("Content-Disposition", "attachment; filename=\"" + (String) model.get("xlsName") + ".xls\"");
        response.setHeader("x-filename", (String) model.get("xlsName") + ".xls");
        // properties must be in the model, because buildPosInfoHeader calls its getters.
        EposProperties properties = (EposProperties) model.get("properties");
        // Unchecked cast: each element must be a map keyed by the column names read below, and a
        // missing list makes the loop throw.
        List<Map<String, Object>> requestList = (List<Map<String, Object>>) model.get("requestList");

        Sheet sheet = workbook.createSheet("Resultados");

        // set header
        CellStyle headercs = workbook.createCellStyle();
        // This centred, medium-bordered style is the base that the other three styles clone, so
        // they copy whatever it holds at the time of cloning.
        headercs.setAlignment(HorizontalAlignment.CENTER);
        headercs.setBorderBottom(BorderStyle.MEDIUM);
        headercs.setBorderTop(BorderStyle.MEDIUM);
        headercs.setBorderRight(BorderStyle.MEDIUM);
        headercs.setBorderLeft(BorderStyle.MEDIUM);

        // The state column gets its own font colour and a solid fill on top of the base style.
        CellStyle voucherStatecs = workbook.createCellStyle();
        voucherStatecs.cloneStyleFrom(headercs);
        Font voucherStatefont = workbook.createFont();
        voucherStatefont.setColor((short)9);
        voucherStatecs.setFont(voucherStatefont);
        voucherStatecs.setFillForegroundColor((short)17);
        voucherStatecs.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        CellStyle invalidVoucherStatecs = workbook.createCellStyle();
        invalidVoucherStatecs.cloneStyleFrom(voucherStatecs);
        // Invalid requests reuse the state style and change only the fill colour.
        invalidVoucherStatecs.setFillForegroundColor((short)10);

        CreationHelper creationHelper = workbook.getCreationHelper();
        CellStyle datecs = workbook.createCellStyle();
        datecs.cloneStyleFrom(headercs);
        // Creation dates are written as real date cells shown with this pattern, not as text.
        datecs.setDataFormat(creationHelper.createDataFormat().getFormat("yyyy-MM-dd HH:mm:ss"));

        // add pos header
        int columnIndex = 2;
        // From 2, the ten titles below take columns 2 to 11, with Fecha de Creacion last at 11.
        buildPosInfoHeader(sheet, columnIndex, headercs, properties);

        // Row 4 is left empty between the point-of-sale block and the titles.
        Row header = sheet.createRow(5);
        CellUtil.createCell(header, columnIndex++, "ID", headercs);
        CellUtil.createCell(header, columnIndex++, "Archivo RQ", headercs);
        CellUtil.createCell(header, columnIndex++, "Tipo de Comprobante", headercs);
        CellUtil.createCell(header, columnIndex++, "Serie-Numero", headercs);
        CellUtil.createCell(header, columnIndex++, "Estado", headercs);
        CellUtil.createCell(header, columnIndex++, "Estado Sunat", headercs);
        CellUtil.createCell(header, columnIndex++, "Otorgado", headercs);
        CellUtil.createCell(header, columnIndex++, "Leido", headercs);
        CellUtil.createCell(header, columnIndex++, "Rechazado", headercs);
        CellUtil.createCell(header, columnIndex, "Fecha de Creacion", headercs);

        int rowCount = 6;

        for (Map<String, Object> posRequest : requestList) {
            // Reset for every row so each data row fills columns 2 to 11 like the titles.
            columnIndex = 2;
            Row wokbookRow = sheet.createRow(rowCount++);
            // IN_ID must be a non-null Integer, and it is written as text rather than as a number.
            CellUtil.createCell(wokbookRow, columnIndex++, ((Integer) posRequest.get("IN_ID")).toString(), headercs);
            CellUtil.createCell(wokbookRow, columnIndex++, (String) posRequest.get("VC_NOMBRE_SOLICITUD"), headercs);
            // VC_ESTADO must be non-null, since equals is called on it. An invalid request fills
            // the seven cells from type to Rechazado with "--", except the state cell, which shows
            // the state in the invalid style.
            if (posRequest.get("VC_ESTADO").equals(RequestState.INVALID_REQUEST.value())) {
                CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, (String) posRequest.get("VC_ESTADO"), invalidVoucherStatecs);
                CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
            } else {
                CellUtil.createCell(wokbookRow, columnIndex++, SunatUtils.getVoucherTypeName((String) posRequest.get("VC_TIPO_COMPROBANTE")), headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, (String) posRequest.get("VC_IDENTIFICADOR"), headercs);
                CellUtil.createCell(wokbookRow, columnIndex++, (String) posRequest.get("VC_ESTADO"), voucherStatecs);

                // VC_TIPO_COMPROBANTE must be non-null here. Type "03" shows "--" for the SUNAT
                // state, and other types show PENDIENTE until VC_MENSAJE_SUNAT is set.
                if (posRequest.get("VC_TIPO_COMPROBANTE").equals("03")) {
                    CellUtil.createCell(wokbookRow, columnIndex++, "--", headercs);
                } else if (posRequest.get("VC_MENSAJE_SUNAT") == null) {
                    CellUtil.createCell(wokbookRow, columnIndex++, "PENDIENTE", headercs);
                } else {
                    CellUtil.createCell(wokbookRow, columnIndex++, (String) posRequest.get("VC_MENSAJE_SUNAT"), headercs);
                }

                // Each of the three counters shows PENDIENTE while null, and otherwise its Integer
                // value as text.
                if (posRequest.get("IN_OTORGADO") == null) {
                    CellUtil.createCell(wokbookRow, columnIndex++, "PENDIENTE", headercs);
                } else {
                    CellUtil.createCell(wokbookRow, columnIndex++, ((Integer) posRequest.get("IN_OTORGADO")).toString(), headercs);
                }

                if (posRequest.get("IN_LEIDO") == null) {
                    CellUtil.createCell(wokbookRow, columnIndex++,"PENDIENTE", headercs);
                } else {
                    CellUtil.createCell(wokbookRow, columnIndex++, ((Integer) posRequest.get("IN_LEIDO")).toString(), headercs);
                }

                if (posRequest.get("IN_RECHAZADO") == null) {
                    CellUtil.createCell(wokbookRow, columnIndex++,"PENDIENTE", headercs);
                } else {
                    CellUtil.createCell(wokbookRow, columnIndex++, ((Integer) posRequest.get("IN_RECHAZADO")).toString(), headercs);
                }

            }

            // Both branches advance columnIndex by seven from 4, ending at 11, so the date always
            // lands under Fecha de Creacion.
            Cell dateCell = wokbookRow.createCell(columnIndex);
            dateCell.setCellValue((Date) posRequest.get("DT_FECHA_CREACION"));
            dateCell.setCellStyle(datecs);

        }

        // Runs after all rows exist so content widths count, but only columns 2 to 7 (ID through
        // Estado Sunat) are auto-sized, and the rest keep the default width.
        columnIndex = 2;
        sheet.autoSizeColumn(columnIndex++);
        sheet.autoSizeColumn(columnIndex++);
        sheet.autoSizeColumn(columnIndex++);
        sheet.autoSizeColumn(columnIndex++);
        sheet.autoSizeColumn(columnIndex++);
        sheet.autoSizeColumn(columnIndex);
    }

}
