/*
 * Wires the Spring Integration flows, each defined in an imported XML file and grouped into nested
 * configurations that are switched on by EposConditions checks. Only the gateway flow is imported
 * unconditionally. The SFTP group supplies a shared SFTP session factory, a SOAP 1.2 client for
 * the receptor service, and three polling triggers. Two of those triggers are wrapped in
 * active/idle advices that shorten the period while messages keep arriving. The text, email,
 * reversal and reversal-RV groups each add their own DynamicPeriodicTrigger beans, whose periods
 * in seconds come from properties.getProcess(). The reversal groups also add a SOAP client per
 * service. The legacy group reuses the SFTP group's uploadSummaryTrigger.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;
import org.springframework.integration.aop.SimpleActiveIdleMessageSourceAdvice;
import org.springframework.integration.config.EnableIntegration;
import org.springframework.integration.sftp.session.DefaultSftpSessionFactory;
import org.springframework.integration.util.DynamicPeriodicTrigger;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapVersion;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;
import org.springframework.ws.transport.http.HttpComponentsMessageSender;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

@Configuration
@EnableIntegration
public class IntegrationConfig {
  
  @Configuration
  @ImportResource("classpath:epos-file-gateway-integration.xml")
  public static class GatewayIntegrationConfig {
    
    @Autowired
    private EposProperties properties;
    
  }
  
  @Configuration
  @Conditional(EposConditions.SftpIntegration.class)
  @ImportResource("classpath:epos-sftp-integration.xml")
  public static class SftpIntegrationConfig {
    
    @Autowired
    private EposProperties properties;
    
    // Send upload sftp messages configuration
    @Bean
    public DefaultSftpSessionFactory defaulSftptSessionFactory() {
      
      // Passing true makes this a shared-session factory, so one SFTP session is reused by every
      // caller instead of a new one being opened per operation.
      DefaultSftpSessionFactory defaultSftpSessionFactory = new DefaultSftpSessionFactory(true);
      defaultSftpSessionFactory.setHost(properties.getSftp().getHost());
      defaultSftpSessionFactory.setPort(properties.getSftp().getPort());
      defaultSftpSessionFactory.setAllowUnknownKeys(true);
      // Timeout in milliseconds, here 30 seconds.
      defaultSftpSessionFactory.setTimeout(30000);
      Properties jschProperties = new Properties();
      // MaxAuthTries is a JSch session option; "1" allows a single authentication attempt per
      // connection.
      jschProperties.put("MaxAuthTries", "1");
      defaultSftpSessionFactory.setSessionConfig(jschProperties);
      defaultSftpSessionFactory.setUser(properties.getSftp().getUser());
      defaultSftpSessionFactory.setPassword(properties.getSftp().getPassword());
      
      return defaultSftpSessionFactory;
    
    }
    
    @Bean(name = "egestorEreceptorMarshaller")
    public Jaxb2Marshaller egestorEreceptorMarshaller() {
      
      Jaxb2Marshaller jaxb2Marshaller = new Jaxb2Marshaller();
      // JAXB binds the classes of this package, which must contain an ObjectFactory or jaxb.index
      // for the context to build.
      jaxb2Marshaller.setContextPath("pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor");
      
      return jaxb2Marshaller;
    
    }
    
    @Bean(name = "egestorEreceptorWsTemplate")
    public WebServiceTemplate egestorEreceptorWsTemplate() throws Exception {
      
      // The factory and sender are built outside the container, so each needs afterPropertiesSet()
      // called by hand. For the factory, that call creates the SAAJ message factory for the SOAP
      // 1.2 version chosen here.
      SaajSoapMessageFactory saajSoapMessageFactory = new SaajSoapMessageFactory();
      saajSoapMessageFactory.setSoapVersion(SoapVersion.SOAP_12);
      saajSoapMessageFactory.afterPropertiesSet();
      
      HttpComponentsMessageSender httpComponentsMessageSender = new HttpComponentsMessageSender();
      // Both values are in milliseconds: 120 s to read a response and 60 s to connect.
      httpComponentsMessageSender.setReadTimeout(120000);
      httpComponentsMessageSender.setConnectionTimeout(60000);
      httpComponentsMessageSender.afterPropertiesSet();
      
      WebServiceTemplate webServiceTemplate = new WebServiceTemplate(saajSoapMessageFactory);
      webServiceTemplate.setMessageSender(httpComponentsMessageSender);
      // Calls to @Bean methods inside a @Configuration class go through the container proxy, so
      // the marshaller and the unmarshaller are the same singleton instance.
      webServiceTemplate.setMarshaller(egestorEreceptorMarshaller());
      webServiceTemplate.setUnmarshaller(egestorEreceptorMarshaller());
      // Both branches produce the same URI. The receptor endpoint lives on the host set under the
      // SFTP properties, and its path ends in /soap12 to match the SOAP 1.2 message factory.
      if (properties.getEnvironmentEposSelect().equals("nb")) {
        webServiceTemplate.setDefaultUri("http://" + properties.getSftp().getHost()
            + "/WCF_Receptor/Emisor/ServicioEmisor.svc/soap12");
      }
      else {
        webServiceTemplate.setDefaultUri("http://" + properties.getSftp().getHost()
            + "/WCF_Receptor/Emisor/ServicioEmisor.svc/soap12");
      }
      
      return webServiceTemplate;
    
    }
    
    @Bean(name = "uploadSummaryTrigger")
    public DynamicPeriodicTrigger
        uploadSummaryTrigger() {
                               
      // The period is in seconds taken from the process properties. A null value fails on
      // intValue() through unboxing. Example: uploadSummaryPeriod 300 makes the trigger fire every
      // 300 s.
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getUploadSummaryPeriod().intValue(), TimeUnit.SECONDS);
      // Holds back the first firing by a fixed initial delay of 60, whatever the configured
      // period.
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    @Bean(name = "downloadRsRessuTrigger")
    public DynamicPeriodicTrigger
        downloadRsRessuTrigger() {
                                 
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getDownloadSunatStatesPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    @Bean(name = "downloadRsEstcoTrigger")
    public DynamicPeriodicTrigger
        downloadRsEstcoTrigger() {
                                 
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getDownloadVoucherStatesPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    @Bean(name = "rsRessuSimpleActiveIdleMessageSourceAdvice")
    public SimpleActiveIdleMessageSourceAdvice rsRessuSimpleActiveIdleMessageSourceAdvice() {
      
      // The advice mutates this trigger's period after each poll: 15 when the poll returned a
      // message, the idle value when it returned none. Example: with downloadSunatStatesPeriod
      // 300, polling runs every 300 until a message arrives, then every 15 while messages keep
      // coming, then returns to 300.
      SimpleActiveIdleMessageSourceAdvice advice = new SimpleActiveIdleMessageSourceAdvice(
          downloadRsRessuTrigger());
      advice.setActivePollPeriod(
          15L);
      // Idle is set equal to the trigger's own configured period, so quiet polling keeps the
      // configured cadence.
      advice.setIdlePollPeriod(properties.getProcess().getDownloadSunatStatesPeriod().intValue());
      
      return advice;
    
    }
    
    @Bean(name = "rsEstcoSimpleActiveIdleMessageSourceAdvice")
    public SimpleActiveIdleMessageSourceAdvice rsEstcoSimpleActiveIdleMessageSourceAdvice() {
      
      SimpleActiveIdleMessageSourceAdvice advice = new SimpleActiveIdleMessageSourceAdvice(
          downloadRsEstcoTrigger());
      advice.setActivePollPeriod(
          15L);
      advice.setIdlePollPeriod(properties.getProcess().getDownloadVoucherStatesPeriod().intValue());
      
      return advice;
    
    }
  
  }
  
  @Configuration
  @Conditional(EposConditions.TextIntegration.class)
  @ImportResource("classpath:epos-text-integration.xml")
  public static class TextIntegrationConfig {
    
    @Autowired
    private EposProperties properties;
    
    @Bean(name = "backupTrigger")
    public DynamicPeriodicTrigger backupTrigger() {
      
      // Fires the backup flow at the configured backupPeriod in seconds.
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getBackupPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
  
  }
  
  @Configuration
  @Conditional(EposConditions.FullyConfiguredLegacySystem.class)
  @ImportResource("classpath:epos-sftp-legacy-integration.xml")
  public static class SftpLegacyIntegrationConfig {
    
    /**
     * Filled with the bean defined in SftpIntegrationConfig. If that group is not active, this
     * required injection fails and the context does not start.
     */
    @Autowired
    public DynamicPeriodicTrigger uploadSummaryTrigger;
    
    @Bean(name = "uploadRdSimpleActiveIdleMessageSourceAdvice")
    @ConditionalOnProperty(prefix = "epos", name = "legacy-system", havingValue = "true")
    public SimpleActiveIdleMessageSourceAdvice uploadRdSimpleActiveIdleMessageSourceAdvice() {
      
      SimpleActiveIdleMessageSourceAdvice advice = new SimpleActiveIdleMessageSourceAdvice(
          uploadSummaryTrigger);
      advice.setActivePollPeriod(15L);
      // Idle is fixed at 600 rather than taken from uploadSummaryPeriod. Because the advice
      // changes the shared trigger instance, every poller that uses uploadSummaryTrigger follows
      // 15/600 after the first poll.
      advice.setIdlePollPeriod(600L);
      
      return advice;
    
    }
  
  }
  
  @Configuration
  @Conditional(EposConditions.EmailIntegration.class)
  @ImportResource("classpath:epos-email-integration.xml")
  public static class EmailIntegrationConfig {
    
    @Autowired
    private EposProperties properties;
    
    // Generate summary send email configuration
    @Bean(name = "generateSummaryTrigger")
    public DynamicPeriodicTrigger generateSummaryTrigger() {
      
      // Period comes from generateSummaryPeriod. Like every trigger here, it is a separate
      // instance, so changing its period affects only the flows that reference this bean name.
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getGenerateSummaryPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    // Read states configuration
    @Bean(name = "readStatesTrigger")
    public DynamicPeriodicTrigger readStatesTrigger() {
      
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getReadStatesPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
  
  }
  
  @Configuration
  @Conditional(EposConditions.ReversalIntegration.class)
  @ImportResource("classpath:epos-reversal-integration.xml")
  public static class ReversalIntegrationConfig {
    
    @Autowired
    private EposProperties properties;
    
    // Send Reverse messages configuration
    @Bean(name = "sendReverseTrigger")
    public DynamicPeriodicTrigger sendReverseTrigger() {
      
      // Drives the sending side of the reversal flow. The response reader below has its own
      // trigger, so sending and reading can run at different rates.
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getSendReversalPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    // Read reverse response configuration
    @Bean(name = "receiveReverseResponseTrigger")
    public DynamicPeriodicTrigger receiveReverseResponseTrigger() {
      
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getReceiveReversalResponsePeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    @Bean(name = "egestorTciMarshaller")
    public Jaxb2Marshaller egestorTciMarshaller() {
      
      // Binds the TCI service classes and is used by egestorTciWsTemplate for both marshalling and
      // unmarshalling.
      Jaxb2Marshaller jaxb2Marshaller = new Jaxb2Marshaller();
      jaxb2Marshaller
          .setContextPath("pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci");
      
      return jaxb2Marshaller;
    
    }
    
    @Bean(name = "egestorTciWsTemplate")
    public WebServiceTemplate egestorTciWsTemplate() throws Exception {
      
      SaajSoapMessageFactory saajSoapMessageFactory = new SaajSoapMessageFactory();
      saajSoapMessageFactory.setSoapVersion(SoapVersion.SOAP_12);
      saajSoapMessageFactory.afterPropertiesSet();
      
      HttpComponentsMessageSender httpComponentsMessageSender = new HttpComponentsMessageSender();
      httpComponentsMessageSender.setReadTimeout(120000);
      httpComponentsMessageSender.setConnectionTimeout(60000);
      httpComponentsMessageSender.afterPropertiesSet();
      
      WebServiceTemplate webServiceTemplate = new WebServiceTemplate(saajSoapMessageFactory);
      webServiceTemplate.setMessageSender(httpComponentsMessageSender);
      webServiceTemplate.setMarshaller(egestorTciMarshaller());
      webServiceTemplate.setUnmarshaller(egestorTciMarshaller());
      // "nb" selects HTTPS and any other environment plain HTTP. The host comes from the reversal
      // properties, not the SFTP ones.
      if (properties.getEnvironmentEposSelect().equals("nb")) {
        webServiceTemplate.setDefaultUri("https://" + properties.getReversal().getHost()
            + "/WS_TCI/Service.asmx?wsdl");
      }
      else {
        webServiceTemplate.setDefaultUri("http://" + properties.getReversal().getHost()
            + "/WS_TCI/Service.asmx?wsdl");
      }
      
      return webServiceTemplate;
    
    }
  
  }
  
  @Configuration
  @Conditional(EposConditions.ReversalRVIntegration.class)
  @ImportResource("classpath:epos-reversalRV-integration.xml")
  public static class ReversalRVIntegrationConfig {
    
    @Autowired
    private EposProperties properties;
    
    // Send Reverse messages configuration
    @Bean(name = "sendReverseRPTrigger")
    public DynamicPeriodicTrigger sendReverseRPTrigger() {
      
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getSendReversalRvPeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    // Read reverse response configuration
    @Bean(name = "receiveReverseResponseRPTrigger")
    public DynamicPeriodicTrigger receiveReverseResponseRPTrigger() {
      
      DynamicPeriodicTrigger trigger = new DynamicPeriodicTrigger(
          properties.getProcess().getReceiveReversalRvResponsePeriod().intValue(), TimeUnit.SECONDS);
      trigger.setInitialDelay(60L);
      return trigger;
    
    }
    
    @Bean(name = "egestorTciMarshallerRP")
    public Jaxb2Marshaller egestorTciMarshallerRP() {
      
      Jaxb2Marshaller jaxb2MarshallerRP = new Jaxb2Marshaller();
      // A separate JAXB package from the TCI one, so the complement-POS service keeps its own
      // marshaller bean.
      jaxb2MarshallerRP
      .setContextPath("pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx");
      
      return jaxb2MarshallerRP;
    
    }
    
    @Bean(name = "egestorTciWsTemplateRP")
    public WebServiceTemplate egestorTciWsTemplateRP() throws Exception {
      
      SaajSoapMessageFactory saajSoapMessageFactory = new SaajSoapMessageFactory();
      saajSoapMessageFactory.setSoapVersion(SoapVersion.SOAP_12);
      saajSoapMessageFactory.afterPropertiesSet();
      
      HttpComponentsMessageSender httpComponentsMessageSenderRP = new HttpComponentsMessageSender();
      httpComponentsMessageSenderRP.setReadTimeout(120000);
      httpComponentsMessageSenderRP.setConnectionTimeout(60000);
      httpComponentsMessageSenderRP.afterPropertiesSet();
      
      WebServiceTemplate webServiceTemplateRP = new WebServiceTemplate(saajSoapMessageFactory);
      webServiceTemplateRP.setMessageSender(httpComponentsMessageSenderRP);
      webServiceTemplateRP.setMarshaller(egestorTciMarshallerRP());
      webServiceTemplateRP.setUnmarshaller(egestorTciMarshallerRP());
      // Same scheme rule as the TCI client: HTTPS only for "nb". The host is read from the
      // reversalRV properties.
      if (properties.getEnvironmentEposSelect().equals("nb")) {
        webServiceTemplateRP.setDefaultUri("https://" + properties.getReversalRV().getHost()
            + "/WS_eCica/ComplementoPOS/ServicioComplementoPOS.asmx?wsdl");
      }
      else {
        webServiceTemplateRP.setDefaultUri("http://" + properties.getReversalRV().getHost()
            + "/WS_eCica/ComplementoPOS/ServicioComplementoPOS.asmx?wsdl");
      }
      
      return webServiceTemplateRP;
    
    }
  
  }
  
}
