/*
 * Runs one HTTP request with retries, usually on a worker thread, and reports the outcome to an
 * AsyncHttpResponseHandler as messages. run sends a start message, then makeRequestWithRetries
 * calls handleResponse in a loop. After each IOException, or NullPointerException turned into one,
 * it asks the client's retry handler whether to try again. When the handler declines, the last
 * cause is wrapped in a ConnectException. handleResponse lets the handler reject a response by its
 * headers. A status of 300 or above becomes a failure message, and any other status sends the body
 * bytes as a success message.
 */
package http.async;

import com.caucho.asychttp.AsyncHttpResponseHandler;

import java.io.IOException;
import java.net.ConnectException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Runs an HttpRequest with retries and reports the result to the response handler.
 *
 */
public class RetryingRequestTask implements Runnable {
	public final AbstractHttpClient client;
	public final HttpContext context;
	public final HttpUriRequest request;
	public final AsyncHttpResponseHandler responseHandler;
	/**
	 * Counts failed attempts; it is incremented before each query to the retry handler, so the
	 * first failure is reported as attempt 1. It is never reset.
	 */
	public int retryCount;

	public RetryingRequestTask(AbstractHttpClient client,
			HttpContext context, HttpUriRequest request,
			AsyncHttpResponseHandler responseHandler) {
		this.client = client;
		this.context = context;
		this.request = request;
		this.responseHandler = responseHandler;
	}

	public final void makeRequestWithRetries() throws ConnectException {
		boolean retry = true;
		IOException cause = null;
		HttpRequestRetryHandler retryHandler = client
				.getHttpRequestRetryHandler();
		while (retry) {
			try {
				handleResponse();
				return;
			} catch (IOException ex) {
				cause = ex;
				retry = retryHandler.retryRequest(cause, ++retryCount,
						context);
			} catch (NullPointerException e) {
				// an NPE from HttpClient is treated as an I/O failure
				// and handed to the retry handler
				cause = new IOException("NPE in HttpClient" + e.getMessage());
				retry = retryHandler.retryRequest(cause, ++retryCount,
						context);
			}
		}
		ConnectException ex = new ConnectException();
		ex.initCause(cause);
		throw ex;
	}

	public final void handleResponse() throws IOException {
		// An IOException from execute propagates to makeRequestWithRetries, which decides whether
		// to retry.
		final HttpResponse response = client.execute(request, context);
		if (responseHandler != null) {
			StatusLine status = response.getStatusLine();
			if(responseHandler.onResponseHeader(responseHandler.getContext(), response.getAllHeaders()))
			{
				// Example: a 404 consumes the body and sends HttpResponseException(404, reason
				// phrase) as the failure.
				if (status != null && status.getStatusCode() >= 300) {
					if (response.getEntity() != null) {
						// Reads out the unused body so the connection can be reused.
						response.getEntity().consumeContent();
					}
					responseHandler
							.sendFailureMessage(new HttpResponseException(status
									.getStatusCode(), status.getReasonPhrase()));
				} else {
					HttpEntity entity = null;
					HttpEntity temp = null;
					try {
						temp = response.getEntity();
						if (temp != null) {
							temp.getContentLength();
							// BufferedHttpEntity makes the body repeatable before it is copied
							// into bytes.
							entity = new BufferedHttpEntity(temp);
						}
						// A response without an entity still counts as a success and delivers an
						// empty array.
						responseHandler.sendSuccessMessage(entity != null ? EntityUtils.toByteArray(entity) : new byte[0]);
					} catch (IOException e) {
						responseHandler.sendFailureMessage(e);
					}
				}
			} else if (response.getEntity() != null) {
				// the body is not read, so give the connection back
				response.getEntity().consumeContent();
			}
		}
	}

	@Override
	public void run() {
		try {
			if (responseHandler != null) {
				responseHandler.sendStartMessage();
			}
			makeRequestWithRetries();

			if (responseHandler != null) {
				responseHandler.sendFinishMessage();
			}
		} catch (IOException e) {
			if (responseHandler != null) {
				responseHandler.sendFinishMessage();
				responseHandler.sendFailureMessage(e);
			}
		}
	}
}
