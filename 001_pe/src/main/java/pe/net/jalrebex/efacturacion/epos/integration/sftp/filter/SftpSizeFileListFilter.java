/*
 * Keeps only the entries of an SFTP listing that are smaller than one mebibyte, and logs the name
 * of each larger entry it skips.
 */
package pe.net.jalrebex.efacturacion.epos.integration.sftp.filter;

import com.jcraft.jsch.ChannelSftp;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.integration.file.filters.FileListFilter;

/**
 * Maximum size for reponses from sunat
 */
public class SftpSizeFileListFilter implements FileListFilter<ChannelSftp.LsEntry> {
    
    private static final Logger logger = LoggerFactory.getLogger(SftpSizeFileListFilter.class);

    public List<ChannelSftp.LsEntry> filterFiles(ChannelSftp.LsEntry[] files) {
        List<ChannelSftp.LsEntry> list = new ArrayList<ChannelSftp.LsEntry>();
        for (ChannelSftp.LsEntry sftpFile : files) {
            // The comparison is strict: an entry of 1048575 bytes passes, while one of exactly 1
            // << 20 bytes is dropped; kept entries stay in listing order.
            if (sftpFile.getAttrs().getSize() < 1 << 20) {//1048576 bytes
                list.add(sftpFile);
            } else {
                logger.info("No se descargara el archivo: {} debido a que supera el maximo tamanio posible: 1mb (1048576 bytes)", sftpFile.getFilename());
            }
        }
        return list;
    }
}
