/*
 * Starts an embedded TomEE container, deploys the classpath with the webapp directory under /emp,
 * and checks the pages the AccessEmp servlet returns for its two operations. One container serves
 * every test, started before the first and closed after the last. One test renames a database
 * column to force a failure, then renames it back.
 */
package client;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import util.ConfigInfo;

/**
 * Boots the app as the start command does and asks the servlet over HTTP.
 */
public class AccessEmpServletTest
{
	private static Container container;

	@BeforeClass
	public static void start()
	{
		// A random port avoids clashing with anything on a fixed port; get reads the chosen port
		// back from the configuration.
		container = new Container(new Configuration().randomHttpPort());
		container.deployClasspathAsWebApp("/emp", new File("src/main/webapp"));
	}

	@AfterClass
	public static void stop()
	{
		container.close();
	}

	private static String get(String query) throws Exception
	{
		URL url = new URL("http://localhost:" + container.getConfiguration().getHttpPort()
			+ "/emp/AccessEmp?" + query);
		try (InputStream in = url.openStream())
		{
			// Reads the whole response as UTF-8 text for the string checks.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void looksUpOneEmployee() throws Exception
	{
		String page = get("op=AccessEmp&empNo=000030");
		assertTrue(page, page.contains("CLARA") && page.contains("NOVAK"));

		page = get("op=AccessEmp&empNo=999999");
		assertTrue(page, page.contains("Cannot retrieve the employee's info with emp No.: 999999"));
	}

	@Test
	public void listsEmployeeNumbersInOrder() throws Exception
	{
		String page = get("op=ListEmpNo");
		assertTrue(page, page.matches(
			"(?s).*000010.*000020.*000030.*000040.*000050.*"));

		// With the table unreadable the list call fails, and that failure shows the error page.
		try (Connection con = DriverManager.getConnection(
			ConfigInfo.getReference().getString("db.url"));
			Statement st = con.createStatement())
		{
			// With EMPNO renamed, the ordered list query can no longer run.
			st.execute("ALTER TABLE EMPLOYEE ALTER COLUMN EMPNO RENAME TO EMP_NO");
			try
			{
				page = get("op=ListEmpNo");
				assertTrue(page, page.contains("Cannot retrieve the employee number list"));
			}
			finally
			{
				// Restoring the column in finally leaves the schema as it was even when the
				// assertion fails.
				st.execute("ALTER TABLE EMPLOYEE ALTER COLUMN EMP_NO RENAME TO EMPNO");
			}
		}
	}
}
