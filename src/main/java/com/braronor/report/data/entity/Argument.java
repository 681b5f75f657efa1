/*
 * Maps the arguments table to an entity holding a free-text value and an id the database assigns.
 */
package com.braronor.report.data.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A stored argument value; ArgumentDAO keeps one row per value.
 */
@Entity
@Table(name = "arguments")
public class Argument {

	/**
	 * IDENTITY generation leaves id at 0 on a new object until its row is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	private String value;

	public long getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
