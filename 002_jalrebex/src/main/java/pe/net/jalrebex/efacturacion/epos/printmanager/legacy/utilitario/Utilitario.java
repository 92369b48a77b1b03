package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario;

import com.barcodelib.barcode.Linear;
import com.barcodelib.barcode.PDF417;
import com.barcodelib.barcode.QRCode;
import com.google.common.base.Strings;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.util.NumberToLetterConverterBeta;

public class Utilitario {

    /**
     * Prints with US separators and exactly two decimals, so "1234567.5" gives "1,234,567.50".
     * Null or empty gives "0.00", and non-numeric text throws NumberFormatException.
     */
    public static String getObtenerNumeroMiles(String numero) {
        if(numero==null || numero.isEmpty()) return "0.00";
        DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance(Locale.US);
        DecimalFormat formateador = new DecimalFormat("###,###,###,##0.00", simbolos);
        double numeroE = Double.parseDouble(numero);
        return formateador.format(numeroE);
    }

    @SuppressWarnings("unchecked")
    public static void ordenarLista(List lista,final String propiedad) {
        Collections.sort(lista, new Comparator()
        { //Para ordenar se crea un anonymous class

            public int compare(Object obj1, Object obj2) {

                Class clase = obj1.getClass();

                try {
                    Method getPropiedad = clase.getMethod(propiedad);
                    Object propiedad1 = getPropiedad.invoke(obj1);
                    Object propiedad2 = getPropiedad.invoke(obj2);

                    if (propiedad1 instanceof Comparable && propiedad2 instanceof Comparable) {
                        Comparable prop1 = (Comparable) propiedad1;
                        Comparable prop2 = (Comparable) propiedad2;
                        return prop1.compareTo(prop2);
                    } else {
                        // Values that are not Comparable are ordered by their text when unequal. A null
                        // value from obj1 throws here and is handled by the catch below.
                        if (!propiedad1.equals(propiedad2))
                            return propiedad1.toString().compareTo(String.valueOf(propiedad2));
                        else
                            return 0;
                    }

                } catch (Exception e) {
                    // Reflection failures, including a missing method, are printed and the pair is
                    // treated as equal.
                    e.printStackTrace();
                }

                return 0;
            }
        });
    }

    /**
     * Obtiene el importe en letras de una factura emitida.
     *
     * @param monto monto
     * @param moneda moneda
     * @return String de la conversion.
     */
    public static String totalEnLetras(String monto,String moneda,Properties catalogo) {
    	
        // For example, monto "150.5" gives the words for 150, then " Y 50/100", then the label
        // under "catalogo.tci.mletras.<moneda>". Without a '.', the whole text is the integer part
        // and the cents read as 00.
        return NumberToLetterConverterBeta.numeroACastellano(                
                obtenerEntero(
                		StringUtils.substringBeforeLast(monto, "."))) + " Y " +                 		
                		obtenerDecimales(
			                StringUtils.defaultIfEmpty(StringUtils.substringAfterLast(monto, "."), "00")) + "/100 "+                
			                " "+catalogo.getProperty("catalogo.tci.mletras."+moneda);
    }
    
    /**
     * Same as totalEnLetras, but the currency label comes from the key with a "_2016" suffix.
     */
    public static String totalEnLetras2016(String monto, String moneda, Properties catalogo) {
    	
        return NumberToLetterConverterBeta.numeroACastellano(                
                obtenerEntero(
                		StringUtils.substringBeforeLast(monto, "."))) + " Y " +                 		
                        obtenerDecimales(
			                StringUtils.defaultIfEmpty(StringUtils.substringAfterLast(monto, "."), "00")) + "/100 "+                
			                " "+catalogo.getProperty("catalogo.tci.mletras."+moneda+"_2016");
    }

    /**
     * Obtiene los decimalres del valor.
     *
     * @param dec decimal
     * @return String
     */
    public static String obtenerDecimales(String dec) {
        // One digit is padded, so "5" reads as 50 cents. Other lengths pass unchanged, so "567"
        // stays "567" and "" stays "". Null throws.
        if (dec.length() == 1) {
            dec += "0";
        }
        return dec;
    }

    /**
     * Retorna el entero
     *
     * @param ent Valor String
     * @return long conversion
     */
    private static long obtenerEntero(String ent) {
        // Accepts only plain digits with an optional sign. A grouped value like "1,200", or null
        // (turned into "null"), throws NumberFormatException.
        return Long.parseLong(String.valueOf(ent));
    }

    /**
     * Convierte fecha iso a caracter de comercio exterior.
     * @param cadena
     * @return String
     */
    public static String convertirFechaComercioExterior(String cadena) throws Exception {
    	
    	// Null or empty input is returned unchanged. Otherwise only the first whitespace-separated
    	// token is parsed as yyyy-MM-dd, so a trailing time is ignored. A bad date throws
    	// ParseException.
    	if( !Strings.isNullOrEmpty(cadena)) {
    		SimpleDateFormat formatter1=new SimpleDateFormat("yyyy-MM-dd");
    		
    		// The month abbreviation follows the JVM default locale.
    		SimpleDateFormat formatter2=new SimpleDateFormat("MMM dd, yyyy");
    		 
  			String[] cadenaPartes = cadena.split("\\s+");
    	
    	    Date date=formatter1.parse(cadenaPartes[0]);
    	    
    	    return formatter2.format(date);
    	    
    	} else {
    		return cadena;
    	}
    }
    
    /**
     * Obtiene el nombre del pais a partir del catalogo.
     * @param codigoPais
     * @param catalogo
     * @return String
     */
    public static String getPaisCatalogo( String codigoPais, Properties catalogo ) {
    	try {
    		// An empty code returns "", but a code missing from the catalog returns null. The
    		// lookup key is "catalogo.04." plus the code in upper case.
    		if( Strings.isNullOrEmpty(codigoPais)) {
    			return "";
    		}else {
    			return catalogo.getProperty("catalogo.04."+codigoPais.toUpperCase());
    		}
    	}catch(Exception e ) {
    		e.printStackTrace();
    		return "";
    	}
    }

    /**
     * Genera el codigo de barras.
     * @param compCodigoBarras cadena a modelar
     * @return byte[]
     * @throws Exception
     */
    public static byte[] setCodigoBarras( String compCodigoBarras ) throws Exception {
    	// Renders a PDF417 symbol with a fixed layout. Any library failure is rethrown wrapped,
    	// with this method's name in the message.
    	try {    		
    		PDF417 barcode = new PDF417();
    		barcode.setProcessTilde(true);    		
    		barcode.setData(compCodigoBarras);
    		barcode.setEcl(5);
    		
    		barcode.setRowCount(56);
    		barcode.setColumnCount(8);    		    		
    		barcode.setDataMode(0);
    		barcode.setUOM(0);
    		barcode.setX(1);
    		barcode.setBarRatio(3);
    		barcode.setResolution(72);    		
    		barcode.setRotate(0);
    		return barcode.renderBarcodeToBytes();    		
    	}catch(Exception e ) {
    		e.printStackTrace();
    		throw new Exception("Ocurrio un error setCodigoBarras: ",e);
    	}
    }

    /**
     * Genera el codigo QR.
     * @param compCodigoBarras cadena a modelar
     * @return byte[]
     * @throws Exception
     */
    public static byte[] setCodigoQR( String compCodigoBarras ) throws Exception {
    	// Renders a QR symbol whose version is fixed at 13 and error correction at level Q,
    	// instead of being chosen from the data length.
    	try {    		    		    		    		    		    		     	
    		QRCode barcode = new QRCode();
    		barcode.setData(compCodigoBarras);    		
    		barcode.setDataMode(0);

    		barcode.setVersion(13);
    		barcode.setEcl(QRCode.ECL_Q);
    		barcode.setProcessTilde(true);
    		
    		barcode.setUOM(2);
    		barcode.setLeftMargin(1.0442519f);
    		barcode.setRightMargin(1.0442519f);
    		barcode.setTopMargin(.03937008f);
    		barcode.setBottomMargin(.03937008f);
    		
    		barcode.setResolution(72);
    		
    		barcode.setModuleSize(0.0075f);
    		    		
    		return barcode.renderBarcodeToBytes();
    	}catch(Exception e ) {
    		e.printStackTrace();
    		throw new Exception("Ocurrio un error setCodigoQR: ",e);
    	}
    }

    /**
     * Genera el codigo 128.
     * @param compCodigo128 cadena a modelar
     * @return byte[]
     * @throws Exception
     */
    public static byte[] setCodigo128( String compCodigo128 ) throws Exception {
    	// Renders a linear symbol of library type 22. Failures are rethrown wrapped, as in the
    	// other renderers.
    	try {    		
    		Linear barcode = new Linear();
    		barcode.setProcessTilde(true);
    		barcode.setData(compCodigo128);    		
    		barcode.setType(22);
    		    		
    		return barcode.renderBarcodeToBytes();
    	}catch(Exception e ) {
    		e.printStackTrace();
    		throw new Exception("Ocurrio un error setCodigo128: ",e);
    	}
    }
}
