/*
 * Collects request parameters in a single JSONObject and exposes them as that object, as JSON text
 * or as a URL query string. The typed put overloads write into jobj and return this, so calls can
 * be chained. They silently drop null keys, null object values and any JSONException. The nested
 * JSONObject subclass lets jobj survive Java serialization by writing its JSON text and rebuilding
 * the entries on read.
 */
package com.quavatro.ingkee.atom;

import app.trace.TraceLogger;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求参数类
 */
public class HttpParams implements Serializable
{

    /**
     * A non-static inner class, so each instance belongs to an enclosing HttpParams. Its private
     * constructor is reachable only from HttpParams, which creates one for jobj.
     */
    public class InKeJSONObject extends JSONObject implements Serializable
    {
        private static final long serialVersionUID = 9105657657077744500L;

        private InKeJSONObject()
        {
        }

        /**
         * JSONObject is not Serializable, so defaultWriteObject writes none of its entries. The
         * whole object is therefore written afterwards as one JSON string, which readObject must
         * read back in the same order.
         */
        private void writeObject(ObjectOutputStream out) throws IOException
        {
            out.defaultWriteObject();
            out.writeObject(toString());
        }

        /**
         * On deserialization the JSONObject no-arg constructor yields an empty map. The saved text
         * is parsed into a temporary object and each key is copied into this one. Malformed text
         * is rethrown as InvalidObjectException, so it surfaces as a serialization failure.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            try
            {
                JSONObject src = new JSONObject((String) in.readObject());
                Iterator<String> it = src.keys();
                while (it.hasNext())
                {
                    String key = it.next();
                    put(key, src.get(key));
                }
            }
            catch (JSONException e)
            {
                throw new InvalidObjectException(e.getMessage());
            }
        }
    }

    private static final long serialVersionUID = 371097199844879666L;

    /** json对象 */
    public JSONObject jobj = new InKeJSONObject();

    public HttpParams()
    {
    }

    /**
     * 获取数据
     */
    public Object get(String key)
    {
        // Returns the stored value, or null when the key is absent, because the JSONException
        // thrown by get for a missing key is swallowed.
        Object ret = null;
        try
        {
            ret = jobj.get(key);
        }
        catch (JSONException e)
        {
        }
        return ret;
    }

    /**
     * @return the jobj
     */
    public JSONObject getJsonObj()
    {
        return this.jobj;
    }

    /**
     * string数据
     */
    public HttpParams put(String key, String value)
    {
        // A null key or null value leaves jobj untouched and still returns this, so chains keep
        // working. Putting an existing key replaces its value.
        if (key != null && value != null)
        {
            try
            {
                jobj.put(key, value);
            }
            catch (JSONException e)
            {
            }
        }

        return this;
    }

    /**
     * 整个Map放入参数表
     */
    public HttpParams putAll(Map<String, String> params)
    {
        // Each entry goes through put(String, String), so entries with a null key or null value
        // are skipped rather than stored. A null or empty map changes nothing.
        if (params != null && !params.isEmpty())
        {
            Set<String> keys = params.keySet();
            for (String key : keys)
            {
                this.put(key, params.get(key));
            }
        }
        return this;
    }

    /**
     * json数据
     */
    public HttpParams put(String key, JSONArray value)
    {
        if (key != null && value != null)
        {
            try
            {
                jobj.put(key, value);
            }
            catch (JSONException e)
            {
            }
        }
        return this;
    }

    /**
     * json数据
     */
    public HttpParams put(String key, JSONObject value)
    {
        TraceLogger.markStep("lpsaqd3_1693364399989");

        if (key != null && value != null)
        {
            try
            {
                jobj.put(key, value);
            }
            catch (JSONException e)
            {
            }
        }
        
        TraceLogger.markStep("lpsaqd3_1693364399989");
        return this;
    }

    /**
     * int数据
     */
    public HttpParams put(String key, int value)
    {
        // Primitive overloads need only the key check, because their value cannot be null.
        if (key == null)
        {
            return this;
        }
        try
        {
            jobj.put(key, value);
        }
        catch (JSONException e)
        {
        }
        return this;
    }

    /**
     * boolean数据
     */
    public HttpParams put(String key, boolean value)
    {

        TraceLogger.markCheck("ilqtrc2_1693364399989");

        TraceLogger.markCheck("hntoic2_1693364399989");

        if (key == null)
        {
            return this;
        }
        try
        {
            jobj.put(key, value);
        }
        catch (JSONException e)
        {
        }
        return this;
    }

    /**
     * long数据
     */
    public HttpParams put(String key, long value)
    {
        if (key == null)
        {
            return this;
        }
        try
        {
            jobj.put(key, value);
        }
        catch (JSONException e)
        {
        }
        return this;
    }

    /**
     * double数据
     */
    public HttpParams put(String key, double value)
    {

        TraceLogger.markStart("ibicxa0_1693364399989");

        TraceLogger.markStep("uznzqd3_1693364399989");

        if (key == null)
        {
            return this;
        }
        // org.json rejects NaN and infinite doubles with a JSONException. That exception is
        // swallowed here, so such a value is simply not stored.
        try
        {
            jobj.put(key, value);
        }
        catch (JSONException e)
        {
        }
        return this;
    }

    /**
     * 转换成json
     */
    public JSONObject toJson()
    {
        // Returns the live object rather than a copy, so changes made through it affect later
        // puts, toUrlString and serialization.
        return jobj;
    }

    /**
     * 转换成json string
     */
    public String toJsonString()
    {
        return jobj.toString();
    }

    /**
     * 打印出参数
     */
    @Override
    public String toString()
    {
        return this.toUrlString();
    }

    /**
     * 转换成url
     */
    public String toUrlString()
    {
        Iterator<String> it = jobj.keys();
        StringBuilder urlstring = new StringBuilder();
        while (it.hasNext())
        {
            String key = it.next();
            String value = jobj.optString(key);
            if (value != null)
            {
                // The separator goes only between pairs, so there is no leading "&", and an empty
                // jobj yields an empty string.
                if (urlstring.length() > 0)
                {
                    urlstring.append("&");
                }
                urlstring.append(key).append("=");
                try
                {
                    // Only values are URL-encoded as UTF-8; keys are appended verbatim. For
                    // example, {"q":"a b"} yields q=a+b.
                    urlstring.append(URLEncoder.encode(value, "utf-8"));
                }
                catch (UnsupportedEncodingException e)
                {
                }
            }
        }
        return urlstring.toString();
    }


}
