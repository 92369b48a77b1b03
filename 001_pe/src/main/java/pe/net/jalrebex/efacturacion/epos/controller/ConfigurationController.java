/*
 * Serves the Spring MVC setup and admin endpoints for the e-POS settings, which are stored as
 * key/value Configuration rows. GET endpoints either return a view name or read rows through
 * ConfigurationService and turn them into a DTO with the qualified ConversionService. POST
 * endpoints flatten a DTO into a key-to-value map and pass it to the service in one call.
 * Multipart endpoints receive a keystore file plus a JSON form field that ObjectMapper parses. Two
 * local exception handlers turn invalid keystore and directory errors into 400 responses. A rename
 * also stores a MAC address, taken from a chain of fallbacks.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.multipart.MultipartFile;

import pe.net.jalrebex.efacturacion.epos.dto.EposConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.ReversalConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.SftpConfigDto;
import pe.net.jalrebex.efacturacion.epos.dto.SignConfigDto;
import pe.net.jalrebex.efacturacion.epos.entity.Configuration;
import pe.net.jalrebex.efacturacion.epos.exception.ErrorResponse;
import pe.net.jalrebex.efacturacion.epos.exception.InvalidDirectoryException;
import pe.net.jalrebex.efacturacion.epos.exception.InvalidJksFileException;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.ConfigurationService;

@Controller
public class ConfigurationController {

    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Does every List<Configuration>-to-DTO conversion and the reverse. TypeDescriptor.collection
     * is passed because a List's element type is erased at runtime and the converter could not
     * otherwise be chosen.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    @Autowired
    private ConfigurationService configurationService;

    @Autowired
    private EposProperties properties;
    
    @RequestMapping(value = "config", method = RequestMethod.GET)
    public String configure() {
        // Once the properties report a full configuration, the alternate view is served instead of
        // the initial setup wizard.
        if (properties.isFullyConfigured()) {
            return "configurar-epos-alternativo";
        }

        return "configurar-epos";
    }

    @RequestMapping(value = "admin/config/update-basic-form", method = RequestMethod.GET)
    public String updateBasicConfigurationForm() {
        return "actualizar-info-base";
    }

    @RequestMapping(value = "admin/config/update-integration-egestor-form", method = RequestMethod.GET)
    public String updateBasicIntegrationEgestorForm() {
        return "actualizar-info-integracion-egestor";
    }

    @ResponseBody
    @RequestMapping(value = "admin/config/basic", method = RequestMethod.GET)
    public EposConfigDto loadBasicConfiguration() {
        // Only rows with these keys are read, so the converter can fill DTO fields only from these
        // settings plus the request count added below.
        final List<String> baseConfigurations = Arrays.asList(
                "epos.egestor-integration-type",
                "epos.validate-issue-date",
                "epos.barcode-as-image",
                "epos.reversal.enable",
                "epos.reversal.local-validation",
                "epos.reversalRV.enable",
                "epos.reversalRV.local-validation",
                "epos.reversalRV.host",
                "epos.reversalRV.port",
                "epos.reversal.host",
                "epos.reversal.port",
                "epos.name",
                "epos.egestor-integration-sftp-conectado",
                "epos.environment-epos-select",
                "epos.ref-voucher-physical",
                "epos.extension-image-barcode"
        );
        // Synthetic row that is not read from storage: it carries the service's request count as a
        // string under epos.countSolicitud with id 9999, so it goes through the same conversion as
        // the stored rows.
        Configuration configurationSolicitud=new Configuration();
        configurationSolicitud.setId(9999);
        configurationSolicitud.setKey("epos.countSolicitud");
        configurationSolicitud.setValue(String.valueOf(configurationService.countSolicitud()));
        // The returned list must be mutable, because the next line adds to it; an unmodifiable
        // list would throw UnsupportedOperationException.
        List<Configuration> configurationList = configurationService.findByKeyList(baseConfigurations);
        configurationList.add(configurationSolicitud);
        return (EposConfigDto) conversionService.convert(configurationList,
                TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Configuration.class)),
                TypeDescriptor.valueOf(EposConfigDto.class));
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/config/basic", method = RequestMethod.POST)
    public void updateBasicConfiguration(@RequestBody EposConfigDto dto) {
        // Collects every key to write, so the service receives the whole update in a single
        // updateBasicConfiguration call at the end.
        Map<String, String> configurations = new HashMap<>();

        // A missing reversal block becomes a default DTO, so the isEnable calls below cannot hit
        // null.
        if (dto.getReversalConfig() == null) {
            dto.setReversalConfig(new ReversalConfigDto());
        }
        // Requires a stored epos.name row with a non-null value; an empty result fails on get(0).
        // A changed name also sets epos.requires-auth to true and stores a freshly obtained MAC.
        List<Configuration> configurationList = configurationService.findByKeyList(Arrays.asList("epos.name"));
        if (!configurationList.get(0).getValue().equals(dto.getName())) {
            configurations.put("epos.name", dto.getName());
            configurations.put("epos.requires-auth", Boolean.TRUE.toString());
            // On a rename, if reading the MAC fails the request fails and none of the settings
            // are saved.
            try {
                configurations.put("epos.mac", obtainMAC());

            } catch (SocketException e) {
                throw new IllegalStateException(e);
            } catch (UnknownHostException e) {
                throw new IllegalStateException(e);
            }
        }

        // Booleans are stored as the strings "true" or "false".
        configurations.put("epos.barcode-as-image", Boolean.toString(dto.isBarcodeAsImage()));
        configurations.put("epos.validate-issue-date", Boolean.toString(dto.isValidateIssueDate()));

        // When regular reversal is enabled, the submitted host, port and local-validation flag are
        // stored. Otherwise the four keys are reset to the placeholder host, port 80 and local
        // validation true. The port goes through String.valueOf.
        if (dto.getReversalConfig().isEnable()) {
            //si es true REVERSA REGULAR
            configurations.put("epos.reversal.enable", Boolean.toString(dto.getReversalConfig().isEnable()));
            configurations.put("epos.reversal.host", dto.getReversalConfig().getHost());
            configurations.put("epos.reversal.port", String.valueOf(dto.getReversalConfig().getPort()));
            configurations.put("epos.reversal.local-validation", Boolean.toString(dto.getReversalConfig().isLocalValidation()));
        } else {
            configurations.put("epos.reversal.enable", Boolean.toString(dto.getReversalConfig().isEnable()));
            configurations.put("epos.reversal.host", "egestor.example");
            configurations.put("epos.reversal.port", "80");
            configurations.put("epos.reversal.local-validation", "true");
        }

        // reversalRVConfig is dereferenced with no null guard, so the request must include it;
        // enabled and disabled cases mirror the regular reversal block above.
        if (dto.getReversalRVConfig().isEnable()) {
            //si es true para REVERSA RESUMEN
            configurations.put("epos.reversalRV.enable", Boolean.toString(dto.getReversalRVConfig().isEnable()));
            configurations.put("epos.reversalRV.host", dto.getReversalRVConfig().getHost());
            configurations.put("epos.reversalRV.port", String.valueOf(dto.getReversalRVConfig().getPort()));
            configurations.put("epos.reversalRV.local-validation", Boolean.toString(dto.getReversalRVConfig().isLocalValidation()));
        } else {
            configurations.put("epos.reversalRV.enable", Boolean.toString(dto.getReversalRVConfig().isEnable()));
            configurations.put("epos.reversalRV.host", "egestor.example");
            configurations.put("epos.reversalRV.port", "80");
            configurations.put("epos.reversalRV.local-validation", "true");
        }
        // Each polling period is "30" when its reversal kind is enabled and "0" otherwise. For
        // example, regular enabled and RV disabled gives 30 for both reversal periods and 0 for
        // both RV periods.
        configurations.put("epos.process.send-reversal-period", dto.getReversalConfig().isEnable() ? "30" : "0");
        configurations.put("epos.process.receive-reversal-response-period", dto.getReversalConfig().isEnable() ? "30" : "0");
        configurations.put("epos.process.send-reversal-rv-period", dto.getReversalRVConfig().isEnable() ? "30" : "0");
        configurations.put("epos.process.receive-reversal-rv-response-period", dto.getReversalRVConfig().isEnable() ? "30" : "0");
        // Stored exactly as submitted, including null.
        configurations.put("epos.environment-epos-select", dto.getEnvironmentEposSelect());

        // The physical-voucher flag is kept only for environment "nb". Any other value, including
        // null, stores false whatever the DTO says.
        if (dto.getEnvironmentEposSelect() != null && dto.getEnvironmentEposSelect().equals("nb")) {
            configurations.put("epos.ref-voucher-physical", Boolean.toString(dto.isRefVoucherPhysical()));
        } else {
            configurations.put("epos.ref-voucher-physical", Boolean.toString(false));
        }

        configurations.put("epos.extension-image-barcode", dto.getExtensionImageBarcode());
        configurationService.updateBasicConfiguration(configurations);
    }

    @ResponseBody
    @RequestMapping(value = "admin/config/basic-integration", method = RequestMethod.GET)
    public EposConfigDto loadBasicConfigurationIntegration() {
        // Only the integration-type row is read, so that is the only value the conversion can fill
        // in.
        List<Configuration> configurationList = configurationService.findByKeyList(Arrays.asList("epos.egestor-integration-type"));
        return (EposConfigDto) conversionService.convert(configurationList,
                TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Configuration.class)),
                TypeDescriptor.valueOf(EposConfigDto.class));
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/config/basic-integration", method = RequestMethod.POST)
    public void updateConfigurationIntegration(@RequestBody EposConfigDto dto) {
        Map<String, String> configurations = new HashMap<>();
        // Writes just the integration type; the other basic settings are left unchanged.
        configurations.put("epos.egestor-integration-type", dto.getEgestorIntegrationType());
        configurationService.updateConfigurationIntegration(configurations);
    }

    @RequestMapping(value = "admin/config/update-cert-form", method = RequestMethod.GET)
    public String updateSignConfigurationForm() {
        return "actualizar-certificado";
    }

    @ResponseBody
    @RequestMapping(value = "admin/config/cert", method = RequestMethod.GET)
    public SignConfigDto loadSignConfiguration() {
        // The prefix query returns every epos.sign.* row for the converter to map.
        List<Configuration> configurationList = configurationService.findByPrefix("epos.sign");
        return (SignConfigDto) conversionService.convert(configurationList,
                TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Configuration.class)),
                TypeDescriptor.valueOf(SignConfigDto.class));
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/config/cert", method = RequestMethod.POST)
    public void updateSignConfiguration(
            @RequestParam("jksFile") MultipartFile multipartFile,
            @RequestParam("signConfig") String signConfig) throws IOException {
        // Jackson's parse errors are IOExceptions, so malformed signConfig JSON leaves this method
        // through its throws clause. The three sign keys and the uploaded file go to the service
        // together.
        SignConfigDto dto = objectMapper.readValue(signConfig, SignConfigDto.class);
        Map<String, String> configurations = new HashMap<>();
        configurations.put("epos.sign.certificate-alias", dto.getCertificateAlias());
        configurations.put("epos.sign.certificate-password", dto.getCertificatePassword());
        configurations.put("epos.sign.store-password", dto.getStorePassword());
        configurationService.updateSignConfiguration(multipartFile, configurations);
    }

    @RequestMapping(value = "admin/config/update-sftp-form", method = RequestMethod.GET)
    public String updateSftpConfigurationForm() {
        return "actualizar-sftp";
    }

    @ResponseBody
    @RequestMapping(value = "admin/config/sftp", method = RequestMethod.GET)
    public SftpConfigDto loadSftpConfiguration() {
        // The prefix query returns every epos.sftp.* row, for the same list-to-DTO conversion as
        // the sign settings.
        List<Configuration> configurationList = configurationService.findByPrefix("epos.sftp");
        return (SftpConfigDto) conversionService.convert(configurationList,
                TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Configuration.class)),
                TypeDescriptor.valueOf(SftpConfigDto.class));
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "admin/config/sftp", method = RequestMethod.POST)
    public void updateSftpConfiguration(@RequestBody SftpConfigDto sftpConfigDto) {
        Map<String, String> configurations = new HashMap<>();
        // Host, user and password are stored under fixed keys, and the map is passed to
        // updateSftpConfiguration.
        configurations.put("epos.sftp.host", sftpConfigDto.getHost());
        configurations.put("epos.sftp.user", sftpConfigDto.getUser());
        configurations.put("epos.sftp.password", sftpConfigDto.getPassword());
        configurationService.updateSftpConfiguration(configurations);
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "config/validate-directory", method = RequestMethod.GET)
    public void validateDirectory(@RequestParam("directory") String directory) {
        // A string Paths.get cannot parse throws InvalidPathException, which neither handler in
        // this class maps.
        Path directoryToVerify = Paths.get(directory);
        // The path must exist, be a directory and be writable. Any failure raises
        // InvalidDirectoryException, which invalidFieldConfiguration turns into a 400.
        if (!Files.exists(directoryToVerify)
                || !Files.isDirectory(directoryToVerify)
                || !Files.isWritable(directoryToVerify)) {
            throw new InvalidDirectoryException("El directorio: " + directory + " no existe o no puede ser leído");
        }
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "config/validate-sign", method = RequestMethod.POST)
    public void validateSignConfiguration(
            @RequestParam("jksFile") MultipartFile multipartFile,
            @RequestParam("signConfig") String signConfig) throws IOException {
        // Rejects an empty upload, or one whose extension is not exactly "jks". The comparison is
        // case-sensitive, so "store.JKS" fails, and a null original filename fails the null check
        // in getFileExtension.
        if (multipartFile.isEmpty() || !getFileExtension(multipartFile.getOriginalFilename()).equals("jks")) {
            throw new InvalidJksFileException("El archivo " + multipartFile.getOriginalFilename() + " es inválido");
        }
        // The signConfig JSON is parsed only after the file check has passed.
        SignConfigDto dto = objectMapper.readValue(signConfig, SignConfigDto.class);
        // The service does the actual keystore check with the store password, alias and
        // certificate password.
        configurationService.validateSignConfiguration(multipartFile, dto.getStorePassword(),
                dto.getCertificateAlias(), dto.getCertificatePassword());
    }

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "config", method = RequestMethod.POST)
    public void registerConfiguration(
            @RequestParam("jksFile") MultipartFile multipartFile,
            @RequestParam("configuration") String configuration) throws IOException {
        // One DTO is converted twice: into Configuration rows and into Process entities. Both
        // lists and the keystore go to createSystemConfiguration. The unchecked casts depend on
        // the converter returning the requested list types.
        EposConfigDto dto = objectMapper.readValue(configuration, EposConfigDto.class);
        List<Configuration> configs = (List<Configuration>) conversionService.convert(dto,
                TypeDescriptor.valueOf(EposConfigDto.class),
                TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(Configuration.class)));
        List<pe.net.jalrebex.efacturacion.epos.entity.Process> processes = (List<pe.net.jalrebex.efacturacion.epos.entity.Process>) conversionService.convert(dto,
                TypeDescriptor.valueOf(EposConfigDto.class),
                TypeDescriptor.collection(List.class, TypeDescriptor.valueOf(pe.net.jalrebex.efacturacion.epos.entity.Process.class)));
        configurationService.createSystemConfiguration(multipartFile, configs, processes);
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(InvalidJksFileException.class)
    @ResponseBody
    public ErrorResponse invalidSignConfiguration(Exception e) {
        // Applies to InvalidJksFileException raised while this controller handles a request. It
        // returns status 400 with the exception message under the key "error".
        ErrorResponse errorResponse = new ErrorResponse();
        Map<String, String> errors = new HashMap<>();
        errors.put("error", e.getMessage());
        errorResponse.setErrors(errors);
        return errorResponse;
    }

    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler(InvalidDirectoryException.class)
    @ResponseBody
    public ErrorResponse invalidFieldConfiguration(InvalidDirectoryException e) {
        ErrorResponse errorResponse = new ErrorResponse();
        Map<String, String> errors = new HashMap<>();
        // The message is keyed "directorio-raiz" rather than "error", so the 400 body names the
        // directory field.
        errors.put("directorio-raiz", e.getMessage());
        errorResponse.setErrors(errors);
        errorResponse.setErrors(errors);
        return errorResponse;
    }

    private String getFileExtension(String fullName) {
        // Fails with NullPointerException on a null name instead of returning an empty extension.
        Preconditions.checkNotNull(fullName);
        // File.getName drops any directory part before the dot search. For example,
        // "a.b/store.tar.jks" becomes "store.tar.jks", and the text after the last dot is "jks".
        String fileName = new File(fullName).getName();
        int dotIndex = fileName.lastIndexOf('.');
        // No dot yields "". A trailing dot, as in "store.", also yields "", because substring
        // starts at the string's end.
        return (dotIndex == -1) ? "" : fileName.substring(dotIndex + 1);
    }

    /**
     * Tries three sources in order and returns the first non-empty result: the interface bound to
     * the local host address, then the first interface with a hardware address, then a random
     * address. A SocketException from either lookup is not caught here and reaches the caller,
     * which wraps it.
     */
    private String obtainMAC() throws SocketException, UnknownHostException {
        String mac;
        //se usa isNullOrEmpty para saber si se obtuvo la mac
        try {
            mac = obtainPrimaryMAC();
        } catch (UnknownHostException e) {
            // an unresolvable local host counts as no result, so the next alternatives still run
            mac = null;
        }
        if (!Strings.isNullOrEmpty(mac)) {
            return mac;
        }
        mac = obtainSecondaryMAC();
        if (!Strings.isNullOrEmpty(mac)) {
            return mac;
        }
        return createRandomMAC();
    }

    //Obtener la mac primaria de maquina
    private String obtainPrimaryMAC() throws SocketException, UnknownHostException {
        // getLocalHost can throw UnknownHostException. getByInetAddress returns null when no
        // interface is bound to that address, and both cases lead obtainMAC to the next fallback.
        InetAddress ip = InetAddress.getLocalHost();
        NetworkInterface defaultNetwork = NetworkInterface.getByInetAddress(ip);
        if (defaultNetwork == null ||
                defaultNetwork.getHardwareAddress() == null ||
                defaultNetwork.getHardwareAddress().length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        byte[] mac = defaultNetwork.getHardwareAddress();
        for (int i = 0; i < mac.length; i++) {
            // Each byte becomes two uppercase hex digits, with hyphens only between bytes. For
            // example, bytes 0A, 1B, F0 give "0A-1B-F0"; a negative byte such as (byte)0xF0 still
            // prints as "F0".
            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
        }
        String obtainedMAC = sb.toString();
        return obtainedMAC;
    }

    //obtener la mac secundaria de maquina
    private String obtainSecondaryMAC() throws SocketException {
        Enumeration<NetworkInterface> values = NetworkInterface.getNetworkInterfaces();
        List<NetworkInterface> netInterfaces = Collections.list(values);
        List<NetworkInterface> validNetInterfaces = new ArrayList<>();
        // Keeps only interfaces that report a non-empty hardware address; loopback and similar
        // interfaces usually report none.
        for (NetworkInterface netInterface : netInterfaces) {
            if (netInterface == null ||
                    netInterface.getHardwareAddress() == null ||
                    netInterface.getHardwareAddress().length == 0) {
                continue;
            }
            validNetInterfaces.add(netInterface);
        }
        if (validNetInterfaces.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // The first qualifying interface in the platform's enumeration order is used, so the
        // choice depends on that order.
        byte[] mac = validNetInterfaces.get(0).getHardwareAddress();
        for (int i = 0; i < mac.length; i++) {
            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
        }
        String obtainedMAC = sb.toString();
        return obtainedMAC;
    }

    //si no obtiene mac anteriore ponemos mac aleatorio
    private String createRandomMAC() {
        Random rand = new Random();
        byte[] mac = new byte[6];
        // Each call draws new bytes, so renames on a machine with no readable MAC store a
        // different address every time.
        rand.nextBytes(mac);
        mac[0] &= ~(1); // clear the multicast bit so the address is unicast
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
        }
        String obtainedMAC = sb.toString();
        return obtainedMAC;
    }
}
