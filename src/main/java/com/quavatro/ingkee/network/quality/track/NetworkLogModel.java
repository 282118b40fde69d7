/*
 * Carries one HTTP request's timing, traffic, address, protocol and quality fields, all stored as
 * strings. The @SerializedName annotations give Gson keys for some fields, and toString builds an
 * org.json object by hand using those same keys, so both outputs agree. Renaming a key means
 * editing the annotation and the matching put call together. Defaults are "1" for conReused, "-1"
 * for dnsOptimize and empty strings for the score, status, proxy and certificate fields; every
 * other field starts as null.
 */
package com.quavatro.ingkee.network.quality.track;

import com.google.gson.annotations.SerializedName;

import app.trace.TraceLogger;

import org.json.JSONObject;

/**
 * [请求信息模型]
 */
@Proguard
public class NetworkLogModel {
    
    //请求发起时间
    public String reqTime;
    
    //请求协议
    public String reqScheme;
    
    //请求域名
    public String reqHost;
    
    //请求路径
    public String reqPath;
    
    //请求方式
    public String reqMethod;
    
    public String reqBody;
    
    //应答时间
    public String respTime;
    
    //应答大小
    public String respSize;
    
    //应答code
    public String respCode;
    
    //请求耗时
    public String cost;
    
    //ip地址
    public String ip;
    
    public String exid;
    
    //总耗时
    @SerializedName("0_total")
    public String total;
    
    @SerializedName("1_task")
    public String task;
    
    @SerializedName("2_dns")
    public String dns;
    
    @SerializedName("3_connect")
    public String connect;
    
    @SerializedName("4_block")
    public String block;
    
    @SerializedName("5_req")
    public String req;
    
    //SSL连接的时间
    public String secureConnect;
    
    //请求上行流量
    public String totalBytesSent;
    
    //请求下行流量
    public String totalBytesReceived;
    
    //是否复用连接，默认为1
    public String conReused = "1";
    
    public String fetchStart;
    
    //开始请求时间
    public String reqStart;
    //请求耗时
    public String reqCost;
    //应答耗时
    public String resCost;
    public String ucost;
    
    //请求所在连接的网络协议 http/1.0 http/2 etc
    public String netProtocolName;
    
    //SSL连接的协议 TLS 1.1 TLS 1.2
    @SerializedName("TLSProtocolVersion")
    public String tlsProtocolVersion;
    
    //是否命中DNS优化
    @SerializedName("dns_optimize")
    public String dnsOptimize = "-1";// 未设置为-1
    //网络状况
    @SerializedName("net_status")
    public String netStatus = "";
    //各评分
    @SerializedName(value = "net_score") //延迟评分
    public String delayScore = "";
    /**
     * The neighbouring delayScore is serialized as "net_score", not under a name matching the
     * field.
     */
    @SerializedName(value = "stability_score") //稳定评分
    public String stabilityScore = "";
    @SerializedName(value = "wait_score") //等待评分
    public String waitScore = "";
    
    //系统代理
    public String sysProxy = "";
    //网络库代理
    public String reqProxy = "";
    //对端证书的颁发者
    public String peerCertIssuer = "";
    //对端证书的主体
    public String peerCertSubject = "";
    
    /**
     * Builds JSON by hand instead of through Gson. With org.json, put with a null value stores no
     * key, so a field left null, such as reqBody, is absent from the output. A field holding an
     * empty-string default appears as "".
     */
    @Override
    public String toString() {
        TraceLogger.markFirst("uiidqa0_1693364400080");
        String result;
        JSONObject jsonObject = new JSONObject();
        // Any exception is printed, and whatever keys were added before it are still returned.
        try {
            jsonObject.put("reqTime", reqTime);
            jsonObject.put("reqScheme", reqScheme);
            jsonObject.put("reqHost", reqHost);
            jsonObject.put("reqPath", reqPath);
            jsonObject.put("reqMethod", reqMethod);
            jsonObject.put("reqBody", reqBody);
            jsonObject.put("respTime", respTime);
            jsonObject.put("respSize", respSize);
            jsonObject.put("respCode", respCode);
            jsonObject.put("cost", cost);
            jsonObject.put("ip", ip);
            jsonObject.put("exid", exid);
            // These keys repeat the @SerializedName values, so for example total is written as
            // "0_total".
            jsonObject.put("0_total", total);
            jsonObject.put("1_task", task);
            jsonObject.put("2_dns", dns);
            jsonObject.put("3_connect", connect);
            jsonObject.put("4_block", block);
            jsonObject.put("5_req", req);
            jsonObject.put("secureConnect", secureConnect);
            jsonObject.put("totalBytesSent", totalBytesSent);
            jsonObject.put("totalBytesReceived", totalBytesReceived);
            jsonObject.put("conReused", conReused);
            
            jsonObject.put("fetchStart", fetchStart);
            jsonObject.put("reqStart", reqStart);
            jsonObject.put("reqCost", reqCost);
            jsonObject.put("resCost", resCost);
            jsonObject.put("ucost", ucost);
            jsonObject.put("netProtocolName", netProtocolName);
            jsonObject.put("TLSProtocolVersion", tlsProtocolVersion);
    
            jsonObject.put("dns_optimize", dnsOptimize);
            jsonObject.put("net_status", netStatus);
            // delayScore goes out under "net_score", matching its annotation.
            jsonObject.put("net_score", delayScore);
            jsonObject.put("stability_score", stabilityScore);
            jsonObject.put("wait_score", waitScore);
            jsonObject.put("sysProxy", sysProxy);
            jsonObject.put("reqProxy", reqProxy);
            jsonObject.put("peerCertIssuer", peerCertIssuer);
            jsonObject.put("peerCertSubject", peerCertSubject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is a single-line JSON string, and it is what appears wherever the model is
        // printed or concatenated.
        result = jsonObject.toString();
        TraceLogger.markFirst("uiidqa0_1693364400080");
        return result;
    }
}
