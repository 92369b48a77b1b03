/*
 * Fills a MapeoAnticipo passed in by the caller from a node list describing advance payments, and
 * returns the same object. Each AdvanceDetail child becomes a new MapeoAnticipoDetalle appended to
 * the list returned by getListaMapeoAnticipoDetalle, so that list must already exist and accept
 * additions. The three payable-amount elements set summary fields directly. Names are compared as
 * whole names ignoring case, so PayableAmount does not also catch PayableAmountSummary.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipoDetalle;

public class Advance {
	public static MapeoAnticipo mapear( NodeList nodeList , MapeoAnticipo mapeo )
	{
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "AdvanceDetail" ) )
				{
					NodeList subChilds = child.getChildNodes();
					MapeoAnticipoDetalle mapeoAnticipoDetalle = new MapeoAnticipoDetalle();
					for ( int j = 0 ; j < subChilds.getLength() ; j++ )
					{
						Node subChild = subChilds.item( j );
						if ( !Strings.isNullOrEmpty( subChild.getLocalName() ) )
						{
							if ( subChild.getLocalName().equalsIgnoreCase( "Item" ) )
							{
								mapeoAnticipoDetalle.setItem( subChild.getTextContent() );
							}
							else if ( subChild.getLocalName().equalsIgnoreCase( "description" ) )
							{
								mapeoAnticipoDetalle.setDescripcion( subChild.getTextContent() );
							}
							else if ( subChild.getLocalName().equalsIgnoreCase( "TotalAmount" ) )
							{
								// TotalAmount fills monto and ValueAmount fills montoSinIGV; both
								// are kept as raw text with no numeric check.
								mapeoAnticipoDetalle.setMonto( subChild.getTextContent() );
							}
							else if ( subChild.getLocalName().equalsIgnoreCase( "ValueAmount" ) )
							{
								mapeoAnticipoDetalle.setMontoSinIGV( subChild.getTextContent() );
							}
						}
					}
					// Appended once per AdvanceDetail, in document order, even if none of its
					// children matched; entries already in the list stay.
					mapeo.getListaMapeoAnticipoDetalle().add( mapeoAnticipoDetalle );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "PayableAmountSummary" ) )
				{
					mapeo.setTotalAnticipo( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "PayableAmountAdvance" ) )
				{
					mapeo.setPrecioReal(child.getTextContent());
				}
				else if ( child.getLocalName().equalsIgnoreCase( "PayableAmount" ) )
				{
					mapeo.setTotalPagar( child.getTextContent() );
				}
			}
		}
		
		return mapeo;
	}
}
