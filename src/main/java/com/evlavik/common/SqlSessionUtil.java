/*
 * Lazily builds one shared MyBatis SqlSessionFactory on the first getSessionFactory call and
 * returns that same instance afterwards. The DAO classes open a short-lived session from it per
 * query.
 */
package com.evlavik.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

/**
 * One MyBatis session factory, built once from mybatis-config.xml. The connection settings come
 * from jdbc.properties; system properties of the same names (jdbc.url, jdbc.username,
 * jdbc.password) override them.
 */
public class SqlSessionUtil {

	private static final String[] JDBC_KEYS = { "jdbc.url", "jdbc.username", "jdbc.password" };

	/**
	 * volatile, so a thread that reads a non-null reference also sees the fully built factory.
	 */
	private static volatile SqlSessionFactory sessionFactory;

	public static SqlSessionFactory getSessionFactory() throws IOException {
		SqlSessionFactory factory = sessionFactory;
		if (factory == null) {
			synchronized (SqlSessionUtil.class) {
				// Re-read under the lock: a thread that waited here finds the factory just built
				// by another thread and skips a second build.
				factory = sessionFactory;
				if (factory == null) {
					Properties props = new Properties();
					try (InputStream in = Resources.getResourceAsStream("jdbc.properties")) {
						props.load(in);
					}
					for (String key : JDBC_KEYS) {
						String value = System.getProperty(key);
						if (value != null) {
							props.setProperty(key, value);
						}
					}
					try (InputStream in = Resources.getResourceAsStream("mybatis-config.xml")) {
						factory = new SqlSessionFactoryBuilder().build(in, props);
					}
					// Published only after the build succeeds; if loading or building throws, the
					// field stays null and the next call tries again.
					sessionFactory = factory;
				}
			}
		}
		return factory;
	}
}
