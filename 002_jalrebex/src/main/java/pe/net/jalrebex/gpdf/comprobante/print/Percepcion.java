/*
 * Holds the text values of a perception charge section; every accessor passes its value through
 * unchanged except the valor getter, which formats through a shared utility on each read.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;

public class Percepcion {

    private String descripcion;
    private String valor;
    private String montoPercepcion;
    private String percepcion;
    private String totalPercepcion;
    private String regimenPercepcion;
    /**
     * The rate is kept as text apart from the amount fields, and nothing here derives
     * montoPercepcion or totalPercepcion from it.
     */
    private String tasaRegimenPercepcion;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }


    /**
     * The stored string is not returned raw: each call hands it to
     * Utilitario.getObtenerNumeroMiles and returns that result, so setValor followed by getValor
     * may not give back the same text, and code that needs the original must keep its own copy.
     */
    public String getValor() {
        return Utilitario.getObtenerNumeroMiles(valor);
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getMontoPercepcion() {
        return montoPercepcion;
    }

    public void setMontoPercepcion(String montoPercepcion) {
        this.montoPercepcion = montoPercepcion;
    }

    public String getPercepcion() {
        return percepcion;
    }

    public void setPercepcion(String percepcion) {
        this.percepcion = percepcion;
    }

    public String getTotalPercepcion() {
        return totalPercepcion;
    }

    public void setTotalPercepcion(String totalPercepcion) {
        this.totalPercepcion = totalPercepcion;
    }

    public String getRegimenPercepcion() {
        return regimenPercepcion;
    }

    public void setRegimenPercepcion(String regimenPercepcion) {
        this.regimenPercepcion = regimenPercepcion;
    }


    public String getTasaRegimenPercepcion() {
        return tasaRegimenPercepcion;
    }

    public void setTasaRegimenPercepcion(String tasaRegimenPercepcion) {
        this.tasaRegimenPercepcion = tasaRegimenPercepcion;
    }
}
