/*
 * Builds a new MapeoPropiedadAdicional from the ID and Value children of a node list, taking each
 * element's full text content; names are compared ignoring case and every other node is skipped.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoPropiedadAdicional;

public class AdditionalProperty {
	public static MapeoPropiedadAdicional mapear ( NodeList nodeList )
	{
		MapeoPropiedadAdicional mapeo = new MapeoPropiedadAdicional();
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "ID" ) )
				{
					// getTextContent joins all descendant text, so any markup nested inside ID is
					// flattened into one string.
					mapeo.setId( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "Value" ) )
				{
					mapeo.setValor( child.getTextContent() );
				}
			}
		}
		
		return mapeo;
	}
}
