/*
 * JPA converter that writes a list of longs as a JSON string and reads it back into a List<Long>
 * through StringUtil.
 */
package com.braronor.report.data.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.braronor.util.StringUtil;

import java.io.IOException;
import java.util.List;

import javax.persistence.AttributeConverter;

public class JsonListLongConverter implements AttributeConverter<List<Long>, String> {

	@Override
	public String convertToDatabaseColumn(List<Long> list) {
		if (list == null) {
			return null;
		}
		try {
			return StringUtil.objectToJsonString(list);
		} catch (JsonProcessingException e) {
			// Both directions map null to null and turn any parse or write error into null instead
			// of throwing.
			return null;
		}
	}

	@Override
	public List<Long> convertToEntityAttribute(String value) {
		if (value == null) {
			return null;
		}
		try {
			return StringUtil.jsonStringToObject(new TypeReference<List<Long>>() {}, value);
		} catch (IOException e) {
			return null;
		}
	}
}
