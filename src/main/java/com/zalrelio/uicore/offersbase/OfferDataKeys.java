/*
 * Shared string keys for offer data, position, category and type values.
 */
package com.zalrelio.uicore.offersbase;

public class OfferDataKeys {

	public static String DATA_KEY = "data";
	public static String POSITION_KEY = "position";
	public static String CATEGORY_KEY = "category";
	public static String TYPE_KEY = "type";
}
