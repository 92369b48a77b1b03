/*
 * Serves the point-of-sale admin pages and their JSON endpoints. It renders two dashboard views,
 * lists scheduled processes, exposes the loaded EposProperties, reports when the signing
 * certificate expires and registers the point of sale through PointOfSaleService. Certificate
 * expiry is worked out twice by loading the keystore and reading the certificate's notAfter date:
 * once from the values stored as Configuration rows for the legacy view, and once from
 * EposProperties for the JSON endpoint. authorizePOS changes the requires-auth flag on the shared
 * properties bean only after the service call returns. A POSAuthException from that call is turned
 * into a 500 body by the local handler.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.baidu.unbiz.fluentvalidator.ValidationError;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import pe.net.jalrebex.efacturacion.epos.entity.Configuration;
import pe.net.jalrebex.efacturacion.epos.exception.ErrorResponse;
import pe.net.jalrebex.efacturacion.epos.exception.POSAuthException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.ConfigurationService;
import pe.net.jalrebex.efacturacion.epos.service.PointOfSaleService;
import pe.net.jalrebex.efacturacion.epos.service.ProcessService;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor.RegistrarPuntoVenta;

@Controller
public class DashboardController {

    private static final Logger logger = LoggerFactory.getLogger(DashboardController.class);

    @Autowired
    private ConfigurationService configurationService;

    /**
     * Handles two conversions here: Configuration rows to a string map in report, and properties
     * to RegistrarPuntoVenta in authorizePOS.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    @Autowired
    private EposProperties properties;

    @Autowired
    private ResourceLoader resourceLoader;

    @Autowired
    private ProcessService processService;

    @Autowired
    private PointOfSaleService pointOfSaleService;

    @RequestMapping(value = "pos-configuracion", method = RequestMethod.GET)
    public String report(Model model) {
        // When the properties are not fully configured, the legacy view still renders, with an
        // empty map, so the keystore code below is never reached.
        if (false == properties.isFullyConfigured()) {
            model.addAttribute("configuracion", new HashMap<String, String>());

            return "dashboard-legacy";
        }

        List<Configuration> configurationList = configurationService.findAll();
        // Turns the stored Configuration rows into key/value strings. The full generic descriptors
        // are passed so the conversion service can pick a List<Configuration> to
        // Map<String,String> converter; the cast is unchecked.
        Map<String, String> values =
            (Map<String, String>) conversionService.convert(configurationList,
                                                            TypeDescriptor.collection(List.class,
                                                                                      TypeDescriptor.valueOf(Configuration.class)),
                                                            TypeDescriptor.map(Map.class,
                                                                               TypeDescriptor.valueOf(String.class),
                                                                               TypeDescriptor.valueOf(String.class)));

        try {
            // Location, password and alias come from the stored configuration values here, not
            // from EposProperties as in loadSignExpirationInfo. A missing key yields null, which
            // fails further down and lands in the catch.
            String jksResource = values.get("epos.sign.store-file");
            String jksPassword = values.get("epos.sign.store-password");
            String certAlias   = values.get("epos.sign.certificate-alias");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The location string is resolved by the ResourceLoader, so it may carry a prefix such
            // as classpath: or file:.
            Resource jksFileResource = resourceLoader.getResource(jksResource);
            try (InputStream jksStream = jksFileResource.getInputStream()) {
                keyStore.load(jksStream, jksPassword.toCharArray());
            }

            // KeyStore.getCertificate returns null for an unknown alias, so getNotAfter then
            // throws and the catch shows the error text instead of a date.
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(certAlias);
            DateTime expireCertDate = new DateTime(certificate.getNotAfter());
            DateTime now            = DateTime.now();
            // Counts whole days from expiry to now, so it is positive only once at least one full
            // day has passed. Example: expiry on day 10 at 09:00 and now day 11 at 10:00 gives 1,
            // so expired; now day 11 at 08:00 gives 0, not yet expired.
            int difference          = Days.daysBetween(expireCertDate, now).getDays();

            values.put("epos.sign.is-expired", difference > 0 ? "true" : "false");
            values.put("epos.sign.expired-date", expireCertDate.toString("dd-MM-yyyy"));
        } catch (Exception e) {
            // Any failure, such as a missing file, a wrong password or an unknown alias, still
            // renders the page: the certificate is marked not expired and an error text takes the
            // place of the date.
            logger.error("Ocurrio un error al cargar la fecha de expiracion del certificado digital", e);

            values.put("epos.sign.is-expired", "false");
            values.put("epos.sign.expired-date", "Error al cargar la información");
        }
        model.addAttribute("configuracion", values);

        return "dashboard-legacy";
    }

    @RequestMapping(value = "admin/dashboard", method = RequestMethod.GET)
    public String dashboard() {
        return "dashboard";
    }

    @ResponseBody
    @RequestMapping(value = "admin/processes", method = RequestMethod.GET)
    public List<pe.net.jalrebex.efacturacion.epos.entity.Process> loadProcesses() {
        return processService.list();
    }

    @ResponseBody
    @RequestMapping("admin/sign-expiration")
    public Map<String, Object> loadSignExpirationInfo() {
        // Same expiry check as report, but the keystore settings are read from EposProperties and
        // isExpired is put in as a Boolean rather than a string.
        Map<String, Object> values = new HashMap<>();

        try {

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            Resource jksResource = resourceLoader.getResource(properties.getSign().getStoreFile());
            try (InputStream jksStream = jksResource.getInputStream()) {
                keyStore.load(jksStream,
                        properties.getSign().getStorePassword().toCharArray()
                );
            }

            X509Certificate certificate =
                    (X509Certificate) keyStore.getCertificate(properties.getSign().getCertificateAlias());
            DateTime expireCertDate = new DateTime(certificate.getNotAfter());
            DateTime now            = DateTime.now();
            int difference          = Days.daysBetween(expireCertDate, now).getDays();

            values.put("isExpired", difference > 0);
            values.put("expiredDate", expireCertDate.toString("dd-MM-yyyy"));
        } catch (Exception e) {
            values.put("isExpired", false);
            values.put("expiredDate", "No se pudo cargar la fecha de expiración del certificado.");
            logger.error("Ocurrio un error al cargar la fecha de expiracion del certificado digital", e);
        }

        return values;
    }

    @ResponseBody
    @RequestMapping(value = "admin/properties", method = RequestMethod.GET)
    public EposProperties loadConfigurations() {
        // Returns the in-memory properties bean itself, so the JSON reflects current state such as
        // requiresAuth after authorizePOS.
        return properties;
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/auth-pos", method = RequestMethod.POST)
    public void authorizePOS() throws Exception {
        // Builds the registration request from the current properties through the shared
        // conversion service.
        RegistrarPuntoVenta registrarPuntoVenta = conversionService.convert(properties,
                RegistrarPuntoVenta.class);
        pointOfSaleService.authorizePOS(registrarPuntoVenta);
        // Reached only if authorizePOS returned without throwing; a failure leaves requiresAuth as
        // it was.
        properties.setRequiresAuth(false);
    }

    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler(POSAuthException.class)
    @ResponseBody
    public ErrorResponse invalidPOSAuthConfiguration(POSAuthException e) {
        ErrorResponse errorResponse = new ErrorResponse();
        Map<String, String> response = new HashMap<>();
        List<ValidationError> errors = e.getErrors();

        // Only the first validation error is reported. The exception must carry at least one
        // error, since get(0) on an empty list throws.
        response.put("codigo", Integer.toString(errors.get(0).getErrorCode()));
        response.put("mensaje", errors.get(0).getErrorMsg());
        errorResponse.setErrors(response);

        return errorResponse;
    }
}
