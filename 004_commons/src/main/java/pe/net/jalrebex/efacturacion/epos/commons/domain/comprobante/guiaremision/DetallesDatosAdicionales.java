/*
 * Top level of the additional-data tree: a header block under key DADIC and a list of groups under
 * DAGRU. Each group is a DetallesDatosAdicionalesGrupo, so validation cascades from here through
 * the groups down to their labels.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DetallesDatosAdicionales implements Serializable {

	private static final long serialVersionUID = 660007L;
	
	@JsonProperty("DADIC")
	@NotNull(message = "{detallesDatosAdicionales.datosAdicionales.vacio}")
	@Valid
	private DatosAdicionales datosAdicionales;
	
	@JsonProperty("DAGRU")
	@NotNull(message = "{detallesDatosAdicionales.lsGrupos.vacio}")
	@Valid
	private List<DetallesDatosAdicionalesGrupo> lsGrupos;

	public DatosAdicionales getDatosAdicionales() {
		return datosAdicionales;
	}

	public void setDatosAdicionales(DatosAdicionales datosAdicionales) {
		this.datosAdicionales = datosAdicionales;
	}

	public List<DetallesDatosAdicionalesGrupo> getLsGrupos() {
		return lsGrupos;
	}

	public void setLsGrupos(List<DetallesDatosAdicionalesGrupo> lsGrupos) {
		this.lsGrupos = lsGrupos;
	}

}
