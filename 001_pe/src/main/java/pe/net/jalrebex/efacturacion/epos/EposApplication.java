/*
 * Spring Boot entry point that scans the entity and command repository packages and registers one
 * extra bean.
 */
package pe.net.jalrebex.efacturacion.epos;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.orm.jpa.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import pe.net.jalrebex.efacturacion.epos.config.TomcatBeanPostProcessor;

/**
 * Excluding DataSourceAutoConfiguration stops Spring Boot from building a DataSource from
 * properties, so the JPA repositories depend on a DataSource defined as a bean elsewhere.
 */
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class})
@EntityScan(basePackages = "pe.net.jalrebex.efacturacion.epos.entity")
@EnableJpaRepositories(basePackages = "pe.net.jalrebex.efacturacion.epos.repository.command")
public class EposApplication {

  public static void main(String[] args) {
    SpringApplication.run(EposApplication.class, args);
  }

  // Adds a TomcatBeanPostProcessor instance to the application context as a bean.
  @Bean
  public TomcatBeanPostProcessor tomcatBeanPostProcessor() {
    return new TomcatBeanPostProcessor();
  }
}
