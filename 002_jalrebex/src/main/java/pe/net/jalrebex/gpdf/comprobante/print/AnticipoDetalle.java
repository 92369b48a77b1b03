/*
 * Holds one advance-payment row as display strings and gives rows a fixed order for sorting. Only
 * compareTo does any work; the other methods store and return values.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import com.google.common.primitives.Ints;

/**
 * One advance payment row. item and descripcion are copied from the mapped advance detail; the
 * amounts and the prepaid data are set by the builder. Rows sort by item number: numeric items
 * in numeric order, then any non-numeric or missing item, in text order.
 */
public class AnticipoDetalle implements Comparable<AnticipoDetalle> {
    private String item;
    private String descripcion;
    private String monto;
    private String montoSinIGV;
    private String prepaidFechaRecepcion;
    private String prepaidFechaRecepcionNew;
    private String prepaidSerieNumero;

    @Override
    public int compareTo(AnticipoDetalle otro) {
        // Both items are trimmed before parsing, so " 2" reads as 2. Ints.tryParse returns null
        // instead of throwing for text that is not an int, including blank text and values outside
        // int range. For example, "10" and "9" compare as 10 > 9, so "9" sorts first, while in
        // plain text order "10" would come first.
        Integer numero = item == null ? null : Ints.tryParse(item.trim());
        Integer otroNumero = otro.item == null ? null : Ints.tryParse(otro.item.trim());
        // Items such as "2" and "02" both parse to 2 and compare equal, although equals is not
        // overridden.
        if (numero != null && otroNumero != null) {
            return numero.compareTo(otroNumero);
        }
        // A numeric item always sorts before a non-numeric or null one, so the result stays
        // consistent when the two rows are swapped.
        if (numero != null) {
            return -1;
        }
        if (otroNumero != null) {
            return 1;
        }
        // A null item counts as empty text and sorts before any non-numeric text. This comparison
        // uses the untrimmed item, so " A" sorts before "A".
        String texto = item == null ? "" : item;
        String otroTexto = otro.item == null ? "" : otro.item;
        return texto.compareTo(otroTexto);
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getMonto() {
        return monto;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public String getMontoSinIGV() {
        return montoSinIGV;
    }

    public void setMontoSinIGV(String montoSinIGV) {
        this.montoSinIGV = montoSinIGV;
    }

    public String getPrepaidFechaRecepcion() {
        return prepaidFechaRecepcion;
    }

    public void setPrepaidFechaRecepcion(String prepaidFechaRecepcion) {
        this.prepaidFechaRecepcion = prepaidFechaRecepcion;
    }

    public String getPrepaidFechaRecepcionNew() {
        return prepaidFechaRecepcionNew;
    }

    public void setPrepaidFechaRecepcionNew(String prepaidFechaRecepcionNew) {
        this.prepaidFechaRecepcionNew = prepaidFechaRecepcionNew;
    }

    public String getPrepaidSerieNumero() {
        return prepaidSerieNumero;
    }

    public void setPrepaidSerieNumero(String prepaidSerieNumero) {
        this.prepaidSerieNumero = prepaidSerieNumero;
    }
}
