/*
 * Provides fifteen numbered free-text slots, textoLibre1 to textoLibre15, each with its own getter
 * and setter. The slots are separate fields rather than an array or list, so code that picks a
 * slot by number must name the accessor directly. Adding a sixteenth slot means adding a field and
 * both accessors. The slots are independent: setting slot 3 leaves slots 1 and 2 null if they were
 * never set, and nothing counts how many are filled.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoTexto {
	/**
	 * Null means the setter was never called or was called with null, while an empty string is
	 * stored as given, so readers that treat both as blank must check for each.
	 */
	private String textoLibre1;
	private String textoLibre2;
	private String textoLibre3;
	private String textoLibre4;
	private String textoLibre5;
	private String textoLibre6;
	private String textoLibre7;
	private String textoLibre8;
	private String textoLibre9;
	private String textoLibre10;
	private String textoLibre11;
	private String textoLibre12;
	private String textoLibre13;
	private String textoLibre14;
	private String textoLibre15;

	public String getTextoLibre1() {
		return textoLibre1;
	}

	public void setTextoLibre1(String textoLibre1) {
		this.textoLibre1 = textoLibre1;
	}

	public String getTextoLibre2() {
		return textoLibre2;
	}

	public void setTextoLibre2(String textoLibre2) {
		this.textoLibre2 = textoLibre2;
	}

	public String getTextoLibre3() {
		return textoLibre3;
	}

	public void setTextoLibre3(String textoLibre3) {
		this.textoLibre3 = textoLibre3;
	}

	/**
	 * For slot 4 the setter comes before the getter, unlike the other slots; declaration order has
	 * no effect.
	 */
	public void setTextoLibre4(String textoLibre4) {
		this.textoLibre4 = textoLibre4;
	}

	public String getTextoLibre4() {
		return textoLibre4;
	}

	public String getTextoLibre5() {
		return textoLibre5;
	}

	public void setTextoLibre5(String textoLibre5) {
		this.textoLibre5 = textoLibre5;
	}

	public String getTextoLibre6() {
		return textoLibre6;
	}

	public void setTextoLibre6(String textoLibre6) {
		this.textoLibre6 = textoLibre6;
	}

	public String getTextoLibre7() {
		return textoLibre7;
	}

	public void setTextoLibre7(String textoLibre7) {
		this.textoLibre7 = textoLibre7;
	}

	public String getTextoLibre8() {
		return textoLibre8;
	}

	public void setTextoLibre8(String textoLibre8) {
		this.textoLibre8 = textoLibre8;
	}

	public String getTextoLibre9() {
		return textoLibre9;
	}

	public void setTextoLibre9(String textoLibre9) {
		this.textoLibre9 = textoLibre9;
	}

	public String getTextoLibre10() {
		return textoLibre10;
	}

	public void setTextoLibre10(String textoLibre10) {
		this.textoLibre10 = textoLibre10;
	}

	public String getTextoLibre11() {
		return textoLibre11;
	}

	public void setTextoLibre11(String textoLibre11) {
		this.textoLibre11 = textoLibre11;
	}

	public String getTextoLibre12() {
		return textoLibre12;
	}

	public void setTextoLibre12(String textoLibre12) {
		this.textoLibre12 = textoLibre12;
	}

	public String getTextoLibre13() {
		return textoLibre13;
	}

	public void setTextoLibre13(String textoLibre13) {
		this.textoLibre13 = textoLibre13;
	}

	public String getTextoLibre14() {
		return textoLibre14;
	}

	public void setTextoLibre14(String textoLibre14) {
		this.textoLibre14 = textoLibre14;
	}

	public String getTextoLibre15() {
		return textoLibre15;
	}

	public void setTextoLibre15(String textoLibre15) {
		this.textoLibre15 = textoLibre15;
	}


}
