/*
 * Holds one snapshot of device, app and session attributes for monitoring reports as public string
 * fields, and renders it in two ways. toMap builds a key-to-value map in which deviceId, imsi,
 * imei, iccid and eaid pass through StringHasher.hash. toString builds an ampersand-joined query
 * string that carries those same values unhashed under shorter keys, and it URL-encodes only a few
 * of the fields. Both end with the caller-filled extras, so callers set fields and extras first
 * and serialize afterwards.
 */
package com.quavatro.ingkee.atom;

import app.trace.TraceLogger;
import app.eldalix.EldaLix;
import app.net.util2.StringHasher;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 监控数据信息
 *
 */
public class AtomModel {
	
	private static final String TAG = "AtomModel";
	
	/**
	 * Fields default to the empty string so that unset values serialize as "key=" in toString and
	 * as "" in toMap, rather than as "null" or a null map value.
	 */
	public String eaid = "";
	
	public String userAgent = "";

	public String imsi = "";

	public String imei = "";

	public String iccid = "";

	public String osVersion = "";

	public String devName = "";

	public String smid = "";

	public String oaid = "";

	public String reserved = "";
	
	public String ikAppid = "";

	public String conn = "";

	public String mtid = "";
	
	public String mtxid = "";
	
	public String lcaLang = "";

	public String lcaCoun = "";

	public String ongd = "";

	public String atid = "";

	public String locale = "";

	public String appId = "";

	public String clientVersion = "";
	
	public String channelCode = "";

	public String deviceId = "";
	
	public String vv ="";
	
	public String logid = "";
	public String cpu = "";
	public String ram = "";

	public String ndid = "";
	public String sourceInfo = "";

	public String proto = "";

	/**
	 * 其他的埋点参数，用户填充
	 */
	public Map<String, String> extras = new HashMap<String, String>();

	/**
	 * Slot 0 holds the user id and slot 1 the session id, read by getUid, getSid and both
	 * serializers. Both slots start as null. The field is volatile, so a whole replacement array
	 * is seen by other threads.
	 */
	public volatile String[] sessionIds = new String[2];

	public String getDeviceId() {
		return deviceId;
	}
	public String getNdid(){
		return this.ndid;
	}

	public String getOaid() {
		return oaid;
	}

	public String getSid() {
		return sessionIds[1];
	}

	public String getSmid() {
		return smid;
	}

	public String getUid() {
		return sessionIds[0];
	}

	/**
	 * URL-encodes param as UTF-8. If encoding throws for any reason, the failure is logged and the
	 * input is returned as given (null stays null), so a failure never propagates to the caller.
	 */
	public final String encodeParam(String param) {

		try {

			param = URLEncoder.encode(param, "UTF-8");
		} catch (Exception e) {
			EldaLix.errorWithTag(TAG,"paramEncoder Error: " + param);
		}

		return param;
	}

	/**
	 * Appends each extras entry as key=value, adding "&" only when the buffer already holds text,
	 * so it works both on an empty buffer and after toString's fixed fields. Null keys are skipped
	 * and null values are written as empty: extras {a=1, b=null} onto "lc=zh" gives
	 * "lc=zh&a=1&b=", with entry order following HashMap iteration.
	 */
	public final void appendParams(StringBuffer buffer) {
		TraceLogger.markStart("dshiqa0_1693364399985");

		
		TraceLogger.markEnd("mhzdib1_1693364399985");
		// 填充URL参数
		if (extras != null && !extras.isEmpty()) {
			Iterator<String> it = extras.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				if (key == null) {
					continue;
				}
				String value = extras.get(key);
				if (buffer.length() > 0) {
					buffer.append("&");
				}
				buffer.append(key).append("=")
						.append(value == null ? "" : value);
			}
		}

	}
	
	/**
	 * Builds a fresh map on each call. Extras are added last with putAll, so an extras key such as
	 * "cv" replaces the built-in value for that key.
	 */
	public Map<String,String> toMap(){
		Map<String,String> map = new HashMap<String,String>();
		// Reads the volatile array once, so uid and sid come from the same array even if
		// sessionIds is swapped during the call.
		String[] sessionIds = this.sessionIds;
		map.put("lc", locale);
		map.put("cv", clientVersion);
		map.put("cc", channelCode);
		map.put("ua", userAgent);
		map.put("uid", sessionIds[0]);
		map.put("sid", sessionIds[1]);
		// These five identifiers go out hashed here, whereas toString writes the same fields raw
		// under devi, imsi, imei, icc and aid.
		map.put("evid",StringHasher.hash(deviceId));
		map.put("msid", StringHasher.hash(imsi));
		map.put("meid", StringHasher.hash(imei));
		map.put("eicc", StringHasher.hash(iccid));
		map.put("conn", conn);
		map.put("vv", vv);
		map.put("eaid", StringHasher.hash(eaid));
		map.put("osversion", osVersion);
		map.put("proto", proto);
		map.put("smid", smid);
		map.put("mtid", mtid);
		map.put("mtxid", mtxid);
		map.put("logid", logid);
		map.put("cpu", cpu);
		map.put("ram", ram);
		map.put("ndid", ndid);
		map.put("source_info", sourceInfo);
		map.put("dev_name",devName);
		map.put("oaid",oaid);
		map.put("ik_appid", ikAppid);
		map.put("atid", atid);
		map.put("ongd", ongd);
		map.put("lca_lang", lcaLang);
		map.put("lca_coun", lcaCoun);
		map.putAll(extras);
		return map;
	}

	@Override
	public String toString() {
		// The fixed fields are written in a fixed order with "&" between them and no leading or
		// trailing separator. appendParams therefore adds its own "&" before each extra.
		StringBuffer buffer = new StringBuffer();
		String[] sessionIds = this.sessionIds;
		buffer.append("lc=").append(locale);
		buffer.append("&");
		buffer.append("cv=").append(clientVersion);
		buffer.append("&");
		buffer.append("cc=").append(channelCode);
		buffer.append("&");
		// Only ua, mtid, mtxid, smid and logid are URL-encoded; every other value is appended
		// exactly as stored.
		buffer.append("ua=").append(encodeParam(userAgent));
		buffer.append("&");
		buffer.append("uid=").append(sessionIds[0]);
		buffer.append("&");
		buffer.append("sid=").append(sessionIds[1]);
		buffer.append("&");
		buffer.append("devi=").append(deviceId);
		buffer.append("&");
		buffer.append("imsi=").append(imsi);
		buffer.append("&");
		buffer.append("imei=").append(imei);
		buffer.append("&");
		buffer.append("icc=").append(iccid);
		buffer.append("&");
		buffer.append("conn=").append(conn);
		buffer.append("&");
		buffer.append("vv=").append(vv);
		buffer.append("&");
		buffer.append("aid=").append(eaid);
		buffer.append("&");
		buffer.append("osversion=").append(osVersion);
		buffer.append("&");
		buffer.append("mtid=").append(encodeParam(mtid));
		buffer.append("&");
		buffer.append("mtxid=").append(encodeParam(mtxid));
		buffer.append("&");
		buffer.append("proto=").append(proto);
		buffer.append("&");
		buffer.append("smid=").append(encodeParam(smid));
		buffer.append("&");
		buffer.append("logid=").append(encodeParam(logid));
		buffer.append("&");
		buffer.append("cpu=").append(cpu);
		buffer.append("&");
		buffer.append("ram=").append(ram);
		buffer.append("&");
		buffer.append("ndid=").append(ndid);
		buffer.append("&");
		buffer.append("source_info=").append(sourceInfo);
		buffer.append("&");
		buffer.append("dev_name=").append(devName);
		buffer.append("&");
		buffer.append("oaid=").append(oaid);
		buffer.append("&");
		buffer.append("ik_appid=").append(ikAppid);
		buffer.append("&");
		buffer.append("atid=").append(atid);
		buffer.append("&");
		buffer.append("ongd=").append(ongd);
		buffer.append("&");
		buffer.append("lca_lang=").append(lcaLang);
		buffer.append("&");
		buffer.append("lca_coun=").append(lcaCoun);
		appendParams(buffer);
		return buffer.toString();
	}

}
