/*
 * Hibernate entity for the "commissions" table: one commission row with a code and four BigDecimal
 * amounts, keyed by a database-generated identity id. It implements MappedData through getCode,
 * and DenormalizedEntityBinding holds these rows as cascaded children linked by a binding_id
 * column.
 */
package com.braronor.report.data.entity;

import com.braronor.report.data.model.MappedData;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "commissions")
public class ServiceCommission implements Serializable, MappedData {

	private static final long serialVersionUID = 4496844424176883228L;

	/**
	 * The database assigns this value on insert, so a new commission reads 0 until it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;
	
	private String code;
	
	/**
	 * BigDecimal keeps monetary amounts exact, with no binary rounding.
	 */
	private BigDecimal inValue;
	
	private BigDecimal fromValue;
	
	private BigDecimal outValue;
	
	private BigDecimal vat;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Satisfies MappedData, so the commission code is readable through that interface.
	 */
	@Override
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public BigDecimal getInValue() {
		return inValue;
	}

	public void setInValue(BigDecimal inValue) {
		this.inValue = inValue;
	}

	public BigDecimal getFromValue() {
		return fromValue;
	}

	public void setFromValue(BigDecimal fromValue) {
		this.fromValue = fromValue;
	}

	public BigDecimal getOutValue() {
		return outValue;
	}

	public void setOutValue(BigDecimal outValue) {
		this.outValue = outValue;
	}

	public BigDecimal getVat() {
		return vat;
	}

	public void setVat(BigDecimal vat) {
		this.vat = vat;
	}
}
