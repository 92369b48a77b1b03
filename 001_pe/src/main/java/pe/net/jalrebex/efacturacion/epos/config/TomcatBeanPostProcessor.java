/*
 * Intercepts the embedded Tomcat container factory bean after initialization and swaps in a
 * wrapper. When the container is created, the wrapper adds two valves to the first child container
 * of the Tomcat host and then starts the container. The first valve, TomcatCustomValve, copies the
 * module-unavailable page into every response and does not pass the request on; the second
 * rewrites one URL path.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import org.apache.catalina.Container;
import org.apache.catalina.valves.rewrite.RewriteValve;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.context.embedded.EmbeddedServletContainer;
import org.springframework.boot.context.embedded.EmbeddedServletContainerFactory;
import org.springframework.boot.context.embedded.ServletContextInitializer;
import org.springframework.boot.context.embedded.tomcat.TomcatEmbeddedServletContainer;
import org.springframework.boot.context.embedded.tomcat.TomcatEmbeddedServletContainerFactory;

public class TomcatBeanPostProcessor implements BeanPostProcessor {

    private static final Logger logger = LoggerFactory.getLogger(TomcatBeanPostProcessor.class);

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
        return bean;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        if (bean instanceof TomcatEmbeddedServletContainerFactory) {
            // The returned wrapper is a plain EmbeddedServletContainerFactory, not the Tomcat
            // subclass, so later post-processors and type checks see only the interface.
            return this.wrap((TomcatEmbeddedServletContainerFactory) bean);
        } else {
            return bean;
        }
    }

    private EmbeddedServletContainerFactory wrap(final EmbeddedServletContainerFactory factory) {
        return new EmbeddedServletContainerFactory() {

            @Override
            public EmbeddedServletContainer getEmbeddedServletContainer(ServletContextInitializer... initializers) {
                // The cast holds because wrap is called only with a
                // TomcatEmbeddedServletContainerFactory.
                TomcatEmbeddedServletContainer tomcatContainer = (TomcatEmbeddedServletContainer) factory.getEmbeddedServletContainer(initializers);
                Container[] containers = tomcatContainer.getTomcat().getHost().findChildren();
                // Without any child container, no valves are added but the container is still
                // started. Valves run in the order they are added, so the custom valve comes
                // before the rewrite valve.
                if (containers.length > 0) {
                    Container mainContainer = containers[0];
                    mainContainer.getPipeline().addValve(new TomcatCustomValve());

                    try {
                        RewriteValve rewriteValve = new RewriteValve();
                        rewriteValve.setContainer(mainContainer);
                        rewriteValve.setEnabled(true);
                        // Maps requests for /web/pos-info to /epos/pos-configuracion. A failure
                        // while configuring this valve is logged, and the container still starts
                        // without the rewrite.
                        rewriteValve.setConfiguration("RewriteRule ^/web/pos-info$ /epos/pos-configuracion");
                        mainContainer.getPipeline().addValve(rewriteValve);
                    } catch (Exception exception) {
                        logger.error("No se pudo configurar el Valve de Tomcat para re-escritura de URLs", exception);
                    }
                }
                logger.debug("Eagerly starting {}", tomcatContainer);
                tomcatContainer.start();
                return tomcatContainer;
            }
        };
    }

}
