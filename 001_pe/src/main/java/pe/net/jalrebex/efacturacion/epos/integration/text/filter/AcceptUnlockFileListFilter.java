/*
 * A Spring Integration file-list filter that keeps only files that still exist and can be renamed
 * onto their own path. It logs and drops every other file, and kept files stay in input order.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.filter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.integration.file.filters.FileListFilter;

public class AcceptUnlockFileListFilter implements FileListFilter<File> {

    private static final Logger logger = LoggerFactory.getLogger(AcceptUnlockFileListFilter.class);

    @Override
    public List<File> filterFiles(File[] files) {

        List<File> list = new ArrayList<File>();

        for (File file : files) {

            // Renaming a file to its own path serves as a probe; the log message treats a failed
            // rename as the file being in use by another process.
            if (file.exists() && file.renameTo(file)) {
                list.add(file);
            } else {
                logger.error("El archivo: {} no existe o esta siendo usado por otro proceso",
                        file.getName());
            }
        }
        return list;
    }
}
