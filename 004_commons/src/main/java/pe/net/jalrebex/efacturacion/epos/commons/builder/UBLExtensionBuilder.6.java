package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vehiculo;

/**
 * Builds the content of a UBL extension: vehicle data, a grid of observation lines, or discount
 * notes. Each add method wraps its element in a new ExtensionContentType and passes it to
 * setExtensionContent on the same instance. The methods return this for chaining, but each call
 * hands over content built only from its own argument.
 */
public class UBLExtensionBuilder {

    /**
     * Every add method dereferences this with no null check. It must be set before any add call,
     * or that call throws a NullPointerException after the DOM work is done.
     */
    private UBLExtensionType instance;

    /**
     * Writes one sac:AdditionalInformationVehicle wrapping a sac:Vehicle, with one cbc child for
     * each vehiculo field that is neither null nor empty. A whitespace-only value counts as
     * present and is written. With every field empty, the result is an empty sac:Vehicle, not a
     * missing one. A null vehiculo throws a NullPointerException at the first getter. Any failure
     * to create a DOM builder is thrown to the caller.
     */
    public UBLExtensionBuilder addVehiculo(Vehiculo vehiculo) throws Exception {
        // sac elements and cbc elements come from separate documents. A node owned by cbcDocument
        // must pass through importNode before it is appended under a sacDocument node. DOM rejects
        // a child owned by another document with WRONG_DOCUMENT_ERR.
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        // The qualified name carries the prefix, so the element is written as sac: bound to this
        // namespace URI.
        Element additionalInformationVehicle = sacDocument
                .createElementNS(
                        "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1",
                        "sac:AdditionalInformationVehicle");
        // Children are appended in the order of the blocks below. Moving a block moves its element
        // within sac:Vehicle, and the same field always lands in the same position relative to the
        // others.
        Element vehicle = sacDocument.createElementNS(
                "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Vehicle");

        /**
         * Transmision
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getTransmision())) {
            Element transmision = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Broadcast");
            transmision.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getTransmision() + "]]>"));
            // importNode with deep set to true copies the element together with its text node into
            // sacDocument. The original stays detached in cbcDocument, and only the copy reaches
            // the output.
            vehicle.appendChild(sacDocument.importNode(transmision, true));
        }

        /**
         * Combustible
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCombustible())) {
            Element combustible = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Fuel");
            combustible.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCombustible() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(combustible, true));
        }

        /**
         * Clase
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getClase())) {
            Element clase = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Class");
            clase.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getClase() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(clase, true));
        }

        /**
         * Numero Ejes
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getEjes())) {
            Element ejes = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:NumberAxle");
            ejes.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getEjes() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(ejes, true));
        }

        /**
         * Carroceria
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCarroceria())) {
            Element carroceria = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:BodyPart");
            carroceria.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCarroceria() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(carroceria, true));
        }

        /**
         * Longitud
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getLongitud())) {
            Element longitud = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Long");
            longitud.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getLongitud() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(longitud, true));
        }

        /**
         * Categoria
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCategoria())) {
            Element categoria = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Category");
            categoria.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCategoria() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(categoria, true));
        }

        /**
         * Anchura
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAnchura())) {
            Element anchura = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Width");
            anchura.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAnchura() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(anchura, true));
        }

        /**
         * Anio Modelo
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAnioModelo())) {
            Element anioModelo = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:YearModel");
            anioModelo.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAnioModelo() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(anioModelo, true));
        }

        /**
         * Altura
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAltura())) {
            Element altura = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:High");
            altura.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAltura() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(altura, true));
        }

        /**
         * Anio Fabricacion
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAnioFabricacion())) {
            Element anioFabricacion = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:YearManufacture");
            anioFabricacion.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAnioFabricacion() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(anioFabricacion, true));
        }

        /**
         * Distribucion Entre Ejes
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getDistribucionEntreEjes())) {
            Element distribucionEntreEjes = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:DistributionAxle");
            distribucionEntreEjes
                    .appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getDistribucionEntreEjes() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(distribucionEntreEjes, true));
        }

        /**
         * Serie Motor
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getSerieMotor())) {
            Element serie = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Serie");
            serie.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getSerieMotor() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(serie, true));
        }

        /**
         * Peso
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPeso())) {
            Element peso = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:weight");
            peso.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPeso() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(peso, true));
        }

        /**
         * Motor
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getMotor())) {
            Element motor = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Motor");
            motor.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getMotor() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(motor, true));
        }

        /**
         * Carga Util
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCargaUtil())) {
            Element cargaUtil = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Payload");
            cargaUtil.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCargaUtil() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(cargaUtil, true));
        }

        /**
         * Color
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getColor())) {
            Element color = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Color");
            color.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getColor() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(color, true));
        }

        /**
         * Peso Bruto
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPesoBruto())) {
            Element pesoBruto = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:GrossWeight");
            pesoBruto.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPesoBruto() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(pesoBruto, true));
        }

        /**
         * Pasajeros
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPasajeros())) {
            Element pasajeros = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Passengers");
            pasajeros.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPasajeros() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(pasajeros, true));
        }

        /**
         * Asiento
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAsiento())) {
            Element asiento = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Seats");
            asiento.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAsiento() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(asiento, true));
        }

        /**
         * Numero Cilindros
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getNumeroCilindros())) {
            Element numeroCilindros = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Cylinder");
            numeroCilindros.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getNumeroCilindros() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(numeroCilindros, true));
        }

        /**
         * Puertas
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPuertas())) {
            Element puertas = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Door");
            puertas.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPuertas() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(puertas, true));
        }

        /**
         * Cilindrada
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getCilindrada())) {
            Element cilindrada = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Displacement");
            cilindrada.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getCilindrada() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(cilindrada, true));
        }

        /**
         * Ruedas
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getRuedas())) {
            Element ruedas = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:WheelModel");
            ruedas.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getRuedas() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(ruedas, true));
        }

        /**
         * Aro
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAro())) {
            Element aro = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:rim");
            aro.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAro() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(aro, true));
        }

        /**
         * Medida Aro
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getMedidaAro())) {
            Element medidaAro = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:RimSize");
            medidaAro.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getMedidaAro() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(medidaAro, true));
        }

        /**
         * Tipo Neumatico
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getTipoNeumatico())) {
            Element tipoNeumatico = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:TireType");
            tipoNeumatico.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getTipoNeumatico() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(tipoNeumatico, true));
        }

        /**
         * Traccion
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getTraccion())) {
            Element traccion = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Wheel");
            traccion.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getTraccion() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(traccion, true));
        }

        /**
         * Potencia HP
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPotenciaHP())) {
            Element potenciaHP = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:MotorPowerHP");
            potenciaHP.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPotenciaHP() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(potenciaHP, true));
        }

        /**
         * Potencia KW
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPotenciaKW())) {
            Element potenciaKW = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:MotorPowerKW");
            potenciaKW.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPotenciaKW() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(potenciaKW, true));
        }

        /**
         * Placa
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPlaca())) {
            Element placa = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Plate");
            placa.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPlaca() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(placa, true));
        }

        /**
         * Asegurado
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getAsegurado())) {
            Element asegurado = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:insured");
            asegurado.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getAsegurado() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(asegurado, true));
        }

        /**
         * Siniestro
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getSiniestro())) {
            Element siniestro = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:accident");
            siniestro.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getSiniestro() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(siniestro, true));
        }

        /**
         * Poliza
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPoliza())) {
            Element poliza = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:policy");
            poliza.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPoliza() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(poliza, true));
        }

        /**
         * Propietario
         */
        if (false == Strings.isNullOrEmpty(vehiculo.getPropietario())) {
            Element propietario = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:owner");
            propietario.appendChild(cbcDocument.createTextNode("<![CDATA[" + vehiculo.getPropietario() + "]]>"));
            vehicle.appendChild(sacDocument.importNode(propietario, true));
        }

        /**
         * Vehicle
         */
        additionalInformationVehicle.appendChild(sacDocument.importNode(vehicle, true));

        // A fresh ExtensionContentType holds only the vehicle element. Nothing set by an earlier
        // add call on this builder is carried into it.
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformationVehicle);
        instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Writes a cac:AdditionalInformationGrilla with one sac:Linea for each observacion that has a
     * non-empty description or a non-empty value, in list order. An observacion with both empty is
     * skipped. When only one of the two is present, both cbc:Description and cbc:Value are still
     * written. An empty list, or one where every entry is skipped, yields an empty grid element
     * that is still set as the content. A null list throws a NullPointerException.
     */
    public UBLExtensionBuilder addObservaciones(List<Observacion> observaciones) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // There is one document per prefix. The grid is owned by cacDocument, each line by
        // sacDocument, and description and value by cbcDocument. Every step up the tree therefore
        // needs its own importNode.
        Document cacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element additionalInformationGrid = cacDocument.createElementNS(
                "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2", "cac:AdditionalInformationGrilla");

        for (Observacion observacion : observaciones) {
            // The line is dropped only when both parts are empty. For example, description "Color"
            // with value null is kept, while description "" with value null is dropped.
            if (!(Strings.isNullOrEmpty(observacion.getDescripcion()) && Strings.isNullOrEmpty(observacion.getValor()))) {
                Element linea = sacDocument.createElementNS(
                        "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:Linea");

                Element description = cbcDocument.createElementNS(
                        "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Description");
                description.appendChild(cbcDocument.createTextNode("<![CDATA[" + observacion.getDescripcion() + "]]>"));
                // Description is appended before value, so each sac:Linea always holds exactly
                // these two children in this order.
                linea.appendChild(sacDocument.importNode(description, true));

                Element value = cbcDocument.createElementNS(
                        "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Value");
                value.appendChild(cbcDocument.createTextNode("<![CDATA[" + observacion.getValor() + "]]>"));
                linea.appendChild(sacDocument.importNode(value, true));

                // linea belongs to sacDocument, so it is deep-copied into cacDocument before it
                // joins the grid. The copy carries the description and value imported above.
                additionalInformationGrid.appendChild(cacDocument.importNode(linea, true));
            }
        }

        // A fresh ExtensionContentType holds only the grid. Observations from an earlier call are
        // not merged into it.
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(additionalInformationGrid);
        instance.setExtensionContent(extensionContent);

        return this;
    }

    /**
     * Writes a sac:TotalAllowanceNote with one cbc:Note per entry, in list order. Unlike the
     * observation grid, no entry is filtered: a null or empty valor still produces a Note, so
     * three entries always give three Notes. An empty list gives an empty sac:TotalAllowanceNote
     * that is still set as the content. A null list throws a NullPointerException.
     */
    public UBLExtensionBuilder addGlosasDescuento(List<GlosaDescuento> glosasDescuento) throws Exception {
        Document sacDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Document cbcDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element totalAllowanceNote = sacDocument.createElementNS(
                "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "sac:TotalAllowanceNote");

        for (GlosaDescuento glosaDescuento : glosasDescuento) {
            Element note = cbcDocument.createElementNS(
                    "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2", "cbc:Note");
            note.appendChild(cbcDocument.createTextNode("<![CDATA[" + glosaDescuento.getValor() + "]]>"));
            // The note is owned by cbcDocument and the parent by sacDocument, so the deep copy is
            // the node that gets appended.
            totalAllowanceNote.appendChild(sacDocument.importNode(note, true));
        }

        // A fresh ExtensionContentType holds only the notes element, built solely from this call's
        // list.
        ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(totalAllowanceNote);
        instance.setExtensionContent(extensionContent);

        return this;
    }

}
