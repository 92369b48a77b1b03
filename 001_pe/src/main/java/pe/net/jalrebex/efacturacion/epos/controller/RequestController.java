/*
 * Serves the admin voucher-query screens: a view name for the query page, a paged JSON search, an
 * Excel export and a detail view for one request. Search and export delegate to RequestService,
 * which returns rows as maps. The search maps each row to QueryByRequestResultDto, while the
 * export hands the raw rows to RequestReportXlsView. The detail view loads stored metadata by id.
 * Under REST integration it reparses the stored response text with one of three BeanIO processors,
 * chosen by a document-type code, converts the result and replaces rsContent with indented JSON
 * before putting it in the model.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.common.base.Joiner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.converter.RequestToQueryByVoucherResultDto;
import pe.net.jalrebex.efacturacion.epos.dto.QueryByRequestResultDto;
import pe.net.jalrebex.efacturacion.epos.dto.QueryRequestDto;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;
import pe.net.jalrebex.efacturacion.epos.view.excel.RequestReportXlsView;

/**
 * Spring registers this controller only when EposConditions.TextOrRestFullIntegration matches;
 * otherwise none of these mappings exist.
 */
@Controller
@Conditional(EposConditions.TextOrRestFullIntegration.class)
public class RequestController {
    
    @Autowired
    private EposProperties properties;
    
    @Autowired
    private RequestService requestService;
    
    /**
     * Parses response text whose type code is neither 20 nor 40 into a Respuesta.
     */
    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;
    
    /**
     * Parses response text whose type code is 20 into an ArchivoRetencionResponse.
     */
    @Autowired
    @Qualifier("rsFileProcessorRetencion")
    private BeanIOFileProcessor rsFileProcessorRetencion;
    
    /**
     * Parses response text whose type code is 40 into an ArchivoPercepcionResponse.
     */
    @Autowired
    @Qualifier("rsFileProcessorPercepcion")
    private BeanIOFileProcessor rsFileProcessorPercepcion;    
    
    /**
     * Turns the parsed BeanIO beans into ResponseRegisterRS or ResponseRegisterAdminRS for JSON
     * output.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;
    
    /**
     * Returns only the view name, with no model data.
     */
    @RequestMapping(value = "admin/consulta-comprobante", method = RequestMethod.GET)
    public String reporte() {
        return "consulta-comprobante";
    }
    
    @ResponseBody
    @RequestMapping(value = "/admin/request/q", method = RequestMethod.POST)
    public Page<QueryByRequestResultDto> queryBy(@RequestBody QueryRequestDto queryDto) {
        // The service returns one map per row; Page.map converts each with
        // RequestToQueryByVoucherResultDto while keeping the page number, size and total count.
        Page<Map<String, Object>> page = this.requestService.getByQueryRequestDto(queryDto);
        return page.map(new RequestToQueryByVoucherResultDto());
    }
    
    @RequestMapping(value = "/admin/request/report", method = RequestMethod.GET)
    public ModelAndView createExcelReportBy(QueryRequestDto queryDto) {
        // Unlike queryBy, the query comes from request parameters rather than a JSON body, and the
        // result is a full list, not a page.
        List<Map<String, Object>> requestList = this.requestService.reportByQueryRequestDto(queryDto);
        
        Map<String, Object> model = new HashMap<String, Object>();
        // The file name is ruc, name and the current local time in yyyyMMdd_HHmmss form, joined by
        // underscores; Guava's Joiner throws if ruc or name is null.
        String reportName = Joiner.on("_").join(Arrays.asList(this.properties.getRuc(), this.properties.getName(), new DateTime().toString("yyyyMMdd_HHmmss")));
        model.put("xlsName", reportName);
        model.put("properties", this.properties);
        model.put("requestList", requestList);
        return new ModelAndView(new RequestReportXlsView(), model);
    }
    
    @RequestMapping(value = "/admin/request/{id}", method = RequestMethod.GET)
    public String getMetadataById(@PathVariable Integer id, Model model) throws Exception {
        Map<String, Object> additionalData = requestService.getMetadata(id);
        ResponseRegisterRS responseRegisterRS = null;
        ResponseRegisterAdminRS responseRegisterAdminRS = null;
        
        // Only under REST integration is rsContent rewritten; otherwise the stored text goes to
        // the model unchanged. The integration type must be non-null here, since equals is called
        // on it.
        if (this.properties.getIntegrationType().equals("rest")) {
        	// Output is indented and null fields are left out of the JSON.
        	ObjectMapper objectMapper = new ObjectMapper();
        	objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        	objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        
	        // The type code is the third underscore-separated piece of the second pipe-separated
	        // field on the first line: for a first line A|X_Y_20_Z the pieces are X, Y, 20, Z, so
	        // the code is 20 and the retención branch runs. rsContent must be a non-null String
	        // whose first line has that shape, or the split indexing throws.
	        if(((String) additionalData.get("rsContent")).split("\\n")[0].split("\\|")[1].split("\\_")[2].equals("20")) {
	        	ArchivoRetencionResponse respuestaRP = (ArchivoRetencionResponse) rsFileProcessorRetencion.createBeanIOObject((String) additionalData.get("rsContent"));
	        	responseRegisterAdminRS = conversionService.convert(respuestaRP, ResponseRegisterAdminRS.class);
	        	
	        }else if(((String) additionalData.get("rsContent")).split("\\n")[0].split("\\|")[1].split("\\_")[2].equals("40")) {
	        	ArchivoPercepcionResponse respuestaRP = (ArchivoPercepcionResponse) rsFileProcessorPercepcion.createBeanIOObject((String) additionalData.get("rsContent"));
	        	responseRegisterAdminRS = conversionService.convert(respuestaRP, ResponseRegisterAdminRS.class);
	        	
	        }else {
	        	// Every other code falls through to the general Respuesta parser; only this branch
	        	// sets responseRegisterRS, so the barcode step below runs only for it.
	        	Respuesta respuesta = (Respuesta) rsFileProcessor.createBeanIOObject((String) additionalData.get("rsContent"));
	        	responseRegisterRS = conversionService.convert(respuesta, ResponseRegisterRS.class);	        	
	        }
	        
	        // The barcode is the text after "DBARCODE|" on the fourth line, so rsContent must then
	        // have at least four lines. It is moved into codigoBarras.valorCodigoQR and cleared
	        // from the header so it appears only once.
	        if(responseRegisterRS != null && ((String) additionalData.get("rsContent")).contains("DBARCODE")) {
        		String sBarcode = ((String) additionalData.get("rsContent")).split("\\n")[3].split("DBARCODE\\|")[1] ;
        		responseRegisterRS.getCodigoBarras().setValorCodigoQR(sBarcode);
        		responseRegisterRS.getCabecera().setCodigoBarras(null);
        	}
            // Repeats the type-code test so that the one non-null response object is serialized:
            // responseRegisterRS for codes other than 20 and 40, responseRegisterAdminRS for those
            // two.
            if(!(((String) additionalData.get("rsContent")).split("\\n")[0].split("\\|")[1].split("\\_")[2].equals("20")) && !(((String) additionalData.get("rsContent")).split("\\n")[0].split("\\|")[1].split("\\_")[2].equals("40"))) {
	        additionalData.put("rsContent", objectMapper.writeValueAsString(responseRegisterRS));
            }else {
            	additionalData.put("rsContent", objectMapper.writeValueAsString(responseRegisterAdminRS));		
            }
        }
        
        // Only keys present in the metadata reach the model; an empty map yields the detail view
        // with none of the three attributes.
        if (additionalData.size() > 0) {
            if (additionalData.containsKey("rsContent")){
                model.addAttribute("rsContent", additionalData.get("rsContent"));
            }
            if (additionalData.containsKey("rqContent")){
                model.addAttribute("rqContent", additionalData.get("rqContent"));
            }
            if (additionalData.containsKey("xml")){
                model.addAttribute("xml", additionalData.get("xml"));
            }
        }
        
        return "voucher-mini-detail";
    }
	
}
