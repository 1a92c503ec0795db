/*
 * Immutable holder for one leaflet's tip link, teaser image address and date range, which
 * LeafletViewLegacy.bind reads to load the teaser and to open the tip catalogue.
 */
package com.zalrelio.zalrelio.offer.main.adapters;

public class LeafletData {

	private final String mTipUrl;
	private final String mTipTeaser;
	private final String mDateFrom;
	private final String mDateTo;

	/**
	 * Stores the four values as given, with no null check; each getter returns its value
	 * unchanged.
	 */
	public LeafletData(String tipUrl, String tipTeaser, String dateFrom, String dateTo) {
		this.mTipUrl = tipUrl;
		this.mTipTeaser = tipTeaser;
		this.mDateFrom = dateFrom;
		this.mDateTo = dateTo;
	}

	public String getDateFrom() {
		return this.mDateFrom;
	}

	public String getDateTo() {
		return this.mDateTo;
	}

	public String getTipTeaser() {
		return this.mTipTeaser;
	}

	public String getTipUrl() {
		return this.mTipUrl;
	}
}
