/*
 * BeanIO string type handler that can trim parsed text and map an empty result to null, and
 * formats any value with toString. With the defaults, trim off and nullIfEmpty on, "  " parses as
 * "  ", and it becomes null only once trim is turned on.
 */
package pe.net.jalrebex.efacturacion.epos.support.beanio.converter;

import org.beanio.types.TypeConversionException;
import org.beanio.types.TypeHandler;

public class DefaultStringTypeConverter implements TypeHandler {
	private boolean trim = false;
	private boolean nullIfEmpty = true;

	public DefaultStringTypeConverter() {
		
	}
	
	@Override
	public Object parse(String text) throws TypeConversionException {
		// Text is trimmed when trim is set. An empty result maps to null when nullIfEmpty is set.
		if(text != null && trim) {
			text = text.trim();
		}
		if(nullIfEmpty && text != null && text.length() == 0) {
			return null;
		}
		return text;
	}

	@Override
	public String format(Object value) {
		// A null value formats as null, so BeanIO's own handling of missing fields applies.
		return value == null ? null : value.toString();
	}

	@Override
	public Class<?> getType() {
		return String.class;
	}

	public boolean isTrim() {
		return trim;
	}

	public void setTrim(boolean trim) {
		this.trim = trim;
	}

	public boolean isNullIfEmpty() {
		return nullIfEmpty;
	}

	public void setNullIfEmpty(boolean nullIfEmpty) {
		this.nullIfEmpty = nullIfEmpty;
	}

}
