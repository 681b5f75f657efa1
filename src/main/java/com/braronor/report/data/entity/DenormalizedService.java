/*
 * Maps the services table to an entity whose only field is an id generated by the database on
 * insert.
 */
package com.braronor.report.data.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The service owned by a denormalized binding.
 */
@Entity
@Table(name = "services")
public class DenormalizedService {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	public long getId() {
		return id;
	}
}
