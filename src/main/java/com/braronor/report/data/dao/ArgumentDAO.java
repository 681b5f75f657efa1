package com.braronor.report.data.dao;

import com.braronor.report.data.entity.Argument;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Repository for Argument rows; the save methods keep at most one row per value by reusing an
 * existing match.
 */
@Repository
public class ArgumentDAO {

	private static final String FIND_BY_VALUE = "from Argument where value = :value";

	@Autowired
	protected SessionFactory sessionFactory;

	@Transactional(readOnly = true)
	public List<Argument> getAll() {
		return sessionFactory.getCurrentSession().createQuery("from Argument", Argument.class).getResultList();
	}
	
	@Transactional(readOnly = true)
	public Argument find(long id) {
		return sessionFactory.getCurrentSession().find(Argument.class, id);
	}
	
	/**
	 * Returns the stored row with the same value if one exists, otherwise persists the given
	 * object; callers must use the returned instance, not the argument.
	 */
	@Transactional
	public Argument save(Argument argument) {
		Argument found = findByValue(argument.getValue());
		if (found == null) {
			sessionFactory.getCurrentSession().save(argument);
			return argument;
		}
		return found;
	}
	
	/**
	 * Runs in one transaction, so every element goes through the same dedupe check in turn;
	 * returns the stored instances in the same order.
	 */
	@Transactional
	public List<Argument> save(List<Argument> arguments) {
		List<Argument> saved = new ArrayList<>(arguments.size());
		for (Argument argument : arguments) {
			saved.add(save(argument));
		}
		return saved;
	}
	
	@Transactional(readOnly = true)
	public Argument findByValue(String value) {
		// No match or more than one match gives null, so a duplicate value reads as absent and save
		// would insert another; any other failure is thrown.
		try {
			return sessionFactory.getCurrentSession().createQuery(FIND_BY_VALUE, Argument.class)
					.setParameter("value", value).getSingleResult();
		} catch (NoResultException | NonUniqueResultException e) {
			return null;
		}
	}
}
