/*
 * Pairs a concept label with an amount, both kept as Strings; the amount is not parsed or
 * validated here.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoDatosConcept
{
	private String concept;
	private String amount;
	
	public void setConcept(String concept) {
		this.concept = concept;
	}

	public String getConcept() {
		return concept;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}


}
