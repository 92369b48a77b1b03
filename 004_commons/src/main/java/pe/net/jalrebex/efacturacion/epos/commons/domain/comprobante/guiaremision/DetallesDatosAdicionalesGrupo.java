package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * One group of additional data: the group header under key DAGRU and its list of labels under
 * DAETQ. It appears as an element of DetallesDatosAdicionales.lsGrupos, and is validated in
 * cascade from there.
 */
public class DetallesDatosAdicionalesGrupo implements Serializable {

	private static final long serialVersionUID = 660007L;
	
	@JsonProperty("DAGRU")
	@NotNull(message = "{detallesDatosAdicionalesGrupo.grupo.vacio}")
	@Valid
	private DatosAdicionalesGrupo grupo;
	
	@JsonProperty("DAETQ")
	@NotNull(message = "{detallesDatosAdicionalesGrupo.lsEtiquetas.vacio}")
	@Valid
	private List<DatosAdicionalesEtiquetas> lsEtiquetas;

	public DatosAdicionalesGrupo getGrupo() {
		return grupo;
	}

	public void setGrupo(DatosAdicionalesGrupo grupo) {
		this.grupo = grupo;
	}

	public List<DatosAdicionalesEtiquetas> getLsEtiquetas() {
		return lsEtiquetas;
	}

	public void setLsEtiquetas(List<DatosAdicionalesEtiquetas> lsEtiquetas) {
		this.lsEtiquetas = lsEtiquetas;
	}

}
