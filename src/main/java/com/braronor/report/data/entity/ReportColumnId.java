/*
 * Embeddable composite key of a report-column link, made of the two row ids. Value-based equals
 * and hashCode let Hibernate compare keys and let links be kept in hash sets.
 */
package com.braronor.report.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreType;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

@Embeddable
@JsonIgnoreType
public class ReportColumnId implements Serializable {

	private static final long serialVersionUID = 4878342815152365345L;

	@javax.persistence.Column(name = "report_id")
	private long reportId;

	@javax.persistence.Column(name = "column_id")
	private long columnId;

	public ReportColumnId() {
	}

	public ReportColumnId(long reportId, long columnId) {
		this.reportId = reportId;
		this.columnId = columnId;
	}

	public long getReportId() {
		return reportId;
	}

	public void setReportId(long reportId) {
		this.reportId = reportId;
	}

	public long getColumnId() {
		return columnId;
	}

	public void setColumnId(long columnId) {
		this.columnId = columnId;
	}

	/**
	 * Two keys are equal only when both reportId and columnId match; any other type, including
	 * null, is unequal.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ReportColumnId)) {
			return false;
		}
		ReportColumnId id = (ReportColumnId) other;
		return id.reportId == reportId && id.columnId == columnId;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, keeping both consistent.
		return Objects.hash(reportId, columnId);
	}
}
