package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;

public class DocumentAlias {
	/**
	 * Updates the caller's mapping in place and returns it. A repeated Alias tag overwrites the
	 * earlier value.
	 */
	public static MapeoUblExtentions mapear ( NodeList nodeList , MapeoUblExtentions mapeo )
	{
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) && child.getLocalName().equalsIgnoreCase( "Alias" ) )
			{
				mapeo.setAlias( child.getTextContent() );
			}
		}

		return mapeo;
	}
}
