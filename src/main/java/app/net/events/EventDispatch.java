/*
 * Static hooks named after the stages of an OkHttp call (call, DNS lookup, connect, secure
 * connect, connection acquire and release, request and response headers and bodies) each take an
 * HttpEventObserver and the Call plus that stage's data. Every body is empty: no argument is read,
 * nothing is stored and nothing is returned, so the hooks can be called in any order, any number
 * of times, with null arguments.
 */
package app.net.events;

import com.quavatro.ingkee.network.quality.observer.HttpEventObserver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class EventDispatch {
  public static void callStart(HttpEventObserver eventObserver, Call call) { }

  public static void callFailed(HttpEventObserver eventObserver, Call call, IOException ioe) { }

  public static void callEnd(HttpEventObserver eventObserver, Call call) { }

  public static void connectStart(
      HttpEventObserver eventObserver,
      Call call,
      InetSocketAddress inetSocketAddress,
      Proxy proxy,
      Protocol protocol) {

  }

  /**
   * The IOException is neither rethrown nor kept, so calling this leaves the failure's handling
   * entirely to the caller.
   */
  public static void connectFailed(
      HttpEventObserver eventObserver,
      Call call,
      InetSocketAddress inetSocketAddress,
      Proxy proxy,
      Protocol protocol,
      IOException ioe) {

  }

  public static void connectEnd(
      HttpEventObserver eventObserver, Call call, InetSocketAddress inetSocketAddress, Proxy proxy) { }

  /**
   * No state is kept, so acquired and released calls are never matched against each other.
   */
  public static void connectionAcquired(HttpEventObserver eventObserver, Call call,
      Connection connection) { }

  public static void connectionReleased(HttpEventObserver eventObserver, Call call,
      Connection connection) { }

  /**
   * The list parameter is a raw List, so any element type passes without a compile-time check.
   */
  public static void dnsEnd(HttpEventObserver eventObserver, Call call, String domainName,
      List inetAddressList) { }

  public static void dnsStart(HttpEventObserver eventObserver, Call call, String domainName) { }

  public static void requestBodyEnd(HttpEventObserver eventObserver, Call call, long byteCount) { }

  public static void requestHeadersStart(HttpEventObserver eventObserver, Call call) { }

  public static void requestHeadersEnd(HttpEventObserver eventObserver, Call call,
      Request request) { }

  public static void requestBodyStart(HttpEventObserver eventObserver, Call call) { }

  public static void responseBodyEnd(HttpEventObserver eventObserver, Call call, long byteCount) { }

  public static void responseHeadersStart(HttpEventObserver eventObserver, Call call) { }

  public static void responseHeadersEnd(HttpEventObserver eventObserver, Call call,
      Response response) { }

  public static void responseBodyStart(HttpEventObserver eventObserver, Call call) { }

  public static void secureConnectEnd(HttpEventObserver eventObserver, Call call,
      Handshake handshake) { }

  public static void responseEnd(HttpEventObserver eventObserver, Call call) { }
}
