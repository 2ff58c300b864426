package com.fensario.wireconnect.services;

import java.text.NumberFormat;

/**
 * Text related utilities.
 */
public class TextUtils {

	/**
	 * A shared NumberFormat is not thread safe, so calls should stay on one thread.
	 */
	private static final NumberFormat FORMATTER;

	static {
		// Uses the default locale at class load time for separators.
		FORMATTER = NumberFormat.getNumberInstance();
		// Both limits at zero round fractions away, so 1234.6 formats as "1,235" in an English
		// locale.
		FORMATTER.setMinimumFractionDigits(0);
		FORMATTER.setMaximumFractionDigits(0);
	}

	private TextUtils() {
	}

	/**
	 * Format an integer value with a thousand separator.
	 * @param number the number to format.
	 * @return the formated number.
	 */
	public static String numberStyle(int number) {
		return FORMATTER.format(number);
	}

	/**
	 * Format a float value with a thousand separator and no fraction digits.
	 * @param number the number to format.
	 * @return the formated number.
	 */
	public static String numberFloatStyle(float number) {
		return FORMATTER.format(number);
	}

}
