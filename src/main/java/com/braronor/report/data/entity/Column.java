package com.braronor.report.data.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.envers.Audited;

/**
 * A report column, audited since the audited ReportColumn points at it; COLUMN is reserved in
 * MariaDB, hence the table name.
 */
@Entity
@Table(name = "columns")
@Audited
public class Column {

	/**
	 * IDENTITY: the insert assigns the id, so getId returns 0 until the column is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	public long getId() {
		return id;
	}
}
