package com.braronor.report.data;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.hibernate.dialect.MariaDB103Dialect;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Spring wiring of the data layer: the MariaDB DataSource from report-data.properties (system
 * properties of the same names take precedence), the SessionFactory over the entities, with the
 * schema updated from the mappings at start, and the transaction manager of the DAOs.
 */
@Configuration
@ComponentScan("com.braronor.report.data.dao")
@EnableTransactionManagement
@PropertySource("classpath:report-data.properties")
public class DataConfig {

	/**
	 * Uses Spring's DriverManagerDataSource, which opens a new JDBC connection for every request
	 * and pools none. A missing property reaches it as null.
	 */
	@Bean
	public DataSource dataSource(Environment env) {
		return new DriverManagerDataSource(env.getProperty("db.url"), env.getProperty("db.user"),
				env.getProperty("db.password"));
	}

	@Bean
	public LocalSessionFactoryBean sessionFactory(DataSource dataSource) {
		LocalSessionFactoryBean factory = new LocalSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setPackagesToScan("com.braronor.report.data.entity");
		// The dialect is fixed to MariaDB 10.3 whatever server db.url points at.
		factory.getHibernateProperties().setProperty("hibernate.dialect", MariaDB103Dialect.class.getName());
		// "update" adds tables and columns to match the mappings but never drops any, so a renamed
		// field leaves its old column behind.
		factory.getHibernateProperties().setProperty("hibernate.hbm2ddl.auto", "update");
		return factory;
	}

	@Bean
	public HibernateTransactionManager transactionManager(SessionFactory sessionFactory) {
		// @Transactional methods in the scanned DAOs run through this manager.
		return new HibernateTransactionManager(sessionFactory);
	}
}
