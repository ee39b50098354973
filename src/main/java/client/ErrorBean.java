package client;

/**
 * Carries an error message and the stack trace text to ErrorPage.jsp.
 */
public class ErrorBean
{
	private String errorMsg;
	private String stackTrace;

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public void setErrorMsg(String msg)
	{
		errorMsg = msg;
	}

	public String getStackTrace()
	{
		return stackTrace;
	}

	public void setStackTrace(String trace)
	{
		stackTrace = trace;
	}
}
