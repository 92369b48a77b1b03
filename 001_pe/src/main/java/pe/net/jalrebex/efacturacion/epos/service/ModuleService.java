/*
 * Looks up modules by name and saves them through separate query and command repositories. Lookups
 * run in read-only transactions, and saves run in a read-write one that rolls back on any
 * exception.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.entity.Module;
import pe.net.jalrebex.efacturacion.epos.entity.ModuleName;
import pe.net.jalrebex.efacturacion.epos.repository.command.ModuleCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.query.ModuleQueryRepository;

@Service
public class ModuleService {

    @Autowired
    private ModuleQueryRepository moduleQueryRepository;

    @Autowired
    private ModuleCommandRepository moduleCommandRepository;

    @Transactional(readOnly = true)
    public Module getByName(String name) {
        return moduleQueryRepository.getByName(name);
    }

    @Transactional(readOnly = true)
    public Module getByName(ModuleName moduleName) {
        // Delegates with the enum's value(). As a plain self-call, it runs inside this method's
        // read-only transaction.
        return getByName(moduleName.value());
    }

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void save(Module module) {
        moduleCommandRepository.save(module);
    }

}
