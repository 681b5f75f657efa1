/*
 * Lists the eight comparison operators that a FilterComparison can hold.
 */
package com.braronor.report.data.model;

public enum Comparison {
	
	GREATE, LESS, EQUAL, GREATE_EQUAL, LESS_EQUAL, NOT_EQUAL, LIKE, IN;

}
