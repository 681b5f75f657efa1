package com.braronor.report.data.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Key of a denormalized binding; one part, since commissions refer to it by the single
 * binding_id column.
 */
@Embeddable
public class BindingId implements Serializable {

	private static final long serialVersionUID = 2163207795405181207L;

	private long id;

	/**
	 * Hibernate needs the no-argument constructor to build the key when it loads rows.
	 */
	public BindingId() {
	}

	public BindingId(long id) {
		this.id = id;
	}

	/**
	 * Equality and hash use only id, so equal keys hit the same session cache entry.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof BindingId && ((BindingId) other).id == id;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}
}
