/*
 * Carries health-care billing details as 29 independent string fields covering patient and holder,
 * insurer and policy, care and service orders, doctor, room, amounts and appointment date. Each
 * accessor pair only reads or writes its own field, so nothing is validated, derived or
 * cross-checked, and any field not set stays null. Getters and setters appear in mixed order,
 * which has no effect on behaviour.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAdditionalInformationHealth {
	
	/**
	 * All fields are strings, so identifiers such as the clinic history or file number keep any
	 * leading zeros and formatting exactly as supplied.
	 */
	private String business;
	private String patient;
	private String holder;
	private String guarantee;
	private String policy;
	private String oam;
	private String careOrder;
	/**
	 * Validity is free text. No date parsing or expiry check happens here, so an expired or
	 * malformed value is kept as given.
	 */
	private String validity;
	private String insurance;
	private String clinicHistory;
	/**
	 * Coinsurance, like variableCopayment below, is text, so a percentage such as "20%" and a
	 * decimal such as "0.20" are both accepted unchanged.
	 */
	private String coinsurance; 
	private String doctor; 
	private String office;
	private String user;
	private String transaction;
	private String description;
	private String liquidation;
	private String room;
	/**
	 * A generic code string distinct from securedCode; setting either leaves the other unchanged.
	 */
	private String code;
	private String serviceOrder;
	private String fileNumber;
	/**
	 * Payment method text is not tied to paymentMeansCode in MapeoAdditionalInformationDocument;
	 * nothing in either class copies one into the other.
	 */
	private String paymentMethod;
	private String permanenceOrderAttention;
	/**
	 * Gross total and patient payment are unrelated strings. With "150.00" and "30.00" stored,
	 * nothing here computes the 120.00 difference or checks that the patient share does not exceed
	 * the gross.
	 */
	private String totalGrossAmount;
	private String patientPaymentAmount;
	private String variableCopayment;
	/**
	 * The accessors getCoberage and setCoberage keep this exact spelling, so callers must use it.
	 */
	private String coberage;
	/**
	 * Appointment date is text, so its format is whatever the caller set; consumers that need a
	 * date must parse it themselves.
	 */
	private String appointmentDate;
	private String securedCode;
	
	
	public String getBusiness() {
		return business;
	}
	public void setBusiness(String business) {
		this.business = business;
	}
	public String getPatient() {
		return patient;
	}
	public void setPatient(String patient) {
		this.patient = patient;
	}
	public String getHolder() {
		return holder;
	}
	public void setHolder(String holder) {
		this.holder = holder;
	}
	public String getGuarantee() {
		return guarantee;
	}
	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}
	public String getPolicy() {
		return policy;
	}
	public void setPolicy(String policy) {
		this.policy = policy;
	}
	public String getOam() {
		return oam;
	}
	public void setOam(String oam) {
		this.oam = oam;
	}
	public String getCareOrder() {
		return careOrder;
	}
	public void setCareOrder(String careOrder) {
		this.careOrder = careOrder;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public void setInsurance(String insurance) {
		this.insurance = insurance;
	}
	public String getInsurance() {
		return insurance;
	}
	public void setClinicHistory(String clinicHistory) {
		this.clinicHistory = clinicHistory;
	}
	public String getClinicHistory() {
		return clinicHistory;
	}
	public void setCoinsurance(String coinsurance) {
		this.coinsurance = coinsurance;
	}
	public String getCoinsurance() {
		return coinsurance;
	}
	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}
	public String getDoctor() {
		return doctor;
	}
	public void setOffice(String office) {
		this.office = office;
	}
	public String getOffice() {
		return office;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getUser() {
		return user;
	}
	public void setTransaction(String transaction) {
		this.transaction = transaction;
	}
	public String getTransaction() {
		return transaction;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getLiquidation() {
		return liquidation;
	}
	public void setLiquidation(String liquidation) {
		this.liquidation = liquidation;
	}
	public String getRoom() {
		return room;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setServiceOrder(String serviceOrder) {
		this.serviceOrder = serviceOrder;
	}
	public String getServiceOrder() {
		return serviceOrder;
	}
	public void setFileNumber(String fileNumber) {
		this.fileNumber = fileNumber;
	}
	public String getFileNumber() {
		return fileNumber;
	}
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	public String getPaymentMethod() {
		return paymentMethod;
	}
	public void setPermanenceOrderAttention(String permanenceOrderAttention) {
		this.permanenceOrderAttention = permanenceOrderAttention;
	}
	public String getPermanenceOrderAttention() {
		return permanenceOrderAttention;
	}
	public void setTotalGrossAmount(String totalGrossAmount) {
		this.totalGrossAmount = totalGrossAmount;
	}
	public String getTotalGrossAmount() {
		return totalGrossAmount;
	}
	public void setPatientPaymentAmount(String patientPaymentAmount) {
		this.patientPaymentAmount = patientPaymentAmount;
	}
	public String getPatientPaymentAmount() {
		return patientPaymentAmount;
	}
	public void setVariableCopayment(String variableCopayment) {
		this.variableCopayment = variableCopayment;
	}
	public String getVariableCopayment() {
		return variableCopayment;
	}
	public void setCoberage(String coberage) {
		this.coberage = coberage;
	}
	public String getCoberage() {
		return coberage;
	}
	public String getAppointmentDate() {
		return appointmentDate;
	}
	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	public String getSecuredCode() {
		return securedCode;
	}
	public void setSecuredCode(String securedCode) {
		this.securedCode = securedCode;
	}
	
}
