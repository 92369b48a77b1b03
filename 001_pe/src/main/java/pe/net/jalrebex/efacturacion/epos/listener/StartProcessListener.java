/*
 * Starts the Spring Integration lifecycle roles of active processes once the application context
 * is refreshed. It reads epos.fully-configured from the Environment and returns early when the
 * value is exactly "false"; a missing key also counts as "false". Otherwise it loads every Process
 * through ProcessService. For each one in state ACTIVE, it starts the lifecycles whose role equals
 * the process name. Its order, one above the lowest precedence, puts it before
 * TomcatValveListener.
 */
package pe.net.jalrebex.efacturacion.epos.listener;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.core.env.Environment;
import org.springframework.integration.support.SmartLifecycleRoleController;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.Process;
import pe.net.jalrebex.efacturacion.epos.entity.ProcessState;
import pe.net.jalrebex.efacturacion.epos.service.ProcessService;

@Component
@Order(Ordered.LOWEST_PRECEDENCE - 1)
public class StartProcessListener implements ApplicationListener<ContextRefreshedEvent> {

	private static final Logger logger = LoggerFactory.getLogger(StartProcessListener.class);

	@Autowired
	private Environment env;
	
	@Autowired
	private ProcessService processService;
	
	/**
	 * Optional: the field stays null when the context holds no SmartLifecycleRoleController bean.
	 */
	@Autowired(required=false)
	private SmartLifecycleRoleController roleController;

	/**
	 * Inicia los roles de los procesos en estado ACTIVE, siempre que
	 * la configuracion este completa
	 */
	@Override
	@Transactional(readOnly=true)
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// Validamos si se ha completado la fase de configuracion
		// De ser así podremos activar todos los procesos(que requieran rol)
		if (env.getProperty("epos.fully-configured", "false").equals("false"))
			return;
		
		List<Process> processList = this.processService.list();
		for (Process process : processList) {
			if (process.getStateAsEnum().equals(ProcessState.ACTIVE)) {
				logger.info("Activando los procesos que tengan el rol: {}", process.getName());
				// The process name is used directly as the role name, so a role starts only when
				// its name matches the process name string exactly.
				this.roleController.startLifecyclesInRole(process.getName());
			}
		}
	}

}
