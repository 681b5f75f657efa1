/*
 * Read-only Hibernate access to Report entities: getAll loads every row and find loads one by
 * primary key, each inside its own read-only transaction on the current session.
 */
package com.braronor.report.data.dao;

import com.braronor.report.data.entity.Report;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ReportConstructorDAO {

	@Autowired
	protected SessionFactory sessionFactory;

	@Transactional(readOnly = true)
	public List<Report> getAll() {
		return sessionFactory.getCurrentSession().createQuery("from Report", Report.class).getResultList();
	}
	
	@Transactional(readOnly = true)
	public Report find(long id) {
		// Session.find returns null when no Report has this id, so callers must handle a null
		// result.
		return sessionFactory.getCurrentSession().find(Report.class, id);
	}
}
