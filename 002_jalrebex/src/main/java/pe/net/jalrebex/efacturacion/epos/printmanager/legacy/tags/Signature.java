/*
 * Reads the child nodes of an XML digital signature element and copies algorithm URIs, digest
 * data, the signature value and X.509 certificate details into one MapeoCertificadoDigital. The
 * single static method descends by hand through SignedInfo, Reference, Transforms and
 * KeyInfo/X509Data. At each level it matches elements by local name without regard to case or
 * namespace prefix, so "ds:SignedInfo" and "signedinfo" both match. Nodes with no local name are
 * skipped at every level. Each value is written with a setter as soon as it is found, so when an
 * element repeats, the last occurrence wins.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.MapeoTciUtil;

/**
 * La clase de mapeo DOM de la etiqueta Signature
 *
 */
public class Signature {


	/**
	 * Metodo mapear de la etiqueta Signature: Contiene informacion del certificado digital
	 */
	public static MapeoCertificadoDigital mapear(NodeList nodeList) {
		// Created up front and returned even when nodeList is empty or nothing matches; in that
		// case no setter has been called on it.
		MapeoCertificadoDigital cerfDigital = new MapeoCertificadoDigital();

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);

			// Text and comment nodes, such as the whitespace between elements, report a null local
			// name. Skipping them here keeps the equalsIgnoreCase calls below from throwing
			// NullPointerException.
			if (Strings.isNullOrEmpty(node.getLocalName())) {
				continue;
			}

			if (node.getLocalName().equalsIgnoreCase("SignedInfo")) {
				// Obtiene Nodos Hijos de SignedInfo
				NodeList nodeChildList = node.getChildNodes();

				for (int j = 0; j < nodeChildList.getLength(); j++) {
					Node node2 = nodeChildList.item(j);

					if (Strings.isNullOrEmpty(node2.getLocalName())) {
						continue;
					}

					// Obtiene el CanonicalizationMethod
					if (node2.getLocalName().equalsIgnoreCase("CanonicalizationMethod")) {
						cerfDigital.setCdigInformacionAlgoritmo(MapeoTciUtil.getAttribute(node2, "Algorithm"));

					} else if (node2.getLocalName().equalsIgnoreCase("SignatureMethod")) {
						cerfDigital.setCdigTipoAlgoritmo(MapeoTciUtil.getAttribute(node2, "Algorithm"));

					} else if (node2.getLocalName().equalsIgnoreCase("Reference")) {
						// Obtiene URI Certificado
						cerfDigital.setCdigUriCertificado(MapeoTciUtil.getAttribute(node2, "URI"));

						// Obteniendo Hijos del Nodo Reference
						NodeList nodeChildList2 = node2.getChildNodes();

						// Reference holds the Transforms list, the DigestMethod algorithm and the
						// DigestValue text. If SignedInfo holds several Reference elements, these
						// fields and the URI above keep the values of the last one.
						for (int k = 0; k < nodeChildList2.getLength(); k++) {
							Node node3 = nodeChildList2.item(k);

							if (Strings.isNullOrEmpty(node3.getLocalName())) {
								continue;
							} 

							if (node3.getLocalName().equalsIgnoreCase("Transforms")) {
								// Hijos del Nodo Transforms
								NodeList nodeChildList3 = node3.getChildNodes();

								for (int l = 0; l < nodeChildList3.getLength(); l++) {
									Node node4 = nodeChildList3.item(l);

									// Only the Algorithm of the last Transform is kept: with two
									// Transform children A then B, CdigCodigoHash ends up holding
									// B's Algorithm.
									if (!Strings.isNullOrEmpty(node4.getLocalName())
											&& node4.getLocalName().equalsIgnoreCase("Transform")) {
                                        //Obtiene el valor del atributo Algorithm
										cerfDigital.setCdigCodigoHash(MapeoTciUtil.getAttribute(node4, "Algorithm"));
									}
								}
							} else if (node3.getLocalName().equalsIgnoreCase("DigestMethod")) {
								// Seteo de informacion DigestMethod
								cerfDigital.setCdigFuncionHash(MapeoTciUtil.getAttribute(node3, "Algorithm"));
							} else if (node3.getLocalName().equalsIgnoreCase("DigestValue")) {
								// getTextContent returns the concatenated text of the element and
								// all its descendants, including any line breaks or indentation
								// inside it, unchanged.
								cerfDigital.setCdigHashBase64(node3.getTextContent());
							}
						}
					}

				}

			} else if (node.getLocalName().equalsIgnoreCase("SignatureValue")) {
                // The SignatureValue text is stored through setCdigCertificadoBase64, while the
                // X509Certificate text read below goes to setCdigEstructuraCertificado.
                cerfDigital.setCdigCertificadoBase64(node.getTextContent());
			} else if (node.getLocalName().equalsIgnoreCase("KeyInfo")) { 
				// Obtiene Nodos Hijos de KeyInfo
				NodeList nodeChildList = node.getChildNodes();

				for (int j = 0; j < nodeChildList.getLength(); j++) {
					Node node2 = nodeChildList.item(j);

					if (Strings.isNullOrEmpty(node2.getLocalName())) {
						continue;
					} 
					
					// Only X509Data children of KeyInfo are read; any other KeyInfo content is
					// passed over.
					if (node2.getLocalName().equalsIgnoreCase("X509Data")) {
						// Obtiene hijos de X509Data
						NodeList nodeChildList2 = node2.getChildNodes();

						for (int k = 0; k < nodeChildList2.getLength(); k++) {
							Node node3 = nodeChildList2.item(k);

							if (Strings.isNullOrEmpty(node3.getLocalName())) {
								continue;
							} 

							if (node3.getLocalName().equalsIgnoreCase("X509SubjectName")) {
                                cerfDigital.setCdigEstructuraCertificadoSn(node3.getTextContent());

							} else if (node3.getLocalName().equalsIgnoreCase("X509Certificate")) {
                                cerfDigital.setCdigEstructuraCertificado(node3.getTextContent());

							}

						}
					}

				}

			}

		}

		return cerfDigital;
	}
}
