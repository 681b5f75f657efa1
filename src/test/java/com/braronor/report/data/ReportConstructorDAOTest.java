/*
 * Tests ReportConstructorDAO and the Report mapping against the database from DataConfig: settings
 * read back through getAll and find, their stored JSON text, normalization of the code, cascading
 * and deletion of ReportColumn links, and Envers revisions of changes. Each test saves its own
 * report through saveReport, whose code carries System.nanoTime() so tests and repeated runs don't
 * clash.
 */
package com.braronor.report.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braronor.report.data.dao.ReportConstructorDAO;
import com.braronor.report.data.entity.Column;
import com.braronor.report.data.entity.Report;
import com.braronor.report.data.entity.ReportColumn;
import com.braronor.report.data.entity.ReportColumnId;
import com.braronor.report.data.model.Comparison;
import com.braronor.report.data.model.FilterComparison;
import com.braronor.report.data.model.Status;

import java.util.HashSet;
import java.util.List;

import org.hibernate.envers.AuditReader;
import org.hibernate.envers.AuditReaderFactory;
import org.junit.jupiter.api.Test;

class ReportConstructorDAOTest extends DataTestSupport {

	private final ReportConstructorDAO reports = CONTEXT.getBean(ReportConstructorDAO.class);

	/**
	 * Saves a report with all its settings and a link to a new column; returns the report.
	 */
	private static Report saveReport() {
		Report report = new Report();
		report.setCode("sales report-" + System.nanoTime());
		report.setName("Sales");
		// Order and sequence are deliberately unsorted, so any reordering on the way through would
		// fail the asserts.
		report.setColumnsOrder(List.of(3L, 1L, 2L));
		report.setColumnsSequence(List.of(2L, 1L));
		FilterComparison filter = new FilterComparison();
		filter.setColumnId(7);
		filter.setComparison(Comparison.LIKE);
		// The second filter keeps its defaults; it is stored as {"columnId":0}, showing the unset
		// comparison is omitted while the primitive id writes 0.
		report.setColumnsFilter(List.of(filter, new FilterComparison()));
		report.setUsedStatuses(List.of(Status.NEW, Status.CONFIRM));
		// The new Column is never saved on its own; it reaches the database only through saving
		// the report.
		report.setReportColumns(new HashSet<>(List.of(new ReportColumn(report, new Column()))));
		// The same instance is returned, so callers read the ids assigned during the save.
		return write(session -> {
			session.save(report);
			return report;
		});
	}

	@Test
	void getAllListsReportsWithLinksColumnsAndSettings() {
		Report saved = saveReport();
		// Filtering by id is needed because the shared database holds reports from other tests and
		// runs.
		Report report = reports.getAll().stream().filter(r -> r.getId() == saved.getId()).findFirst().orElseThrow();
		assertEquals(saved.getCode(), report.getCode());
		assertEquals(List.of(3L, 1L, 2L), report.getColumnsOrder());
		assertEquals(List.of(2L, 1L), report.getColumnsSequence());
		assertEquals(List.of(Status.NEW, Status.CONFIRM), report.getUsedStatuses());
		assertEquals(7, report.getColumnsFilter().get(0).getColumnId());
		assertEquals(Comparison.LIKE, report.getColumnsFilter().get(0).getComparison());
		assertEquals(1, report.getReportColumns().size());
		// The column id inside the link's composite key must match the column reached through
		// getColumns.
		long columnId = report.getReportColumns().iterator().next().getId().getColumnId();
		assertEquals(columnId, report.getColumns().iterator().next().getId());
	}

	@Test
	void findGivesReportByIdOrNull() {
		Report saved = saveReport();
		assertEquals(saved.getCode(), reports.find(saved.getId()).getCode());
		// -1 is never an identity value, so find gives null.
		assertNull(reports.find(-1));
	}

	@Test
	void settingsAreStoredAsJson() {
		long id = saveReport().getId();
		// A native query reads the raw column text, bypassing the converters.
		Object[] row = write(session -> (Object[]) session
				.createNativeQuery("select columnsOrder, columnsFilter, usedStatuses from reports where id = :id")
				.setParameter("id", id).getSingleResult());
		// Longs are written in list order with no spaces.
		assertEquals("[3,1,2]", row[0]);
		assertEquals("[{\"columnId\":7,\"comparison\":\"LIKE\"},{\"columnId\":0}]", row[1]);
		assertEquals("[\"NEW\",\"CONFIRM\"]", row[2]);
	}

	@Test
	void codeIsNormalized() {
		Report report = new Report();
		report.setCode("sales  report-2");
		// Two spaces and a hyphen each become one underscore: "sales  report-2" gives
		// "sales_report_2".
		assertEquals("sales_report_2", report.getCode());
		report.setCode(null);
		// Null passes through the setter unchanged.
		assertNull(report.getCode());
	}

	@Test
	void linksAreCascadedAndRemovedLinksDeleted() {
		Report saved = saveReport();
		ReportColumn link = saved.getReportColumns().iterator().next();
		// An equal key built from the ids must be found in a HashSet of the link's key, so
		// ReportColumnId's equals and hashCode must agree.
		ReportColumnId id = new ReportColumnId(saved.getId(), link.getColumn().getId());
		assertTrue(new HashSet<>(List.of(link.getId())).contains(id));
		String links = "select count(*) from report_columns where report_id = :id";
		assertEquals(1, count(links, saved.getId()));
		// Clearing the managed set and committing must delete the link rows, not merely detach
		// them.
		write(session -> {
			session.get(Report.class, saved.getId()).getReportColumns().clear();
			return null;
		});
		assertEquals(0, count(links, saved.getId()));
		assertTrue(reports.find(saved.getId()).getReportColumns().isEmpty());
	}

	@Test
	void changesAreAudited() {
		Report saved = saveReport();
		write(session -> {
			session.get(Report.class, saved.getId()).setName("Changed");
			return null;
		});
		// Audit queries run in a later transaction, after the rename has committed, since Envers
		// writes revisions at commit.
		write(session -> {
			AuditReader reader = AuditReaderFactory.get(session);
			List<Number> revisions = reader.getRevisions(Report.class, saved.getId());
			// Two revisions: the insert from saveReport and the rename.
			assertEquals(2, revisions.size());
			// The earliest revision still holds the original name "Sales".
			assertEquals("Sales", reader.find(Report.class, saved.getId(), revisions.get(0)).getName());
			ReportColumn link = saved.getReportColumns().iterator().next();
			// The rename leaves the link untouched, so it keeps only its creation revision.
			assertEquals(1, reader.getRevisions(ReportColumn.class, link.getId()).size());
			return null;
		});
	}
}
