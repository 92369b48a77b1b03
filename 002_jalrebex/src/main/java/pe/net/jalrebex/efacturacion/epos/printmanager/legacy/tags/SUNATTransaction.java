package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatTransaction;

public class SUNATTransaction {
	/**
	 * Maps the ID child of SUNATTransaction (the operation type) into a new object. A repeated ID
	 * keeps the last value.
	 */
	public static MapeoSunatTransaction mapear ( NodeList nodeList )
	{
		MapeoSunatTransaction mapeo = new MapeoSunatTransaction();
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) && child.getLocalName().equalsIgnoreCase( "ID" ) )
			{
				mapeo.setId( child.getTextContent() );
			}
		}

		return mapeo;
	}
}
