/*
 * Keeps a serializable snapshot of five settings, built by one of two static factories:
 * fullyConfigured, integrationType, egestorIntegrationType, enablePrint and
 * egestorIntegrationSftpConectado. One factory reads the live EposProperties bean and the other an
 * EposConfigDto. Both copy the same five values in the same way, so either source yields objects
 * of the same shape.
 */
package pe.net.jalrebex.efacturacion.epos.properties;

import java.io.Serializable;

import pe.net.jalrebex.efacturacion.epos.dto.EposConfigDto;

public class SessionProperties implements Serializable {
	
	/**
	 * When the object is built with the no-argument constructor rather than a factory, the
	 * booleans default to false and the strings to null.
	 */
	private boolean fullyConfigured;
	private String integrationType;
	private String egestorIntegrationType;
	private boolean egestorIntegrationSftpConectado;
	private boolean enablePrint;
	
	/**
	 * Copies values at call time, so later changes to the EposProperties bean do not reach this
	 * object and a new snapshot is needed to see them.
	 */
	public static SessionProperties fromEposProperties(EposProperties eposProperties) {
		SessionProperties sessionProperties = new SessionProperties();
		sessionProperties.setFullyConfigured(eposProperties.isFullyConfigured());
		sessionProperties.setEgestorIntegrationType(eposProperties.getEgestorIntegrationType());
		sessionProperties.setIntegrationType(eposProperties.getIntegrationType());
		sessionProperties.setEnablePrint(eposProperties.isEnablePrint());
		sessionProperties.setEgestorIntegrationSftpConectado(eposProperties.isEgestorIntegrationSftpConectado());
		return sessionProperties;
	}
	
	/**
	 * Mirrors fromEposProperties step for step; a field added to this class must be copied in both
	 * factories, or it stays at its default.
	 */
	public static SessionProperties fromEposDto(EposConfigDto eposConfigDto) {
		SessionProperties sessionProperties = new SessionProperties();
		sessionProperties.setFullyConfigured(eposConfigDto.isFullyConfigured());
		sessionProperties.setEgestorIntegrationType(eposConfigDto.getEgestorIntegrationType());
		sessionProperties.setIntegrationType(eposConfigDto.getIntegrationType());
		sessionProperties.setEnablePrint(eposConfigDto.isEnablePrint());
		sessionProperties.setEgestorIntegrationSftpConectado(eposConfigDto.isEgestorIntegrationSftpConectado());
		return sessionProperties;
	}

	public boolean isFullyConfigured() {
		return fullyConfigured;
	}

	public void setFullyConfigured(boolean fullyConfigured) {
		this.fullyConfigured = fullyConfigured;
	}

	public boolean isEnablePrint() {
		return enablePrint;
	}
	
	public void setEnablePrint(boolean enablePrint) {
		this.enablePrint = enablePrint;
	}

	public String getIntegrationType() {
		return integrationType;
	}

	public void setIntegrationType(String integrationType) {
		this.integrationType = integrationType;
	}

	public String getEgestorIntegrationType() {
		return egestorIntegrationType;
	}

	public void setEgestorIntegrationType(String egestorIntegrationType) {
		this.egestorIntegrationType = egestorIntegrationType;
	}

	public boolean isEgestorIntegrationSftpConectado() {
		return egestorIntegrationSftpConectado;
	}

	public void setEgestorIntegrationSftpConectado(boolean egestorIntegrationSftpConectado) {
		this.egestorIntegrationSftpConectado = egestorIntegrationSftpConectado;
	}
	
	
	
}
