/*
 * Returns the voucher-type token of an RQ file name: it drops the extension, splits on underscores
 * and takes the third part, for example 01 from RQ_<ruc>_01_…. A name with fewer than three parts
 * throws ArrayIndexOutOfBoundsException.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.enricher;

import com.google.common.io.Files;

import java.io.File;

import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class RQVoucherTypeEnricher {

    public String getVoucherType(File input) {

        String filename = Files.getNameWithoutExtension(input.getName());

        String[] parameters = filename.split("_");
        return parameters[2];
    }

}
