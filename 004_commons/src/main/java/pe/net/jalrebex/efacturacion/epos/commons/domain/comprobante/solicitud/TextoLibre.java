/*
 * Holds up to eleven free text strings in numbered slots, texto1 through texto11, each set and
 * read through its own getter and setter. No slot is validated, required or length-limited. The
 * slots are independent, so filling texto5 does not need texto1 to texto4. toString prints all
 * eleven for logging.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

public class TextoLibre {

    /**
     * Each slot is a separate field rather than an entry in a list. Adding a twelfth slot
     * therefore needs a new field, getter, setter and toString entry.
     */
    private String texto1;

    private String texto2;

    private String texto3;

    private String texto4;

    private String texto5;

    private String texto6;

    private String texto7;

    private String texto8;

    private String texto9;

    private String texto10;

    private String texto11;

    public String getTexto1() {
        return texto1;
    }

    public void setTexto1(String texto1) {
        this.texto1 = texto1;
    }

    public String getTexto2() {
        return texto2;
    }

    public void setTexto2(String texto2) {
        this.texto2 = texto2;
    }

    public String getTexto3() {
        return texto3;
    }

    public void setTexto3(String texto3) {
        this.texto3 = texto3;
    }

    public String getTexto4() {
        return texto4;
    }

    public void setTexto4(String texto4) {
        this.texto4 = texto4;
    }

    public String getTexto5() {
        return texto5;
    }

    public void setTexto5(String texto5) {
        this.texto5 = texto5;
    }

    public String getTexto6() {
        return texto6;
    }

    public void setTexto6(String texto6) {
        this.texto6 = texto6;
    }

    public String getTexto7() {
        return texto7;
    }

    public void setTexto7(String texto7) {
        this.texto7 = texto7;
    }

    public String getTexto8() {
        return texto8;
    }

    public void setTexto8(String texto8) {
        this.texto8 = texto8;
    }

    public String getTexto9() {
        return texto9;
    }

    public void setTexto9(String texto9) {
        this.texto9 = texto9;
    }

    public String getTexto10() {
        return texto10;
    }

    public void setTexto10(String texto10) {
        this.texto10 = texto10;
    }

    public String getTexto11() {
        return texto11;
    }

    public void setTexto11(String texto11) {
        this.texto11 = texto11;
    }

    @Override
    public String toString() {
        // Appends every slot in numeric order, including unset ones, which print as 'null'.
        // Nothing is truncated, so the output grows with the text stored.
        final StringBuilder sb = new StringBuilder("TextoLibre{");
        sb.append("texto1='").append(texto1).append('\'');
        sb.append(", texto2='").append(texto2).append('\'');
        sb.append(", texto3='").append(texto3).append('\'');
        sb.append(", texto4='").append(texto4).append('\'');
        sb.append(", texto5='").append(texto5).append('\'');
        sb.append(", texto6='").append(texto6).append('\'');
        sb.append(", texto7='").append(texto7).append('\'');
        sb.append(", texto8='").append(texto8).append('\'');
        sb.append(", texto9='").append(texto9).append('\'');
        sb.append(", texto10='").append(texto10).append('\'');
        sb.append(", texto11='").append(texto11).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
