/*
 * Toggles a scheduled process between running and stopped from the admin screen. The process name
 * is used as the lifecycle role name, so every lifecycle bean registered under that role is
 * started or stopped together, and the new state is then written back. Any exception from this
 * controller's request handler, including an unknown id, is answered by the local handler with 400
 * and a generic message. The details go only to the log.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.integration.support.SmartLifecycleRoleController;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import pe.net.jalrebex.efacturacion.epos.entity.ProcessState;
import pe.net.jalrebex.efacturacion.epos.exception.ErrorResponse;
import pe.net.jalrebex.efacturacion.epos.service.ProcessService;

@Controller
public class ProcessController {

    private static final Logger logger = LoggerFactory.getLogger(ProcessController.class);

    @Autowired
    private SmartLifecycleRoleController roleController;

    @Autowired
    private ProcessService processService;

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "/admin/process/change-state/{id}", method = RequestMethod.POST)
    public void stop(@PathVariable Integer id) {
        pe.net.jalrebex.efacturacion.epos.entity.Process process = processService.getById(id);
        // Throws IllegalArgumentException when no process has this id, which the handler below
        // turns into a 400 response.
        Assert.isTrue(process != null, "No se encontro el proceso con id: " + id);

        // An active process has its role stopped; a process in any other state has its role
        // started.
        if (process.getState().equals(ProcessState.ACTIVE.value())) {
            roleController.stopLifecyclesInRole(process.getName());
        } else {
            roleController.startLifecyclesInRole(process.getName());
        }

        // Flips 1 to 0 and any other value to 1, so state 0 becomes 1. The state is stored after
        // the lifecycle change, so if start or stop throws, the stored state is left unchanged.
        Integer newState = (process.getState() == 1) ? 0 : 1;
        processService.updateStateById(newState, id);
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(Exception.class)
    @ResponseBody
    public ErrorResponse invalidStateException(Exception e) {
        logger.error("Error al cambiar el estado de la tarea programada.", e);
        ErrorResponse errorResponse = new ErrorResponse();
        Map<String, String> errors = new HashMap<>();
        errors.put("error", "Excepción genérica. Revise el log del sistema epos.");
        errorResponse.setErrors(errors);

        return errorResponse;
    }
}
