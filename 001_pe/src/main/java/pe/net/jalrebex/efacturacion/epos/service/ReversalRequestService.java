/*
 * Records requests to cancel (baja) or revert previously issued vouchers and moves them through
 * their states. It keeps each reversal request row in step with the original voucher request when
 * the reversal is linked to one. A saveRequest overload stores a new reversal in the ACCEPTED
 * state together with its OK response. The send-tracking methods then mark the reversal as sent,
 * invalid or retried. After saveReversalSunatState has stored the SUNAT answer, the
 * updateSendReversal methods record the final outcome using that saved state's generated id. Every
 * write method runs in one transaction that rolls back on any exception, so a failed Assert also
 * undoes the paired update already made.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.ComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.ResponseType;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequest;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequestState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalResponse;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateMessage;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalRequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalResponseRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalSunatStateRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.ReversalRequestQueryRepository;

@Service
public class ReversalRequestService {
	@Autowired
	private ReversalRequestCommandRepository reversalRequestCommandRepository;
	@Autowired
	private ReversalRequestQueryRepository reversalRequestQueryRepository;
	@Autowired
	private RequestCommandRepository requestCommandRepository;
	@Autowired
	private ReversalResponseRepository reversalResponseRepository;
	@Autowired
	private ReversalSunatStateRepository reversalSunatStateRepository;
	
	/**
	 * Pure delegation to the query repository; the read-only transaction only marks that nothing
	 * here is written.
	 */
	@Transactional(readOnly = true)
	public Map<String, Object> getValidByInternalNumberAndIdentifier(String internalNumber, String voucherType, String identifier) {
		return reversalRequestQueryRepository.getValidByInternalNumberAndIdentifier(internalNumber, voucherType, identifier);
	}
	
	@Transactional(readOnly = true)
	public Boolean existsByName(String name) {
		return reversalRequestQueryRepository.existsByName(name);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateReversalRequestAsSent(Integer reversalRequestId) {
		Integer reversalRequestUpdatesCount = reversalRequestCommandRepository.updateAsSent(reversalRequestId);
		Assert.isTrue(reversalRequestUpdatesCount > 0, "No se actualizo la solicitud de anulación con id: " + reversalRequestId);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateReversalRequestAsSent(Integer reversalRequestId, Integer requestId) {
		Integer reversalRequestUpdatesCount = reversalRequestCommandRepository.updateAsSent(reversalRequestId);
		Assert.isTrue(reversalRequestUpdatesCount > 0, "No se actualizo la solicitud de anulación con id: " + reversalRequestId);
		
		Integer requestUpdatesCount = requestCommandRepository.updateReversalState(requestId, ReversalState.PENDING_TO_REVERSE);
		// The request must change exactly as many rows as the reversal did, for example 1 and 1.
		// If the request id matches nothing, 0 differs from 1 and the throw rolls back the
		// reversal update made just above.
		Assert.isTrue(requestUpdatesCount.equals(reversalRequestUpdatesCount), "No se actualizo la solicitud con id: " + requestId);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateReversalAsInvalid(Integer reversalRequestId, String errorMessage, boolean incrementAttempt) {
		Integer reversalRequestUpdatesCount = reversalRequestCommandRepository.updateAsInvalid(reversalRequestId, errorMessage, incrementAttempt);
		Assert.isTrue(reversalRequestUpdatesCount > 0, "No se actualizo la solicitud de anulación con id: " + reversalRequestId);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateReversalAsInvalid(Integer reversalRequestId, Integer requestId, String errorMessage, boolean incrementAttempt) {
		Integer reversalRequestUpdatesCount = reversalRequestCommandRepository.updateAsInvalid(reversalRequestId, errorMessage, incrementAttempt);
		Assert.isTrue(reversalRequestUpdatesCount > 0, "No se actualizo la solicitud de anulación con id: " + reversalRequestId);
		
		// Putting the original request back to WITHOUT_STATE clears its pending reversal mark,
		// because the reversal itself was rejected.
		Integer requestUpdatesCount = requestCommandRepository.updateReversalState(requestId, ReversalState.WITHOUT_STATE);
		Assert.isTrue(requestUpdatesCount.equals(reversalRequestUpdatesCount), "No se actualizo la solicitud con id: " + requestId);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void incrementAttemptToSend(Integer reversalRequestId, String errorMessage) {
		Integer reversalRequestUpdatesCount = reversalRequestCommandRepository.incrementAttemptToSend(reversalRequestId, errorMessage);
		Assert.isTrue(reversalRequestUpdatesCount > 0, "No se actualizo la solicitud de anulación con id: " + reversalRequestId);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void saveRequest(SolicitudComunicadoBaja solicitud, RespuestaComunicadoBaja respuesta, String rqText, String rsText, Integer requestToReverseId) {
		ReversalRequest reversalRequest = new ReversalRequest();
		reversalRequest.setName(solicitud.getInicio().getNombreArchivo());
		
		ComunicadoBaja comunicadoBaja = solicitud.getComunicadoBaja();
		reversalRequest.setInternalNumber(comunicadoBaja.getCabecera().getIdentificadorInternoComprobante().toString());
		if (requestToReverseId == null) {
			reversalRequest.setVoucherType(comunicadoBaja.getDetalle().getTipoComprobante());
			reversalRequest.setIdentifier(comunicadoBaja.getDetalle().getRefIdentifier());
		} else {
			// getOne gives a reference to the original request without loading its data, which is
			// enough to set the link. Its state is then set to PENDING_TO_SEND; that update's row
			// count is not checked here.
			Request requestToReverse = requestCommandRepository.getOne(requestToReverseId);
			reversalRequest.setRequest(requestToReverse);
			reversalRequest.setVoucherType(comunicadoBaja.getDetalle().getTipoComprobante());
			reversalRequest.setIdentifier(comunicadoBaja.getDetalle().getRefIdentifier());
			
			requestCommandRepository.updateReversalState(requestToReverseId, ReversalState.PENDING_TO_SEND);
		}
		reversalRequest.setReversalRequestStateAsEnum(ReversalRequestState.ACCEPTED);
		reversalRequest.setRqText(rqText);
		reversalRequest.setCreatedAt(new Date(System.currentTimeMillis()));
		// updatedAt reuses the very same Date object as createdAt, so a new row starts with both
		// timestamps equal.
		reversalRequest.setUpdatedAt(reversalRequest.getCreatedAt());
		
		ReversalResponse reversalResponse = new ReversalResponse();
		// the response name is the request name with its three-character prefix replaced by "RS_"
		reversalResponse.setName("RS_" + reversalRequest.getName().substring(3, reversalRequest.getName().length()));
		reversalResponse.setTypeAsEnum(ResponseType.OK_RESPONSE);
		reversalResponse.setMessage("Comunicado de baja firmado exitosamente");
		reversalResponse.setRsText(rsText);
		reversalResponse.setCreatedAt(new Date(System.currentTimeMillis()));
		reversalResponse.setReversalRequest(reversalRequest);
		
		// The reversal request is saved before the response that refers to it through
		// setReversalRequest.
		reversalRequestCommandRepository.save(reversalRequest);
		reversalResponseRepository.save(reversalResponse);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void saveRequest(PeticionReversion peticionReversion, RespuestaComunicadoBaja respuesta, String rqText, String rsText, Integer requestToReverseId) {
		ReversalRequest reversalRequest = new ReversalRequest();
		reversalRequest.setName(peticionReversion.getInicio().getNombreArchivo());
		
		// Only the first voucher in the list and its first detail line are used. An empty list
		// throws IndexOutOfBoundsException and rolls back the whole save.
		Cabecera comunicadoBaja = peticionReversion.getComprobanteReversionList().get(0).getCabecera();
		reversalRequest.setInternalNumber(comunicadoBaja.getCabeceraReversion().getIdentificadorUnico().toString());
		if (requestToReverseId == null) {
			reversalRequest.setVoucherType(comunicadoBaja.getDetalleReversionList().get(0).getTipoComprobante());
			// The identifier joins series and number with a hyphen: series "F001" and number 123
			// give "F001-123".
			reversalRequest.setIdentifier(comunicadoBaja.getDetalleReversionList().get(0).getSerie() + "-" + comunicadoBaja.getDetalleReversionList().get(0).getNumero());
		} else {
			Request requestToReverse = requestCommandRepository.getOne(requestToReverseId);
			reversalRequest.setRequest(requestToReverse);
			reversalRequest.setVoucherType(comunicadoBaja.getDetalleReversionList().get(0).getTipoComprobante());
			reversalRequest.setIdentifier(comunicadoBaja.getDetalleReversionList().get(0).getSerie() + "-" + comunicadoBaja.getDetalleReversionList().get(0).getNumero());
			
			requestCommandRepository.updateReversalState(requestToReverseId, ReversalState.PENDING_TO_SEND);
		}
		reversalRequest.setReversalRequestStateAsEnum(ReversalRequestState.ACCEPTED);
		reversalRequest.setRqText(rqText);
		reversalRequest.setCreatedAt(new Date(System.currentTimeMillis()));
		reversalRequest.setUpdatedAt(reversalRequest.getCreatedAt());
		
		ReversalResponse reversalResponse = new ReversalResponse();
		// For a name "RQ_X1" the response is named "RS_X1". A name shorter than three characters
		// makes substring throw, and the transaction rolls back.
		reversalResponse.setName("RS_" + reversalRequest.getName().substring(3, reversalRequest.getName().length()));
		reversalResponse.setTypeAsEnum(ResponseType.OK_RESPONSE);
		reversalResponse.setMessage("Comunicado de Reversion firmado exitosamente");
		reversalResponse.setRsText(rsText);
		reversalResponse.setCreatedAt(new Date(System.currentTimeMillis()));
		reversalResponse.setReversalRequest(reversalRequest);
		
		reversalRequestCommandRepository.save(reversalRequest);
		reversalResponseRepository.save(reversalResponse);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public ReversalSunatState saveReversalSunatState(ReversalSunatState reversalSunatState) {
		return reversalSunatStateRepository.save(reversalSunatState);
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateSendReversalAsExecuted(ReversalSunatState reversalSunatState, Map<String, Object> reversalRequest) {
		// A null id means the SUNAT state was never saved, so the method stops before touching any
		// row.
		Integer reversalSunatStateId = reversalSunatState.getId();
		Assert.notNull(reversalSunatStateId, "El id de la respuesta de anulacion SUNAT no puede ser nulo");
		
		// The ids are read from the map keys "rev_IN_ID" and "rq_IN_ID" and cast to Integer. A
		// value of any other type throws ClassCastException.
		Integer reversalRequestId = (Integer) reversalRequest.get("rev_IN_ID");
		Integer requestId = (Integer) reversalRequest.get("rq_IN_ID");
		reversalRequestCommandRepository.updateAsExecuted(reversalRequestId, reversalSunatStateId);
		// A null request id means the reversal has no linked original request, so only the
		// reversal row is updated. Unlike the send-tracking methods, neither update's row count is
		// checked here.
		if (requestId != null) {
			requestCommandRepository.updateReversalState(requestId, ReversalState.REVERSED);
		}
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateSendReversalAsInvalid(ReversalSunatState reversalSunatState, Map<String, Object> reversalRequest) {
		Integer reversalSunatStateId = reversalSunatState.getId();
		Assert.notNull(reversalSunatStateId, "El id de la respuesta de anulacionj SUNAT no puede ser nulo");

		// Only the first SUNAT message is kept, stored as code and description joined by a colon:
		// code "X" with description "Y" gives "X:Y". An empty message list throws and rolls back.
		ReversalSunatStateMessage message = reversalSunatState.getMessages().get(0);
		String errorMessage = message.getCode() + ":" + message.getDescription();
		
		Integer reversalRequestId = (Integer) reversalRequest.get("rev_IN_ID");
		Integer requestId = (Integer) reversalRequest.get("rq_IN_ID");
		// This updateAsInvalid overload takes the SUNAT state id as its third argument, not the
		// attempt flag used by the send-tracking methods.
		reversalRequestCommandRepository.updateAsInvalid(reversalRequestId, errorMessage, reversalSunatStateId);
		if (requestId != null) {
			requestCommandRepository.updateReversalState(requestId, ReversalState.WITHOUT_STATE);
		}
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateSendReversalAsInvalidForReSend(ReversalSunatState reversalSunatState, Map<String, Object> reversalRequest) {
		Integer reversalSunatStateId = reversalSunatState.getId();
		Assert.notNull(reversalSunatStateId, "El id de la respuesta de anulacionj SUNAT no puede ser nulo");

		ReversalSunatStateMessage message = reversalSunatState.getMessages().get(0);
		String errorMessage = message.getCode() + ":" + message.getDescription();
		
		Integer reversalRequestId = (Integer) reversalRequest.get("rev_IN_ID");
		Integer requestId = (Integer) reversalRequest.get("rq_IN_ID");
		reversalRequestCommandRepository.updateAsInvalid(reversalRequestId, errorMessage, reversalSunatStateId);
		if (requestId != null) {
			requestCommandRepository.updateReversalState(requestId, ReversalState.PENDING_TO_SEND);
		}
	}
	
	@Transactional(
			propagation = Propagation.REQUIRED,
			rollbackFor = Exception.class)
	public void updateTimestamp(Integer reversalRequestId) {
		Assert.notNull(reversalRequestId, "El id de la anulacion SUNAT no puede ser nulo");
		
		reversalRequestCommandRepository.updateTimestamp(reversalRequestId);
	}
}
