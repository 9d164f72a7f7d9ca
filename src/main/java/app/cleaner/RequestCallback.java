/*
 * Reports a request's outcome either as an IOException failure or as a Response.
 */
package app.cleaner;

import java.io.IOException;

public interface RequestCallback {
    void onFailure(Request request, IOException error);
    void onResponse(Request request, app.cleaner.Response response);
}
