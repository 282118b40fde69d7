package app.adunit;

import org.json.JSONObject;

/** Takes the messages that an ad unit's page sends: a method name and its parameters. */
public interface MessageHandler {
    void dispatch(String method, JSONObject param);
}
