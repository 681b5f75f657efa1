package com.braronor.report.data;

import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * One Spring context on the project's wiring for all tests, and writes through its SessionFactory.
 */
public abstract class DataTestSupport {

	/**
	 * The context is built once, when the class loads, and shared by every test class. Data
	 * therefore accumulates across tests and runs.
	 */
	protected static final AnnotationConfigApplicationContext CONTEXT = new AnnotationConfigApplicationContext(
			DataConfig.class);

	/**
	 * Runs the work in a new session and transaction, committed at its end.
	 */
	protected static <T> T write(Function<Session, T> work) {
		// The session is always closed. If work throws, the commit is skipped and the exception
		// propagates.
		try (Session session = CONTEXT.getBean(SessionFactory.class).openSession()) {
			Transaction transaction = session.beginTransaction();
			T result = work.apply(session);
			transaction.commit();
			return result;
		}
	}

	protected static long count(String sql, long id) {
		// The SQL must bind :id and return one numeric cell. Number covers whichever integer type
		// the driver returns.
		return write(session -> ((Number) session.createNativeQuery(sql).setParameter("id", id).getSingleResult())
				.longValue());
	}
}
