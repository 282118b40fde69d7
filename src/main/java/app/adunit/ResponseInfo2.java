/*
 * Plain holder for an HTTP response's headers, body, timing, status, URL and redirect count.
 */
package app.adunit;

import java.util.List;
import java.util.Map;

import app.trace.TraceLogger;

public class ResponseInfo2 {

    public Map<String, List<String>> headers;
    public String responseBody;
    public long requestStartTime;
    public long requestEndTime;
    public int statusCode;
    public String requestUrl;
    public int redirectCount;

    /**
     * Returns only the first value for the header name. It returns "" when headers is null, the
     * name is absent or that first value is null. The lookup is an exact Map.get, so the name must
     * match the stored key.
     */
    public String getHeader(String field) {
        String headerValue = "";

        if (headers != null) {
            List<String> headerList = headers.get(field);
            if (headerList != null && headerList.get(0) != null) {
                headerValue = headerList.get(0);
            }
        }

        TraceLogger.trace("dxaiya0_1693364401965");
        return headerValue;
    }
}
