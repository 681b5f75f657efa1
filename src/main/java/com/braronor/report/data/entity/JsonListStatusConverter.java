/*
 * JPA converter that keeps a Status list in one JSON column, serialising it with StringUtil and
 * reading it back with a typed reference.
 */
package com.braronor.report.data.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.braronor.report.data.model.Status;
import com.braronor.util.StringUtil;

import java.io.IOException;
import java.util.List;

import javax.persistence.AttributeConverter;

public class JsonListStatusConverter implements AttributeConverter<List<Status>, String> {

	@Override
	public String convertToDatabaseColumn(List<Status> list) {
		if (list == null) {
			return null;
		}
		try {
			return StringUtil.objectToJsonString(list);
		} catch (JsonProcessingException e) {
			return null;
		}
	}

	@Override
	public List<Status> convertToEntityAttribute(String value) {
		if (value == null) {
			return null;
		}
		try {
			return StringUtil.jsonStringToObject(new TypeReference<List<Status>>() {}, value);
		} catch (IOException e) {
			return null;
		}
	}
}
