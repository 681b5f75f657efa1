/*
 * Enumerates five map types as plain constants with no extra state.
 */
package com.braronor.report.data.model;

public enum MapType {

	GEO,
	CARRIER,
	INSURANCE,
	BUS,
	TARIFF
	
}
