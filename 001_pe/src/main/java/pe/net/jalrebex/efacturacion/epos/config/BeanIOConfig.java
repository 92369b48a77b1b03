/*
 * Builds the BeanIOFileProcessor beans, one for each file layout the application reads or writes.
 * Each factory method creates a processor, points it at one BeanIO mapping XML on the classpath,
 * sets the stream name to use, and returns it for Spring to keep as a singleton. Every bean has
 * the same type, so consumers must pick one by bean name. Most beans also need
 * EposConditions.TextOrRestFullIntegration to match; the five without it exist whenever this class
 * is active.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ResourceLoader;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Configuration
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class BeanIOConfig {

  /**
   * Resolves the "classpath:" locations below; getResource only builds a handle and does not check
   * that the file exists.
   */
  @Autowired
  private ResourceLoader resourceLoader;

  /**
   * The name "rqFileProcessor" is the key consumers inject by; renaming it breaks any lookup that
   * uses that name.
   */
  @Bean(name = "rqFileProcessor")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(resourceLoader.getResource("classpath:/beanio/solicitud-comprobante.xml"));
    fp.setStreamName("solicitudComprobante");
    return fp;
  }

  /**
   * Uses a mapping file with the same name as rqFileProcessor's, but from the ubl_21 folder and
   * with its own stream name, so both processors exist side by side.
   */
  @Bean(name = "rqFileProcessor21")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqFileProcessor21() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(resourceLoader.getResource("classpath:/beanio/ubl_21/solicitud-comprobante.xml"));
    fp.setStreamName("solicitudComprobante21");
    return fp;
  }

  @Bean(name = "rsFileProcessor")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rsFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(resourceLoader.getResource("classpath:/beanio/respuesta-comprobante.xml"));
    fp.setStreamName("respuestaComprobante");
    return fp;
  }

  @Bean(name = "rdFileProcessor")
  public BeanIOFileProcessor rdFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(resourceLoader.getResource("classpath:/beanio/resumen-comprobante.xml"));
    fp.setStreamName("resumenComprobante");
    return fp;
  }

  @Bean(name = "rqCbFileProcessor")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqCbFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/solicitud-comunicado-baja.xml"));
    fp.setStreamName("solicitudComunicadoBaja");
    return fp;
  }

  /**
   * The stream name here, "reversionCsv", does not follow the naming pattern of its mapping file,
   * so keep the two in step when editing either.
   */
  @Bean(name = "rqRvFileProcessor")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqRvFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(resourceLoader.getResource("classpath:/beanio/solicitud-reversion.xml"));
    fp.setStreamName("reversionCsv");
    return fp;
  }

  @Bean(name = "rsCbFileProcessor")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rsCbFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-comunicado-baja.xml"));
    fp.setStreamName("respuestaComunicadoBaja");
    return fp;
  }

  /**
   * Pairs with rqRvFileProcessor and takes the same condition, so both processors exist together
   * or not at all.
   */
  @Bean(name = "rsReversionFileProcessor")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rsReversionFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-reversion-rp.xml"));
    fp.setStreamName("respuestaReversionRP");
    return fp;
  }

  @Bean(name = "rsRessuFileProcessor")
  public BeanIOFileProcessor rsRessuFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-sunat-comprobante.xml"));
    fp.setStreamName("estadoSunat");
    return fp;
  }

  @Bean(name = "rsEstcoFileProcessor")
  public BeanIOFileProcessor rsEstcoFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-tci-comprobante.xml"));
    fp.setStreamName("estadoTci");
    return fp;
  }

  @Bean(name = "rsRessuCbFileProcessor")
  public BeanIOFileProcessor rsRessuCbFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-sunat-comunicado-baja.xml"));
    fp.setStreamName("respuestaSunatComunicadoBaja");
    return fp;
  }

  @Bean(name = "rsRessuReversionFileProcessor")
  public BeanIOFileProcessor rsRessuReversionFileProcessor() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-sunat-reversion.xml"));
    fp.setStreamName("respuestaSunatReversion");
    return fp;
  }

  /**
   * Starts the retention request/response pair, which is gated by the same condition as the other
   * request beans.
   */
  @Bean(name = "rqFileProcessorRetencion")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqFileProcessorRetencion() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/solicitud-comprobante-retencion.xml"));
    fp.setStreamName("solicitudComprobanteRetencion");
    return fp;
  }

  @Bean(name = "rsFileProcessorRetencion")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rsFileProcessorRetencion() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-comprobante-retencion.xml"));
    fp.setStreamName("responseRetencionCsv");
    return fp;
  }

  ////////////// PERCEPCIONES

  @Bean(name = "rqFileProcessorPercepcion")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqFileProcessorPercepcion() {
    // The mapping file is spelled "perception" while the stream name uses "Percepcion"; the
    // resource path must match the file name on the classpath exactly.
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/solicitud-comprobante-perception.xml"));
    fp.setStreamName("solicitudComprobantePercepcion");
    return fp;
  }

  /**
   * Pairs with rqFileProcessorPercepcion under the same condition.
   */
  @Bean(name = "rsFileProcessorPercepcion")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rsFileProcessorPercepcion() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/respuesta-comprobante-perception.xml"));
    fp.setStreamName("perceptionResponseCsv");
    return fp;
  }
/**
 * Only a request processor is declared for the guía de remisión layout; it is gated like the other
 * request beans.
 */
@Bean(name = "rqFileProcessorGuia")
  @Conditional(EposConditions.TextOrRestFullIntegration.class)
  public BeanIOFileProcessor rqFileProcessorGuia() {
    BeanIOFileProcessor fp = new BeanIOFileProcessor();
    fp.setStreamMapping(
        resourceLoader.getResource("classpath:/beanio/solicitud-comprobante-guiaremision.xml"));
    fp.setStreamName("solicitudComprobanteGuiaRemision");
    return fp;
  }
}
