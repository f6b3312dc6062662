/*
 * Contract for turning a JSON object, with a parsing context, into an ItemConfig.
 */
package app.remote.json;

import parsing.JsonContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonItemParser
{
    ItemConfig parse(JsonContext ctx, JSONObject json) throws JSONException;
}
