package com.applovin.creative;

/**
 * Stands for the AppLovin SDK's public activity of the same name, which shows the in-tree detail
 * screen of one displayed ad (com.applovin.impl.a.a.b.a.c_2). It lives beside that screen, not in
 * stubs/, because it extends it.
 */
public class MaxCreativeDebuggerDisplayedAdActivity extends com.applovin.impl.a.a.b.a.c_2 {
}
