package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoRedondeo;

public class Round {
	/**
	 * Maps the AdditionalRound children into a new object: PayableRoundingAmount is the rounding
	 * amount and PayableAmount the total to pay. Both are kept as raw text.
	 */
	public static MapeoRedondeo mapear ( NodeList nodeList )
	{
		MapeoRedondeo mapeo = new MapeoRedondeo();
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "PayableRoundingAmount" ) )
				{
					mapeo.setMontoRedondeo( child.getTextContent() );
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
