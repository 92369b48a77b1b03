/*
 * Decodes a Base64 invoice or ticket RQ, checks its UBL version with VoucherUtils, and parses it
 * with the BeanIO processor for that version. The parsed request is registered through
 * InvoiceTicketService inside a new transaction. Both version paths then run the same steps with
 * their own model classes: build a Respuesta, render it as RS text, attach QR image bytes as JPG
 * or BMP according to EposProperties, save through RequestService, and convert to
 * ResponseRegisterRS. Every validation or parse failure is thrown, so the REQUIRES_NEW transaction
 * rolls back on any exception. A separate helper reads an image file and returns the bytes behind
 * its raster.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.google.common.base.Charsets;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;

import org.beanio.BeanIOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Solicitud;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.QrcodeUtil;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.InvoiceTicketService;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/** Processa el contenido del archivo RQ (Factura o Boleta).
 * 
 * */
@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class InvoiceTicketFileProcessorRest extends VoucherFileProcessorRest {

	private static final Logger logger = LoggerFactory.getLogger(InvoiceTicketFileProcessorRest.class);
	
	/**
	 * Parses content whose version is not "2.1" into the UBL 2.0 Solicitud model.
	 */
	@Autowired
    @Qualifier("rqFileProcessor")
    private BeanIOFileProcessor rqFileProcessor;
	/**
	 * Parses "2.1" content into the solicitud_21 model.
	 */
	@Autowired
    @Qualifier("rqFileProcessor21")
    private BeanIOFileProcessor rqFileProcessor21;
	/**
	 * Renders the built Respuesta as the RS text stored in the metadata, for both versions.
	 */
	@Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;
	@Autowired
	private InvoiceTicketService invoiceTicketService;
	@Autowired
	private RequestService requestService;
	/**
	 * Its barcode image extension decides whether QR bytes are kept as generated or re-encoded as
	 * BMP.
	 */
	@Autowired
	private EposProperties eposProperties;
	@Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;
	
	/** Processa el contenido del archivo RQ (Factura o Boleta)
	 * 
	 * @param rq el contenido del archivo RQ
	 * @return respuesta en formato RS
	 * */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public ResponseRegisterRS process(FileRQDto rq, @Header("timestamp") Long timestamp, 
			@Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {

		ResponseRegisterRS responseRegisterRS = new ResponseRegisterRS();
		ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
		
		// Decodificar el contenido del nodo contenidoArchivo
		String decodeContentRQ = new String(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()), Charsets.UTF_8);
		
		//extraccion de version ubl
		String contents = decodeContentRQ;
	
		// Sentinel for "no errors"; a version other than 2.0 or 2.1 skips both validators and
		// keeps it, so such content goes on to parsing.
		String msg ="sinerrores";
		
		if (VoucherUtils.extraerVersionUBL(contents).equals("2.0"))
		{
			msg =VoucherUtils.validarCamposUBL20(contents);
		}
		
		// The 2.1 branch validates with validarEntidadUBL20, while 2.0 content uses
		// validarCamposUBL20.
		if (VoucherUtils.extraerVersionUBL(contents).equals("2.1")) {
			msg =VoucherUtils.validarEntidadUBL20(contents);
		}
		
		//msg con errores
		if (!"sinerrores".equals(msg)) {
			// The validator's message becomes the exception text, and the transactional boundary
			// rolls back on it.
			throw new IllegalStateException(msg);
		}
		//enviar el resultado
		else 
		{
			// Only an exact "2.1" takes the 2.1 path below; 2.0 and any other value are parsed
			// with the 2.0 model.
			String versionUBL=VoucherUtils.extraerVersionUBL(contents);
				
			logger.info("======= Procesando el contenido del archivo RQ (FACTURA o BOLETA) REST : {} =======", rq.getNombreArchivo());
	        
			// UBL 2.0
	        Solicitud solicitud = new Solicitud();
	        // UBL clases 2.1
	        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud solicitud21 = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud();
	        
	        // Parse errors are converted to readable text in the catch and rethrown only after it,
	        // so the caller sees one BeanIOException with VoucherUtils' message, not the raw
	        // exception.
	        String messageException = null;
			try {
				// validar si la factura es UBL 2.1
				if (versionUBL.equals("2.1")) {
					solicitud21 = (pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Solicitud) rqFileProcessor21.createBeanIOObject(decodeContentRQ);
				}
				else {
					solicitud = (Solicitud) rqFileProcessor.createBeanIOObject(decodeContentRQ);
				}
	        } catch (Exception e) {
	        	logger.error("Error : " + e.getMessage());
	        	messageException = VoucherUtils.captureConvertMessage(e);
	        }
	        if (messageException != null) {
	        	throw new BeanIOException(messageException);
	        }
	        
	        if (versionUBL.equals("2.1")) {
	        	// The parser may return null without throwing; this check turns that case into an
	        	// explicit error before the service uses the object.
	        	if (solicitud21 == null) {
	        		throw new IllegalStateException("No se ha podido obtener información del archivo: " 
	        				+ rq.getNombreArchivo() + ". Debe de generar un nuevo archivo RQ con la misma información enviada en el archivo: "+ rq.getNombreArchivo());
	        	}
	        	//validar factura
	        	RequestMetadata metadata = invoiceTicketService.manageInvoiceOrTicket21(rq.getNombreArchivo(), solicitud21);
	        	// Builds the response from the metadata the service just produced, so registration
	        	// must come first.
	        	Respuesta respuesta = VoucherUtils.createValidRespuesta21(solicitud21, metadata, isBarcodeAsImage);
				// Rellena con informacion necesaria
				metadata.setRqText(decodeContentRQ);
	        	// The RS text comes from the same Respuesta that is later saved and converted, so
	        	// the stored RS and the REST reply agree.
	        	metadata.setRsText(rsFileProcessor.createBeanIOContent(respuesta));
				metadata.setQrcode(metadata.getQrcode());
				// The comparison is case-sensitive: only exactly "JPG" keeps the generated bytes,
				// and any other value, including "jpg", goes to the BMP branch.
				if(eposProperties.getExtensionImageBarcode().equals("JPG")) {
					metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));					
				}
				else {
					// Decodes the generated QR bytes with ImageIO and writes them back out as BMP
					// into memory.
					InputStream input = new ByteArrayInputStream(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));
					BufferedImage bImageFromConvert = ImageIO.read(input);
					ByteArrayOutputStream newFileBmp = new ByteArrayOutputStream();
					ImageIO.write(bImageFromConvert, "BMP", newFileBmp);
					metadata.setQrcodeBytes(newFileBmp.toByteArray());
				}
		        logger.info("Guardando la solicitud en base de datos ...");
		        // Persists request, response and metadata before conversion, all inside the same
		        // new transaction.
		        requestService.saveRequest21(solicitud21, respuesta, metadata);
		        responseRegisterRS = conversionService.convert(respuesta, ResponseRegisterRS.class);
		        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}", solicitud21.getInicio().getNombreArchivo(), solicitud21.getComprobante().getCabecera().getTipoComprobante(), solicitud21.getComprobante().getCabecera().getIdentificador());
	        }
	        else {
	        	if (solicitud == null) {
	        		throw new IllegalStateException("No se ha podido obtener información del archivo REST : " 
	        				+ rq.getNombreArchivo() + ". Debe de generar un nuevo archivo RQ con la misma información enviada en el archivo: "+ rq.getNombreArchivo());
	        	}
	        	//validar factura
	        	RequestMetadata metadata = invoiceTicketService.manageInvoiceOrTicket(rq.getNombreArchivo(), solicitud);
	        	Respuesta respuesta = VoucherUtils.createValidRespuesta(solicitud, metadata, isBarcodeAsImage);
				// Rellena con informacion necesaria
				metadata.setRqText(decodeContentRQ);
	        	metadata.setRsText(rsFileProcessor.createBeanIOContent(respuesta));
				metadata.setQrcode(metadata.getQrcode());
				if(eposProperties.getExtensionImageBarcode().equals("JPG")) {
					metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));					
				}
				else {
					InputStream input = new ByteArrayInputStream(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));
					BufferedImage bImageFromConvert = ImageIO.read(input);
					ByteArrayOutputStream newFileBmp = new ByteArrayOutputStream();
					ImageIO.write(bImageFromConvert, "BMP", newFileBmp);
					metadata.setQrcodeBytes(newFileBmp.toByteArray());
				}
		        logger.info("Guardando la solicitud en base de datos ...");
		        requestService.saveRequest(solicitud, respuesta, metadata);
		        responseRegisterRS = conversionService.convert(respuesta, ResponseRegisterRS.class);
		        logger.info("======= Fin del proceso. RQ: {}, TC: {}, SN: {}", solicitud.getInicio().getNombreArchivo(), solicitud.getComprobante().getCabecera().getTipoComprobante(), solicitud.getComprobante().getCabecera().getIdentificador());
	        }
	        
	        // Elapsed time since the timestamp header, in milliseconds; for example 2350 ms is
	        // logged as 2.35s.
	        long diff = System.currentTimeMillis() - timestamp;
			logger.info("======= Tiempo de procesamiento: {}s", (diff / 1000.0));
	        return responseRegisterRS;
		}
	}
	
	/**
	 * Reads the image file and returns the byte array backing its raster. That is the buffer
	 * itself, not a copy. An image whose raster is not byte-backed (for example integer RGB) makes
	 * the cast below throw ClassCastException.
	 */
	public byte[] extractBytes (String ImageName) throws IOException {
	      // open image
	      File imgPath = new File(ImageName);
	      BufferedImage bufferedImage = ImageIO.read(imgPath);
	 
	      // get DataBufferBytes from Raster
	      WritableRaster raster = bufferedImage.getRaster();
	      DataBufferByte data   = (DataBufferByte) raster.getDataBuffer();

	      return ( data.getData() );
	}
}
