/*
 * Checks from the admin screen that the SFTP gateway can reach and list the remote directory, and
 * turns failures into a JSON ErrorResponse with a Spanish mensaje. verifySftpConn signals problems
 * only by throwing. The two exception handlers, which Spring applies to exceptions from this
 * controller's handlers, pick a message from the exception or its cause chain and answer with
 * status 500. Success returns 200 with an empty body.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.jcraft.jsch.JSchException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import pe.net.jalrebex.efacturacion.epos.exception.ErrorResponse;
import pe.net.jalrebex.efacturacion.epos.integration.RemoteFileGateway;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

@Controller
public class SftpController {    
    private static final Logger logger = LoggerFactory.getLogger(SftpController.class);
    
    @Autowired
    private EposProperties properties;

    /**
     * Optional bean: it stays null when no sftpGateway exists, which verifySftpConn reports
     * instead of the application failing at startup.
     */
    @Autowired(required = false)
    @Qualifier("sftpGateway")
    private RemoteFileGateway remoteFileGateway;
    
    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/verify-sftp-conn", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public void verifySftpConn() throws Exception{
        // Assert throws IllegalArgumentException, so both assertions end in
        // invalidSftpConfiguration, which returns their message.
        Assert.notNull(this.remoteFileGateway, "La aplicacion no esta configurada para conexi\u00f3n SFTP");
        logger.info("Consultando el lista de archivos por SFTP .... ... .... ...");
        List<String> remoteFiles = remoteFileGateway.ls("");
        // Listing the root path must return more than two entries; exactly two, for example, is
        // reported as a directory misconfiguration.
        Assert.isTrue(remoteFiles.size() > 2, "La configuracion de directorios en el eGestor es incorrecta");
    }
    
    /**
     * Also catches IOException from the listing and returns its message as it is.
     */
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler(value = {IllegalArgumentException.class, IOException.class})
    @ResponseBody
    public ErrorResponse invalidSftpConfiguration(Exception e) {
        ErrorResponse errorResponse = new ErrorResponse();
        Map<String, String> errorMap = new HashMap<String, String>();
        errorMap.put("mensaje", e.getMessage());
        errorResponse.setErrors(errorMap);
        return errorResponse;
    }
    
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler({IllegalStateException.class})
    @ResponseBody
    public ErrorResponse invalidSftpConnection(IllegalStateException e) {
        ErrorResponse errorResponse = new ErrorResponse();
        Map<String, String> errorMap = new HashMap<String, String>();
        
        // The connection-specific messages are used only when the exception wraps another
        // IllegalStateException whose cause is a JSchException; the JSch cause then selects no
        // route to host, connection refused, or the authentication text.
        if (e.getCause() instanceof IllegalStateException) {
            IllegalStateException cause = (IllegalStateException) e.getCause();
            if (cause.getCause() != null && cause.getCause() instanceof JSchException) {
                JSchException jschException = (JSchException) cause.getCause();
                if (jschException.getCause() instanceof NoRouteToHostException) {
                    errorMap.put("mensaje", "Sin conexion con el host: " + this.properties.getSftp().getHost());
                } else if (jschException.getCause() instanceof ConnectException) {
                    errorMap.put("mensaje", "El host: " + this.properties.getSftp().getHost() + " rechazo la conexi\u00f3n");
                } else if (jschException.getLocalizedMessage().matches("Auth fail")) {
                    errorMap.put("mensaje", "Los parametros de autentificacion son incorrectos");
                } else {
                    errorMap.put("mensaje", jschException.getMessage());
                }
                
            } else if (null != cause.getCause()) {
                errorMap.put("mensaje", cause.getCause().getMessage());
            } else {
                errorMap.put("mensaje", e.getMessage());
            }
        } else {
            errorMap.put("mensaje", e.getMessage());
        }
        errorResponse.setErrors(errorMap);
        return errorResponse;
    }
}
