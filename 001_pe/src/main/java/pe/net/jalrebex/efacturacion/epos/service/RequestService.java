/*
 * Stores signed electronic documents and answers lookups about them through Spring-managed
 * repositories. Read methods run in read-only transactions and pass their arguments straight to
 * the repositories; the only extra work is building a page and turning stored XML into escaped
 * text. Each save method takes a parsed document, the signing result and a RequestMetadata. It
 * builds a Request in state DELIVERED_REQUEST and an OK Response, links the metadata and the
 * response to that request, and saves request, metadata and response in that order. All of this
 * runs in one transaction that rolls back on any Exception. The update methods pass ids and
 * messages through to RequestCommandRepository.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.google.common.base.Joiner;
import com.google.common.escape.Escapers;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ArchivoPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ComprobantePercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRela;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.dto.QueryRequestDto;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.entity.Response;
import pe.net.jalrebex.efacturacion.epos.entity.ResponseType;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestMetadataCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ResponseCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.RequestQueryRepository;

/**
 * Holds no per-call state in fields; each method works only on its arguments and the injected
 * repositories, so all shared state lives behind them.
 */
@Service
public class RequestService {
	// Repositories
	@Autowired private RequestCommandRepository requestCommandRepository;
	/**
	 * Used by every read method except getOne, which reads through requestCommandRepository
	 * instead.
	 */
	@Autowired private RequestQueryRepository requestQueryRepository;
	/**
	 * Written last in each save method, because the Response it stores points at the Request saved
	 * first.
	 */
	@Autowired private ResponseCommandRepository responseCommandRepository;
	/**
	 * Stores the metadata that each save method links to its new Request; updateMetadata also
	 * writes through it.
	 */
	@Autowired private RequestMetadataCommandRepository requestMetadataCommandRepository;
	
	// Query repositories
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public List<Map<String, Object>> reportByQueryRequestDto(QueryRequestDto dto) {
		// Makes the same repository call as getByQueryRequestDto but with the flag false, and
		// returns the list without any page information.
		return requestQueryRepository.listByQueryRequestDto(dto, false);
	}
	@Transactional(readOnly = true)
	public Page<Map<String, Object>> getByQueryRequestDto(QueryRequestDto dto) {
		// The total comes from a separate count query, so the Page reports the full number of
		// matches while holding only one page of rows.
		int total = requestQueryRepository.countByRequestDto(dto);
		// currentPage is taken as 1-based while PageRequest is 0-based, hence the minus one:
		// currentPage 3 with pageSize 10 gives page index 2, which covers rows 20 to 29.
		// PageRequest rejects a negative page or a size below 1, so currentPage and pageSize must
		// both be at least 1.
		PageRequest pageable = new PageRequest(dto.getCurrentPage() - 1, dto.getPageSize());
		// The pageable above is not passed here; it only describes the result, while the rows come
		// from the repository given the dto and the flag true.
		List<Map<String, Object>> requestList = requestQueryRepository.listByQueryRequestDto(dto, true);
		// The count and the list come from two queries; if rows change between them, the Page
		// still reports the count query's total.
		return (Page<Map<String, Object>>) new PageImpl<Map<String, Object>>(requestList, pageable, total);
	}
	
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public Map<String, Object> getMetadata(Integer id) {
		// The map returned by the repository is changed in place and handed back, so callers see
		// the xml entry replaced by text.
		Map<String, Object> additionalData = requestQueryRepository.getMetadata(id);
		// A missing xml key and a null value are handled alike; the put below leaves the key
		// present with a null value in both cases.
		if (additionalData.get("xml") == null) {
			additionalData.put("xml", null);
		} else {
			// A non-null xml value must be a byte array, otherwise this cast throws
			// ClassCastException.
			byte[] xmlBytes = (byte[]) additionalData.get("xml");
			// Stays empty only if decoding fails, in which case an empty string is escaped and
			// stored.
			String xmlStringTmp = "";
			try {
				// Every Java platform must support UTF-8, so the catch below is not expected to
				// run.
				xmlStringTmp = new String(xmlBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Only &, < and > are escaped, so the XML shows as text rather than markup. Quotes are
			// left as they are. Each character is escaped independently, so the order of addEscape
			// calls does not matter and "&" is never escaped twice. For example, "<a>&</a>"
			// becomes "&lt;a&gt;&amp;&lt;/a&gt;".
			String xmlString = Escapers.builder()
				    .addEscape('&', "&amp;")
				    .addEscape('<', "&lt;")
				    .addEscape('>', "&gt;")
				    .build()
				    .escape(xmlStringTmp);
			// The raw bytes are replaced under the same key by the escaped string.
			additionalData.put("xml", xmlString);
		}
		return additionalData;
	}
	@Transactional(readOnly = true)
	public Boolean existsByName(String name) {
		return requestQueryRepository.existsByName(name);
	}
	@Transactional(readOnly = true)
	public Request getOne(Integer id) {
		// The one read method that goes through the command repository rather than the query
		// repository.
		return requestCommandRepository.getOne(id);
	}
	@Transactional(readOnly = true)
	public Map<String, Integer> getTransferWithoutSunatState(Set<String> identifiers) {
		// The identifier set is passed through unchanged, and the repository's map is returned as
		// it is.
		return requestQueryRepository.getTransferWithoutSunatState(identifiers);
	}
	@Transactional(readOnly = true)
	public Map<String, Integer> getTransferWithoutSunatStateUpdate(Set<String> identifiers) {
		return requestQueryRepository.getTransferWithoutSunatStateUpdate(identifiers);
	}
	@Transactional(readOnly = true)
	public List<Map<String, Object>> getTransferWithoutSunatExceptionState(Set<String> identifiers) {
		return requestQueryRepository.getTransferWithoutSunatExceptionState(identifiers);
	}
	@Transactional(readOnly = true)
	public Map<String, Object> getByReversalConditions(
			String identifier, String voucherType, String refVoucherType) {
		return requestQueryRepository.getByReversalConditions(identifier, voucherType, refVoucherType);
	}
	
	@Transactional(readOnly = true)
	public Map<String, Object> getByReversalConditionsRP(
			String identifier, String voucherType, String refVoucherType) {
		// Takes the same three arguments as getByReversalConditions but calls the repository's RP
		// query instead.
		return requestQueryRepository.getByReversalConditionsRP(identifier, voucherType, refVoucherType);
	}
	
	// Command repositories
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequest(Solicitud solicitud, Respuesta respuesta, RequestMetadata metadata) {
		// A fresh Request is built on every call; nothing here looks up an existing request by
		// name or identifier, so repeated submissions are not detected in this method.
		Request request = new Request();
		Comprobante comprobante = solicitud.getComprobante();
		// Joins issuer document number, voucher type and identifier with dashes; for example A, T
		// and F001-123 give A-T-F001-123. Guava's Joiner throws NullPointerException on a null
		// part, so all three must be set.
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobante.getEmisor().getNumeroDocumentoIdentidad(),
				comprobante.getCabecera().getTipoComprobante(),
				comprobante.getCabecera().getIdentificador()));
		request.setName(solicitud.getInicio().getNombreArchivo());
		request.setVoucherType(comprobante.getCabecera().getTipoComprobante());
		request.setIdentifier(comprobante.getCabecera().getIdentificador());
		request.setReceiverCode(comprobante.getReceptor().getTipoDocumentoIdentidad());
		request.setReceiverNumber(comprobante.getReceptor().getNumeroDocumentoIdentidad());
		request.setCoinCode(comprobante.getCabecera().getCodigoMoneda());
		request.setXmlFilename(xmlFilename);
		request.setHashcode(respuesta.getCabecera().getCodigoHash());
		request.setBarcode(metadata.getBarcode());
		request.setQrcode(metadata.getQrcode());
		// The internal number is copied only when present; otherwise the Request keeps its own
		// default.
		if (comprobante.getCabecera().getNumeroInternoComprobante() != null) {
			request.setInternalNumber(comprobante.getCabecera().getNumeroInternoComprobante());
		}
		// Every new request starts in DELIVERED_REQUEST. updatedAt reuses the same Date object as
		// createdAt, so both hold one instant.
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		// The link is set before any save so that the stored metadata row refers to the request
		// saved below.
		metadata.setRequest(request);

		Response response = new Response();
		// Drops the first three characters of the request name and puts RS_ in front, so
		// AB_file.txt yields RS_file.txt. A name shorter than three characters makes substring
		// throw before anything is saved.
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de pago firmado exitosamente");
		// The response text is taken from the metadata argument, not from respuesta.
		response.setRsText(metadata.getRsText());
		// This is a separate Date, so the response time can trail the request's by a few
		// milliseconds.
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		// The request is saved first because the metadata and the response both reference it. An
		// exception in any of the three saves rolls back all of them, since rollbackFor covers
		// every Exception.
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequest21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud, Respuesta respuesta, RequestMetadata metadata) {
		// Runs the same steps as saveRequest on the solicitud_21 classes of the same names, so the
		// two methods must be changed together to keep stored rows alike.
		Request request = new Request();
		pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante = solicitud.getComprobante();
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobante.getEmisor().getNumeroDocumentoIdentidad(),
				comprobante.getCabecera().getTipoComprobante(),
				comprobante.getCabecera().getIdentificador()));
		request.setName(solicitud.getInicio().getNombreArchivo());
		request.setVoucherType(comprobante.getCabecera().getTipoComprobante());
		request.setIdentifier(comprobante.getCabecera().getIdentificador());
		request.setReceiverCode(comprobante.getReceptor().getTipoDocumentoIdentidad());
		request.setReceiverNumber(comprobante.getReceptor().getNumeroDocumentoIdentidad());
		request.setCoinCode(comprobante.getCabecera().getCodigoMoneda());
		request.setXmlFilename(xmlFilename);
		request.setHashcode(respuesta.getCabecera().getCodigoHash());
		request.setBarcode(metadata.getBarcode());
		request.setQrcode(metadata.getQrcode());
		if (comprobante.getCabecera().getNumeroInternoComprobante() != null) {
			request.setInternalNumber(comprobante.getCabecera().getNumeroInternoComprobante());
		}
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		metadata.setRequest(request);

		Response response = new Response();
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de pago firmado exitosamente");
		response.setRsText(metadata.getRsText());
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void updateMetadata(RequestMetadata metadata) {
		// Saves the metadata as given, with no request linking or field changes, so it keeps
		// whatever request link it already holds.
		requestMetadataCommandRepository.save(metadata);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequestRetencion(ArchivoRetencion archivoRetencion, Respuesta respuesta, RequestMetadata metadata) {
		Request request = new Request();
		// Only the first retention in the list is recorded; an empty list makes get(0) throw
		// IndexOutOfBoundsException before anything is saved.
		ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
		// The identifier part is series and number joined by a dash, so the filename has four
		// dash-separated pieces: issuer X, type T, series R001 and number 5 give X-T-R001-5.
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
				archivoRetencion.getInicio().getTipoComprobante(),
				archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie() + "-" + archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero()));
		request.setName(archivoRetencion.getInicio().getNombreArchivo());
		request.setVoucherType(archivoRetencion.getInicio().getTipoComprobante());
		request.setIdentifier(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie() 
				+ "-" + archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero());
		request.setReceiverCode(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosReceptor().getTipoDocumentoIdentidad());
		request.setReceiverNumber(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosReceptor().getNumeroDocumentoIdentidad());
		// The currency comes from the first related document of the first retention; an empty
		// related list throws here.
		request.setCoinCode(comprobanteRetencion.getLsComprobanteRela().get(0).getDatosComprobanteRet().getTipoMoneda());
		request.setXmlFilename(xmlFilename);
		request.setHashcode(String.valueOf(respuesta.getCabecera().getCodigoHash()));
		// Unlike saveRequest, no QR code is copied onto the request for retentions.
		request.setBarcode(metadata.getBarcode());
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		metadata.setRequest(request);

		Response response = new Response();
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de Retencion firmado exitosamente");
		response.setRsText(metadata.getRsText());
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequestRetencion(ArchivoRetencion archivoRetencion, ArchivoRetencionResponse respuesta, RequestMetadata metadata) {
		// Identical to the overload above except that the hash is read from an
		// ArchivoRetencionResponse instead of a Respuesta.
		Request request = new Request();
		ComprobanteRetencion comprobanteRetencion = archivoRetencion.getLsComprobanteRetencion().get(0);
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad(),
				archivoRetencion.getInicio().getTipoComprobante(),
				archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie() + "-" + archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero()));
		request.setName(archivoRetencion.getInicio().getNombreArchivo());
		request.setVoucherType(archivoRetencion.getInicio().getTipoComprobante());
		request.setIdentifier(archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getSerie() 
				+ "-" + archivoRetencion.getLsComprobanteRetencion().get(0).getCabeceraRetencion().getNumero());
		request.setReceiverCode(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosReceptor().getTipoDocumentoIdentidad());
		request.setReceiverNumber(archivoRetencion.getLsComprobanteRetencion().get(0).getDatosReceptor().getNumeroDocumentoIdentidad());
		request.setCoinCode(comprobanteRetencion.getLsComprobanteRela().get(0).getDatosComprobanteRet().getTipoMoneda());
		request.setXmlFilename(xmlFilename);
		request.setHashcode(String.valueOf(respuesta.getCabecera().getCodigoHash()));
		request.setBarcode(metadata.getBarcode());
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		metadata.setRequest(request);

		Response response = new Response();
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de Retencion firmado exitosamente");
		response.setRsText(metadata.getRsText());
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
		
	}
	
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequestPercepcion(ArchivoPercepcion archivoPercepcion, Respuesta respuesta, RequestMetadata metadata) {
		Request request = new Request();
		// As with retentions, only the first perception is used, and an empty list throws before
		// any save.
		ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
				archivoPercepcion.getInicio().getTipoComprobante(),
				archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie() + "-" + archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero()));
		request.setName(archivoPercepcion.getInicio().getNombreArchivo());
		request.setVoucherType(archivoPercepcion.getInicio().getTipoComprobante());
		request.setIdentifier(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie() 
				+ "-" + archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero());
		request.setReceiverCode(archivoPercepcion.getComprobantes().get(0).getReceptor().getTipoDocIdentidad());
		request.setReceiverNumber(archivoPercepcion.getComprobantes().get(0).getReceptor().getNumDocIdentidad());
		// No currency code is set for perceptions, so coinCode keeps the Request's default.
		request.setXmlFilename(xmlFilename);
		request.setHashcode(String.valueOf(respuesta.getCabecera().getCodigoHash()));
		request.setBarcode(metadata.getBarcode());
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		metadata.setRequest(request);

		Response response = new Response();
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de Percepcion firmado exitosamente");
		response.setRsText(metadata.getRsText());
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequestPercepcion(ArchivoPercepcion archivoPercepcion, ArchivoPercepcionResponse respuesta, RequestMetadata metadata) {
		Request request = new Request();
		// Identical to the overload above except that the hash is read from an
		// ArchivoPercepcionResponse instead of a Respuesta.
		ComprobantePercepcion comprobantePercepcion = archivoPercepcion.getComprobantes().get(0);
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobantePercepcion.getEmisor().getNumDocumentoIdentidad(),
				archivoPercepcion.getInicio().getTipoComprobante(),
				archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie() + "-" + archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero()));
		request.setName(archivoPercepcion.getInicio().getNombreArchivo());
		request.setVoucherType(archivoPercepcion.getInicio().getTipoComprobante());
		request.setIdentifier(archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getSerie() 
				+ "-" + archivoPercepcion.getComprobantes().get(0).getCabeceraPercepcion().getNumero());
		request.setReceiverCode(archivoPercepcion.getComprobantes().get(0).getReceptor().getTipoDocIdentidad());
		request.setReceiverNumber(archivoPercepcion.getComprobantes().get(0).getReceptor().getNumDocIdentidad());
		request.setXmlFilename(xmlFilename);
		request.setHashcode(String.valueOf(respuesta.getCabecera().getCodigoHash()));
		request.setBarcode(metadata.getBarcode());
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		metadata.setRequest(request);

		Response response = new Response();
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de Percepcion firmado exitosamente");
		response.setRsText(metadata.getRsText());
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
		
	}
	
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public void saveRequestGuiaDeRemision(ArchivoGuia archivoGuia, Respuesta respuesta, RequestMetadata metadata) {
		Request request = new Request();
		// Only the first guide in the list is recorded; an empty list throws
		// IndexOutOfBoundsException here.
		ComprobanteGuia comprobanteGuia = archivoGuia.getComprobantes().get(0);
		String xmlFilename = Joiner.on("-").join(Arrays.asList(
				comprobanteGuia.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad(),
				archivoGuia.getInicio().getTipoComprobante(),
				archivoGuia.getComprobantes().get(0).getCabeceraGuia().getSerie() + "-" + archivoGuia.getComprobantes().get(0).getCabeceraGuia().getNumero()));
		request.setName(archivoGuia.getInicio().getNombreArchivo());
		request.setVoucherType(archivoGuia.getInicio().getTipoComprobante());
		request.setIdentifier(archivoGuia.getComprobantes().get(0).getCabeceraGuia().getSerie() 
				+ "-" + archivoGuia.getComprobantes().get(0).getCabeceraGuia().getNumero());
		request.setReceiverCode(archivoGuia.getComprobantes().get(0).getDetallesDatoDestinatario().getDatosDestinatario().getTipoDocumentoIdentidad());
		request.setReceiverNumber(archivoGuia.getComprobantes().get(0).getDetallesDatoDestinatario().getDatosDestinatario().getNumeroDocumentoIdentidad());
		// Guides get the fixed coin code PE instead of a value read from the document.
		request.setCoinCode("PE");
		request.setXmlFilename(xmlFilename);
		request.setHashcode(String.valueOf(respuesta.getCabecera().getCodigoHash()));
		request.setBarcode(metadata.getBarcode());
		request.setStateAsEnum(RequestState.DELIVERED_REQUEST);
		request.setCreatedAt(new Date(System.currentTimeMillis()));
		request.setUpdatedAt(request.getCreatedAt());
		metadata.setRequest(request);

		Response response = new Response();
		response.setName("RS_" + request.getName().substring(3, request.getName().length()));
		response.setTypeAsEnum(ResponseType.OK_RESPONSE);
		response.setMessage("Comprobante de Guia de Remision firmado exitosamente");
		response.setRsText(metadata.getRsText());
		response.setCreatedAt(new Date(System.currentTimeMillis()));
		response.setRequest(request);
		
		requestCommandRepository.save(request);
		requestMetadataCommandRepository.save(metadata);
		responseCommandRepository.save(response);
	}
	
	
	/**
	 * REQUIRED joins a caller's transaction when there is one, so a rollback there also undoes
	 * this update.
	 */
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public int updateListAsDelivered(final List<Integer> ids, final Integer summaryId) {
		// The ids and summary id are passed through, and the repository's int result is returned
		// unchanged.
		return requestCommandRepository.updateListAsDelivered(ids, summaryId);
	}
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public int updateListAsInvalid(final List<Integer> ids, final String errorMessage) {
		// The same error message is passed for every id in the list.
		return requestCommandRepository.updateListAsInvalid(ids, errorMessage);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public int updateListAsCdr(final Integer ids, final String name, final String msj_sunat, final String dt_fecha) {
		// Despite its name, ids is a single Integer here; the name, message and date are all
		// passed as strings.
		return requestCommandRepository.updateListAsCdr(ids, name, msj_sunat, dt_fecha);
	}
	
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = {Exception.class})
	public int updateMensajeSunat(final Integer ids, final String codigo, final String descripcion) {
		// The code and description go to the repository together for one id, and its int result is
		// returned unchanged.
		return requestCommandRepository.updateMensajeSunat(ids, codigo, descripcion);
	}
}
