/*
 * Builds the "eposWebConversionService" bean, a Spring ConversionService whose converter set is
 * chosen from EposProperties at startup. A fixed group of configuration and request converters is
 * always registered. REST response converters are added only when the integration type is "rest".
 * Reversal and complement-POS reversal converters are added only when their feature flag is on and
 * the e-gestor integration type is "sftp". The set is handed to a ConversionServiceFactoryBean,
 * which turns it into the finished service.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ConversionServiceFactoryBean;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.converter.ComunicadoBajaToConsultarComprobanteIndivual;
import pe.net.jalrebex.efacturacion.epos.converter.ComunicadoBajaToRegistrarComunicacionBaja;
import pe.net.jalrebex.efacturacion.epos.converter.ComunicadoBajaToRegistrarReversionRP;
import pe.net.jalrebex.efacturacion.epos.converter.ConfigurationListToEposConfigDto;
import pe.net.jalrebex.efacturacion.epos.converter.ConfigurationListToMap;
import pe.net.jalrebex.efacturacion.epos.converter.ConfigurationListToSftpConfigDto;
import pe.net.jalrebex.efacturacion.epos.converter.ConfigurationListToSignConfigDto;
import pe.net.jalrebex.efacturacion.epos.converter.EposConfigDtoToConfigurationList;
import pe.net.jalrebex.efacturacion.epos.converter.EposConfigDtoToProcessList;
import pe.net.jalrebex.efacturacion.epos.converter.EposPropertiesToRegistrarPuntoVenta;
import pe.net.jalrebex.efacturacion.epos.converter.PeticionReversionToEneConsultaRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.converter.PeticionReversionToEstadoComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.converter.RequestListToRequestDtoList;
import pe.net.jalrebex.efacturacion.epos.converter.SolicitudComunicadoBajaToEstadoComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.converter.rest.ListMapToConsultResponseSunat;
import pe.net.jalrebex.efacturacion.epos.converter.rest.ListMapToResponseComprobanteCB;
import pe.net.jalrebex.efacturacion.epos.converter.rest.MapToResponseComprobanteCB;
import pe.net.jalrebex.efacturacion.epos.converter.rest.PercepcionResponseToResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RespComDeBajaToResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RespuestaComBajaToResponseComBajaRS;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RespuestaToResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RespuestaToResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RetencionResponseToResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RetencionResponseToResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.converter.rest.RetencionResponseToResponseRegisterRS;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

@Configuration
public class DataConversionConfig {
  
  @Autowired
  private EposProperties properties;
  
  @Bean(name = "eposWebConversionService")
  public ConversionService eposWebConversionService() {
    
    // The factory bean is created by hand rather than by the container, so no lifecycle callbacks
    // run on it; afterPropertiesSet() must be called explicitly, or getObject() has no service to
    // return.
    ConversionServiceFactoryBean conversionServiceFactoryBean = new ConversionServiceFactoryBean();
    conversionServiceFactoryBean.setConverters(getWebConverters());
    conversionServiceFactoryBean.afterPropertiesSet();
    
    return conversionServiceFactoryBean.getObject();
  
  }
  
  /**
   * Example: integration type "rest", reversal enabled, e-gestor type "sftp", reversalRV disabled
   * gives 8 common, 11 REST and 6 reversal converters, 25 in all. With every option off, only the
   * 8 common ones remain.
   */
  private Set<Converter> getWebConverters() {
    
    // Kept as a raw Set<Converter> because setConverters accepts a Set<?> of mixed converter
    // types.
    Set<Converter> converters = new HashSet<Converter>();
    
    // Common converters
    converters.add(new ConfigurationListToMap());
    converters.add(new EposConfigDtoToConfigurationList());
    converters.add(new ConfigurationListToEposConfigDto());
    converters.add(new EposConfigDtoToProcessList());
    converters.add(new ConfigurationListToSignConfigDto());
    converters.add(new ConfigurationListToSftpConfigDto());
    converters.add(new EposPropertiesToRegistrarPuntoVenta());
    
    converters.add(new RequestListToRequestDtoList());
    
    // REST converters
    if (properties.getIntegrationType().equals("rest")) {
      converters.add(new RespuestaToResponseRegisterRS());
      converters.add(new RespComDeBajaToResponseRegisterRQDto());
      converters.add(new ListMapToConsultResponseSunat());
      converters.add(new RespuestaToResponseRegisterRQDto());
      converters.add(new RetencionResponseToResponseRegisterRQDto());
      converters.add(new RetencionResponseToResponseRegisterRS());
      converters.add(new RetencionResponseToResponseRegisterAdminRS());
      // PERCEPCION
      converters.add(new PercepcionResponseToResponseRegisterAdminRS());
      // RC
      converters.add(new RespuestaComBajaToResponseComBajaRS());
      // EC
      converters.add(new ListMapToResponseComprobanteCB());
      converters.add(new MapToResponseComprobanteCB());
    }
    
    // Anulacion
    if (properties.getReversal().isEnable()
        && properties.getEgestorIntegrationType().equals("sftp")) {
      converters.add(new ComunicadoBajaToRegistrarComunicacionBaja());
      converters.add(new ComunicadoBajaToRegistrarReversionRP());
      converters.add(new ComunicadoBajaToConsultarComprobanteIndivual());
      converters.add(new SolicitudComunicadoBajaToEstadoComunicadoBaja());
      converters.add(new PeticionReversionToEstadoComunicadoBaja());
      converters.add(new PeticionReversionToEneConsultaRespuestaResumen());
    }
    
    // Reversal Complemento Pos
    if (properties.getReversalRV().isEnable()
        && properties.getEgestorIntegrationType().equals("sftp")) {
      // When both reversal flags are on, these three classes were already added by the block
      // above. Because the set compares by equals, it then holds two instances of each unless the
      // converter classes define their own equality.
      converters.add(new ComunicadoBajaToRegistrarReversionRP());
      // el dto para anular comprobante y complemento es el mismo
      converters.add(new PeticionReversionToEstadoComunicadoBaja());
      converters.add(new PeticionReversionToEneConsultaRespuestaResumen());
    }
    
    // Returned uncopied; the factory bean reads it immediately in eposWebConversionService().
    return converters;
  
  }
  
}
