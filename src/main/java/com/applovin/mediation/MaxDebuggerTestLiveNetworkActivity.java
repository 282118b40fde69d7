/*
 * A debugger screen class that reports its own fully qualified name through getClassName, building
 * that string from a character array.
 */
package com.applovin.mediation;

import app.trace.ui.ClassNameProvider;
import app.trace.TraceLogger;

public class MaxDebuggerTestLiveNetworkActivity
  extends com.applovin.impl.mediation.debugger.ui.e.a_2
  implements ClassNameProvider
{
  @Override
  public String getClassName()
  {
    // A trace entry is logged both before and after the name string is built.
    TraceLogger.enter("djfekb1_1693364401999");
    String str = new String(new char[] { 'c', 'o', 'm', '.', 'a', 'p', 'p', 'l', 'o', 'v', 'i', 'n', '.', 'm', 'e', 'd', 'i', 'a', 't', 'i', 'o', 'n', '.', 'M', 'a', 'x', 'D', 'e', 'b', 'u', 'g', 'g', 'e', 'r', 'T', 'e', 's', 't', 'L', 'i', 'v', 'e', 'N', 'e', 't', 'w', 'o', 'r', 'k', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y' });
    TraceLogger.enter("djfekb1_1693364401999");
    return str;
  }
}
