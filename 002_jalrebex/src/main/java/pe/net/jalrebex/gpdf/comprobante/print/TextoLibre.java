package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * Clase de Entidad para utilizar textos libres con comprobantes y que puedan imprimirse
 */
public class TextoLibre {

	/**
	 * Fifteen independent slots, textoLibre1 to textoLibre15, each null until set. There is no
	 * array or indexed access, so code that fills or reads them must name each accessor. Adding a
	 * sixteenth slot means a new field plus its own getter and setter.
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

	/**
	 * Leaves all fifteen slots null. Callers set only the ones they need, and unset slots read
	 * back as null, not as empty strings.
	 */
	public TextoLibre() {
	}

	/**
	 * @return the textoLibre1
	 */
	public String getTextoLibre1() {
		return textoLibre1;
	}

	/**
	 * @param textoLibre1
	 *            the textoLibre1 to set
	 */
	public void setTextoLibre1(String textoLibre1) {
		// No trimming, length limit or null check is applied here or in the other fourteen
		// setters; the text is stored and returned unchanged.
		this.textoLibre1 = textoLibre1;
	}

	/**
	 * @return the textoLibre2
	 */
	public String getTextoLibre2() {
		return textoLibre2;
	}

	/**
	 * @param textoLibre2
	 *            the textoLibre2 to set
	 */
	public void setTextoLibre2(String textoLibre2) {
		this.textoLibre2 = textoLibre2;
	}

	/**
	 * @return the textoLibre3
	 */
	public String getTextoLibre3() {
		return textoLibre3;
	}

	/**
	 * @param textoLibre3
	 *            the textoLibre3 to set
	 */
	public void setTextoLibre3(String textoLibre3) {
		this.textoLibre3 = textoLibre3;
	}

	/**
	 * @return the textoLibre4
	 */
	public String getTextoLibre4() {
		return textoLibre4;
	}

	/**
	 * @param textoLibre4
	 *            the textoLibre4 to set
	 */
	public void setTextoLibre4(String textoLibre4) {
		this.textoLibre4 = textoLibre4;
	}

	/**
	 * @return the textoLibre5
	 */
	public String getTextoLibre5() {
		return textoLibre5;
	}

	/**
	 * @param textoLibre5
	 *            the textoLibre5 to set
	 */
	public void setTextoLibre5(String textoLibre5) {
		this.textoLibre5 = textoLibre5;
	}

	/**
	 * @return the textoLibre6
	 */
	public String getTextoLibre6() {
		return textoLibre6;
	}

	/**
	 * @param textoLibre6
	 *            the textoLibre6 to set
	 */
	public void setTextoLibre6(String textoLibre6) {
		this.textoLibre6 = textoLibre6;
	}

	/**
	 * @return the textoLibre7
	 */
	public String getTextoLibre7() {
		return textoLibre7;
	}

	/**
	 * @param textoLibre7
	 *            the textoLibre7 to set
	 */
	public void setTextoLibre7(String textoLibre7) {
		this.textoLibre7 = textoLibre7;
	}

	/**
	 * @return the textoLibre8
	 */
	public String getTextoLibre8() {
		return textoLibre8;
	}

	/**
	 * @param textoLibre8
	 *            the textoLibre8 to set
	 */
	public void setTextoLibre8(String textoLibre8) {
		this.textoLibre8 = textoLibre8;
	}

	/**
	 * @return the textoLibre9
	 */
	public String getTextoLibre9() {
		return textoLibre9;
	}

	/**
	 * @param textoLibre9
	 *            the textoLibre9 to set
	 */
	public void setTextoLibre9(String textoLibre9) {
		this.textoLibre9 = textoLibre9;
	}

	/**
	 * @return the textoLibre10
	 */
	public String getTextoLibre10() {
		return textoLibre10;
	}

	/**
	 * @param textoLibre10
	 *            the textoLibre10 to set
	 */
	public void setTextoLibre10(String textoLibre10) {
		this.textoLibre10 = textoLibre10;
	}

	/**
	 * @return the textoLibre11
	 */
	public String getTextoLibre11() {
		return textoLibre11;
	}

	/**
	 * @param textoLibre11
	 *            the textoLibre11 to set
	 */
	public void setTextoLibre11(String textoLibre11) {
		this.textoLibre11 = textoLibre11;
	}

	/**
	 * @return the textoLibre12
	 */
	public String getTextoLibre12() {
		return textoLibre12;
	}

	/**
	 * @param textoLibre12
	 *            the textoLibre12 to set
	 */
	public void setTextoLibre12(String textoLibre12) {
		this.textoLibre12 = textoLibre12;
	}

	/**
	 * @return the textoLibre13
	 */
	public String getTextoLibre13() {
		return textoLibre13;
	}

	/**
	 * @param textoLibre13
	 *            the textoLibre13 to set
	 */
	public void setTextoLibre13(String textoLibre13) {
		this.textoLibre13 = textoLibre13;
	}

	/**
	 * @return the textoLibre14
	 */
	public String getTextoLibre14() {
		return textoLibre14;
	}

	/**
	 * @param textoLibre14
	 *            the textoLibre14 to set
	 */
	public void setTextoLibre14(String textoLibre14) {
		this.textoLibre14 = textoLibre14;
	}

	/**
	 * @return the textoLibre15
	 */
	public String getTextoLibre15() {
		return textoLibre15;
	}

	/**
	 * @param textoLibre15
	 *            the textoLibre15 to set
	 */
	public void setTextoLibre15(String textoLibre15) {
		this.textoLibre15 = textoLibre15;
	}

}
