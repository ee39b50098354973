package util;

import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class ConfigInfo {

	private static final String CONFIG_BUNDLE_NAME = "AccessEmp";

	private PropertyResourceBundle configData;

	/**
	 * Created eagerly at class load, so the bundle is read only once.
	 */
	private static ConfigInfo configMap = new ConfigInfo();

	/* 
	 * Loads the "AccessEmp" resource bundle into the "configData" object.
	 */
	private ConfigInfo()
	{
		try
		{
			configData = (PropertyResourceBundle) ResourceBundle
				.getBundle(CONFIG_BUNDLE_NAME);
		}
		catch (MissingResourceException mre)
		{
			System.out.println("ConfigInfo: Error in loading property file ...");
			mre.printStackTrace();
			// A missing bundle fails the class load, and with it each caller.
			throw mre;
		}
	}
	
	public String getString (String key)
	{
		String val = null;

		try
		{
			val = configData.getString(key);
		}
		catch (MissingResourceException mre)
		{
			System.out.println("ConfigInfo: Value associated with " + key + " is not found");
			mre.printStackTrace();
		}

		// Returns null for a missing key instead of throwing.
		return val;
	}

	public static ConfigInfo getReference() {
	return configMap;
	}
}
