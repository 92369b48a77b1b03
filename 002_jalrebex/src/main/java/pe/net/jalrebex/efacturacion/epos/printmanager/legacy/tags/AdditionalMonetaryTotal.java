/*
 * Copies the text of selected direct children of a DOM node list into a new
 * MapeoTotalMonetarioAdicional and returns it. Element names are compared ignoring case. For the
 * three amount elements, the currencyID attribute, read through MapeoTciUtil.getAttribute, is
 * stored next to the amount text. Unknown elements and nodes without a local name are ignored, so
 * an empty list gives back an object on which this method set nothing.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.MapeoTciUtil;

public class AdditionalMonetaryTotal {
	public static MapeoTotalMonetarioAdicional mapear ( NodeList nodeList )
	{
		MapeoTotalMonetarioAdicional mapeo = new MapeoTotalMonetarioAdicional();
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			// getLocalName is null for text and comment nodes. Elements also report null when the
			// document was parsed without namespace awareness, and then nothing here matches.
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "ID" ) )
				{
					mapeo.setId( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "PayableAmount" ) )
				{
					mapeo.setMonedaImporteAPagar( MapeoTciUtil.getAttribute( child, "currencyID" ) );
					mapeo.setImporteAPagar( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "TotalAmount" ) )
				{
					mapeo.setMonedaMontoTotal( MapeoTciUtil.getAttribute( child, "currencyID" ) );
					mapeo.setMontoTotal( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "Percent" ) )
				{
					mapeo.setPorcentajeDetraccion( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "ReferenceAmount" ) )
				{
					mapeo.setMonedaValorReferencial( MapeoTciUtil.getAttribute( child, "currencyID" ) );
					mapeo.setValorReferencial( child.getTextContent() );
				}
			}
		}
		
		return mapeo;
	}
}
