/*
 * Contract for data that exposes a string code through getCode.
 */
package com.braronor.report.data.model;

public interface MappedData {
	
	String getCode();

}
