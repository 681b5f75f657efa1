/*
 * A serializable bean that pairs a column id with the Comparison applied to it, exposed only
 * through getters and setters.
 */
package com.braronor.report.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Jackson leaves out null properties, so an unset comparison is not written, while columnId is
 * primitive and always appears.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FilterComparison implements Serializable {

	private static final long serialVersionUID = 8726609762115589638L;

	/**
	 * Primitive, so it reads as zero until set.
	 */
	private long columnId;
	
	private Comparison comparison;

	public long getColumnId() {
		return columnId;
	}

	public void setColumnId(long columnId) {
		this.columnId = columnId;
	}

	public Comparison getComparison() {
		return comparison;
	}

	public void setComparison(Comparison comparison) {
		this.comparison = comparison;
	}

}
