/*
 * Maps the customers table to an entity with only an identity id; tests save it before a binding
 * refers to it.
 */
package com.braronor.report.data.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A customer shared by denormalized bindings.
 */
@Entity
@Table(name = "customers")
public class ServiceCustomer {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	public long getId() {
		return id;
	}
}
