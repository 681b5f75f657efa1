/*
 * Enumerates sixteen statuses, with five error states that mirror base ones, such as
 * BOOKING_ERROR.
 */
package com.braronor.report.data.model;

public enum Status {
	
	VIEW, NEW, BOOKING, CANCEL, CANCEL_NEW, CANCEL_BOOKING, CANCEL_CONFIRM, CONFIRM, RETURN,
	NEW_ERROR, BOOKING_ERROR, CANCEL_ERROR, CONFIRM_ERROR, RETURN_ERROR,
	REMOVE, UNAVAILABLE

}
