/*
 * Runs one ad request. call() asks the subclass for an AdRequestService; if there is none, it
 * hands the handler a zzaai(0) response and finishes at once. Otherwise taskRunner gets an
 * AdResponseCallback, which sends the request through getAdResponseFromService, and an
 * AdFailureCallback. finishRequest, which the subclass supplies, is called after a delivered
 * response, on cancellation, when no service exists, and when sending fails.
 */
package com;

import com.google.android.gms.internal.zzaae;
import com.google.android.gms.internal.zzaai;

@KeepAnnotation
public abstract class AdRequestClientTask implements AdRequestCallback, AdResponseHandler
{
	private final AdTaskExecutor<zzaae> taskRunner;
	private final AdResponseHandler responseHandler;
	private final Object lock = new Object();

	public AdRequestClientTask(AdTaskExecutor<zzaae> taskRunner, AdResponseHandler responseHandler)
	{
		this.taskRunner = taskRunner;
		this.responseHandler = responseHandler;
	}

	public abstract AdRequestService createRequestService();

	@Override
	public final void onAdResponse(zzaai adResponse)
	{
		synchronized (this.lock)
		{
			/**
			 * Call the AdResponseHandler with the response, then finish the request.
			 */
			responseHandler.onAdResponse(adResponse);
			finishRequest();
		}
	}

	/**
	 * Returns true once request() returns normally. Any Throwable is logged, reported and answered
	 * with a zzaai(0) response, and the false result tells the caller to finish the request.
	 */
	final boolean getAdResponseFromService(AdRequestService requestService, zzaae adRequest)
	{
		boolean isSuccess = false;
		try
		{
			requestService.request(adRequest, new AdServiceCallback(this));
			isSuccess = true;
		}
		catch (Throwable e)
		{
			AdLogger.logError("Could not fetch ad response from ad request service due to an Exception.", e);
			ErrorReporter.getInstance().report(e, "AdRequestClientTask.getAdResponseFromService");
			responseHandler.onAdResponse(new zzaai(0));
		}
		return isSuccess;
	}

	public abstract void finishRequest();

	@Override
	public final void onCancel()
	{
		finishRequest();
	}

	@Override
	public final Object call()
	{
		AdRequestService requestService = createRequestService();
		if (requestService == null)
		{
			responseHandler.onAdResponse(new zzaai(0));
			finishRequest();
		}
		else
		{
			taskRunner.execute(new AdResponseCallback(this, requestService), new AdFailureCallback(this));
		}
		return null;
	}
}
