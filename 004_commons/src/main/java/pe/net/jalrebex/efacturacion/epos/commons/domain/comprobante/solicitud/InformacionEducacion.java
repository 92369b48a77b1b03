/*
 * Carries seven optional text values as a mutable bean whose only rules are Bean Validation @Size
 * bounds on each field. Getters and setters simply store and return the strings, and toString
 * lists them in declaration order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.Size;

public class InformacionEducacion {
    @Size(min = 1, max = 50, message = "{infoEducacion.codigoAlumno.longitud}")
    private String codigoAlumno;
    @Size(min = 1, max = 50, message = "{infoEducacion.facultad.longitud}")
    private String facultad;
    @Size(min = 1, max = 50, message = "{infoEducacion.sede.longitud}")
    private String sede;
    @Size(min = 1, max = 50, message = "{infoEducacion.codigoSemestre.longitud}")
    private String codigoSemestre;
    @Size(min = 1, max = 50, message = "{infoEducacion.numeroCuota.longitud}")
    private String numeroCuota;
    /**
     * This field and carreraAcademica allow up to 1000 characters instead of 50, so the same
     * empty-string rule applies but far longer text is accepted.
     */
    @Size(min = 1, max = 1000, message = "{infoEducacion.nombreAlumno.longitud}")
    private String nombreAlumno;
    @Size(min = 1, max = 1000, message = "{infoEducacion.carreraAcademica.longitud}")
    private String carreraAcademica;

    public String getCodigoAlumno() {
        return codigoAlumno;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }

    public String getFacultad() {
        return facultad;
    }

    public void setFacultad(String facultad) {
        this.facultad = facultad;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    public String getCodigoSemestre() {
        return codigoSemestre;
    }

    public void setCodigoSemestre(String codigoSemestre) {
        this.codigoSemestre = codigoSemestre;
    }

    public String getNumeroCuota() {
        return numeroCuota;
    }

    public void setNumeroCuota(String numeroCuota) {
        this.numeroCuota = numeroCuota;
    }

    public String getNombreAlumno() {
        return nombreAlumno;
    }

    public void setNombreAlumno(String nombreAlumno) {
        this.nombreAlumno = nombreAlumno;
    }

    public String getCarreraAcademica() {
        return carreraAcademica;
    }

    public void setCarreraAcademica(String carreraAcademica) {
        this.carreraAcademica = carreraAcademica;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field shows as 'null' because
        // StringBuffer.append writes the text null for a null String.
        final StringBuffer sb = new StringBuffer("InformacionEducacion{");
        sb.append("codigoAlumno='").append(codigoAlumno).append('\'');
        sb.append(", facultad='").append(facultad).append('\'');
        sb.append(", sede='").append(sede).append('\'');
        sb.append(", codigoSemestre='").append(codigoSemestre).append('\'');
        sb.append(", numeroCuota='").append(numeroCuota).append('\'');
        sb.append(", nombreAlumno='").append(nombreAlumno).append('\'');
        sb.append(", carreraAcademica='").append(carreraAcademica).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
