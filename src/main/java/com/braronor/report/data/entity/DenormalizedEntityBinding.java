/*
 * Hibernate entity for the "binding" table that ties one service to its commissions and,
 * optionally, a customer and a trip under a composite BindingId key. The service and commission
 * children are cascaded and orphan-removed, so they are saved and deleted with the binding, while
 * customer and trip are only referenced. Every association is eagerly join-fetched, so loading a
 * binding pulls its whole graph in one query.
 */
package com.braronor.report.data.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "binding")
public class DenormalizedEntityBinding implements Serializable {

	private static final long serialVersionUID = -7552671456149635782L;
	
	@EmbeddedId
	private BindingId id;
	
	/**
	 * Defaults to the moment the object is constructed; a value loaded from the database or passed
	 * to setCreated replaces it.
	 */
	private Date created = new Date();
	
	/**
	 * All operations cascade to the service, and a service unlinked from its binding is deleted;
	 * the foreign key is service_id on the binding row.
	 */
	@OneToOne(fetch = FetchType.EAGER, orphanRemoval = true)
	@Fetch(FetchMode.JOIN)
	@Cascade(CascadeType.ALL)
	@JoinColumn(name = "service_id")
	private DenormalizedService service;
	
	/**
	 * With a join column on a one-to-many, the binding_id foreign key sits in the commissions
	 * table, and commissions removed from this list are deleted.
	 */
	@OneToMany(fetch = FetchType.EAGER, orphanRemoval = true)
	@Fetch(FetchMode.JOIN)
	@Cascade(CascadeType.ALL)
	@JoinColumn(name = "binding_id")
	private List<ServiceCommission> commissions;
	
	/**
	 * No cascade here, so the customer must already be persistent; a null customer leaves
	 * customer_id empty.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "customer_id", nullable = true)
	private ServiceCustomer customer;
	
	@ManyToOne(fetch = FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "trip_id", nullable = true)
	private ServiceTrip trip;

	public BindingId getId() {
		return id;
	}

	public void setId(BindingId id) {
		this.id = id;
	}

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public DenormalizedService getService() {
		return service;
	}

	public void setService(DenormalizedService service) {
		this.service = service;
	}

	public List<ServiceCommission> getCommissions() {
		return commissions;
	}

	public void setCommissions(List<ServiceCommission> commissions) {
		this.commissions = commissions;
	}
	
	/**
	 * The list starts null, so setCommissions or a load from the database must come before this
	 * call.
	 */
	public void addCommission(ServiceCommission commission) {
		this.commissions.add(commission);
	}

	public ServiceCustomer getCustomer() {
		return customer;
	}

	public void setCustomer(ServiceCustomer customer) {
		this.customer = customer;
	}

	public ServiceTrip getTrip() {
		return trip;
	}

	public void setTrip(ServiceTrip trip) {
		this.trip = trip;
	}
}
