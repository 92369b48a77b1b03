/*
 * Removes every TomcatCustomValve from the web application contexts of the embedded Tomcat after
 * the Spring context is refreshed. It walks from the refreshed context to its embedded servlet
 * container, then to the Tomcat host, and checks each host child that is a Catalina Context. With
 * the lowest precedence it runs after StartProcessListener.
 */
package pe.net.jalrebex.efacturacion.epos.listener;

import org.apache.catalina.Container;
import org.apache.catalina.Context;
import org.apache.catalina.Valve;
import org.springframework.boot.context.embedded.AnnotationConfigEmbeddedWebApplicationContext;
import org.springframework.boot.context.embedded.tomcat.TomcatEmbeddedServletContainer;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.TomcatCustomValve;

/**
 * Elimina las valvulas TomcatCustomValve de los contextos del tomcat embebido
 * 
 * Esto solo afecta al embedded tomcat
 *
 */
@Component
@Order(Ordered.LOWEST_PRECEDENCE)
public class TomcatValveListener implements ApplicationListener<ContextRefreshedEvent> {

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// Any other context type leaves the valves in place.
		if (event.getApplicationContext() instanceof AnnotationConfigEmbeddedWebApplicationContext) {
			AnnotationConfigEmbeddedWebApplicationContext context = (AnnotationConfigEmbeddedWebApplicationContext) event.getApplicationContext();
			// The cast assumes the embedded container is Tomcat; the instanceof check above covers
			// only the context type.
			TomcatEmbeddedServletContainer tomcatContainer = 
					(TomcatEmbeddedServletContainer) context.getEmbeddedServletContainer();
			
			Container[] containers = tomcatContainer.getTomcat().getHost().findChildren();
			
			for (Container container : containers) {
				if (container instanceof Context) {
					// The loop runs over the array taken here, while each matching valve is
					// removed through the pipeline with one call.
					Valve[] valves = container.getPipeline().getValves();
					for (Valve valve : valves) {
						if (valve instanceof TomcatCustomValve) {
							container.getPipeline().removeValve(valve);
						}
					}
				}
			}
		}
	}

}
