package com.wellara.core.network.http;

import java.util.Map;

/**
 * A file that IKNetworkManager PUTs to reqUrl with the given content type and headers.
 */
public class UploadRequest {
    public String reqUrl;
    public String filePath;
    public String contentType;
    public Map<String, String> headers;
}
