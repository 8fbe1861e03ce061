package com.dalrozo.vj.utils;

import java.util.Locale;

/**
 * A reward amount with two decimals, e.g. "0.5" gives "0.50".
 */
public class MoneyFormat {
	public static String format(String amount) {
		return String.format(Locale.US, "%.2f", Double.parseDouble(amount));
	}
}
