/*
 * Adds two routes that render a view with no controller, plus a request-timing interceptor, to
 * Spring MVC. It overrides only the two hooks it needs from WebMvcConfigurerAdapter, so every
 * other MVC default stays as it is.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

import pe.net.jalrebex.efacturacion.epos.support.interceptor.RequestProcessingTimeInterceptor;

/**
 * Vistas sin controlador (login y acceso denegado) y el interceptor de tiempos de peticion.
 */
@Configuration
public class WebMvcConfig extends WebMvcConfigurerAdapter {

	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		// A GET on /login goes straight to the logical view "login". The configured view resolver
		// then turns that name into a template.
		registry.addViewController("/login").setViewName("login");
		registry.addViewController("/acceso-denegado").setViewName("acceso-denegado");
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// The interceptor is created here with new and is not a Spring bean, so Spring injects
		// nothing into it. It is added without path patterns, so it runs on every request handled
		// by the MVC mappings, including the two view routes above.
		registry.addInterceptor(new RequestProcessingTimeInterceptor());
	}
}
