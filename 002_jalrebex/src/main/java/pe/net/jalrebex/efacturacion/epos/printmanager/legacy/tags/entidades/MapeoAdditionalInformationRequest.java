package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Order number and order date of the request, both as raw text.
 */
public class MapeoAdditionalInformationRequest {
	private String nroPedido;
	private String fechaPedido;

	public String getNroPedido() {
		return nroPedido;
	}

	public void setNroPedido(String nroPedido) {
		this.nroPedido = nroPedido;
	}

	public String getFechaPedido() {
		return fechaPedido;
	}

	public void setFechaPedido(String fechaPedido) {
		this.fechaPedido = fechaPedido;
	}
}
