package com.wellara.core.network.model;

import com.wellara.core.network.IKNetworkManager;

import java.util.Map;

/**
 * A GET or POST request for IKNetworkManager: the URL, headers, how the body is built (from
 * reqBody, or from extInfo for BYTE) and whether the answer is parsed by a BaseResponse.
 */
public class BaseRequest {
    public String reqUrl;
    public IKNetworkManager.REQ_TYPE reqType = IKNetworkManager.REQ_TYPE.GET;
    public IKNetworkManager.BUILD_TYPE buildType = IKNetworkManager.BUILD_TYPE.JSON;
    public Map<String, String> headers;
    public Map<String, String> reqBody;
    public byte[] extInfo;
    public boolean needParse;
}
