/*
 * Both fields are checked by Bean Validation, but only the code is mandatory. The value may be
 * left out.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Additional property of an SFS request: a code and its value.
 */
public class PropiedadesAdicionales {

    /**
     * Required and 1 to 4 characters long. A 4-character code passes, a 5-character code fails
     * with the longitud key, and null fails with the vacio key.
     */
    @NotNull(message = "{propiedadesAdicionales.codigo.vacio}")
    @Size(min = 1, max = 4, message = "{propiedadesAdicionales.codigo.longitud}")
    private String codigo;

    @Size(min = 0, max = 500, message = "{propiedadesAdicionales.valor.longitud}")
    private String valor;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PropiedadesAdicionales{");
        sb.append("codigo='").append(codigo).append('\'');
        sb.append(", valor='").append(valor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
