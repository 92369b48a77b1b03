/*
 * Builds a new MapeoSucursal from the direct children of a node list describing a branch. Each
 * recognised element name, compared ignoring case, sends its full text content to one setter, and
 * anything else is skipped.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;

public class Branch {
	public static MapeoSucursal mapear( NodeList nodeList )
	{
		MapeoSucursal mapeo = new MapeoSucursal();
		
		for(int i=0;i<nodeList.getLength();i++)
		{
			Node child = nodeList.item( i );
			// Nodes without a local name, such as whitespace text, are skipped; an empty nodeList
			// returns an object on which nothing was set.
			if(!Strings.isNullOrEmpty( child.getLocalName() ))
			{
				if ( child.getLocalName().equalsIgnoreCase( "address" ) )
				{
					mapeo.setDireccion( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "district" ) )
				{
					mapeo.setDistrito( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "province" ) )
				{
					mapeo.setProvincia( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "department" ) )
				{
					mapeo.setDepartamento( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "phone" ) )
				{
					mapeo.setTelefono( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "Branchname" ) )
				{
					// The branch name comes from the Branchname element, and because case is
					// ignored, BranchName matches too.
					mapeo.setNombre( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "fax" ) )
				{
					mapeo.setFax( child.getTextContent() );
				}
			}
		}
		return mapeo;
	}
}
