package com.wellara.core.network.model;

/**
 * Turns a response's text into the result that IKNetworkManager hands to the callback.
 */
public abstract class BaseResponse {
    /**
     * Returns false when the text can't be parsed.
     */
    public abstract boolean parserBody(String body);

    public abstract Object getResultEntity();
}
