/*
 * Starts the Spring context on DataConfig, stores each command-line word through ArgumentDAO, then
 * prints every stored argument and every report with its JSON-backed settings and sorted column
 * ids.
 */
package com.braronor.report.data;

import com.braronor.report.data.dao.ArgumentDAO;
import com.braronor.report.data.dao.ReportConstructorDAO;
import com.braronor.report.data.entity.Argument;
import com.braronor.report.data.entity.Column;
import com.braronor.report.data.entity.Report;

import java.util.Set;
import java.util.TreeSet;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Example: saves each command-line word as an Argument, then prints the stored arguments and
 * reports.
 */
public class Example {

	public static void main(String[] args) {
		// try-with-resources closes the context and its beans even if a save throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(DataConfig.class)) {
			ArgumentDAO arguments = context.getBean(ArgumentDAO.class);
			// Repeated words need no check here; the DAO keeps one row per value.
			for (String word : args) {
				Argument argument = new Argument();
				argument.setValue(word);
				arguments.save(argument);
			}
			// Lists everything stored, including arguments from earlier runs.
			for (Argument argument : arguments.getAll()) {
				System.out.println("argument " + argument.getId() + ": " + argument.getValue());
			}
			for (Report report : context.getBean(ReportConstructorDAO.class).getAll()) {
				// TreeSet prints the column ids sorted and without repeats.
				Set<Long> columnIds = new TreeSet<>();
				// A report with null columns prints an empty set instead of failing.
				if (report.getColumns() != null) {
					for (Column column : report.getColumns()) {
						columnIds.add(column.getId());
					}
				}
				System.out.println("report " + report.getCode() + " (" + report.getName() + "): columnsOrder "
						+ report.getColumnsOrder() + ", columnsFilter " + report.getColumnsFilter() + ", usedStatuses "
						+ report.getUsedStatuses() + ", columnsSequence " + report.getColumnsSequence() + ", columns "
						+ columnIds);
			}
		}
	}
}
