/*
 * Builds a new MapeoDatosConcept from the Concept and Amount children of a node list, comparing
 * names ignoring case and copying each element's text content.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;

public class Concept {
	public static MapeoDatosConcept mapear ( NodeList nodeList )
	{
		MapeoDatosConcept mapeo = new MapeoDatosConcept();
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "Concept" ) )
				{
					mapeo.setConcept( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "Amount" ) )
				{
					// Amount is stored as text exactly as it appears in the XML; no number parsing
					// happens here.
					mapeo.setAmount( child.getTextContent() );
				}
			}
		}
		return mapeo;
	}
}
