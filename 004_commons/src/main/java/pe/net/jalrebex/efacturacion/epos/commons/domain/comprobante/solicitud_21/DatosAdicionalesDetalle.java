/*
 * Carries two optional strings attached to a detail line, each limited in length only when
 * present.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Size;

/**
 * Datos adicionales de un detalle: placa y partida arancelaria.
 *
 */
public class DatosAdicionalesDetalle {

    /**
     * min 0 lets an empty string pass; null passes as well, and 16 characters fail.
     */
    @Size(min = 0, max = 15, message = "{datosAdicionalesDetalle.placa.longitud}")
    private String placa;

    /**
     * When set, it must have exactly 6 characters: an empty string and 7 characters both fail, and
     * null passes.
     */
    @Size(min = 6, max = 6, message = "{datosAdicionalesDetalle.partidaArancelaria.longitud}")
    private String partidaArancelaria;

    public String getPartidaArancelaria() {
        return partidaArancelaria;
    }

    public void setPartidaArancelaria(String partidaArancelaria) {
        this.partidaArancelaria = partidaArancelaria;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DatosAdicionalesDetalle{");
        sb.append("placa='").append(placa).append('\'');
        sb.append("partidaArancelaria='").append(partidaArancelaria).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
