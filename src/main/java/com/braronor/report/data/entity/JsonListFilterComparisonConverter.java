/*
 * JPA converter that stores a FilterComparison list as a JSON string and rebuilds it on load
 * through StringUtil's JSON helpers.
 */
package com.braronor.report.data.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.braronor.report.data.model.FilterComparison;
import com.braronor.util.StringUtil;

import java.io.IOException;
import java.util.List;

import javax.persistence.AttributeConverter;

public class JsonListFilterComparisonConverter implements AttributeConverter<List<FilterComparison>, String> {

	@Override
	public String convertToDatabaseColumn(List<FilterComparison> list) {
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
	public List<FilterComparison> convertToEntityAttribute(String value) {
		if (value == null) {
			return null;
		}
		try {
			return StringUtil.jsonStringToObject(new TypeReference<List<FilterComparison>>() {}, value);
		} catch (IOException e) {
			return null;
		}
	}
}
