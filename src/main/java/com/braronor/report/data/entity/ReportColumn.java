/*
 * Audited join entity linking one Report to one Column under a composite ReportColumnId key.
 * MapsId ties the key's reportId and columnId to the two associations, and saves and updates
 * cascade to both ends. The class is ignored by Jackson wherever it appears as a property type.
 */
package com.braronor.report.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreType;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.envers.Audited;

@Entity
@Table(name = "report_columns")
@Audited
@JsonIgnoreType
public class ReportColumn {

	@EmbeddedId
	private ReportColumnId id;

	/**
	 * MapsId makes this association supply the reportId part of the key, so the key and the
	 * reference must name the same report.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	@Cascade({CascadeType.SAVE_UPDATE})
	@MapsId("reportId")
	private Report report;

	@ManyToOne(fetch = FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	@Cascade({CascadeType.SAVE_UPDATE})
	@MapsId("columnId")
	private Column column;

	public ReportColumn() {
	}

	public ReportColumn(ReportColumnId id) {
		this.id = id;
	}

	/**
	 * The key is taken from the ids the report and column hold at this moment, so it matches them
	 * only if both ids are already set.
	 */
	public ReportColumn(Report report, Column column) {
		this.id = new ReportColumnId(report.getId(), column.getId());
		this.report = report;
		this.column = column;
	}

	public ReportColumnId getId() {
		return id;
	}

	public void setId(ReportColumnId id) {
		this.id = id;
	}

	public Report getReport() {
		return report;
	}

	public void setReport(Report report) {
		this.report = report;
	}

	public Column getColumn() {
		return column;
	}

	public void setColumn(Column column) {
		this.column = column;
	}
}
