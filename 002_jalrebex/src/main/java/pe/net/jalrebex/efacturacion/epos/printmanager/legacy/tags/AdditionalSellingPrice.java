/*
 * Turns a node list into item detail records for printing: each direct child named InvoiceLine or
 * Detail becomes one MapeoDetalle, appended in document order. Both kinds run the same chain of
 * name checks over their own children, so a field added to one branch must also be added to the
 * other or the two kinds will print differently. Most fields take the child's text content, while
 * UnitCode and packages also read a UnitCode attribute through MapeoTciUtil.getAttribute. Children
 * with other names are ignored, and input without matching children yields an empty list, never
 * null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.MapeoTciUtil;

public class AdditionalSellingPrice {
	/**
	 * Only two levels below nodeList are read: the children of each line element and, for
	 * AllowanceCharge, one level further. Deeper elements contribute only through the flattening
	 * done by getTextContent.
	 */
	public static List<MapeoDetalle> mapear ( NodeList nodeList )
	{
		// Created fresh on each call and returned even when empty, so callers can iterate over it
		// without a null check.
		List<MapeoDetalle> listaMapeoDetalle = new ArrayList<>();
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			// Skips whitespace text and comment nodes, whose local name is null. Elements also
			// report a null local name when the document was not parsed namespace aware, and then
			// the result is an empty list.
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "InvoiceLine" ) )
				{
					// One record per line element; a field whose child element is absent is never
					// set on it.
					MapeoDetalle mapeoDetalle = new MapeoDetalle();
					
					// getChildNodes includes text nodes, which the null-or-empty name check below
					// filters out.
					NodeList childs = child.getChildNodes();
					for ( int k = 0 ; k < childs.getLength() ; k++ )
					{
						Node subchild = childs.item( k );
						if ( !Strings.isNullOrEmpty( subchild.getLocalName() ) )
						{
							if ( subchild.getLocalName().equalsIgnoreCase( "Item" ) )
							{
								// If an element such as Item repeats within one line, its setter
								// runs once per occurrence in order, so the last value is applied
								// last.
								mapeoDetalle.setItem( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "PriceAmountItem" ) )
							{
								mapeoDetalle.setMonto( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "NetWT" ) )
							{
								mapeoDetalle.setNetWT( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "GrossAmountItem" ) )
							{
								mapeoDetalle.setGrossAmountItem( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "AllowanceCharge" ) )
							{
								// The discount percentage comes only from MultiplierFactorNumeric
								// children of AllowanceCharge; other allowance data such as
								// amounts is not read. When a line has several AllowanceCharge
								// blocks, the last MultiplierFactorNumeric found is set last.
								NodeList subchilds = subchild.getChildNodes();
								for ( int j = 0 ; j < subchilds.getLength() ; j++ )
								{
									Node xchild = subchilds.item( j );
									if(!Strings.isNullOrEmpty( xchild.getLocalName() ))
									{
										if(xchild.getLocalName().equalsIgnoreCase( "MultiplierFactorNumeric" ))
										{
											mapeoDetalle.setPorcentajeDescuento( xchild.getTextContent() );
										}
									}
								}
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Color" ) )
							{
								mapeoDetalle.setColor( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "CustomerPurchaseOrder" ) )
							{
								mapeoDetalle.setCustomerPurchaseOrder( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Guide" ) )
							{
								mapeoDetalle.setGuide( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Lote" ) )
							{
								mapeoDetalle.setLote( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "ManufacturingOrder" ) )
							{
								mapeoDetalle.setManufacturingOrder( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "ProductionOrder" ) )
							{
								mapeoDetalle.setProductionOrder( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "ReferenceNumber" ) )
							{
								mapeoDetalle.setReferenceNumber( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "BasedCommission" ) )
							{
								mapeoDetalle.setBasedCommission( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Cost" ) )
							{
								mapeoDetalle.setCost( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Commission" ) )
							{
								mapeoDetalle.setCommission( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "SetNumber" ) )
							{
								mapeoDetalle.setSetNumber( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "StockCode" ) )
							{
								mapeoDetalle.setStockCode( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Style" ) )
							{
								mapeoDetalle.setStyle( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "UnitCode" ) )
							{
								// Here the unit comes from an attribute, also named UnitCode, on
								// the UnitCode element; the element's text is not read.
								mapeoDetalle.setBultoUnidad( MapeoTciUtil.getAttribute( subchild, "UnitCode" ) );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "packages" ) )
							{
								// packages supplies both the package count (its text) and its unit
								// (its UnitCode attribute). This branch and the UnitCode branch
								// both set BultoUnidad, so when a line has both elements, the
								// later one in the document wins. For example, UnitCode followed
								// by packages leaves the unit taken from packages.
								mapeoDetalle.setBulto( subchild.getTextContent() );
								mapeoDetalle.setBultoUnidad( MapeoTciUtil.getAttribute( subchild, "UnitCode" ) );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Policy" ) )
							{
								mapeoDetalle.setPolicy( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Date" ) )
							{
								mapeoDetalle.setDate( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "OriginDestiny" ) )
							{
								mapeoDetalle.setOriginDestiny( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "UnitCommercialCode" ) )
							{
								// The text of UnitCommercialCode is stored through
								// setInvoicedQuantity, not through a unit field.
								mapeoDetalle.setInvoicedQuantity( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Expirydate" ) )
							{
								// Matching ignores case, so Expirydate, ExpiryDate and EXPIRYDATE
								// all land here.
								mapeoDetalle.setExpirydate( subchild.getTextContent() );
							}
							
						}
					}
					
					// Added after all its children are scanned, even if none matched, so an empty
					// line element still produces a record.
					listaMapeoDetalle.add( mapeoDetalle );
				}
				else if(child.getLocalName().equalsIgnoreCase( "Detail" ))
				{
					MapeoDetalle mapeoDetalle = new MapeoDetalle();
					
					NodeList childs = child.getChildNodes();
					for ( int k = 0 ; k < childs.getLength() ; k++ )
					{
						Node subchild = childs.item( k );
						if ( !Strings.isNullOrEmpty( subchild.getLocalName() ) )
						{
							if ( subchild.getLocalName().equalsIgnoreCase( "Item" ) )
							{
								mapeoDetalle.setItem( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "PriceAmountItem" ) )
							{
								mapeoDetalle.setMonto( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "NetWT" ) )
							{
								mapeoDetalle.setNetWT( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "GrossAmountItem" ) )
							{
								mapeoDetalle.setGrossAmountItem( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "AllowanceCharge" ) )
							{
								NodeList subchilds = subchild.getChildNodes();
								for ( int j = 0 ; j < subchilds.getLength() ; j++ )
								{
									Node xchild = subchilds.item( j );
									if(!Strings.isNullOrEmpty( xchild.getLocalName() ))
									{
										if(xchild.getLocalName().equalsIgnoreCase( "MultiplierFactorNumeric" ))
										{
											// Same rule as in the InvoiceLine branch: the last
											// MultiplierFactorNumeric under any AllowanceCharge of
											// this Detail is set last.
											mapeoDetalle.setPorcentajeDescuento( xchild.getTextContent() );
										}
									}
								}
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Color" ) )
							{
								mapeoDetalle.setColor( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "CustomerPurchaseOrder" ) )
							{
								mapeoDetalle.setCustomerPurchaseOrder( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Guide" ) )
							{
								mapeoDetalle.setGuide( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Lote" ) )
							{
								mapeoDetalle.setLote( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "ManufacturingOrder" ) )
							{
								mapeoDetalle.setManufacturingOrder( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "ProductionOrder" ) )
							{
								mapeoDetalle.setProductionOrder( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "ReferenceNumber" ) )
							{
								mapeoDetalle.setReferenceNumber( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "BasedCommission" ) )
							{
								mapeoDetalle.setBasedCommission( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Cost" ) )
							{
								mapeoDetalle.setCost( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Commission" ) )
							{
								mapeoDetalle.setCommission( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "SetNumber" ) )
							{
								mapeoDetalle.setSetNumber( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "StockCode" ) )
							{
								mapeoDetalle.setStockCode( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Style" ) )
							{
								mapeoDetalle.setStyle( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "UnitCode" ) )
							{
								// As in the InvoiceLine branch, the unit is read from the
								// element's UnitCode attribute, not from its text.
								mapeoDetalle.setBultoUnidad( MapeoTciUtil.getAttribute( subchild, "UnitCode" ) );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "packages" ) )
							{
								// Whichever of UnitCode and packages comes later decides
								// BultoUnidad, as in the branch above.
								mapeoDetalle.setBulto( subchild.getTextContent() );
								mapeoDetalle.setBultoUnidad( MapeoTciUtil.getAttribute( subchild, "UnitCode" ) );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Policy" ) )
							{
								mapeoDetalle.setPolicy( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Date" ) )
							{
								mapeoDetalle.setDate( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "OriginDestiny" ) )
							{
								mapeoDetalle.setOriginDestiny( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "UnitCommercialCode" ) )
							{
								mapeoDetalle.setInvoicedQuantity( subchild.getTextContent() );
							}
							else if ( subchild.getLocalName().equalsIgnoreCase( "Expirydate" ) )
							{
								mapeoDetalle.setExpirydate( subchild.getTextContent() );
							}
							
						}
					}
					
					// Appended even when no child matched, as in the InvoiceLine branch.
					listaMapeoDetalle.add( mapeoDetalle );
				}
			}
		}
		
		// Records appear in the order their line elements occur among the direct children of
		// nodeList.
		return listaMapeoDetalle;
	}
}
