/*
 * Holds student-related values as plain strings: alumn code and name, faculty, sede, level,
 * academic career and quota number. Each accessor only reads or writes its field, so unset values
 * stay null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAdditionalInformationEducation {
	
	/**
	 * Codes and numbers are strings, so leading zeros such as those in "00123" survive unchanged
	 * and no numeric range is enforced.
	 */
	private String alumnCode;
	private String faculty;
	private String sede;
	private String level;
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
