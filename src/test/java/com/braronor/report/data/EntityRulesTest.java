/*
 * Checks two entity-layer rules without a database: EntityCodeClass.get gives the code of
 * ServiceCommission and null for Report, and each JSON list converter passes null through in both
 * directions and reads JSON it cannot map as null rather than throwing.
 */
package com.braronor.report.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.braronor.report.data.entity.EntityCodeClass;
import com.braronor.report.data.entity.JsonListFilterComparisonConverter;
import com.braronor.report.data.entity.JsonListLongConverter;
import com.braronor.report.data.entity.JsonListStatusConverter;
import com.braronor.report.data.entity.Report;
import com.braronor.report.data.entity.ServiceCommission;

import org.junit.jupiter.api.Test;

class EntityRulesTest {

	@Test
	void entityCodeIsGivenForServiceCommissionOnly() {
		assertEquals(EntityCodeClass.SERVICE_COMMISSION, EntityCodeClass.get(ServiceCommission.class));
		assertNull(EntityCodeClass.get(Report.class));
	}

	@Test
	void convertersKeepNullAndReadUnreadableJsonAsNull() {
		JsonListLongConverter longs = new JsonListLongConverter();
		JsonListFilterComparisonConverter filters = new JsonListFilterComparisonConverter();
		JsonListStatusConverter statuses = new JsonListStatusConverter();
		assertNull(longs.convertToDatabaseColumn(null));
		assertNull(filters.convertToDatabaseColumn(null));
		assertNull(statuses.convertToDatabaseColumn(null));
		assertNull(longs.convertToEntityAttribute(null));
		assertNull(filters.convertToEntityAttribute(null));
		assertNull(statuses.convertToEntityAttribute(null));
		// A string where a number belongs cannot become a List<Long>.
		assertNull(longs.convertToEntityAttribute("[\"x\"]"));
		// A single object where a list belongs cannot be read as a filter list.
		assertNull(filters.convertToEntityAttribute("{\"columnId\":1}"));
		// A name outside the Status enum makes the whole list unreadable.
		assertNull(statuses.convertToEntityAttribute("[\"UNKNOWN\"]"));
	}
}
