/*
 * Builds a ConsultarComprobanteIndividual query for a ComunicadoBaja from its header alone. It
 * carries fixed credentials from Constant, the header's document number as company RUC, query type
 * 3, and an ENComprobanteComunicadoBaja with the header's internal identifier and emission date.
 * The detalle part is not read.
 */
package pe.net.jalrebex.efacturacion.epos.converter;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;

import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.CabeceraComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.ComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENAutenticacion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENComprobanteComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENComprobanteConsulta;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.utilitario.Constant;

public class ComunicadoBajaToConsultarComprobanteIndivual implements Converter<ComunicadoBaja, ConsultarComprobanteIndividual> {
    
    /**
     * One factory shared by all conversions; here it creates only the ENAutenticacion, and the
     * other objects are built with new.
     */
    private static final ObjectFactory WS_TCI_SERVICE_FACTORY = new ObjectFactory();
    
    @Override
    public ConsultarComprobanteIndividual convert(ComunicadoBaja comunicadoBaja) {
        ConsultarComprobanteIndividual cci = new ConsultarComprobanteIndividual();
        
        ENComprobanteConsulta enComprobanteConsulta = new ENComprobanteConsulta();
        
        CabeceraComunicadoBaja cabecera = comunicadoBaja.getCabecera();
        
        // enAutenticacion
        ENAutenticacion enAutenticacion = WS_TCI_SERVICE_FACTORY.createENAutenticacion();
        enAutenticacion.setRuc(Constant.RUC);
        enAutenticacion.setClave(Constant.CLAVE);
        enComprobanteConsulta.setOenAutenticacion(enAutenticacion);
        
        // ruc
        enComprobanteConsulta.setRucEmpresa(cabecera.getNumeroDocumentoIdentidad());
        enComprobanteConsulta.setTipoConsulta(3);
        
        ENComprobanteComunicadoBaja enComprobanteComunicadoBaja = new ENComprobanteComunicadoBaja();
        enComprobanteComunicadoBaja.setIdResumenCliente(cabecera.getIdentificadorInternoComprobante());
        
        // The header's fechaEmision must be non-null, because setTime runs outside the try; the
        // calendar uses the JVM default time zone, which the XML date keeps as its offset.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(cabecera.getFechaEmision());
        // If DatatypeFactory cannot be created, the stack trace is printed, fechaEmision stays
        // unset and the query is still returned.
        try {
        enComprobanteComunicadoBaja.setFechaEmision(DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar));
        }catch(Exception e) {
        	e.printStackTrace();
        }
        
        enComprobanteConsulta.setNComunicacionBaja(enComprobanteComunicadoBaja);
        
        cci.setOENconsulta(enComprobanteConsulta);
        
        return cci;
    }

}
