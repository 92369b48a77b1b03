/*
 * Holds a flat record of mostly free-text values plus two java.util.Date fields as a mutable bean:
 * setters store what they are given and getters return it unchanged, with no cross-field checks.
 * Only four fields carry Bean Validation rules, two length caps and two time-of-day patterns, so
 * the rest accept any string or null. Each Date is paired with a separate text hour, so a caller
 * must set both to describe one moment. toString renders every field, quoting the strings and
 * printing the dates bare.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class InformacionMedica {
    private String empresaPaciente;
    private String datosPaciente;
    private String titularSeguroMedico;
    private String cartaGarantia;
    private String ordenAtencionMedica;
    private String ordenAtencion;
    private String nombreAseguradora;
    private String numeroHistoriaClinica;
    private String cargosPaciente;
    private String nombreMedico;
    /**
     * Only a maximum is given, so null and the empty string both pass, while 21 or more characters
     * fail. The braces hold a message key, not the message itself.
     */
    @Size(max = 20, message = "{infoMedic.numeroColegiaturaMedico.longitud}")
    private String numeroColegiaturaMedico;
    private String numeroConsultorio;
    /**
     * Same rule as the colegiatura number: at most 20 characters, and an empty string is allowed.
     */
    @Size(max = 20, message = "{infoMedic.numeroHabitacion.longitud}")
    private String numeroHabitacion;
    /**
     * The Date is stored by reference, so a caller that later mutates the instance it passed in
     * also changes the value seen here.
     */
    private Date fechaAdmision;
    @Size(max = 8, message = "{infoMedic.horaAdmision.longitud}")
    @Pattern(regexp = "[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}", message = "{infoMedic.horaAdmision.patron}")
    private String horaAdmision;
    /**
     * fechaAlta and horaAlta follow the same split as the admission pair, with identical pattern
     * and size rules on the hour.
     */
    private Date fechaAlta;
    @Size(max = 8, message = "{infoMedic.horaAlta.longitud}")
    @Pattern(regexp = "[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}", message = "{infoMedic.horaAlta.patron}")
    private String horaAlta;
    /**
     * Kept as text, so no numeric format or range is enforced here.
     */
    private String totalPagoCliente;
    private String usuarioFacturacion;

    public String getEmpresaPaciente() {
        return empresaPaciente;
    }

    public void setEmpresaPaciente(String empresaPaciente) {
        this.empresaPaciente = empresaPaciente;
    }

    public String getDatosPaciente() {
        return datosPaciente;
    }

    public void setDatosPaciente(String datosPaciente) {
        this.datosPaciente = datosPaciente;
    }

    public String getTitularSeguroMedico() {
        return titularSeguroMedico;
    }

    public void setTitularSeguroMedico(String titularSeguroMedico) {
        this.titularSeguroMedico = titularSeguroMedico;
    }

    public String getCartaGarantia() {
        return cartaGarantia;
    }

    public void setCartaGarantia(String cartaGarantia) {
        this.cartaGarantia = cartaGarantia;
    }

    public String getOrdenAtencionMedica() {
        return ordenAtencionMedica;
    }

    public void setOrdenAtencionMedica(String ordenAtencionMedica) {
        this.ordenAtencionMedica = ordenAtencionMedica;
    }

    public String getOrdenAtencion() {
        return ordenAtencion;
    }

    public void setOrdenAtencion(String ordenAtencion) {
        this.ordenAtencion = ordenAtencion;
    }

    public String getNombreAseguradora() {
        return nombreAseguradora;
    }

    public void setNombreAseguradora(String nombreAseguradora) {
        this.nombreAseguradora = nombreAseguradora;
    }

    public String getNumeroHistoriaClinica() {
        return numeroHistoriaClinica;
    }

    public void setNumeroHistoriaClinica(String numeroHistoriaClinica) {
        this.numeroHistoriaClinica = numeroHistoriaClinica;
    }

    public String getCargosPaciente() {
        return cargosPaciente;
    }

    public void setCargosPaciente(String cargosPaciente) {
        this.cargosPaciente = cargosPaciente;
    }

    public String getNombreMedico() {
        return nombreMedico;
    }

    public void setNombreMedico(String nombreMedico) {
        this.nombreMedico = nombreMedico;
    }

    public String getNumeroColegiaturaMedico() {
        return numeroColegiaturaMedico;
    }

    public void setNumeroColegiaturaMedico(String numeroColegiaturaMedico) {
        this.numeroColegiaturaMedico = numeroColegiaturaMedico;
    }

    public String getNumeroConsultorio() {
        return numeroConsultorio;
    }

    public void setNumeroConsultorio(String numeroConsultorio) {
        this.numeroConsultorio = numeroConsultorio;
    }

    public String getNumeroHabitacion() {
        return numeroHabitacion;
    }

    public void setNumeroHabitacion(String numeroHabitacion) {
        this.numeroHabitacion = numeroHabitacion;
    }

    public Date getFechaAdmision() {
        return fechaAdmision;
    }

    public void setFechaAdmision(Date fechaAdmision) {
        this.fechaAdmision = fechaAdmision;
    }

    public String getHoraAdmision() {
        return horaAdmision;
    }

    public void setHoraAdmision(String horaAdmision) {
        this.horaAdmision = horaAdmision;
    }

    public Date getFechaAlta() {
        return fechaAlta;
    }

    public void setFechaAlta(Date fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    public String getHoraAlta() {
        return horaAlta;
    }

    public void setHoraAlta(String horaAlta) {
        this.horaAlta = horaAlta;
    }

    public String getTotalPagoCliente() {
        return totalPagoCliente;
    }

    public void setTotalPagoCliente(String totalPagoCliente) {
        this.totalPagoCliente = totalPagoCliente;
    }

    public String getUsuarioFacturacion() {
        return usuarioFacturacion;
    }

    public void setUsuarioFacturacion(String usuarioFacturacion) {
        this.usuarioFacturacion = usuarioFacturacion;
    }

    @Override
    public String toString() {
        // A new StringBuilder is created on each call, so no builder state is shared between
        // calls.
        final StringBuilder sb = new StringBuilder("InformacionMedica{");
        // Each string field is enclosed in single quotes and appears as 'null' when unset.
        sb.append("empresaPaciente='").append(empresaPaciente).append('\'');
        sb.append(", datosPaciente='").append(datosPaciente).append('\'');
        sb.append(", titularSeguroMedico='").append(titularSeguroMedico).append('\'');
        sb.append(", cartaGarantia='").append(cartaGarantia).append('\'');
        sb.append(", ordenAtencionMedica='").append(ordenAtencionMedica).append('\'');
        sb.append(", ordenAtencion='").append(ordenAtencion).append('\'');
        sb.append(", nombreAseguradora='").append(nombreAseguradora).append('\'');
        sb.append(", numeroHistoriaClinica='").append(numeroHistoriaClinica).append('\'');
        sb.append(", cargosPaciente='").append(cargosPaciente).append('\'');
        sb.append(", nombreMedico='").append(nombreMedico).append('\'');
        sb.append(", numeroColegiaturaMedico='").append(numeroColegiaturaMedico).append('\'');
        sb.append(", numeroConsultorio='").append(numeroConsultorio).append('\'');
        sb.append(", numeroHabitacion='").append(numeroHabitacion).append('\'');
        // The two dates are appended without quotes and print through Date.toString in the JVM's
        // default time zone, or as null when unset.
        sb.append(", fechaAdmision=").append(fechaAdmision);
        sb.append(", horaAdmision='").append(horaAdmision).append('\'');
        sb.append(", fechaAlta=").append(fechaAlta);
        sb.append(", horaAlta='").append(horaAlta).append('\'');
        sb.append(", totalPagoCliente='").append(totalPagoCliente).append('\'');
        sb.append(", usuarioFacturacion='").append(usuarioFacturacion).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
