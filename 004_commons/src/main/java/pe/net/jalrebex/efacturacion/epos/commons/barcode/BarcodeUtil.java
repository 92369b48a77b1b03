package pe.net.jalrebex.efacturacion.epos.commons.barcode;

import com.barcodelib.barcode.PDF417;

public class BarcodeUtil  {

	
	 /**
	  * Each call builds a new PDF417 encoder, so no state is shared between calls. Rendering
	  * failures propagate to the caller.
	  */
	 public static byte[] createBarcodeStream(String barcodeValue) throws Exception {
		
		 PDF417 bc = new PDF417();
			
			// Procesar las secuencias con tilde (~)
			bc.setProcessTilde(true);

			// Datos a codificar
			bc.setData(barcodeValue);
			
			// Nivel de corrección de errores
			bc.setEcl(5);

			// Dimensiones y formato del código
			bc.setRowCount(56);
			bc.setColumnCount(8);
			bc.setDataMode(0);
			bc.setUOM(0);
			bc.setX(1.0F);
			bc.setBarRatio(3);
			bc.setResolution(72);
			bc.setRotate(0);

		 return bc.renderBarcodeToBytes();
	 }
	 
}
