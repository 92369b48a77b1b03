/*
 * Holds seven text values for a student-related receipt section, each with a plain getter and
 * setter and no validation, conversion or defaults, so unset fields read back as null.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

public class Educacion {

    private String alumnCode;
    private String faculty;
    private String sede;
    private String level;
    /**
     * quotaNumber is kept as a String, so nothing parses it or rejects non-numeric text, and
     * callers needing a number must convert it themselves.
     */
    private String quotaNumber;
    private String alumnName;
    private String academicCareer;

    public String getAlumnCode() {
        return alumnCode;
    }

    public void setAlumnCode(String alumnCode) {
        this.alumnCode = alumnCode;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    /**
     * The level is free text, and no set of allowed values is enforced here.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getQuotaNumber() {
        return quotaNumber;
    }

    public void setQuotaNumber(String quotaNumber) {
        this.quotaNumber = quotaNumber;
    }

    public String getAlumnName() {
        return alumnName;
    }

    public void setAlumnName(String alumnName) {
        this.alumnName = alumnName;
    }

    public String getAcademicCareer() {
        return academicCareer;
    }

    public void setAcademicCareer(String academicCareer) {
        this.academicCareer = academicCareer;
    }
}
