/*
 * Fills two fields of a MapeoUblExtentions passed in by the caller from the PaymentMeans and
 * PaymentDueDate children of a node list, comparing names ignoring case. It returns that same
 * object, so several mappers can fill one instance.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;

public class AdditionalPaymentMeans {
	public static MapeoUblExtentions mapear ( NodeList nodeList , MapeoUblExtentions mapeo )
	{
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) )
			{
				if ( child.getLocalName().equalsIgnoreCase( "PaymentMeans" ) )
				{
					// If PaymentMeans occurs more than once, the setter runs once per occurrence
					// in document order, so the last one is applied last.
					mapeo.setIndicadorCreditoContado( child.getTextContent() );
				}
				else if ( child.getLocalName().equalsIgnoreCase( "PaymentDueDate" ) )
				{
					mapeo.setFechaVencimientoNotas( child.getTextContent() );
				}
			}
		}
		
		return mapeo;
	}
}
