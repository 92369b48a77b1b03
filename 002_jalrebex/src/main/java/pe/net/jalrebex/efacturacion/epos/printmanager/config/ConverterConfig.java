/*
 * Builds the webConversionService bean, a conversion service whose only custom converter turns the
 * multipart PrintRequestForm into a PrintRequest, which MainController uses after validating the
 * form.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.config;

import java.util.HashSet;
import java.util.Set;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ConversionServiceFactoryBean;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.converter.Converter;

import pe.net.jalrebex.efacturacion.epos.printmanager.converter.web.PrintRequestFormToPrintRequest;

@Configuration
public class ConverterConfig {

    @Bean
    public ConversionService webConversionService() {
        ConversionServiceFactoryBean csfb = new ConversionServiceFactoryBean();

        Set<Converter> converters = new HashSet<>();
        converters.add(new PrintRequestFormToPrintRequest());
        csfb.setConverters(converters);

        // The factory bean is built by hand and not registered as a bean, so afterPropertiesSet
        // must run here, or getObject would have no service to return.
        csfb.afterPropertiesSet();

        return csfb.getObject();
    }
}
