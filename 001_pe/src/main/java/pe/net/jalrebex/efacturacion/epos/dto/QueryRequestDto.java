package pe.net.jalrebex.efacturacion.epos.dto;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Filtros y pagina de la consulta de comprobantes. Read from JSON (admin/request/q) and from query
 * parameters (admin/request/report). The value "disabled" in voucherType or state turns that
 * filter off; a dateType of 0 turns the date filter off.
 */
public class QueryRequestDto {

    private int dateType;

    /**
     * As a query parameter the dates are ISO date-times (e.g. 2018-02-07T00:00:00.000Z); in JSON
     * they may also be epoch milliseconds.
     */
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private Date startDate;

    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    private Date endDate;

    private String voucherType;

    private String series;

    private Integer number;

    private String state;

    private int currentPage;

    private int pageSize;

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
