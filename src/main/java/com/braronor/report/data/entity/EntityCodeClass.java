/*
 * Maps entity classes to enum constants by fully qualified type name; get scans the constants and
 * returns the match, or null for an unlisted class.
 */
package com.braronor.report.data.entity;

import java.util.Objects;

public enum EntityCodeClass {

	SERVICE_COMMISSION(ServiceCommission.class.getTypeName());
	
	private String name;
	
	EntityCodeClass(String name) {
		this.name = name;
	}
	
	public static EntityCodeClass get(Class<?> type) {
		for (EntityCodeClass cl : values()) {
			if (Objects.equals(cl.name, type.getTypeName())) {
				return cl;
			}
		}
		return null;
	}
}
