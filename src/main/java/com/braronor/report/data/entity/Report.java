/*
 * Audited Hibernate entity for a report definition: a unique code, a name, optional large header
 * and footer text, and several list settings stored as JSON columns through the converters. Its
 * columns are linked through ReportColumn rows, which it owns by cascade and orphan removal. A
 * transient columns set is derived lazily from those links on first read.
 */
package com.braronor.report.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.braronor.report.data.model.FilterComparison;
import com.braronor.report.data.model.Status;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.envers.Audited;

@Entity
@Table(name = "reports")
@Audited
public class Report implements Serializable {

	private static final long serialVersionUID = -4914085112470763586L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	/**
	 * The code must be present and unique across reports; setCode normalizes it before it is
	 * stored.
	 */
	@javax.persistence.Column(nullable = false, unique = true)
	private String code;

	private String name;

	@Lob
	@javax.persistence.Column(nullable = true)
	private String header;

	@Lob
	@javax.persistence.Column(nullable = true)
	private String footer;

	/**
	 * Timestamps kept in the database but left out of JSON output.
	 */
	@JsonIgnore
	private Date updated;
	@JsonIgnore
	private Date calculated;

	/**
	 * Each list below is stored as JSON text in a json-typed column, converted by the matching
	 * AttributeConverter; null lists stay null.
	 */
	@javax.persistence.Column(nullable = true, columnDefinition = "json")
	@Convert(converter = JsonListLongConverter.class)
	private List<Long> columnsOrder;

	@javax.persistence.Column(nullable = true, columnDefinition = "json")
	@Convert(converter = JsonListFilterComparisonConverter.class)
	private List<FilterComparison> columnsFilter;
	
	@javax.persistence.Column(nullable = true, columnDefinition = "json")
	@Convert(converter = JsonListStatusConverter.class)
	private List<Status> usedStatuses;

	@javax.persistence.Column(nullable = true, columnDefinition = "json")
	@Convert(converter = JsonListLongConverter.class)
	private List<Long> columnsSequence;

	/**
	 * ReportColumn holds the foreign key through its report field; all operations cascade to the
	 * links, and a link removed from this set is deleted.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "report", orphanRemoval = true)
	@Fetch(FetchMode.JOIN)
	@Cascade({ CascadeType.ALL })
	@JsonIgnore
	private Set<ReportColumn> reportColumns;
	
	/**
	 * Not persisted; filled from reportColumns by getColumns or set directly.
	 */
	@Transient
	private Set<Column> columns;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		// Every run of characters other than letters, digits and underscore collapses to one
		// underscore, for example "Sales report - Q1" becomes "Sales_report_Q1".
		if (code != null) {
			code = code.replaceAll("\\W+", "_");
		}
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public Date getUpdated() {
		return updated;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	public Date getCalculated() {
		return calculated;
	}

	public void setCalculated(Date calculated) {
		this.calculated = calculated;
	}

	public List<Long> getColumnsOrder() {
		return columnsOrder;
	}

	public void setColumnsOrder(List<Long> columnsOrder) {
		this.columnsOrder = columnsOrder;
	}

	public List<FilterComparison> getColumnsFilter() {
		return columnsFilter;
	}

	public void setColumnsFilter(List<FilterComparison> columnsFilter) {
		this.columnsFilter = columnsFilter;
	}

	public List<Status> getUsedStatuses() {
		return usedStatuses;
	}

	public void setUsedStatuses(List<Status> usedStatuses) {
		this.usedStatuses = usedStatuses;
	}

	public List<Long> getColumnsSequence() {
		return columnsSequence;
	}

	public void setColumnsSequence(List<Long> columnsSequence) {
		this.columnsSequence = columnsSequence;
	}

	public Set<ReportColumn> getReportColumns() {
		return reportColumns;
	}

	public void setReportColumns(Set<ReportColumn> reportColumns) {
		this.reportColumns = reportColumns;
	}

	public Set<Column> getColumns() {
		// Rebuilt only when the cached set is null or empty and links exist, so a non-empty set
		// from setColumns is returned as is; with no links, a non-empty set is rebuilt as empty
		// again on every call.
		if ((columns == null || columns.isEmpty()) && getReportColumns() != null) {
			columns = new HashSet<>(reportColumns.size());
			for (ReportColumn reportColumn : getReportColumns()) {
				columns.add(reportColumn.getColumn());
			}
		}
		return columns;
	}

	public void setColumns(Set<Column> columns) {
		this.columns = columns;
	}
}
