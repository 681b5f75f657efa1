/*
 * Turns objects into JSON text and back with Jackson, every call sharing one static mapper.
 */
package com.braronor.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON conversions over one shared ObjectMapper.
 */
public final class StringUtil {

	/**
	 * Jackson's ObjectMapper is thread-safe once configured, so one instance serves all callers.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private StringUtil() {
	}

	public static String objectToJsonString(Object object) throws JsonProcessingException {
		return MAPPER.writeValueAsString(object);
	}

	/**
	 * The TypeReference keeps generic element types, such as List<Long>; malformed text throws
	 * IOException.
	 */
	public static <T> T jsonStringToObject(TypeReference<T> type, String json) throws IOException {
		return MAPPER.readValue(json, type);
	}
}
