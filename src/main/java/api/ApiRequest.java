package api;

import app.network.ApiRequestSender;

/** The request class under the name some callers use; everything is in ApiRequestSender. */
public class ApiRequest extends ApiRequestSender {
}
