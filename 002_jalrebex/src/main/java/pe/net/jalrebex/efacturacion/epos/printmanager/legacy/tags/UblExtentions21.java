/*
 * Turns the UBL 2.1 extension block of an electronic document into one MapeoUblExtentions object
 * used for printing. createUblExtentions reads the DOM element inside each extension's content and
 * picks a branch by that element's local name, compared without regard to case. Most branches hand
 * the element's children to a static mapear helper and keep the result in a local variable.
 * Single-valued results are overwritten, so the last matching extension wins, while list results
 * accumulate across all extensions. Only after the loop are the locals copied onto the result
 * through setters, so a helper that receives the result object sees only values written directly
 * during the loop.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionsType;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationAgentParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationCharge;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationDocument;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationHealth;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationRequest;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationSupervisor;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAgenteCarga;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoConsignee;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCorreos;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoInformationClient;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNotification;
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
 * Holds no state; its one static method builds a fresh result on every call, so calls do not
 * affect each other.
 */
public class UblExtentions21 {

	// Recorre cada extensión UBL y la mapea según el nombre local de su elemento raíz.
	@SuppressWarnings("unchecked")
	public static MapeoUblExtentions createUblExtentions(UBLExtensionsType ublExtensionsType) {

		// Created before the loop because some branches write into it directly (InvoiceType,
		// AdditionalTemplate) or pass it to a helper that returns it, all before the final setters
		// run.
		MapeoUblExtentions mapeoUblExtentions = new MapeoUblExtentions();
		MapeoCertificadoDigital mapeoCertificadoDigital = null;
		// Lists created here stay empty rather than null when no matching extension appears; the
		// singles declared null stay null in that case.
		List<MapeoPropiedadAdicional> listaMapeoPropiedadAdicional = new ArrayList<MapeoPropiedadAdicional>();
		List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = new ArrayList<MapeoTotalMonetarioAdicional>();
		List<MapeoDatosAduanas> listaMapeoDatosAduanas = new ArrayList<MapeoDatosAduanas>();
		List<MapeoDatosConcept> listaMapeoDatosConcept = new ArrayList<MapeoDatosConcept>();
		MapeoComercioExterior mapeoComercioExterior = null;
		MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice = null;
		MapeoSunatTransaction mapeoSunatTransaction = null;
		MapeoVehiculo mapeoVehiculo = null;
		// Starts as an empty object, not null, because Advance.mapear receives the object built so
		// far and its return value is kept; with no Advance extension the result still carries
		// this empty instance.
		MapeoAnticipo mapeoAnticipo = new MapeoAnticipo();
		MapeoSucursal mapeoSucursal = null;
		MapeoTexto mapeoTexto = null;
		MapeoFondoGarantia mapeoFondoGarantia = null;
		// Unlike most neighbouring lists this starts null and is replaced wholesale by
		// AdditionalSellingPrice, so it stays null when that extension is absent.
		List<MapeoDetalle> listaMapeoDetalle = null;
		MapeoRedondeo mapeoRedondeo = null;
		MapeoAdditionalInformationHealth mapeoAdditionalInformationHealth = null;
		MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge = null;
		List<MapeoGrillaCuenta> listaMapeoMapeoGrillaCuenta = new ArrayList<MapeoGrillaCuenta>();
		List<MapeoInformationClient> listaMapeoInformationClient = new ArrayList<MapeoInformationClient>();
		List<MapeoSucursal> listaMapeoSucursal = new ArrayList<MapeoSucursal>();
		List<MapeoTotalAllowanceNote> listaMapeoTotalAllowanceNote = new ArrayList<MapeoTotalAllowanceNote>();
		MapeoAgenteCarga mapeoAgenteCarga = null;
		MapeoAdditionalInformationEducation mapeoEducations = null;
		MapeoCorreos mapeoCorreos = null;
		MapeoAdditionalInformationAgentParty mapeoAdditionalInformationAgentParty = null;
		MapeoAdditionalInformationRequest mapeoRequest = null;
		MapeoAdditionalInformationSupervisor mapeoSupervisor = null;

		// Reading the list dereferences the argument, so a null ublExtensionsType throws here; an
		// empty list skips the loop and yields a result with empty lists and null singles.
		List<UBLExtensionType> listUBLExtension = ublExtensionsType.getUBLExtension();

		List<MapeoAdditionalInformationDocument> listaMapeoAdditionalInformationDocument = new ArrayList<MapeoAdditionalInformationDocument>();
		// Starts null like listaMapeoDetalle; it is only ever replaced by a whole list from
		// Note.mapear, never appended to.
		List<MapeoNote> listaMapeoNote = null;
		List<MapeoConsignee> listaMapeoConsignee = new ArrayList<MapeoConsignee>();
		MapeoNotification mapeoNotification = null;
		MapeoLegalMonetary mapeoLegalMonetary = null;

		for (UBLExtensionType ublExtensionType : listUBLExtension) {
			// The cast needs the extension content to be a DOM Element, since dispatch below
			// relies on its namespace-aware local name.
			Element element = (Element) ublExtensionType.getExtensionContent().getAny();

			// getLocalName is null for nodes built without namespace support, so such elements are
			// skipped instead of reaching equalsIgnoreCase.
			if (Strings.isNullOrEmpty(element.getLocalName())) {
				continue;
			}

			if (element.getLocalName().equalsIgnoreCase("AdditionalInformation")) {
				NodeList nodelist = element.getChildNodes();

				// Child lists include whitespace text nodes between tags; their local name is
				// null, so the guard below skips them and only element children are dispatched.
				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("AdditionalProperty")) {
						// Each AdditionalProperty or AdditionalMonetaryTotal child adds one entry,
						// in document order; the helper receives only the child nodes, not the
						// element's attributes.
						listaMapeoPropiedadAdicional.add(AdditionalProperty.mapear(node.getChildNodes()));
					} else if (node.getLocalName().equalsIgnoreCase("AdditionalMonetaryTotal")) {
						listaMapeoTotalMonetarioAdicional.add(AdditionalMonetaryTotal.mapear(node.getChildNodes()));
					} else if (node.getLocalName().equalsIgnoreCase("SUNATEmbededDespatchAdvice")) {
						// Only the last SUNATEmbededDespatchAdvice or SUNATTransaction child is
						// kept, since each match overwrites the variable.
						mapeoSunatEmbededDespatchAdvice = SunatEmbededDespatchAdvice.mapear(node.getChildNodes());
					} else if (node.getLocalName().equalsIgnoreCase("SUNATTransaction")) {
						mapeoSunatTransaction = SUNATTransaction.mapear(node.getChildNodes());
					}
				}
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationDocument")) {
				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					// isBlank also rejects names made only of whitespace, a slightly wider test
					// than the isNullOrEmpty used in the other branches.
					if (StringUtils.isBlank(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("InvoiceType")) {
						// Takes the text of the first child as the type and the ID attribute as
						// its code, writing both straight onto the result; the element needs a
						// first child and an ID attribute for these chained calls to resolve.
						mapeoUblExtentions.setTipoGuia(node.getFirstChild().getNodeValue());
						mapeoUblExtentions.setIdTipoGuia(node.getAttributes().getNamedItem("ID").getNodeValue());
					} else if (node.getLocalName().equalsIgnoreCase("Notes")) {
						// Replaces rather than appends, so with two Notes children only the list
						// from the later one survives.
						listaMapeoNote = Note.mapear(node.getChildNodes());

					} else if (node.getLocalName().equalsIgnoreCase("PaymentMeans")) {
						listaMapeoAdditionalInformationDocument
								.add(AdditionalInformationDocument.mapear(node.getChildNodes()));

					} else if (node.getLocalName().equalsIgnoreCase("Consignee")) {
						listaMapeoConsignee.add(Consignee.mapear(node.getChildNodes()));

					} else if (node.getLocalName().equalsIgnoreCase("Notification")) {
						mapeoNotification = Notification.mapear(node.getChildNodes());

					} else if (node.getLocalName().equalsIgnoreCase("LegalMonetaryTotal")) {

						// LegalMonetaryTotal and RequestedMonetaryTotal fill the same variable
						// through the same helper, so whichever appears later in the document is
						// the one kept.
						mapeoLegalMonetary = AdditionalLegalMonetary.mapear(node.getChildNodes());

					} else if (node.getLocalName().equalsIgnoreCase("RequestedMonetaryTotal")) {

						mapeoLegalMonetary = AdditionalLegalMonetary.mapear(node.getChildNodes());

					}

				}
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationGrilla")) {
				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("Linea")) {
						// Each Linea child becomes one customs entry, in document order; children
						// with other names are ignored.
						listaMapeoDatosAduanas.add(Linea.mapear(node.getChildNodes()));
					}
				}
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationTCI")) {
				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("ReceiverMail")) {
						mapeoCorreos = AdditionalInformationCorreos.mapear(element.getChildNodes());
					}
				}
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationGrillaCuenta")) {
				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("Linea")) {
						// Linea children here go to the account grid, not the customs list, even
						// though the child name matches the AdditionalInformationGrilla branch.
						listaMapeoMapeoGrillaCuenta.add(GrillaCuenta.mapear(node.getChildNodes()));
					}
				}
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationComex")) {
				// The Comex element is read twice: once whole by its helper, and again below to
				// collect each Concept child into its own list.
				mapeoComercioExterior = AdditionalInformationComex.mapear(element.getChildNodes());

				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("Concept")) {
						listaMapeoDatosConcept.add(Concept.mapear(node.getChildNodes()));
					}
				}
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalTemplate")) {
				// The same child list is scanned three times, for the template type, the logo
				// suffix and the language, each stored directly on the result.
				mapeoUblExtentions.setTipoPlantilla(AdditionalTemplate.mapear(element.getChildNodes()));
				mapeoUblExtentions.setSufijoLogo(AdditionalTemplate.mapearSufijoLogo(element.getChildNodes()));
				mapeoUblExtentions.setLanguage(AdditionalTemplate.mapearLanguage(element.getChildNodes()));
			} else if (element.getLocalName().equalsIgnoreCase("Signature")) {
				mapeoCertificadoDigital = Signature.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalPaymentMeans")) {
				// The helper receives the result and its return value replaces the reference, so
				// everything set later in the loop and by the final setters lands on whatever
				// object it returns.
				mapeoUblExtentions = AdditionalPaymentMeans.mapear(element.getChildNodes(), mapeoUblExtentions);
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationVehicle")) {
				mapeoVehiculo = AdditionalInformationVehicle.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("Advance")) {
				// Hands the object built by earlier Advance extensions to the helper and keeps
				// whatever it returns.
				mapeoAnticipo = Advance.mapear(element.getChildNodes(), mapeoAnticipo);
			} else if (element.getLocalName().equalsIgnoreCase("branch")) {
				// Each branch extension is kept twice: as the single mapeoSucursal, which ends as
				// the last one seen, and appended to the list of all branches; since case is
				// ignored, Branch matches too.
				mapeoSucursal = Branch.mapear(element.getChildNodes());
				listaMapeoSucursal.add(mapeoSucursal);
			} else if (element.getLocalName().equalsIgnoreCase("FreeText")) {
				mapeoTexto = FreeText.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("GuaranteeFund")) {
				mapeoFondoGarantia = GuaranteeFund.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("DocumentAlias")) {
				// Same hand-back pattern as AdditionalPaymentMeans; this and CommercialFields
				// below also replace the result reference.
				mapeoUblExtentions = DocumentAlias.mapear(element.getChildNodes(), mapeoUblExtentions);
			} else if (element.getLocalName().equalsIgnoreCase("CommercialFields")) {
				mapeoUblExtentions = CommercialFields.mapear(element.getChildNodes(), mapeoUblExtentions);
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalSellingPrice")) {
				listaMapeoDetalle = AdditionalSellingPrice.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalRound")) {
				mapeoRedondeo = Round.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationhealth")) {
				// Matched ignoring case, so an element named AdditionalInformationHealth also
				// takes this branch.
				mapeoAdditionalInformationHealth = AdditionalInformationHealth.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationCharge")) {
				mapeoAdditionalInformationCharge = AdditionalInformationCharge.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("TotalAllowanceNote")) {

				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					// A fresh note object is made for every child, but only Note elements are
					// added; for skipped text nodes it is simply dropped.
					MapeoTotalAllowanceNote mapeoTotalAllowanceNote = new MapeoTotalAllowanceNote();
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}

					if (node.getLocalName().equalsIgnoreCase("Note")) {
						// getTextContent joins the text of all descendants, so markup nested
						// inside a Note is flattened into one string.
						mapeoTotalAllowanceNote.setDescripcion(node.getTextContent());
						listaMapeoTotalAllowanceNote.add(mapeoTotalAllowanceNote);
					}
				}

			} else if (element.getLocalName().equalsIgnoreCase("SellerSupplierParty")) {
				// Fills the cargo agent mapping from SellerSupplierParty; a later such extension
				// replaces an earlier one.
				mapeoAgenteCarga = SellerSupplierPartyMap.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationEducation")) {
				mapeoEducations = AdditionalInformationEducation.mapear(element.getChildNodes());
			} else if (element.getLocalName().equalsIgnoreCase("AdditionalInformationClient")) {
				NodeList nodelist = element.getChildNodes();

				for (int i = 0; i < nodelist.getLength(); i++) {
					Node node = nodelist.item(i);

					if (Strings.isNullOrEmpty(node.getLocalName())) {
						continue;
					}
					if (node.getLocalName().equalsIgnoreCase("AdditionalLabel")) {
						// Each AdditionalLabel child becomes one client entry in document order;
						// other children are ignored.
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

		// Runs after the loop, so the values copied here are final: the last match for single
		// values and every match for lists.
		mapeoUblExtentions.setMapeoCertificadoDigital(mapeoCertificadoDigital);
		mapeoUblExtentions.setListaMapeoPropiedadAdicional(listaMapeoPropiedadAdicional);
		mapeoUblExtentions.setListaMapeoTotalMonetarioAdicional(listaMapeoTotalMonetarioAdicional);
		mapeoUblExtentions.setlistaMapeoDatosAduanas(listaMapeoDatosAduanas);
		mapeoUblExtentions.setListaMapeoDatosConcepts(listaMapeoDatosConcept);
		mapeoUblExtentions.setListaMapeoGrillaCuenta(listaMapeoMapeoGrillaCuenta);
		mapeoUblExtentions.setMapeoComercioExterior(mapeoComercioExterior);
		mapeoUblExtentions.setMapeoVehiculo(mapeoVehiculo);
		// Never null here unless Advance.mapear returned null, because the variable starts as an
		// empty instance.
		mapeoUblExtentions.setMapeoAnticipo(mapeoAnticipo);
		mapeoUblExtentions.setMapeoSucursal(mapeoSucursal);
		mapeoUblExtentions.setListaMapeoSucursal(listaMapeoSucursal);
		mapeoUblExtentions.setMapeoTexto(mapeoTexto);
		mapeoUblExtentions.setMapeoFondoGarantia(mapeoFondoGarantia);
		// Null when no AdditionalSellingPrice extension was present; the note list set below is
		// null likewise when no Notes child was found.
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
		mapeoUblExtentions.setListMapeoAdditionalInformationDocument(listaMapeoAdditionalInformationDocument);
		mapeoUblExtentions.setListMapeoNote(listaMapeoNote);
		mapeoUblExtentions.setListaMapeoConsignee(listaMapeoConsignee);
		mapeoUblExtentions.setMapeoNotification(mapeoNotification);
		mapeoUblExtentions.setMapeoLegalMonetary(mapeoLegalMonetary);

		// Returns the object last assigned to mapeoUblExtentions, which after a hand-back helper
		// is the one that helper returned.
		return mapeoUblExtentions;

	};
}
