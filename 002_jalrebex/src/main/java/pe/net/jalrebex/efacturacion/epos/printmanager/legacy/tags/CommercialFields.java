/*
 * Copies the text of the ProofProduce and ProofEthanol children into a MapeoUblExtentions passed
 * in by the caller, comparing names ignoring case, and returns the same object.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;

public class CommercialFields {
	public static MapeoUblExtentions mapear ( NodeList nodeList , MapeoUblExtentions mapeo )
	{
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			// NodeList.item returns null for an index outside the list, so the scan stops there
			// instead of dereferencing it.
			if(child == null)
			{
				break;
			}
			// Text nodes (e.g. whitespace between elements) have no local name
			if ( child.getLocalName() == null )
			{
				continue;
			}
			if ( child.getLocalName().equalsIgnoreCase( "ProofProduce" ) )
			{
				mapeo.setProduce( child.getTextContent() );
			}
			else if ( child.getLocalName().equalsIgnoreCase( "ProofEthanol" ) )
			{
				mapeo.setEtanol( child.getTextContent() );
			}
		}
		
		return mapeo;
	}
}
