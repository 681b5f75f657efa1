/*
 * Tests ArgumentDAO against the database wired by DataConfig: lookup by id and listing, one stored
 * row per value whether saved singly or as a list, and null from findByValue when a value is
 * absent or stored twice. Values carry System.nanoTime() so tests and repeated runs on the same
 * schema don't collide.
 */
package com.braronor.report.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braronor.report.data.dao.ArgumentDAO;
import com.braronor.report.data.entity.Argument;

import java.util.List;

import org.junit.jupiter.api.Test;

class ArgumentDAOTest extends DataTestSupport {

	private final ArgumentDAO arguments = CONTEXT.getBean(ArgumentDAO.class);

	private static Argument argument(String value) {
		Argument argument = new Argument();
		argument.setValue(value);
		return argument;
	}

	/**
	 * Counts by scanning getAll, because findByValue gives null rather than a count when a value
	 * is duplicated.
	 */
	private long rows(String value) {
		return arguments.getAll().stream().filter(a -> a.getValue().equals(value)).count();
	}

	@Test
	void getAllAndFindGiveSavedArguments() {
		Argument saved = arguments.save(argument("listed " + System.nanoTime()));
		assertTrue(arguments.getAll().stream().anyMatch(a -> a.getId() == saved.getId()));
		assertEquals(saved.getValue(), arguments.find(saved.getId()).getValue());
		// -1 is never an identity value, so find must give null.
		assertNull(arguments.find(-1));
	}

	@Test
	void saveKeepsOneRowPerValue() {
		String value = "once " + System.nanoTime();
		Argument first = arguments.save(argument(value));
		// Saving an equal value again gives back the existing row's id instead of inserting.
		assertEquals(first.getId(), arguments.save(argument(value)).getId());
		assertEquals(first.getId(), arguments.findByValue(value).getId());
		assertEquals(1, rows(value));
		String listed = "listed once " + System.nanoTime();
		arguments.save(List.of(argument(listed), argument(listed)));
		assertEquals(1, rows(listed));
	}

	@Test
	void findByValueGivesNullForAbsentOrDuplicatedValue() {
		String value = "twice " + System.nanoTime();
		assertNull(arguments.findByValue(value));
		// A raw session bypasses the DAO's one-row rule, so the same value is really stored twice.
		write(session -> {
			session.save(argument(value));
			return session.save(argument(value));
		});
		assertNull(arguments.findByValue(value));
	}
}
