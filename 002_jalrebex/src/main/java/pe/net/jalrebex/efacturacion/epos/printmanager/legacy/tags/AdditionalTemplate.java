package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the AdditionalTemplate children: TipoPlantilla (template type), Logo (logo suffix) and
 * Language. Each method returns the text of the last matching child, or null when there is none.
 */
public class AdditionalTemplate {

	public static String mapear ( NodeList nodeList )
	{
		return obtenerValor( nodeList, "TipoPlantilla" );
	}

	public static String mapearSufijoLogo ( NodeList nodeList )
	{
		return obtenerValor( nodeList, "Logo" );
	}

	public static String mapearLanguage ( NodeList nodeList )
	{
		return obtenerValor( nodeList, "Language" );
	}

	private static String obtenerValor ( NodeList nodeList , String nombre )
	{
		String valor = null;
		for ( int i = 0 ; i < nodeList.getLength() ; i++ )
		{
			Node child = nodeList.item( i );
			if ( !Strings.isNullOrEmpty( child.getLocalName() ) && child.getLocalName().equalsIgnoreCase( nombre ) )
			{
				valor = child.getTextContent();
			}
		}
		return valor;
	}
}
