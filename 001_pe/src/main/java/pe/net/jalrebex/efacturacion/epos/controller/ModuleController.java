/*
 * Serves the print-manager plugin form and reads and saves its Module record, keeping the
 * epos.enable-print configuration entry in step with the module's activation state. Saving writes
 * the module first. It then inserts or updates that single configuration entry, depending on
 * whether a row for the key already exists.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import pe.net.jalrebex.efacturacion.epos.entity.Configuration;
import pe.net.jalrebex.efacturacion.epos.entity.Module;
import pe.net.jalrebex.efacturacion.epos.entity.ModuleName;
import pe.net.jalrebex.efacturacion.epos.service.ConfigurationService;
import pe.net.jalrebex.efacturacion.epos.service.ModuleService;

@Controller
public class ModuleController {

    @Autowired
    private ModuleService moduleService;

    @Autowired
    private ConfigurationService configurationService;

    @RequestMapping(value = "admin/plugins/config-print-manager", method = RequestMethod.GET)
    public String getPrintManagerForm() {
        return "plugins/configurar-print-manager";
    }

    @ResponseBody
    @RequestMapping(value = "admin/plugins/print-manager", method = RequestMethod.GET)
    public Module getPrintManagerModule() {
        return moduleService.getByName(ModuleName.PRINT_MANAGER);
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/plugins/print-manager", method = RequestMethod.POST)
    public void savePrintManagerModule(@RequestBody Module printManagerModule) {
        moduleService.save(printManagerModule);
        Map<String, String> configurations = new HashMap<>();
        // Only activation state 1 means enabled. Any other value, such as 0 or 2, writes "false".
        if (printManagerModule.getActivationState() == 1) {
            configurations.put("epos.enable-print", Boolean.toString(true));
        } else {
            configurations.put("epos.enable-print", Boolean.toString(false));
        }

        // Checks whether the key already has a row, so the entry is updated instead of inserted a
        // second time; an empty list means this is the first save.
        List<Configuration> configurationList = configurationService.findByKeyList(Arrays.asList("epos.enable-print"));
        if (configurationList.size() > 0) {
            configurationService.updatePrintManagerConfiguration(configurations);
        } else {
            configurationService.savePrintManagerConfiguration(configurations);
        }
    }
}
