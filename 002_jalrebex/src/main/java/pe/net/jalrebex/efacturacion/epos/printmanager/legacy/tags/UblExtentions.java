/*
 * Turns the UBLExtensions block of an incoming document into one MapeoUblExtentions result. Each
 * extension's root DOM element is sent, by its local name compared without case, to a matching
 * static mapper such as AdditionalProperty, Linea, Branch or Signature. Extensions are read once,
 * in list order. Data kept in lists builds up across extensions, while data held as a single value
 * keeps the last match. AdditionalTemplate and the three mappers that take and return the result
 * object write into it during the loop. Everything else is held in locals and copied onto the
 * result in one block after the loop.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionsType;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationAgentParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationCharge;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationHealth;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationRequest;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationSupervisor;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAgenteCarga;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCorreos;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoInformationClient;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoPropiedadAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoRedondeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatEmbededDespatchAdvice;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatTransaction;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTexto;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalAllowanceNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoVehiculo;

/**
 * Clase utilitaria para mapear los elementos definidas en la variable UBLExtensions del documento entrante.
 */
public class UblExtentions {
    /**
     * Recorre las extensiones UBL del documento y mapea cada una segun el nombre de su elemento.
     *
     * @param ublExtensionsType Objeto con la definicion del mensaje.
     * @return MapeoUblExtentions con los datos mapeados de las extensiones.
     */
    public static MapeoUblExtentions createUblExtentions(UBLExtensionsType ublExtensionsType) {
        // The result object is created before the loop because AdditionalTemplate,
        // AdditionalPaymentMeans, DocumentAlias and CommercialFields write into it while
        // extensions are read; the locals below are attached only after the loop.
        MapeoUblExtentions mapeoUblExtentions = new MapeoUblExtentions();
        // Holders for a single value start null and stay null when no matching extension appears;
        // when the same extension name appears twice, the later match overwrites the earlier one.
        MapeoCertificadoDigital mapeoCertificadoDigital = null;
        // List holders start empty rather than null, so the result carries an empty list when the
        // document has no matching children.
        List<MapeoPropiedadAdicional> listaMapeoPropiedadAdicional = new ArrayList<MapeoPropiedadAdicional>();
        List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional =
                new ArrayList<MapeoTotalMonetarioAdicional>();
        List<MapeoDatosAduanas> listaMapeoDatosAduanas = new ArrayList<MapeoDatosAduanas>();
        List<MapeoDatosConcept> listaMapeoDatosConcept = new ArrayList<MapeoDatosConcept>();
        MapeoComercioExterior mapeoComercioExterior = null;
        MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice = null;
        MapeoSunatTransaction mapeoSunatTransaction = null;
        MapeoVehiculo mapeoVehiculo = null;
        // This holder starts as an instance, not null, because Advance.mapear is given the current
        // object and its return value replaces it; with two Advance extensions, the second call
        // receives what the first one returned.
        MapeoAnticipo mapeoAnticipo = new MapeoAnticipo();
        MapeoSucursal mapeoSucursal = null;
        MapeoTexto mapeoTexto = null;
        MapeoFondoGarantia mapeoFondoGarantia = null;
        // This list stays null, not empty, unless an AdditionalSellingPrice extension is present,
        // because the list returned by the mapper is stored as it is.
        List<MapeoDetalle> listaMapeoDetalle = null;
        MapeoRedondeo mapeoRedondeo = null;
        MapeoAdditionalInformationHealth mapeoAdditionalInformationHealth = null;
        MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge = null;
        List<MapeoGrillaCuenta> listaMapeoMapeoGrillaCuenta = new ArrayList<MapeoGrillaCuenta>();
        List<MapeoInformationClient> listaMapeoInformationClient = new ArrayList<MapeoInformationClient>();
        // Keeps every branch extension in document order, while mapeoSucursal keeps only the last
        // one.
        List<MapeoSucursal> listaMapeoSucursal = new ArrayList<MapeoSucursal>();
        List<MapeoTotalAllowanceNote> listaMapeoTotalAllowanceNote = new ArrayList<MapeoTotalAllowanceNote>();
        MapeoAgenteCarga mapeoAgenteCarga = null;
        MapeoAdditionalInformationEducation mapeoEducations = null;
        MapeoCorreos mapeoCorreos = null;
        MapeoAdditionalInformationAgentParty mapeoAdditionalInformationAgentParty = null;
        MapeoAdditionalInformationRequest mapeoRequest = null;
        MapeoAdditionalInformationSupervisor mapeoSupervisor = null;

        // Document order decides which extension wins for single values; extensions whose root
        // name matches none of the branches below are passed over with no effect.
        List<UBLExtensionType> listUBLExtension = ublExtensionsType.getUBLExtension();
        for (UBLExtensionType ublExtensionType : listUBLExtension) {

            // Each extension's content is taken as one DOM element; the dispatch below looks only
            // at its local name and ignores its namespace.
            Element element = ublExtensionType.getExtensionContent().getAny();
            // getLocalName returns null for nodes built without namespace support, so such
            // elements are skipped before any name comparison.
            if (Strings.isNullOrEmpty(element.getLocalName())) {
                continue;
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformation")) {
                // Here each AdditionalProperty or AdditionalMonetaryTotal child adds one list
                // entry, while SUNATEmbededDespatchAdvice and SUNATTransaction keep only the last
                // child of that name.
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    Node node = nodelist.item(i);
                    // Child lists include whitespace text nodes, whose local name is null; this
                    // check skips them so only element children are compared.
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("AdditionalProperty")) {
                        listaMapeoPropiedadAdicional.add(AdditionalProperty.mapear(node.getChildNodes()));
                    } else if (node.getLocalName().equalsIgnoreCase("AdditionalMonetaryTotal")) {
                        listaMapeoTotalMonetarioAdicional
                                .add(AdditionalMonetaryTotal.mapear(node.getChildNodes()));
                    } else if (node.getLocalName().equalsIgnoreCase("SUNATEmbededDespatchAdvice")) {
                        // A later SUNATEmbededDespatchAdvice child, in this or a later
                        // AdditionalInformation extension, replaces the value mapped here.
                        mapeoSunatEmbededDespatchAdvice = SunatEmbededDespatchAdvice.mapear(node.getChildNodes());
                    } else if (node.getLocalName().equalsIgnoreCase("SUNATTransaction")) {
                        mapeoSunatTransaction = SUNATTransaction.mapear(node.getChildNodes());
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationGrilla")) {
                // Every Linea child of this grid becomes one customs-data entry; for example,
                // three Linea children add three entries after any added by an earlier grid
                // extension.
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    Node node = nodelist.item(i);
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("Linea")) {
                        listaMapeoDatosAduanas.add(Linea.mapear(node.getChildNodes()));
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationTCI")) {
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    Node node = nodelist.item(i);
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("ReceiverMail")) {
                        // The mapper receives the children of the whole AdditionalInformationTCI
                        // element, not the matched ReceiverMail node, and runs once for each
                        // ReceiverMail child; the last result is kept, and with no ReceiverMail
                        // child mapeoCorreos stays null.
                        mapeoCorreos = AdditionalInformationCorreos.mapear(element.getChildNodes());
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationGrillaCuenta")) {
                // Uses the same one-entry-per-Linea pattern as the customs grid, but maps each
                // line into an account-grid entry.
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    Node node = nodelist.item(i);
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("Linea")) {
                        listaMapeoMapeoGrillaCuenta.add(GrillaCuenta.mapear(node.getChildNodes()));
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationComex")) {
                // The whole Comex element is mapped once into the foreign-trade object; its
                // Concept children are then walked separately to build the concept list.
                mapeoComercioExterior = AdditionalInformationComex.mapear(element.getChildNodes());
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    Node node = nodelist.item(i);
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("Concept")) {
                        listaMapeoDatosConcept.add(Concept.mapear(node.getChildNodes()));
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalTemplate")) {
                // Template type, logo suffix and language are each read by a separate pass over
                // the same child list and set on the result at once, not through the setters after
                // the loop.
                mapeoUblExtentions.setTipoPlantilla(AdditionalTemplate.mapear(element.getChildNodes()));
                mapeoUblExtentions.setSufijoLogo(AdditionalTemplate.mapearSufijoLogo(element.getChildNodes()));
                mapeoUblExtentions.setLanguage(AdditionalTemplate.mapearLanguage(element.getChildNodes()));
            } else if (element.getLocalName().equalsIgnoreCase("Signature")) {
                // Only the last Signature extension's certificate data survives; with none, the
                // result's certificate stays null.
                mapeoCertificadoDigital = Signature.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalPaymentMeans")) {
                // The mapper receives the result object, and its return value replaces the local
                // reference, so the setters after the loop apply to whatever object it hands back;
                // DocumentAlias and CommercialFields below work the same way.
                mapeoUblExtentions = AdditionalPaymentMeans.mapear(element.getChildNodes(), mapeoUblExtentions);
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationVehicle")) {
                mapeoVehiculo = AdditionalInformationVehicle.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("Advance")) {
                mapeoAnticipo = Advance.mapear(element.getChildNodes(), mapeoAnticipo);
            } else if (element.getLocalName().equalsIgnoreCase("branch")) {
                // Each branch is appended to the list and also kept as the current branch; with
                // two branch extensions, the list holds both and mapeoSucursal is the second.
                mapeoSucursal = Branch.mapear(element.getChildNodes());
                listaMapeoSucursal.add(mapeoSucursal);
            } else if (element.getLocalName().equalsIgnoreCase("FreeText")) {
                mapeoTexto = FreeText.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("GuaranteeFund")) {
                mapeoFondoGarantia = GuaranteeFund.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("DocumentAlias")) {
                mapeoUblExtentions = DocumentAlias.mapear(element.getChildNodes(), mapeoUblExtentions);
            } else if (element.getLocalName().equalsIgnoreCase("CommercialFields")) {
                mapeoUblExtentions = CommercialFields.mapear(element.getChildNodes(), mapeoUblExtentions);
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalSellingPrice")) {
                // A repeated AdditionalSellingPrice extension replaces the detail list rather than
                // extending it.
                listaMapeoDetalle = AdditionalSellingPrice.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalRound")) {
                mapeoRedondeo = Round.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationhealth")) {
                // Because the name is compared without case, the lowercase spelling in the
                // condition also matches AdditionalInformationHealth.
                mapeoAdditionalInformationHealth = AdditionalInformationHealth.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationCharge")) {
                mapeoAdditionalInformationCharge = AdditionalInformationCharge.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("TotalAllowanceNote")) {
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    // A new note object is built for every child, including text nodes that are
                    // skipped, but only Note children are filled with their text and added; an
                    // empty Note adds an entry whose description is an empty string.
                    MapeoTotalAllowanceNote mapeoTotalAllowanceNote = new MapeoTotalAllowanceNote();
                    Node node = nodelist.item(i);
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("Note")) {
                        mapeoTotalAllowanceNote.setDescripcion(node.getTextContent());
                        listaMapeoTotalAllowanceNote.add(mapeoTotalAllowanceNote);
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("SellerSupplierParty")) {
                // The seller-supplier element is mapped into the cargo-agent holder; as with other
                // single values, the last such extension wins.
                mapeoAgenteCarga = SellerSupplierPartyMap.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationEducation")) {
                mapeoEducations = AdditionalInformationEducation.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationClient")) {
                NodeList nodelist = element.getChildNodes();
                for (int i = 0; i < nodelist.getLength(); i++) {
                    Node node = nodelist.item(i);
                    if (Strings.isNullOrEmpty(node.getLocalName())) {
                        continue;
                    } else if (node.getLocalName().equalsIgnoreCase("AdditionalLabel")) {
                        // Each AdditionalLabel child becomes one client-information entry,
                        // appended across repeated AdditionalInformationClient extensions; other
                        // children are ignored.
                        listaMapeoInformationClient.add(InformationClient.mapear(node.getChildNodes()));
                    }
                }
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationAgentParty")) {
                mapeoAdditionalInformationAgentParty = AdditionalInformationAgentParty.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationRequest")) {
                mapeoRequest = AdditionalInformationRequest.mapear(element.getChildNodes());
            } else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationSupervisor")) {
                mapeoSupervisor = AdditionalInformationSupervisor.mapear(element.getChildNodes());
            }
        }
        // Every local is copied onto the result only here, after the loop, so single values
        // reflect the last matching extension and lists hold every match; setting them inside the
        // loop would miss later extensions.
        mapeoUblExtentions.setMapeoCertificadoDigital(mapeoCertificadoDigital);
        mapeoUblExtentions.setListaMapeoPropiedadAdicional(listaMapeoPropiedadAdicional);
        mapeoUblExtentions.setListaMapeoTotalMonetarioAdicional(listaMapeoTotalMonetarioAdicional);
        mapeoUblExtentions.setlistaMapeoDatosAduanas(listaMapeoDatosAduanas);
        mapeoUblExtentions.setListaMapeoDatosConcepts(listaMapeoDatosConcept);
        mapeoUblExtentions.setListaMapeoGrillaCuenta(listaMapeoMapeoGrillaCuenta);
        mapeoUblExtentions.setMapeoComercioExterior(mapeoComercioExterior);
        mapeoUblExtentions.setMapeoVehiculo(mapeoVehiculo);
        // The advance holder is never null at this point unless Advance.mapear returned null,
        // since it starts as an instance.
        mapeoUblExtentions.setMapeoAnticipo(mapeoAnticipo);
        mapeoUblExtentions.setMapeoSucursal(mapeoSucursal);
        // Both the last branch and the full branch list are stored, so callers can read either
        // form.
        mapeoUblExtentions.setListaMapeoSucursal(listaMapeoSucursal);
        mapeoUblExtentions.setMapeoTexto(mapeoTexto);
        mapeoUblExtentions.setMapeoFondoGarantia(mapeoFondoGarantia);
        // May pass null here when no AdditionalSellingPrice extension was seen, unlike the other
        // lists.
        mapeoUblExtentions.setListaMapeoDetalle(listaMapeoDetalle);
        mapeoUblExtentions.setMapeoRedondeo(mapeoRedondeo);
        mapeoUblExtentions.setMapeoSunatEmbededDespatchAdvice(mapeoSunatEmbededDespatchAdvice);
        mapeoUblExtentions.setMapeoSunatTransaction(mapeoSunatTransaction);
        mapeoUblExtentions.setMapeoAdditionalInformationHealth(mapeoAdditionalInformationHealth);
        mapeoUblExtentions.setMapeoAdditionalInformationCharge(mapeoAdditionalInformationCharge);
        mapeoUblExtentions.setListaMapeoTotalAllowanceNote(listaMapeoTotalAllowanceNote);
        mapeoUblExtentions.setMapeoAgenteCarga(mapeoAgenteCarga);
        mapeoUblExtentions.setMapeoEducations(mapeoEducations);
        mapeoUblExtentions.setMapeoCorreos(mapeoCorreos);
        mapeoUblExtentions.setListMapeoInformationClient(listaMapeoInformationClient);
        mapeoUblExtentions.setMapeoAdditionalInformationAgentParty(mapeoAdditionalInformationAgentParty);
        mapeoUblExtentions.setMapeoAdditionalInformationRequest(mapeoRequest);
        mapeoUblExtentions.setMapeoAdditionalInformationSupervisor(mapeoSupervisor);


        // The returned object is the last one handed back by a pass-through mapper, which need not
        // be the instance created at the start.
        return mapeoUblExtentions;
    }
}
